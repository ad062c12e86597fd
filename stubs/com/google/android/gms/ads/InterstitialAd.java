package com.google.android.gms.ads;

/**
 * Stand-in for Play ads' interstitial ad (not served here): it loads when asked, and showing it
 * closes it at once and tells its listener; no ad is fetched or shown.
 */
public class InterstitialAd {

    public boolean loaded;
    public AdListener listener;

    /** Sets the listener told when the ad closes. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void loadAd() {
        // Loaded at once, unlike Play ads, which load asynchronously.
        loaded = true;
    }

    /** Whether the ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad, which closes at once; a shown ad must be loaded again. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}

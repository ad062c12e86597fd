package com.midavio.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app's interstitial ad: loads it at once and again after each time it closes.
 */
public class AdManager {

    public final InterstitialAd interstitialAd = new InterstitialAd();

    public AdManager() {
        interstitialAd.loadAd();
    }

    public void setListener(AdListener listener) {
        // The wrapper replaces any earlier listener, so only the last one set is told.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The ad is reloaded before the event is passed on, so a fresh ad is already
                // loading.
                interstitialAd.loadAd();
                listener.onAdClosed();
            }
        });
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}

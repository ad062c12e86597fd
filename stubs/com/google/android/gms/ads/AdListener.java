package com.google.android.gms.ads;

/**
 * Stand-in for Play ads' AdListener (not served here): told when an interstitial closes.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}

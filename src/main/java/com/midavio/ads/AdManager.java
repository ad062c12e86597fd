package com.midavio.ads;

import c.d.b.a.a.AdListener;
import c.d.b.a.a.h_2;

/**
 * Holds the app's interstitial ad: loads it at once and again after each time it closes.
 */
public class AdManager {

    public final h_2 interstitialAd = new h_2();

    public AdManager() {
        interstitialAd.a();
    }

    public void setListener(AdListener listener) {
        interstitialAd.a(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.a();
                listener.onAdClosed();
            }
        });
    }

    public h_2 getInterstitialAd() {
        return interstitialAd;
    }
}

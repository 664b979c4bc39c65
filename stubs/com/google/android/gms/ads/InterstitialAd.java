// Stand-in for AdMob's InterstitialAd (an ad service, not rebuilt here): every request fails with
// "no fill", so it is never loaded and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final NoFill request = new NoFill();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        request.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        request.listener = listener;
    }

    /**
     * Skips AdMob's check that the unit id was set.
     */
    public void loadAd(AdRequest adRequest) {
        request.load();
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

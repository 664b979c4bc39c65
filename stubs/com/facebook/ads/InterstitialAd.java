// Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt here): every
// load fails with "no fill", so nothing is ever shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final NoFill request;

    public InterstitialAd(Context context, String placementId) {
        request = new NoFill(this, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        request.listener = listener;
    }

    public void loadAd() {
        request.load();
    }

    public boolean show() {
        return false;
    }
}

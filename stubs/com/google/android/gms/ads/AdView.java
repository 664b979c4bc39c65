// Stand-in for AdMob's banner AdView (an ad service, not rebuilt here): an empty view whose every
// request fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final NoFill request = new NoFill();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        request.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        request.listener = listener;
    }

    /**
     * Skips AdMob's check that the size and unit id were set.
     */
    public void loadAd(AdRequest adRequest) {
        request.load();
    }
}

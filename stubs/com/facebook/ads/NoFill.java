// Part of the Facebook Audience Network stand-in (an ad service, not rebuilt here): the load state
// of a banner or interstitial. Every load is answered with "no fill", posted to the main thread
// for the listener set by then.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class NoFill {

    private final Ad ad;
    private final String placementId;
    AdListener listener;

    NoFill(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("Facebook", "no fill for " + placementId);
                if (listener != null) {
                    listener.onError(ad, new AdError("No fill"));
                }
            }
        });
    }
}

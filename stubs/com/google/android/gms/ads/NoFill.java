// Part of the AdMob stand-in (an ad service, not rebuilt here): the request state of a banner or
// interstitial. Every load is answered with "no fill", posted to the main thread for the listener
// set by then.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class NoFill {

    String adUnitId;
    AdListener listener;

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "no fill for " + adUnitId);
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}

// Part of the AdMob stand-in (an ad service, not rebuilt here): every request is answered with
// "no fill", posted to the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class NoFill {

    static void post(final String adUnitId, final Runnable onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "no fill for " + adUnitId);
                onFailed.run();
            }
        });
    }
}

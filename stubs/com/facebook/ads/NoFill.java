// Part of the Facebook Audience Network stand-in (an ad service, not rebuilt here): every load is
// answered with "no fill", posted to the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class NoFill {

    static void post(final String placementId, final Runnable onError) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("Facebook", "no fill for " + placementId);
                onError.run();
            }
        });
    }
}

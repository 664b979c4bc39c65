// Stand-in for AdMob's AdRequest (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code that AdMob gives when it has no ad to serve. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for AdMob's AdSize (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}

// Stand-in for Facebook Audience Network's AdSettings (an ad service, not rebuilt here): test
// devices change nothing, since no ad is ever served.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}

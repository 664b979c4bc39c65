/*
 * Static fields shared by the whole process: the photo bitmaps that screens hand to each other
 * instead of passing them in intents, plus string settings read elsewhere. They last only as long
 * as the process, so a restarted process begins with every bitmap null.
 */
package com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar;

import android.graphics.Bitmap;

/**
 * The app's shared values. The bitmaps carry the photo between the screens; the ad ids are
 * placeholders, and SettingUrl is where the sync service fetches the app settings list.
 */
public class TeriMaTheFudi {

    /**
     * Bhenchod sets bitmap and Orizanal to the same decoded photo; Kanjar shows and saves
     * FinalBitmap.
     */
    public static Bitmap bitmap, Orizanal, SketchBitmap, FinalBitmap;

    public static String TestDeviceFB = "test-device-fb";
    public static String TestDeviceID = "test-device-admob";
    public static String AM_INTERTITIAL = "admob-interstitial-id";
    public static String AM_BANNER_ON_HOME = "admob-banner-id";
    public static String BG_Intertitial_KEY = "fb-interstitial-placement";
    public static String BG_Banner_KEY = "fb-banner-placement";

    public static String SettingUrl = "http://localhost:8080/settings";
}

package com.norsalix.sketcher.MaanChod;

public class Mamai {
    /**
     * Counts the taps on Khota's tiles; displayAds reads it to decide which ad to load.
     */
    public static int AddCounter = 0;
}

/*
 * Holds a single shared catalog object and builds the fixed list of local filters. getInst creates
 * the instance lazily on first use. getLocalFilters returns a fresh list of 46 Lul entries on
 * every call. Each entry's title is its one-based position as a string, from "1" to "46". Every
 * entry has degree 0 and names a raw resource.
 */
package com.norsalix.sketcher.Kutha;

import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TopaTeBeja;

import java.util.ArrayList;
import java.util.List;

public class Kuthi {
    /**
     * Stays null until the first getInst call.
     */
    private static Kuthi mInstance = null;

    /**
     * Double-checked creation: once the instance exists, callers skip the lock, and the second
     * null check under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static Kuthi getInst() {
        if (mInstance == null) {
            synchronized (Kuthi.class) {
                if (mInstance == null) {
                    mInstance = new Kuthi();
                }
            }
        }

        return mInstance;
    }

    /**
     * Private, so getInst is the only way to get an instance.
     */
    private Kuthi() {

    }

    /**
     * Builds a new ArrayList on each call, so a caller that changes the returned list doesn't
     * affect the next caller. The list order matches the titles, so index 0 holds "1" and index 45
     * holds "46".
     */
    public List<Lul> getLocalFilters() {

        List<Lul> results = new ArrayList<>();
        // The NORMAL entry carries the same afterglow raw resource as entry "2"; only its type
        // differs.
        results.add(new Lul("1", TopaTeBeja.FilterType.NORMAL, 0, R.raw.afterglow));
        results.add(new Lul("2", TopaTeBeja.FilterType.ACV_afterglow, 0, R.raw.afterglow));

        // Entries "3" to "41" each pair an ACV_ type with the raw resource of the matching name,
        // all at degree 0.
        results.add(new Lul("3", TopaTeBeja.FilterType.ACV_alice_in_wonderland, 0, R.raw.alice_in_wonderland));
        results.add(new Lul("4", TopaTeBeja.FilterType.ACV_ambers, 0, R.raw.ambers));
        results.add(new Lul("5", TopaTeBeja.FilterType.ACV_august_march, 0, R.raw.august_march));
        results.add(new Lul("6", TopaTeBeja.FilterType.ACV_aurora, 0, R.raw.aurora));
        results.add(new Lul("7", TopaTeBeja.FilterType.ACV_blood_orange, 0, R.raw.blood_orange));
        results.add(new Lul("8", TopaTeBeja.FilterType.ACV_blue_poppies, 0, R.raw.blue_poppies));
        results.add(new Lul("9", TopaTeBeja.FilterType.ACV_carousel, 0, R.raw.carousel));
        results.add(new Lul("10", TopaTeBeja.FilterType.ACV_cold_desert, 0, R.raw.cold_desert));
        results.add(new Lul("11", TopaTeBeja.FilterType.ACV_cold_heart, 0, R.raw.cold_heart));
        results.add(new Lul("12", TopaTeBeja.FilterType.ACV_digital_film, 0, R.raw.digital_film));
        results.add(new Lul("13", TopaTeBeja.FilterType.ACV_documentary, 0, R.raw.documentary));
        results.add(new Lul("14", TopaTeBeja.FilterType.ACV_electric, 0, R.raw.electric));
        results.add(new Lul("15", TopaTeBeja.FilterType.ACV_ghosts_in_your_head, 0, R.raw.ghosts_in_your_head));
        results.add(new Lul("16", TopaTeBeja.FilterType.ACV_good_luck_charm, 0, R.raw.good_luck_charm));
        results.add(new Lul("17", TopaTeBeja.FilterType.ACV_green_envy, 0, R.raw.green_envy));
        results.add(new Lul("18", TopaTeBeja.FilterType.ACV_humming_bees, 0, R.raw.humming_bees));
        results.add(new Lul("19", TopaTeBeja.FilterType.ACV_hummingbirds, 0, R.raw.hummingbirds));
        results.add(new Lul("20", TopaTeBeja.FilterType.ACV_kiss_kiss, 0, R.raw.kiss_kiss));
        results.add(new Lul("21", TopaTeBeja.FilterType.ACV_left_hand_blues, 0, R.raw.left_hand_blues));
        results.add(new Lul("22", TopaTeBeja.FilterType.ACV_light_parades, 0, R.raw.light_parades));
        results.add(new Lul("23", TopaTeBeja.FilterType.ACV_lullabye, 0, R.raw.lullabye));
        results.add(new Lul("24", TopaTeBeja.FilterType.ACV_midnight_hour, 0, R.raw.midnight_hour));
        results.add(new Lul("25", TopaTeBeja.FilterType.ACV_moth_wings, 0, R.raw.moth_wings));
        results.add(new Lul("26", TopaTeBeja.FilterType.ACV_old_postcards, 0, R.raw.old_postcards));
        results.add(new Lul("27", TopaTeBeja.FilterType.ACV_old_postcards_ii, 0, R.raw.old_postcards_ii));
        results.add(new Lul("28", TopaTeBeja.FilterType.ACV_peacock_feathers, 0, R.raw.peacock_feathers));
        results.add(new Lul("29", TopaTeBeja.FilterType.ACV_pistol, 0, R.raw.pistol));
        results.add(new Lul("30", TopaTeBeja.FilterType.ACV_ragdoll, 0, R.raw.ragdoll));
        results.add(new Lul("31", TopaTeBeja.FilterType.ACV_rivers_and_rain, 0, R.raw.rivers_and_rain));
        results.add(new Lul("32", TopaTeBeja.FilterType.ACV_rose_thorns_one, 0, R.raw.rose_thorns_one));
        results.add(new Lul("33", TopaTeBeja.FilterType.ACV_rose_thorns_two, 0, R.raw.rose_thorns_two));
        results.add(new Lul("34", TopaTeBeja.FilterType.ACV_set_you_free, 0, R.raw.set_you_free));
        results.add(new Lul("35", TopaTeBeja.FilterType.ACV_snow_white, 0, R.raw.snow_white));
        results.add(new Lul("36", TopaTeBeja.FilterType.ACV_sparks, 0, R.raw.sparks));
        results.add(new Lul("37", TopaTeBeja.FilterType.ACV_toes_in_the_ocean, 0, R.raw.toes_in_the_ocean));
        results.add(new Lul("38", TopaTeBeja.FilterType.ACV_twin_lungs, 0, R.raw.twin_lungs));
        results.add(new Lul("39", TopaTeBeja.FilterType.ACV_tz_curves_s, 0, R.raw.tz_curves_s));
        results.add(new Lul("40", TopaTeBeja.FilterType.ACV_wild_at_heart, 0, R.raw.wild_at_heart));
        results.add(new Lul("41", TopaTeBeja.FilterType.ACV_window_warmth, 0, R.raw.window_warmth));

        // The last five entries follow the same pattern and bring the titles up to "46".
        results.add(new Lul("42", TopaTeBeja.FilterType.ACV_daisyspell, 0, R.raw.daisyspell));
        results.add(new Lul("43", TopaTeBeja.FilterType.ACV_goldvase, 0, R.raw.goldvase));
        results.add(new Lul("44", TopaTeBeja.FilterType.ACV_lemonpell, 0, R.raw.lemonpell));
        results.add(new Lul("45", TopaTeBeja.FilterType.ACV_oldpoppy, 0, R.raw.oldpoppy));
        results.add(new Lul("46", TopaTeBeja.FilterType.ACV_ivorybow, 0, R.raw.ivorybow));

        // Always returns exactly 46 entries.
        return results;
    }
}

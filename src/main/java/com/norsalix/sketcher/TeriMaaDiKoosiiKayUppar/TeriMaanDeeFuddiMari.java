/*
 * Wraps the private sketcher preferences file with a getter and a setter for each key; every
 * instance reads and writes the same file.
 */
package com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences: how often the rating dialog was submitted, and the last AMID that
 * the settings sync imported.
 */
public class TeriMaanDeeFuddiMari {

    private SharedPreferences pref;

    public TeriMaanDeeFuddiMari(Context context) {
        pref = context.getSharedPreferences("sketcher", Context.MODE_PRIVATE);
    }

    public int getRatingDialogCount() {
        // Returns 0 until a count has been stored.
        return pref.getInt("isRatingDialog", 0);
    }

    public void setRatingDialogCount(int count) {
        // apply writes to disk in the background, but later reads through any instance see the new
        // value at once.
        pref.edit().putInt("isRatingDialog", count).apply();
    }

    public String getLastAMID() {
        // An empty string means no AMID has been stored yet.
        return pref.getString("LastAMID", "");
    }

    public void setLastAMID(String AMID) {
        pref.edit().putString("LastAMID", AMID).apply();
    }
}

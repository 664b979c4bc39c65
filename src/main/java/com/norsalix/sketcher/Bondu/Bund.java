/*
 * Creates the sketcher.db SQLite file with a single AppMaster table of six text columns and counts
 * its rows on request. The helper is given schema version 1, so onCreate runs only when the file
 * does not exist yet.
 */
package com.norsalix.sketcher.Bondu;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. MeraLanSakhtAh fills its AppMaster table from the settings server, opening
 * the same file by DATABASE_NAME.
 */
public class Bund extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "sketcher.db";

    public Bund(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, with no key or constraint, so rows with the same AMID can coexist.
        db.execSQL("CREATE TABLE AppMaster(AMID TEXT, DAID TEXT, PackageName TEXT, AppName TEXT, IconPath TEXT, FullScreenPath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getAppMasterSize() {
        // queryNumEntries returns a long, and the cast keeps it exact while the row count fits in
        // an int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "AppMaster");
    }
}

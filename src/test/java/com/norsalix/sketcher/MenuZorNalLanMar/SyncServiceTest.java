/*
 * Runs the sync service MeraLanSakhtAh against a SettingsServer on loopback that answers with an
 * apps list kept in a temp file, then checks the AppMaster table through Bund and the last AMID
 * through TeriMaanDeeFuddiMari. Each test writes its list, creates the service and polls until
 * responseAppData is set, because the HTTP reply arrives on another thread. The cases show that a
 * list is copied in only when its length differs from the table's row count, and that it then
 * replaces the old rows. They also show that the service stops itself afterwards.
 */
package com.norsalix.sketcher.MenuZorNalLanMar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import com.norsalix.sketcher.Bondu.Bund;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;

import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    private Path apps;
    private HttpServer server;
    private Bund db;

    @Before
    public void startServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        apps = Files.createTempFile("apps", ".json");
        server = SettingsServer.start(apps);
        // SettingUrl is static, so it must point at this server's port before sync() creates the
        // service.
        TeriMaTheFudi.SettingUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        db = new Bund(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // Stops at once without waiting for open exchanges; each test starts its own server on a
        // new free port.
        server.stop(0);
    }

    /**
     * Builds one apps entry: the id goes in as a JSON number, account_id is fixed at "7", and logo
     * is the value later expected in IconPath, so app(102, "com.b") should become the row with
     * AMID 102 and PackageName com.b.
     */
    private static String app(int id, String packageName) {
        return "{\"application_id\": " + id + ", \"account_id\": \"7\", \"package_name\": \"" + packageName
                + "\", \"application_name\": \"A\", \"logo\": \"l.png\", \"promo\": \"p.png\"}";
    }

    /** Runs the service until the settings response has been handled. */
    private MeraLanSakhtAh sync(String list) throws Exception {
        // The server reads the file on every request, so the list must be written before the
        // service is created.
        Files.write(apps, list.getBytes("UTF-8"));
        MeraLanSakhtAh service = Robolectric.buildService(MeraLanSakhtAh.class).create().get();
        // Polls up to 500 rounds of 20 ms, about ten seconds; if no reply comes, the loop just
        // ends and the assertions run on whatever was stored.
        for (int i = 0; i < 500 && service.responseAppData == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs the work posted after responseAppData was set, so the rows are in the
        // table before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** One row with AMID 1, as an earlier sync would have left it. */
    private void storeAnOldRow() {
        // Only AMID is filled, because the row matters only for the row count and for being gone
        // after a replacing sync.
        ContentValues values = new ContentValues();
        values.put("AMID", "1");
        db.getWritableDatabase().insert("AppMaster", null, values);
    }

    @Test
    public void copiesTheListIntoAppMasterAndKeepsTheLastAMID() throws Exception {
        // Three entries give three rows keyed by application_id, and the last AMID saved is that
        // of the list's last entry, 103.
        MeraLanSakhtAh service = sync("[" + app(101, "com.a") + ", " + app(102, "com.b") + ", " + app(103, "com.c") + "]");
        assertEquals(3, db.getAppMasterSize());
        Cursor row = db.getReadableDatabase().rawQuery("SELECT PackageName, IconPath FROM AppMaster WHERE AMID = ?", new String[]{"102"});
        assertTrue(row.moveToFirst());
        assertEquals("com.b", row.getString(0));
        assertEquals("l.png", row.getString(1));
        row.close();
        assertEquals("103", new TeriMaanDeeFuddiMari(service).getLastAMID());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void anEmptyListStoresNothingAndStops() throws Exception {
        // An empty list leaves the table empty and stores no last AMID.
        MeraLanSakhtAh service = sync("[]");
        assertEquals(0, db.getAppMasterSize());
        assertEquals("", new TeriMaanDeeFuddiMari(service).getLastAMID());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aListAsLongAsTheTableImportsNothing() throws Exception {
        // One stored row and a one-entry list have the same length, so nothing is imported: the
        // old row stays and no last AMID is saved.
        storeAnOldRow();
        MeraLanSakhtAh service = sync("[" + app(101, "com.a") + "]");
        assertEquals(1, db.getAppMasterSize());
        assertEquals("", new TeriMaanDeeFuddiMari(service).getLastAMID());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aListOfAnotherLengthReplacesTheOldRows() throws Exception {
        // One stored row against a two-entry list: the row with AMID 1 must be deleted and the two
        // new rows take its place.
        storeAnOldRow();
        sync("[" + app(101, "com.a") + ", " + app(102, "com.b") + "]");
        assertEquals(2, db.getAppMasterSize());
        Cursor old = db.getReadableDatabase().rawQuery("SELECT * FROM AppMaster WHERE AMID = ?", new String[]{"1"});
        assertFalse(old.moveToFirst());
        old.close();
    }
}

/*
 * Two save checks that each editor host's test runs against its own save action and rating dialog.
 */
package com.norsalix.sketcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.norsalix.sketcher.BagulButcha.Bewakoof;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

/**
 * What every editor host shares after a save: a save that cannot write stays on the editor, and
 * with no app for the store page the rating dialog's submit goes on to the result screen.
 */
public class EditorSave {

    public static void assertASaveThatCannotWriteStays(Activity host, Runnable save) throws IOException {
        // The same folder under the external storage root that Kanjar.saveImage writes to.
        File gallery = new File(Environment.getExternalStorageDirectory(), "KPhotoArtist/Gallery");
        gallery.getParentFile().mkdirs();
        // A plain file takes the gallery folder's path, so mkdirs cannot create the folder and
        // opening the JPEG for writing throws IOException.
        gallery.createNewFile();
        save.run();
        // Idling the main looper lets the queued toast show before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // No submit button means the failed save did not open the rating dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    public static void assertSubmitWithoutAStoreOpensTheResult(Activity host, Consumer<String> showRatingDialog) {
        // With checkActivities on, starting an intent that no installed activity can handle
        // throws, as happens on a device without a store app.
        shadowOf(host.getApplication()).checkActivities(true);
        // The path is never written to disk; the check is only that it is passed on in the
        // FinalURI extra.
        showRatingDialog.accept("/sdcard/photox_1234567.jpg");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Bewakoof.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/photox_1234567.jpg", next.getStringExtra("FinalURI"));
        assertTrue(host.isFinishing());
    }
}

package com.norsalix.sketcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norsalix.sketcher.BagulButcha.Bewakoof;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/**
 * The rating dialog that every editor host shares: with no app for the store page, submit goes on
 * to the result screen.
 */
public class EditorRating {

    public static void assertSubmitWithoutAStoreOpensTheResult(Activity host, Consumer<String> showRatingDialog) {
        shadowOf(host.getApplication()).checkActivities(true);
        showRatingDialog.accept("/sdcard/photox_1234567.jpg");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Bewakoof.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/photox_1234567.jpg", next.getStringExtra("FinalURI"));
        assertTrue(host.isFinishing());
    }
}

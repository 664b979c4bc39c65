/*
 * One back-press check shared by the editor hosts' tests.
 */
package com.norsalix.sketcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.norsalix.sketcher.BagulButcha.Bhenchod;

import org.robolectric.shadows.ShadowDialog;

/**
 * The back press that every editor host shares: it asks, No stays, and Yes finishes and goes home.
 */
public class EditorBack {

    /**
     * Needs a host whose onBackPressed shows a SweetAlertDialog. The first round presses No and
     * expects the host to stay; the second presses Yes and expects it to finish and start
     * Bhenchod.
     */
    public static void assertAsksAndOnlyYesGoesHome(Activity host) {
        host.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertFalse(host.isFinishing());

        host.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(host.isFinishing());
        // The No round started nothing, so the next started activity must be the home screen.
        assertEquals(Bhenchod.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

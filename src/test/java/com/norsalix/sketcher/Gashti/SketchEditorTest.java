/*
 * Runs the sketch editor host JaaApneBraahNuChodLaa with its Haramjada and Kanjar fragments under
 * Robolectric. Each test starts from an 8 by 8 shared bitmap and reads fragments back from
 * MainContainer. The main looper is idled after clicks because fragment changes and toasts are
 * queued there. The shared EditorSave and EditorBack checks cover the save failure, the rating
 * submit and the back press.
 */
package com.norsalix.sketcher.Gashti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.norsalix.sketcher.BagulButcha.Bewakoof;
import com.norsalix.sketcher.EditorBack;
import com.norsalix.sketcher.EditorSave;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

@RunWith(RobolectricTestRunner.class)
public class SketchEditorTest {

    private ActivityController<JaaApneBraahNuChodLaa> controller;
    private JaaApneBraahNuChodLaa host;

    @Before
    public void openEditor() {
        // Async tasks run on the calling thread, so work started by the editor has finished before
        // the next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Set before the activity is built, because the editor reads the shared bitmap while it
        // creates its views.
        TeriMaTheFudi.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        controller = Robolectric.buildActivity(JaaApneBraahNuChodLaa.class).setup();
        host = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Valid only while Haramjada is in MainContainer; after the header button it is Kanjar and the
     * cast fails.
     */
    private Haramjada editor() {
        return (Haramjada) host.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    @Test
    public void showsTheRenderedSketchAndSetsEachOpacity() {
        Haramjada editor = editor();
        assertTrue(editor.MainGPUImageView.getFilter() instanceof GPUImageSketchFilter);
        // assertSame proves that the view shows the shared object itself.
        assertSame(TeriMaTheFudi.bitmap, ((BitmapDrawable) editor.MainImageView.getDrawable()).getBitmap());
        // At the start the plain image is visible and the GPU view is hidden.
        assertEquals(View.VISIBLE, editor.MainImageView.getVisibility());
        assertEquals(View.GONE, editor.MainGPUImageView.getVisibility());

        int[] buttons = {R.id.imgOpacity1, R.id.imgOpacity2, R.id.imgOpacity3, R.id.imgOpacity4, R.id.imgOriginal};
        // Alpha per button: 0xC0 is 192 of 255, 0x80 is 128, 0x41 is 65, 0x19 is 25, and the
        // original button restores the full 0xFF, 255.
        int[] alphas = {0xC0, 0x80, 0x41, 0x19, 0xFF};
        for (int i = 0; i < buttons.length; i++) {
            editor.getView().findViewById(buttons[i]).performClick();
            assertEquals(alphas[i], editor.MainImageView.getImageAlpha());
        }
        // The screen's own interstitial is loaded, and falls back to AdMob on Facebook's error.
        assertTrue(ShadowLog.getLogsForTag("AdMob").toString().contains(TeriMaTheFudi.AM_INTERTITIAL));
    }

    @Test
    public void headerButtonOpensKanjarWhoseSaveWritesTheFileAndAsksForARating() {
        // Chooses alpha 0x80 before Kanjar opens, so FinalBitmap is built from a non-opaque
        // setting.
        editor().getView().findViewById(R.id.imgOpacity2).performClick();
        editor().imgButtonImage.performClick();
        // Idling commits the fragment replacement so Kanjar can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Kanjar result = (Kanjar) host.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        // The sketch goes on drawn with the chosen alpha, not as the opaque bitmap itself.
        assertNotSame(TeriMaTheFudi.bitmap, TeriMaTheFudi.FinalBitmap);
        // The source width carries over, so the sketch stays 8 pixels wide.
        assertEquals(TeriMaTheFudi.bitmap.getWidth(), TeriMaTheFudi.FinalBitmap.getWidth());
        ImageView imgFinal = result.getView().findViewById(R.id.imgFinal);
        assertSame(TeriMaTheFudi.FinalBitmap, ((BitmapDrawable) imgFinal.getDrawable()).getBitmap());

        result.getView().findViewById(R.id.imgButtonImage).performClick();
        // Exactly one file is expected, named with the seven-digit pattern from saveImage, and it
        // must have content.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "KPhotoArtist/Gallery").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        assertTrue(saved[0].length() > 0);
        // With the count at 0, the path comes back, the rating dialog opens and the host keeps
        // running.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit));
        assertFalse(host.isFinishing());
    }

    @Test
    public void aboveTenRatingsKanjarsSaveOpensTheResultScreen() {
        // 11 is the first count above 10, so saveImage opens the result screen instead of
        // returning the path.
        new TeriMaanDeeFuddiMari(host).setRatingDialogCount(11);
        editor().imgButtonImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().findFragmentById(R.id.MainContainer).getView()
                .findViewById(R.id.imgButtonImage).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Bewakoof.class.getName(), next.getComponent().getClassName());
        // The extra names a file that saveImage actually wrote.
        assertTrue(new File(next.getStringExtra("FinalURI")).exists());
        assertTrue(host.isFinishing());
    }

    @Test
    public void recreationKeepsKanjar() {
        editor().imgButtonImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a configuration change does; Kanjar must
        // still be in MainContainer afterwards.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof Kanjar);
    }

    @Test
    public void aSaveThatCannotWriteStaysOnKanjar() throws Exception {
        editor().imgButtonImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View save = host.getSupportFragmentManager().findFragmentById(R.id.MainContainer).getView()
                .findViewById(R.id.imgButtonImage);
        // The failing save goes through Kanjar's header button, the same way a user reaches it.
        EditorSave.assertASaveThatCannotWriteStays(host, save::performClick);
    }

    @Test
    public void ratingSubmitWithoutAStoreOpensTheResult() {
        // host::showRatingDialog lets the shared check open the dialog with its own path.
        EditorSave.assertSubmitWithoutAStoreOpensTheResult(host, host::showRatingDialog);
    }

    @Test
    public void backAsksAndOnlyYesGoesHome() {
        EditorBack.assertAsksAndOnlyYesGoesHome(host);
    }

    @Test
    public void panelsSlideOutAndIn() {
        Haramjada editor = editor();
        // flyOut must end with the first view gone and the second visible; a second of looper time
        // lets the animation finish.
        Haramjada.flyOut(editor.MainImageView, editor.MainGPUImageView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, editor.MainImageView.getVisibility());
        assertEquals(View.VISIBLE, editor.MainGPUImageView.getVisibility());

        // SingleflyOut only hides the view it is given.
        Haramjada.SingleflyOut(editor.imgOriginal);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, editor.imgOriginal.getVisibility());
    }
}

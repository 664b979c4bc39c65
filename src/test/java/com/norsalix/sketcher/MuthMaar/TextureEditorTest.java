/*
 * Robolectric tests for the TeriBhenDeeFuddiMari editor fragment, which is found in MainContainer
 * after Pud is built with TeriMaTheFudi.bitmap set. A tap in the texture Gallery puts a multiply
 * blend with Pud.bmpBlend after the sketch filter, and a tap on row 0 takes it away again. Saving
 * writes a JPEG to the gallery folder and shows a rating dialog. Unlike the blend editor test,
 * this one overrides no AsyncTask executor and runs no idle after the save click, so the file must
 * be on disk by the time performClick returns.
 */
package com.norsalix.sketcher.MuthMaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;

import com.norsalix.sketcher.EditorBack;
import com.norsalix.sketcher.EditorSave;
import com.norsalix.sketcher.MuthMaar.PanchodSalaa.Pud;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;

@RunWith(RobolectricTestRunner.class)
public class TextureEditorTest {

    private Pud host;
    private TeriBhenDeeFuddiMari editor;

    @Before
    public void openEditor() {
        TeriMaTheFudi.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        host = Robolectric.buildActivity(Pud.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor = (TeriBhenDeeFuddiMari) host.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    @Test
    public void aTextureTapMultipliesTheSketchWithItAndRowZeroUndoesIt() {
        Gallery textures = editor.getView().findViewById(R.id.textureList);
        // Taps position 3 with id 3, after which the adapter must report 3 as its selection.
        textures.performItemClick(null, 3, 3);
        assertEquals(3, editor.adapter.getSelectFilter());
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) editor.MainGPUImageView.getFilter()).getFilters();
        assertSame(editor.sketchFilter, filters.get(0));
        // The blend's second input must be the static Pud.bmpBlend itself, and that bitmap is
        // expected to be 48 pixels wide.
        assertSame(Pud.bmpBlend, ((GPUImageMultiplyBlendFilter) filters.get(1)).getBitmap());
        assertEquals(48, Pud.bmpBlend.getWidth());

        // Row 0 removes the group, leaving the bare sketchFilter as the filter again.
        textures.performItemClick(null, 0, 0);
        assertSame(editor.sketchFilter, editor.MainGPUImageView.getFilter());
    }

    @Test
    public void saveWritesTheFileAndShowsPudsRatingDialog() {
        editor.getView().findViewById(R.id.imgButtonImage).performClick();
        // The folder must hold exactly one file, named photox_ plus seven digits and .jpg, like
        // the blend editor's saves.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "KPhotoArtist/Gallery").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("photox_\\d{7}\\.jpg"));
        // The latest dialog after the save must carry btnsubmit, which marks it as the rating
        // dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit));
    }

    @Test
    public void ratingSubmitWithoutAStoreOpensTheResult() {
        // These are the same shared checks the blend editor runs, given Pud's own
        // showRatingDialog.
        EditorSave.assertSubmitWithoutAStoreOpensTheResult(host, host::showRatingDialog);
    }

    @Test
    public void backAsksAndOnlyYesGoesHome() {
        EditorBack.assertAsksAndOnlyYesGoesHome(host);
    }
}

/*
 * Robolectric tests that drive the Khota editor fragment inside the Kuta activity by clicks, then
 * read the results from the GPUImageView filter, the content resolver, the started intents and the
 * log. openEditor runs before each test: it makes AsyncTasks run inline, fills the two
 * TeriMaTheFudi bitmaps, builds Kuta and idles the main looper so that the fragment in
 * MainContainer can be found. A blend tile turns the filter into a group of the sketch filter and
 * a blend that takes the original bitmap. Saving writes a JPEG and its media row, and then either
 * shows the rating dialog or opens Bewakoof with the file's path in FinalURI.
 */
package com.norsalix.sketcher.Kanjari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.norsalix.sketcher.BagulButcha.Bewakoof;
import com.norsalix.sketcher.EditorBack;
import com.norsalix.sketcher.EditorSave;
import com.norsalix.sketcher.MaanChod.Mamai;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

@RunWith(RobolectricTestRunner.class)
public class BlendEditorTest {

    private Kuta host;
    private Khota editor;

    @Before
    public void openEditor() {
        // Each AsyncTask now runs its background work at once on the calling thread, but its
        // result is still posted to the main looper, which is why every save below is followed by
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both statics are set before the activity is built, so setup() already finds them; the
        // blend test expects this very Orizanal object as the second input of every blend.
        TeriMaTheFudi.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        TeriMaTheFudi.Orizanal = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        host = Robolectric.buildActivity(Kuta.class).setup().get();
        // Runs what setup() left posted on the main looper, so the fragment is attached in
        // MainContainer before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        editor = (Khota) host.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    @Test
    public void eachVisibleTileBlendsTheSketchWithTheOriginal() {
        // tiles[i] must give blends[i]: FL_Lighten and FL_Lighten_Color both expect the Lighten
        // blend, and FL_Linear_Dodge expects the Add blend.
        int[] tiles = {R.id.FL_Multiply, R.id.FL_Color_Burn, R.id.FL_Lighten, R.id.FL_Screen, R.id.FL_Color_Dodge,
                R.id.FL_Linear_Dodge, R.id.FL_Lighten_Color, R.id.FL_Overlay, R.id.FL_Soft_light, R.id.FL_Color};
        Class<?>[] blends = {GPUImageMultiplyBlendFilter.class, GPUImageColorBurnBlendFilter.class,
                GPUImageLightenBlendFilter.class, GPUImageScreenBlendFilter.class, GPUImageColorDodgeBlendFilter.class,
                GPUImageAddBlendFilter.class, GPUImageLightenBlendFilter.class, GPUImageOverlayBlendFilter.class,
                GPUImageSoftLightBlendFilter.class, GPUImageColorBlendFilter.class};
        // Before any tap the filter is the bare sketch filter, not a group.
        assertTrue(editor.MainGPUImageView.getFilter() instanceof GPUImageSketchFilter);
        // The taps follow one another with no reset, so each tile must yield, from whatever the
        // previous tap left, the same sketchFilter object first and then a blend of that tile's
        // class holding Orizanal.
        for (int i = 0; i < tiles.length; i++) {
            editor.getView().findViewById(tiles[i]).performClick();
            List<GPUImageFilter> filters = ((GPUImageFilterGroup) editor.MainGPUImageView.getFilter()).getFilters();
            assertSame(editor.sketchFilter, filters.get(0));
            assertEquals(blends[i], filters.get(1).getClass());
            assertSame(TeriMaTheFudi.Orizanal, ((GPUImageTwoInputFilter) filters.get(1)).getBitmap());
        }
    }

    @Test
    public void saveWritesTheFileAndItsMediaRowThenCancelOpensTheResult() {
        editor.imgButtonImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first insert the content resolver recorded is the gallery row; its _data column
        // holds the saved file's path, which the checks below compare with the file itself.
        ContentValues row = shadowOf(host.getContentResolver()).getInsertStatements().get(0).getContentValues();
        File saved = new File(row.getAsString("_data"));
        assertTrue(saved.getName().matches("photox_\\d{7}\\.jpg"));
        assertEquals(saved.getParentFile().getPath(), new File(android.os.Environment.getExternalStorageDirectory(), "KPhotoArtist/Gallery").getPath());
        // The row's SIZE must equal the file's length on disk, so the JPEG has to be complete
        // before the row is inserted, and it must not be empty.
        assertEquals(saved.length(), (long) row.getAsLong(MediaStore.Images.Media.SIZE));
        assertTrue(saved.length() > 0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(host.getContentResolver()).getInsertStatements().get(0).getUri());

        // With no rating count stored, the save ends on the rating dialog; its cancel button,
        // which holds this saved path, must open Bewakoof with the path in FinalURI and finish the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Bewakoof.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getPath(), next.getStringExtra("FinalURI"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteStaysOnTheEditor() throws Exception {
        // The check lives in EditorSave and is shared with the other editors; this test only gives
        // it the activity and the click that starts a save.
        EditorSave.assertASaveThatCannotWriteStays(host, editor.imgButtonImage::performClick);
    }

    @Test
    public void aboveTenRatingsSaveOpensTheResultScreen() {
        // A stored count of 11 makes the save open Bewakoof with no dialog click at all; the test
        // then only needs the file named in FinalURI to exist.
        new TeriMaanDeeFuddiMari(host).setRatingDialogCount(11);
        editor.imgButtonImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Bewakoof.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("FinalURI")).exists());
        assertTrue(host.isFinishing());
    }

    @Test
    public void ratingDialogCancelWithoutUriOnlyCloses() {
        // An empty path is the case where cancel must only dismiss: no activity starts and the
        // host keeps running.
        host.showRatingDialog("");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
    }

    @Test
    public void ratingDialogSubmitCountsOpensTheStoreAndItsReturnOpensTheResult() {
        // The path is only passed along, so no file has to exist at it.
        host.showRatingDialog("/sdcard/photox_1234567.jpg");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();
        // Submit counts the rating, so the stored count goes from 0 to 1 in this fresh test.
        assertEquals(1, new TeriMaanDeeFuddiMari(host).getRatingDialogCount());

        // The store is opened for a result, with ACTION_VIEW on the market details URI of this
        // package.
        ShadowActivity.IntentForResult store = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.norsalix.sketcher"), store.intent.getData());
        // Hands back result code 0 with no data, as if the user came back from the store; that
        // return is what must open Bewakoof with the same path and finish the activity.
        shadowOf(host).receiveResult(store.intent, 0, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Bewakoof.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/photox_1234567.jpg", next.getStringExtra("FinalURI"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void ratingSubmitWithoutAStoreOpensTheResult() {
        // The helper calls host::showRatingDialog to open the dialog itself.
        EditorSave.assertSubmitWithoutAStoreOpensTheResult(host, host::showRatingDialog);
    }

    @Test
    public void backAsksAndOnlyYesGoesHome() {
        EditorBack.assertAsksAndOnlyYesGoesHome(host);
    }

    @Test
    public void bannerFallsBackFromFacebookToAdMob() {
        // Both tags are the app's own: the Facebook banner fails first with onError, then the
        // AdMob banner it falls back to fails with onAdFailedToLoad; both replies are main-looper
        // posts, which the idle in openEditor has already run.
        assertTrue(ShadowLog.getLogsForTag("FB Banner Ads").get(0).msg.startsWith("onError"));
        assertTrue(ShadowLog.getLogsForTag("AM Banner Ads").get(0).msg.startsWith("onAdFailedToLoad"));
    }

    @Test
    public void adsLoadByTheTapCount() {
        // counts[i] pairs with requests[i]: a count of 0 or 7 requests the interstitial unit, a
        // count of 1 requests nothing, and a count of 2 requests the home banner unit.
        int[] counts = {0, 1, 2, 7};
        String[] requests = {"[" + TeriMaTheFudi.AM_INTERTITIAL + "]", "[]", "[" + TeriMaTheFudi.AM_BANNER_ON_HOME + "]",
                "[" + TeriMaTheFudi.AM_INTERTITIAL + "]"};
        for (int i = 0; i < counts.length; i++) {
            // Clearing first drops the banner lines left by setup, so only this displayAds call is
            // counted.
            ShadowLog.clear();
            // AddCounter is a static, so each round sets it directly before calling the static
            // displayAds.
            Mamai.AddCounter = counts[i];
            Khota.displayAds();
            // The AdMob replies are posted to the main looper, and only when they run do they log
            // "no fill for " plus the unit id.
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder admob = new StringBuilder("[");
            // Stripping the prefix leaves the bare unit ids inside the brackets; for a count of 2
            // the result is "[" + AM_BANNER_ON_HOME + "]".
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdMob"))
                admob.append(item.msg.replace("no fill for ", ""));
            assertEquals("count " + counts[i], requests[i], admob.append("]").toString());
        }
    }
}

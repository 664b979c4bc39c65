/*
 * Drives the home and result screens under Robolectric. A pick is simulated by taking the started
 * picker intent and feeding a result back, with a small PNG served from a registered content Uri.
 * The next started activity then shows which editor opened.
 */
package com.norsalix.sketcher.BagulButcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.norsalix.sketcher.Gashti.JaaApneBraahNuChodLaa;
import com.norsalix.sketcher.Kanjari.Kuta;
import com.norsalix.sketcher.MenuZorNalLanMar.MeraLanSakhtAh;
import com.norsalix.sketcher.MuthMaar.PanchodSalaa.Pud;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BhenchodTest {

    /**
     * This Uri is reached only through the shadow content resolver, which serves the registered
     * stream for it.
     */
    private final Uri photoUri = Uri.parse("content://media/photo/1");

    @Test
    public void startsTheSyncAndHandsAPickedPhotoToEachEditor() {
        Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // onCreate must start the sync service.
        assertEquals(MeraLanSakhtAh.class.getName(), shadow.getNextStartedService().getComponent().getClassName());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6 by 4 PNG; the width of 6 later proves that the stored bitmap came from this stream.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        int[] buttons = {R.id.btnSketch, R.id.btnBlend, R.id.btnTexture};
        Class<?>[] editors = {JaaApneBraahNuChodLaa.class, Kuta.class, Pud.class};
        for (int i = 0; i < buttons.length; i++) {
            // Registered again on each pass because decoding uses up the stream.
            shadowOf(home.getContentResolver()).registerInputStream(photoUri, new ByteArrayInputStream(png.toByteArray()));
            // Cleared so the width check cannot pass on a bitmap left over from the previous pass.
            TeriMaTheFudi.bitmap = null;
            home.findViewById(buttons[i]).performClick();
            Intent pick = shadow.getNextStartedActivity();
            assertEquals("image/*", pick.getType());
            // Delivering RESULT_OK with the Uri runs onActivityResult, which decodes the photo and
            // starts the editor.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photoUri));

            Intent editor = shadow.getNextStartedActivity();
            assertEquals(editors[i].getName(), editor.getComponent().getClassName());
            // The editor gets the same Uri that the picker returned.
            assertEquals(photoUri, editor.getData());
            assertEquals(6, TeriMaTheFudi.bitmap.getWidth());
            assertEquals(TeriMaTheFudi.bitmap, TeriMaTheFudi.Orizanal);
        }
    }

    @Test
    public void aCancelledPickStaysHome() {
        Bhenchod home = Robolectric.buildActivity(Bhenchod.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        shadow.getNextStartedService();
        home.findViewById(R.id.btnSketch).performClick();
        // A cancelled result with no intent must take the early return.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Null means nothing started after the picker, so no editor opened.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void resultScreenShowsTheSavedFile() throws Exception {
        // Writes a 5 by 3 JPEG to a temporary file so the result screen has a real path to decode.
        File file = File.createTempFile("photox_", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        Intent intent = new Intent().putExtra("FinalURI", file.getPath());
        Bewakoof result = Robolectric.buildActivity(Bewakoof.class, intent).setup().get();
        ImageView image = result.findViewById(R.id.imgResult);
        // A width of 5 shows that this file was decoded into the view.
        assertEquals(5, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}

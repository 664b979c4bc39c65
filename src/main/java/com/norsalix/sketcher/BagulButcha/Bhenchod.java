/*
 * Starts the settings sync service when the home screen is created, then lets each of three
 * buttons open the system content picker for an image. The picked photo is decoded into the shared
 * TeriMaTheFudi bitmaps. The request code that comes back with the pick decides whether
 * JaaApneBraahNuChodLaa, Kuta or Pud opens, and each receives the picked Uri. A cancelled or empty
 * pick, or a stream that fails to open, leaves the user on this screen.
 */
package com.norsalix.sketcher.BagulButcha;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.norsalix.sketcher.Gashti.JaaApneBraahNuChodLaa;
import com.norsalix.sketcher.Kanjari.Kuta;
import com.norsalix.sketcher.MenuZorNalLanMar.MeraLanSakhtAh;
import com.norsalix.sketcher.MuthMaar.PanchodSalaa.Pud;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher. It starts the settings sync, and each button picks a photo for one editor.
 */
public class Bhenchod extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each button has its own request code so onActivityResult can tell which one started the
     * pick; the values only need to differ.
     */
    private static final int PICK_SKETCH = 1, PICK_BLEND = 2, PICK_TEXTURE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // This runs in onCreate, so every creation of this screen, rotation included, asks the
        // service to start again.
        startService(new Intent(this, MeraLanSakhtAh.class));
        findViewById(R.id.btnSketch).setOnClickListener(this);
        findViewById(R.id.btnBlend).setOnClickListener(this);
        findViewById(R.id.btnTexture).setOnClickListener(this);
    }

    /**
     * The request code tells onActivityResult which editor to open.
     */
    @Override
    public void onClick(View v) {
        // All three buttons use the same picker intent; only the request code differs.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        // An id other than the three buttons falls through and starts no picker.
        switch (v.getId()) {
            case R.id.btnSketch:
                startActivityForResult(pick, PICK_SKETCH);
                break;
            case R.id.btnBlend:
                startActivityForResult(pick, PICK_BLEND);
                break;
            case R.id.btnTexture:
                startActivityForResult(pick, PICK_TEXTURE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a null intent or an intent without data all return here, so no
        // editor opens.
        if (resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        Uri uri = data.getData();
        // An IOException from opening or closing the stream returns before the dispatch below, so
        // no editor starts without a stored photo.
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap photo = BitmapFactory.decodeStream(in);
            in.close();
            // The editors read the photo from here; Khota blends with the original.
            TeriMaTheFudi.bitmap = photo;
            // Both fields refer to the one decoded Bitmap object.
            TeriMaTheFudi.Orizanal = photo;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A request code other than the three leaves the photo stored but opens nothing.
        switch (requestCode) {
            case PICK_SKETCH:
                JaaApneBraahNuChodLaa.startWithUri(this, uri);
                break;
            case PICK_BLEND:
                Kuta.startWithUri(this, uri);
                break;
            case PICK_TEXTURE:
                Pud.startWithUri(this, uri);
                break;
        }
    }
}

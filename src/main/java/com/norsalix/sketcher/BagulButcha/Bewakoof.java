/*
 * Decodes the image file whose path arrives in the FinalURI extra and shows it in imgResult;
 * Kanjar.saveImage starts this screen with the path of the JPEG it has just written.
 */
package com.norsalix.sketcher.BagulButcha;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.norsalix.sketcher.R;

/**
 * The result screen: shows the saved image file named by the "FinalURI" extra.
 */
public class Bewakoof extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ImageView imgResult = findViewById(R.id.imgResult);
        // decodeFile returns null for a missing or unreadable path, so the view is left empty and
        // nothing fails.
        imgResult.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("FinalURI")));
    }
}

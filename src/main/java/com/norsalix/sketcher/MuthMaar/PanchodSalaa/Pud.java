/*
 * Shows the crop result screen by putting a TeriBhenDeeFuddiMari fragment into R.id.MainContainer,
 * and leaves the result flow to that fragment. The fragment then calls showRatingDialog with the
 * final image URI. That method stores the URI and opens a rating dialog that cannot be dismissed,
 * so only its two buttons close it. Cancel moves on to Bewakoof only when the URI is non-empty.
 * Submit raises a stored counter and opens the store page, and onActivityResult then moves on to
 * Bewakoof with the URI as the "FinalURI" extra and finishes this screen.
 */
package com.norsalix.sketcher.MuthMaar.PanchodSalaa;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norsalix.sketcher.BagulButcha.Bewakoof;
import com.norsalix.sketcher.MuthMaar.TeriBhenDeeFuddiMari;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;

public class Pud extends FragmentActivity {

    /**
     * Set in onCreate to the newest instance; the dialog handlers and onActivityResult start
     * Bewakoof from it and finish it, rather than using this.
     */
    public static FragmentActivity activity;
    public static Bitmap bmpBlend;
    /**
     * Request code that onActivityResult matches to recognise the return from the store page.
     */
    private static final int REQUEST_PLAY_STORE = 3;

    /**
     * URI string passed to Bewakoof under "FinalURI"; set by showRatingDialog and kept across
     * recreation through onSaveInstanceState.
     */
    private String FinalImageURI;
    /**
     * Preference wrapper holding how many times the rating dialog was submitted.
     */
    private TeriMaanDeeFuddiMari objPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_result_activity);
        activity = this;
        objPref = new TeriMaanDeeFuddiMari(this);
        // A recreated activity gets back the URI that it saved.
        if (savedInstanceState != null)
            FinalImageURI = savedInstanceState.getString("FinalURI");
        // replace leaves exactly one fragment in the container, which onBackPressed finds by this
        // id; a recreated activity also gets a new fragment here.
        getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, new TeriBhenDeeFuddiMari()).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back, so the URI survives recreation.
        outState.putString("FinalURI", FinalImageURI);
    }

    /**
     * Starts this activity with uri set as the intent data.
     */
    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, Pud.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Fragment  frag = getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        // While the fragment is shown, it handles back through its static ManageBackPress, and the
        // default finish does not run.
        if(frag instanceof TeriBhenDeeFuddiMari) {
            TeriBhenDeeFuddiMari.ManageBackPress();
        }else {
            super.onBackPressed();
        }
    }


    /**
     * Stores finalUri before building the dialog, because both buttons and onActivityResult read
     * the field later.
     */
    public void showRatingDialog(String finalUri) {
        FinalImageURI = finalUri;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dialog);

        TextView btncancel = dialog.findViewById(R.id.btncancel);
        TextView btnsubmit = dialog.findViewById(R.id.btnsubmit);
        RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
        ratingbar
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    public void onRatingChanged(RatingBar ratingBar,
                                                float rating, boolean fromUser) {

                    }
                });

        btncancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
                // With a null or empty URI, Cancel only closes the dialog and the user stays on
                // this screen.
                if (FinalImageURI != null && FinalImageURI.length() > 0) {
                    Intent intent = new Intent(Pud.activity, Bewakoof.class);
                    intent.putExtra("FinalURI", FinalImageURI);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    Pud.activity.finish();
                }
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                // The counter goes up before the store is opened, so it counts even when the
                // launch fails.
                objPref.setRatingDialogCount(objPref.getRatingDialogCount() + 1);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                // The result arrives in onActivityResult under REQUEST_PLAY_STORE. When no app
                // opens the store page, the flow goes on as on that return.
                try {
                    activity.startActivityForResult(intent, REQUEST_PLAY_STORE);
                } catch (ActivityNotFoundException e) {
                    onActivityResult(REQUEST_PLAY_STORE, RESULT_CANCELED, null);
                }
            }
        });
        // With cancel turned off, back and outside touches cannot close the dialog, so one of the
        // two buttons must be used.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the store page continues to the result screen
        if (requestCode == REQUEST_PLAY_STORE) {
            Intent intent = new Intent(activity, Bewakoof.class);
            intent.putExtra("FinalURI", FinalImageURI);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            activity.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}

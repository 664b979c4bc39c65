/*
 * Hosts a Khota fragment in R.id.MainContainer and holds the URI of the final image, which it
 * passes on to Bewakoof as the "FinalURI" extra. showRatingDialog stores the URI and then opens a
 * dialog that can't be dismissed from outside. Both of its buttons lead on to Bewakoof: Cancel
 * goes straight there when the URI is non-empty, and Submit first counts the submit in the
 * preferences and opens the store page, with onActivityResult finishing the handoff. Pressing back
 * while Khota is shown asks for confirmation before the screen is swapped for Bhenchod. The static
 * activity field is shared by every handler that starts or finishes a screen.
 */
package com.norsalix.sketcher.Kanjari;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norsalix.sketcher.BagulButcha.Bewakoof;
import com.norsalix.sketcher.BagulButcha.Bhenchod;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;

public class Kuta extends AppCompatActivity {

    /**
     * Null until showRatingDialog sets it, unless onCreate restores it from saved state;
     * onActivityResult forwards it even when it is null.
     */
    private String FinalImageURI;
    private TeriMaanDeeFuddiMari objPref;
    /**
     * Tags the store launch so that onActivityResult can tell that return apart from any other
     * result.
     */
    private static final int REQUEST_PLAY_STORE = 3;
    /**
     * Reassigned in every onCreate, so it holds the most recently created instance; the dialog
     * handlers and onActivityResult start intents from it and finish it.
     */
    public static AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        activity = this;
        objPref = new TeriMaanDeeFuddiMari(this);
        // A recreated activity gets back the URI that it saved.
        if (savedInstanceState != null)
            FinalImageURI = savedInstanceState.getString("FinalURI");

        // A replace, not an add, so after a recreation the restored fragment in MainContainer
        // gives way to a new Khota.
        getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, new Khota()).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back and that is used as the extra name for Bewakoof.
        outState.putString("FinalURI", FinalImageURI);
    }

    /**
     * Opens this activity with the given image uri as its data.
     */
    public static void startWithUri(Context context, Uri uri){
        Intent intent = new Intent(context, Kuta.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back only does something while a Khota fills MainContainer; with any other fragment, or
        // none, the press is consumed, because super.onBackPressed is never called.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.MainContainer);

        if (fragment instanceof Khota) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("Are you sure?").setContentText("You want to Reset All Changes ...!").
                    setCancelText("No").setConfirmText("Yes")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // This screen finishes before Bhenchod starts, so going back from
                            // Bhenchod doesn't return here; the transition animation applies to
                            // this switch.
                            Kuta.this.finish();
                            startActivity(new Intent(Kuta.this, Bhenchod.class));
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                        }
                    }).show();
        }
    }

    /**
     * The URI goes into the field before any handler can run, because the Cancel handler and
     * onActivityResult read the field, not this parameter.
     */
    public void showRatingDialog(String URI) {
        FinalImageURI = URI;
        final Dialog dialog = new Dialog(Kuta.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.rating_dialog);

        TextView btncancel = dialog.findViewById(R.id.btncancel);
        TextView btnsubmit = dialog.findViewById(R.id.btnsubmit);

        RatingBar rating_bar = dialog.findViewById(R.id.ratingbar);
        rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();

                // With a null or empty URI the dialog closes and the user stays on this screen;
                // otherwise Bewakoof opens and this activity finishes.
                if (FinalImageURI != null && FinalImageURI.length() > 0) {

                    Intent intent = new Intent(
                            activity,
                            Bewakoof.class);
                    intent.putExtra("FinalURI", FinalImageURI);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    activity.finish();
                }
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Counted on every Submit tap before the store launch, whether or not the launch
                // succeeds, for example a count of 2 becomes 3.
                objPref.setRatingDialogCount(objPref.getRatingDialogCount() + 1);

                // Asks for the store details page of this app's own package name.
                Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                // The result comes back through onActivityResult under REQUEST_PLAY_STORE. When no
                // app opens the store page, the flow goes on as on that return.
                try {
                    activity.startActivityForResult(rateApp, REQUEST_PLAY_STORE);
                } catch (ActivityNotFoundException e) {
                    onActivityResult(REQUEST_PLAY_STORE, RESULT_CANCELED, null);
                }
            }
        });

        // With no cancel by back press or outside touch, the dialog ends only through Cancel or
        // Submit.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result code and data are ignored, so both a completed and a cancelled store visit go
        // on to Bewakoof with the stored URI.
        if (requestCode == REQUEST_PLAY_STORE) {
            Intent intent = new Intent(
                    activity,
                    Bewakoof.class);
            intent.putExtra("FinalURI", FinalImageURI);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            activity.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}

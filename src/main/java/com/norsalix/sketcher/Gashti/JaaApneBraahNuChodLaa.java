/*
 * Hosts the sketch editing screen: on first start it puts a Haramjada fragment in MainContainer,
 * and Haramjada later swaps Kanjar in there. A back press on either fragment asks for confirmation
 * and, on Yes, leaves for Bhenchod. showRatingDialog records the final image URI, then either
 * opens the store page or skips it. Both paths hand the URI to Bewakoof under the extra FinalURI
 * and finish, but the skip path does so only when the URI is non-empty. The URI survives
 * recreation through onSaveInstanceState, and the static activity field points at the newest
 * instance for the dialog code.
 */
package com.norsalix.sketcher.Gashti;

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

public class JaaApneBraahNuChodLaa extends AppCompatActivity {
    /**
     * Set in onCreate to the newest instance; the dialog buttons and onActivityResult start and
     * finish activities through it.
     */
    public static AppCompatActivity activity;
    private TeriMaanDeeFuddiMari objPref;
    /**
     * Request code for the store page, matched in onActivityResult.
     */
    private final static int REQUEST_PLAY_STORE = 3;
    /**
     * Set by showRatingDialog and kept across recreation under the key FinalURI.
     */
    private String FinalImageURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        activity = this;
        objPref = new TeriMaanDeeFuddiMari(activity);
        // A recreated activity keeps the fragment that it restores, and the URI that it saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, new Haramjada()).commit();
        } else
            FinalImageURI = savedInstanceState.getString("FinalURI");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FinalURI", FinalImageURI);
    }

    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, JaaApneBraahNuChodLaa.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Only Haramjada and Kanjar get a dialog. With any other fragment, or none, the press does
     * nothing, since super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        if (fragment instanceof Haramjada) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You want to Reset All Changes ...!")
                    .setCancelText("No")
                    .setConfirmText("Yes")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Yes finishes this activity and opens Bhenchod; calling
                            // overridePendingTransition right after startActivity applies the
                            // right_in and left_out slide.
                            finish();
                            startActivity(new Intent(JaaApneBraahNuChodLaa.this, Bhenchod.class));
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }
                    })
                    .show();
        } else if (fragment instanceof Kanjar) {
            // Same dialog and same exit to Bhenchod as for Haramjada, so both screens discard
            // their work the same way.
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You want to Reset All Changes ...!")
                    .setCancelText("No")
                    .setConfirmText("Yes")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            finish();
                            startActivity(new Intent(JaaApneBraahNuChodLaa.this, Bhenchod.class));
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }
                    })
                    .show();
        }
    }

    /**
     * The URI is stored in the field first, so onSaveInstanceState keeps it if the activity is
     * recreated. setCancelable(false) below means only the two buttons close the dialog.
     */
    public void showRatingDialog(String FinalImageURI) {

        this.FinalImageURI = FinalImageURI;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dialog);
        TextView btncancel = dialog.findViewById(R.id.btncancel);
        TextView btnsubmit = dialog.findViewById(R.id.btnsubmit);
        RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
        // The listener ignores the rating, so submit acts the same whatever the number of stars.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
                String imageUri = JaaApneBraahNuChodLaa.this.FinalImageURI;
                // With a null or empty URI, cancel only closes the dialog, and the user stays on
                // this screen.
                if (imageUri != null && imageUri.length() > 0) {
                    Intent intent = new Intent(activity, Bewakoof.class);
                    intent.putExtra("FinalURI", imageUri);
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
                // Counts only submits, so a stored 2 becomes 3; cancel leaves the count unchanged.
                objPref.setRatingDialogCount(objPref.getRatingDialogCount() + 1);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()));
                try {
                    // Started for a result so that the return from the store page comes back
                    // through onActivityResult.
                    activity.startActivityForResult(intent, REQUEST_PLAY_STORE);
                } catch (ActivityNotFoundException e) {
                    // No app opens the store page: go on as on the return from it.
                    onActivityResult(REQUEST_PLAY_STORE, RESULT_CANCELED, null);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result code leads on to Bewakoof. Unlike the cancel button, this path does not check
        // the URI and passes it even if it is null.
        if (requestCode == REQUEST_PLAY_STORE) {
            Intent intent = new Intent(activity, Bewakoof.class);
            intent.putExtra("FinalURI", FinalImageURI);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            // Finishing removes this screen, so back from Bewakoof does not return to it.
            activity.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

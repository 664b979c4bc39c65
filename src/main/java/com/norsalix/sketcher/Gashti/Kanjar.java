/*
 * Shows the shared FinalBitmap in a fragment and, when the header button is pressed, saves it as a
 * JPEG on external storage. The texture editor reuses the static saveImage with its own captured
 * bitmap. The return value picks the next step: a path sends the host to its rating dialog, and
 * null means an error toast was shown or the result screen has already opened. The rating count
 * stored in TeriMaanDeeFuddiMari chooses between those two outcomes.
 */
package com.norsalix.sketcher.Gashti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norsalix.sketcher.BagulButcha.Bewakoof;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Shows the finished sketch, TeriMaTheFudi.FinalBitmap, with a save button in the header.
 */
public class Kanjar extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_final, container, false);
        ((ImageView) view.findViewById(R.id.imgFinal)).setImageBitmap(TeriMaTheFudi.FinalBitmap);
        ImageView imgButtonImage = view.findViewById(R.id.imgButtonImage);
        imgButtonImage.setImageResource(R.drawable.ic_save);
        imgButtonImage.setOnClickListener(this);
        TextView txtHeaderName = view.findViewById(R.id.txtHeaderName);
        txtHeaderName.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/the unseen.ttf"));
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only a non-null path leads to the rating dialog. The host is cast to
        // JaaApneBraahNuChodLaa, so this fragment works only inside that activity.
        String path = saveImage(getActivity(), TeriMaTheFudi.FinalBitmap);
        if (path != null)
            ((JaaApneBraahNuChodLaa) getActivity()).showRatingDialog(path);
    }

    /**
     * Writes bmp as photox_<n>.jpg into the gallery folder that Khota uses. Then, as Khota's save
     * does: when the write failed it says so and returns null; with the stored rating count at 10
     * or less it returns the path, for the host's rating dialog; above that it opens Bewakoof with
     * the path, finishes the activity and returns null.
     */
    public static String saveImage(Activity activity, Bitmap bmp) {
        String path;
        try {
            // mkdirs returns false instead of throwing when it cannot create the folder. That
            // failure shows up as the IOException from FileOutputStream below.
            File dir = new File(Environment.getExternalStorageDirectory(), "KPhotoArtist/Gallery");
            dir.mkdirs();
            // nextInt(4000001) yields 0 to 4000000, so the number runs from 1000000 to 5000000 and
            // always has seven digits; for example, 2345678 gives photox_2345678.jpg. A repeated
            // random number overwrites the older file.
            File file = new File(dir, "photox_" + (new Random().nextInt(4000001) + 1000000) + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the least lossy JPEG setting; any alpha channel is lost because JPEG
            // has none.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            path = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Counts from 0 to 10 return the path. A count of 11 or more falls through to the result
        // screen.
        if (new TeriMaanDeeFuddiMari(activity).getRatingDialogCount() <= 10)
            return path;
        Intent i = new Intent(activity, Bewakoof.class);
        i.putExtra("FinalURI", path);
        activity.startActivity(i);
        activity.finish();
        // The transition is set right after startActivity and finish, which applies it to this
        // screen change.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        return null;
    }
}

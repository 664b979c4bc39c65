/*
 * Shows the shared photo through a GPU sketch filter in a GPUImageView and lists textures in a
 * Gallery backed by the Tatte adapter. Picking a texture decodes its drawable into Pud.bmpBlend
 * and swaps the view's filter for a group that sketches first and then multiplies by the texture.
 * Picking the first row brings back the plain sketch. The header button captures the rendered
 * frame and passes it to Kanjar.saveImage. The static ManageBackPress relies on the context saved
 * in onCreateView and on Pud.activity to confirm a reset and go home.
 */
package com.norsalix.sketcher.MuthMaar;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norsalix.sketcher.BagulButcha.Bhenchod;
import com.norsalix.sketcher.Gashti.Kanjar;
import com.norsalix.sketcher.MuthMaar.PanchodSalaa.Pud;
import com.norsalix.sketcher.MuthMaar.Puddu.Tatte;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;

import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The texture editor that Pud hosts: the sketch of the photo, multiplied with the texture picked
 * from the list below it.
 */
public class TeriBhenDeeFuddiMari extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set in onCreateView. The static ManageBackPress builds its dialog from it.
     */
    static Context mContext;
    GPUImageView MainGPUImageView;
    /**
     * Kept as a field so the same instance serves both as the plain filter and as the first stage
     * of every texture group.
     */
    GPUImageSketchFilter sketchFilter;
    /**
     * Kept so onItemClick can mark the chosen row and look up its drawable id.
     */
    Tatte adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_texture, container, false);
        // Saved first so that ManageBackPress, which has no fragment instance, can build its
        // dialog; it holds the most recently created host.
        mContext = getActivity();
        ImageView imgButtonImage = view.findViewById(R.id.imgButtonImage);
        imgButtonImage.setImageResource(R.drawable.ic_save);
        imgButtonImage.setOnClickListener(this);
        TextView txtHeaderName = view.findViewById(R.id.txtHeaderName);
        txtHeaderName.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/the unseen.ttf"));

        MainGPUImageView = view.findViewById(R.id.MainGPUImageView);
        // The image comes from the static field that Bhenchod sets, so a photo must have been
        // picked before this fragment is created.
        MainGPUImageView.setImage(TeriMaTheFudi.bitmap);
        sketchFilter = new GPUImageSketchFilter();
        MainGPUImageView.setFilter(sketchFilter);

        Gallery textureList = view.findViewById(R.id.textureList);
        adapter = new Tatte(getActivity());
        textureList.setAdapter(adapter);
        textureList.setOnItemClickListener(this);
        return view;
    }

    /**
     * Row 0 goes back to the sketch alone; any other row multiplies the sketch with its texture.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked as selected before the filter changes, row 0 included.
        adapter.setSelectFilter(position);
        if (position == 0) {
            MainGPUImageView.setFilter(sketchFilter);
            return;
        }
        // Each click decodes the texture again and overwrites Pud.bmpBlend. getItem returns the
        // drawable resource id as an Object, which is why it is cast to Integer.
        Pud.bmpBlend = BitmapFactory.decodeResource(getResources(), (Integer) adapter.getItem(position));
        GPUImageMultiplyBlendFilter multiplyBlendFilter = new GPUImageMultiplyBlendFilter();
        multiplyBlendFilter.setBitmap(Pud.bmpBlend);
        // The order matters: the sketch filter runs first and its output is multiplied by the
        // texture. A white sketch pixel (1.0) therefore takes the texture pixel's colour, and a
        // black line (0) stays black.
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(sketchFilter);
        filterGroup.addFilter(multiplyBlendFilter);
        MainGPUImageView.setFilter(filterGroup);
    }

    @Override
    public void onClick(View v) {
        try {
            // capture reads back the rendered frame with the filters applied and can throw
            // InterruptedException; in that case nothing is saved and no dialog opens.
            String path = Kanjar.saveImage(getActivity(), MainGPUImageView.capture());
            // A null path means saveImage already showed an error or opened the result screen. The
            // cast requires Pud as the host.
            if (path != null)
                ((Pud) getActivity()).showRatingDialog(path);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs mContext from onCreateView, and Pud.activity must be set before the user confirms.
     */
    public static void ManageBackPress() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to Reset All Changes ...!")
                .setCancelText("No")
                .setConfirmText("Yes")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // No only closes the dialog and leaves the edits in place.
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Yes drops the edits by finishing the editor and starting a fresh home
                        // screen.
                        Pud.activity.finish();
                        Pud.activity.startActivity(new Intent(mContext, Bhenchod.class));
                        Pud.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                })
                .show();
    }
}

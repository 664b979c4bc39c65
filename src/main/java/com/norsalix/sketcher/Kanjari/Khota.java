/*
 * Shows the photo held in TeriMaTheFudi.bitmap as a sketch in a GPUImageView and lets the user
 * blend that sketch with TeriMaTheFudi.Orizanal by tapping a tile. It then saves the rendered view
 * as a JPEG on external storage and registers the file with MediaStore. Setup runs in a fixed
 * order: onCreateView, findControls, the two wiring methods, AllBlendFilters, then the ApplyFilter
 * task, which captures the sketch and makes that capture the view's image. Each tap goes through
 * onClick, which runs the ad logic and then ApplyFilter(String), or SaveImage for the save button.
 * The static fields (mContext, RL_BannerAd, progressDialog and the blend filters) are shared by
 * the static ad and progress methods, so they hold whatever the latest onCreateView set.
 */
package com.norsalix.sketcher.Kanjari;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norsalix.sketcher.BagulButcha.Bewakoof;
import com.norsalix.sketcher.MaanChod.Mamai;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The blend editor that Kuta hosts: the sketch of the photo, blended with the original photo by
 * the tile that is tapped.
 */
public class Khota extends Fragment implements View.OnClickListener{

    /**
     * Tiles for the blend modes; each one's click goes to onClick, which maps its view id to a
     * blend type string.
     */
    FrameLayout FL_Multiply, FL_Color_Burn, FL_Lighten, FL_Screen, FL_Color_Dodge, FL_Linear_Dodge, FL_Lighten_Color, FL_Overlay, FL_Soft_light, FL_Exclusion, FL_Subtract, FL_Color, FL_Difference;

    /**
     * First stage of every blend group, and the only filter on the view while the start-up task
     * captures the sketch.
     */
    GPUImageSketchFilter sketchFilter;
    /**
     * Rebuilt on every ApplyFilter(String) call, so a group is never reused between taps.
     */
    GPUImageFilterGroup filterGroup;
    GPUImageView MainGPUImageView;
    ImageView imgButtonImage;

    /**
     * AdMob interstitial, set by displayAdMobInAd and shown by displayInterstitial once it has
     * loaded.
     */
    private static InterstitialAd interstitial;
    /**
     * Interstitial from the Facebook ads SDK, created again on every loadInterstitialAd call.
     */
    private static com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Read in SaveImage.onPostExecute to choose between the rating dialog and the next screen.
     */
    private TeriMaanDeeFuddiMari objPref;

    /**
     * Second input of the active blend filter; ApplyFilter(String) sets it again from
     * TeriMaTheFudi.Orizanal on every call.
     */
    public static Bitmap blendImage;

    /**
     * Static, so every instance of this fragment shares one set of blend filters; AllBlendFilters
     * replaces them each time a view is created.
     */
    static GPUImageAddBlendFilter addBlendFilter;
    static GPUImageColorBlendFilter colorBlendFilter;
    static GPUImageColorBurnBlendFilter colorBurnBlendFilter;
    static GPUImageColorDodgeBlendFilter colorDodgeBlendFilter;
    static GPUImageDifferenceBlendFilter differenceBlendFilter;
    static GPUImageExclusionBlendFilter exclusionBlendFilter;
    static GPUImageLightenBlendFilter lightenBlendFilter;
    static GPUImageMultiplyBlendFilter multiplyBlendFilter;
    static GPUImageOverlayBlendFilter overlayBlendFilter;
    static GPUImageScreenBlendFilter screenBlendFilter;
    static GPUImageSoftLightBlendFilter softLightBlendFilter;
    static GPUImageSubtractBlendFilter subtractBlendFilter;

    /**
     * Set to the host activity in onCreateView; ShowProgress and the static ad methods build
     * dialogs and ads with it, so they need onCreateView to have run first.
     */
    static Context mContext;
    /**
     * Banner slot. Each banner path calls removeAllViews before addView, so only the most recently
     * loaded banner stays in it.
     */
    static RelativeLayout RL_BannerAd;
    /**
     * Dialog opened by ShowProgress and dismissed by ApplyFilter.onPostExecute; it is separate
     * from dia, which the save flow uses.
     */
    static ProgressDialog progressDialog;
    /**
     * Path of the last saved file; SaveImage.onPostExecute reads it to decide whether the save
     * worked.
     */
    private String FinalURI;
    int Counter = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.blend_fragment_next, container, false);

        // Any exception during setup is printed and the view is still returned, possibly with only
        // some controls wired.
        try {
            mContext = getActivity();

            objPref = new TeriMaanDeeFuddiMari(getActivity());

            // Registers the test device id from TeriMaTheFudi.TestDeviceFB with the Facebook ads
            // SDK.
            AdSettings.addTestDevice(TeriMaTheFudi.TestDeviceFB);

            findControls(view);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    RelativeLayout drawing_view_container;
    int DisplayWidth, DisplayHeight;
    /**
     * Finds the banner slot and drawing container, sizes the container, wires tiles and header,
     * then starts the sketch render and the banner.
     */
    private void findControls(View view) {
        RL_BannerAd = view.findViewById(R.id.adViewContainer);
        drawing_view_container = view.findViewById(R.id.drawing_view_container);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Reads the display size in pixels; only the width is used below.
        DisplayWidth = display.getWidth();
        DisplayHeight = display.getHeight();

        // Makes the drawing container square at full screen width; for example, a display 1080
        // pixels wide gives a 1080 by 1080 container.
        drawing_view_container.setLayoutParams(new RelativeLayout.LayoutParams(DisplayWidth, DisplayWidth));

        MainGPUImageView = view.findViewById(R.id.MainGPUImageView);

        ButtomMenuControl(view);
        HeaderControl(view);

        // execute() runs onPreExecute at once on this thread, so the dialog and the sketch filter
        // are in place before this method returns.
        new ApplyFilter().execute();
        // Tries the Facebook banner first; its onError falls back to the AdMob banner.
        displayFBBanner();
    }

    /**
     * Looks up the blend tiles, hides three of them and points every tile's clicks at onClick.
     */
    public void ButtomMenuControl(View view){

        FL_Multiply = view.findViewById(R.id.FL_Multiply);
        FL_Color_Burn = view.findViewById(R.id.FL_Color_Burn);
        FL_Lighten = view.findViewById(R.id.FL_Lighten);
        FL_Screen = view.findViewById(R.id.FL_Screen);
        FL_Color_Dodge = view.findViewById(R.id.FL_Color_Dodge);
        FL_Linear_Dodge = view.findViewById(R.id.FL_Linear_Dodge);
        FL_Lighten_Color = view.findViewById(R.id.FL_Lighten_Color);
        FL_Overlay = view.findViewById(R.id.FL_Overlay);
        FL_Soft_light = view.findViewById(R.id.FL_Soft_light);
        FL_Exclusion = view.findViewById(R.id.FL_Exclusion);
        FL_Subtract = view.findViewById(R.id.FL_Subtract);
        FL_Color = view.findViewById(R.id.FL_Color);
        FL_Difference = view.findViewById(R.id.FL_Difference);

        //Temporary hide specific effects here
        FL_Subtract.setVisibility(View.GONE);
        FL_Exclusion.setVisibility(View.GONE);
        FL_Difference.setVisibility(View.GONE);

        // Hidden tiles still get the listener, so they work again if made visible.
        FL_Multiply.setOnClickListener(this);
        FL_Color_Burn.setOnClickListener(this);
        FL_Lighten.setOnClickListener(this);
        FL_Screen.setOnClickListener(this);
        FL_Color_Dodge.setOnClickListener(this);
        FL_Linear_Dodge.setOnClickListener(this);
        FL_Lighten_Color.setOnClickListener(this);
        FL_Overlay.setOnClickListener(this);
        FL_Soft_light.setOnClickListener(this);
        FL_Exclusion.setOnClickListener(this);
        FL_Subtract.setOnClickListener(this);
        FL_Color.setOnClickListener(this);
        FL_Difference.setOnClickListener(this);
    }

    // Discription: Find header controls
    public void HeaderControl(View view){

        // Turns the shared header image button into the save button; its clicks reach the
        // imgButtonImage case in onClick.
        imgButtonImage = view.findViewById(R.id.imgButtonImage);
        imgButtonImage.setVisibility(View.VISIBLE);
        imgButtonImage.setOnClickListener(this);
        imgButtonImage.setImageResource(R.drawable.ic_save);

        TextView txtHeaderName = view.findViewById(R.id.txtHeaderName);
        // If this line throws, AllBlendFilters below is skipped and the exception goes to
        // onCreateView's catch.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/the unseen.ttf");
        txtHeaderName.setTypeface(font);

        AllBlendFilters();
    }

    /**
     * Creates a new instance of every blend filter and of sketchFilter, replacing the static ones.
     */
    public void AllBlendFilters(){

        sketchFilter = new GPUImageSketchFilter();
        lightenBlendFilter = new GPUImageLightenBlendFilter();
        overlayBlendFilter = new GPUImageOverlayBlendFilter();
        softLightBlendFilter = new GPUImageSoftLightBlendFilter();
        exclusionBlendFilter = new GPUImageExclusionBlendFilter();
        subtractBlendFilter = new GPUImageSubtractBlendFilter();
        colorBlendFilter = new GPUImageColorBlendFilter();
        differenceBlendFilter = new GPUImageDifferenceBlendFilter();
        multiplyBlendFilter = new GPUImageMultiplyBlendFilter();
        colorBurnBlendFilter = new GPUImageColorBurnBlendFilter();
        screenBlendFilter = new GPUImageScreenBlendFilter();
        colorDodgeBlendFilter = new GPUImageColorDodgeBlendFilter();
        addBlendFilter = new GPUImageAddBlendFilter();
    }

    /**
     * Builds a two-stage group, sketchFilter followed by the chosen blend, and puts it on the
     * view. The blend takes the sketch output as its first input and blendImage as its second,
     * through setBitmap. After start-up the view's image is the captured sketch, so the sketch
     * filter runs on that capture.
     */
    public void ApplyFilter(String FilterType){

        // Reading Orizanal on every call means a new source photo is used from the next tap on.
        blendImage =  TeriMaTheFudi.Orizanal;
        // The same sketchFilter instance is added to each new group, so all groups share it.
        filterGroup = new GPUImageFilterGroup();

        // A type string that matches no case builds a group but never sets it, so the view keeps
        // its current filter.
        switch (FilterType){

            // Both the FL_Lighten tile and the FL_Lighten_Color tile end up here.
            case "LightenBlend":

                lightenBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(lightenBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "OverlayBlend":

                overlayBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(overlayBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "SoftLightBlend":

                softLightBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(softLightBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            // The Exclusion, Subtract and Difference tiles are hidden, but these cases still run
            // if their type strings are passed in.
            case "ExclusionBlend":
                exclusionBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(exclusionBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "SubtractBlend" :
                subtractBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(subtractBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "ColorBlend" :
                colorBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(colorBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "DifferenceBlend" :
                differenceBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(differenceBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "MultiplyBlend" :
                multiplyBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(multiplyBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "ColorBurnBlend" :
                colorBurnBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(colorBurnBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "ScreenBlend" :
                screenBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(screenBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            case "ColorDodgeBlend" :
                colorDodgeBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(colorDodgeBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;

            // Reached from the FL_Linear_Dodge tile through the string "LinearBornBlend", and uses
            // the add blend filter.
            case "LinearBornBlend" :
                addBlendFilter.setBitmap(blendImage);
                filterGroup.addFilter(sketchFilter);
                filterGroup.addFilter(addBlendFilter);
                MainGPUImageView.setFilter(filterGroup);
                break;
        }
    }

    /**
     * Blocking dialog that cannot be cancelled by a tap. It is built on mContext, and its
     * reference is kept in progressDialog so that ApplyFilter.onPostExecute can close it.
     */
    public static void ShowProgress(){
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Runs on every tap, before onClick increments the counter, so these checks see the count from
     * before the tap. A count of exactly 2 requests an AdMob banner. Any multiple of 7, including
     * 0, loads an interstitial: with counts 6, 7 and 8, only 7 triggers one.
     */
    public static void displayAds() {
        if (Mamai.AddCounter == 2) {
            try {
                // The banner goes into RL_BannerAd only once it loads, and it replaces whatever is
                // in the slot.
                final AdView adView = new AdView(mContext);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(TeriMaTheFudi.AM_BANNER_ON_HOME);

                AdRequest.Builder request = new AdRequest.Builder();
                request.addTestDevice(TeriMaTheFudi.TestDeviceID);
                adView.loadAd(request.build());

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        try {
                            RL_BannerAd.removeAllViews();
                            RL_BannerAd.addView(adView);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A count that reaches 7, 14, 21 and so on starts a new interstitial load each time.
        if (Mamai.AddCounter % 7 == 0) {
            loadInterstitialAd();
        }
    }

    /**
     * Handles the tiles and the save button. Every click, including save, passes through the ad
     * logic and increments Mamai.AddCounter before the dispatch on view id.
     */
    @Override
    public void onClick(View v) {

        displayAds();
        Mamai.AddCounter++;

        switch (v.getId()){

            case R.id.FL_Multiply:
                ApplyFilter("MultiplyBlend");
                break;

            case R.id.FL_Color_Burn:
                ApplyFilter("ColorBurnBlend");
                break;

            case R.id.FL_Lighten:
                ApplyFilter("LightenBlend");
                break;

            case R.id.FL_Screen:
                ApplyFilter("ScreenBlend");
                break;

            case R.id.FL_Color_Dodge:
                ApplyFilter("ColorDodgeBlend");
                break;

            case R.id.FL_Linear_Dodge:
                ApplyFilter("LinearBornBlend");
                break;

            // Gives the same result as FL_Lighten, since both tiles pass "LightenBlend".
            case R.id.FL_Lighten_Color:
                ApplyFilter("LightenBlend");
                break;

            case R.id.FL_Overlay:
                ApplyFilter("OverlayBlend");
                break;

            case R.id.FL_Soft_light:
                ApplyFilter("SoftLightBlend");
                break;

            case R.id.FL_Exclusion:
                ApplyFilter("ExclusionBlend");
                break;

            case R.id.FL_Subtract:
                ApplyFilter("SubtractBlend");
                break;

            case R.id.FL_Color:
                ApplyFilter("ColorBlend");
                break;

            case R.id.FL_Difference:
                ApplyFilter("DifferenceBlend");
                break;

            // Saving runs in the SaveImage task; its onPreExecute opens dia before the capture
            // starts.
            case R.id.imgButtonImage:
                try {

                    new SaveImage().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs on SaveImage's background thread, because capture waits for the GL view to draw a
     * frame.
     */
    public void mergeAndSave() {

        // Fallback image with the container's size. It is saved only when capture is interrupted,
        // and then it is blank.
        Bitmap CapturedViewBitmap = Bitmap.createBitmap(drawing_view_container.getWidth(), drawing_view_container.getHeight(), Bitmap.Config.ARGB_8888);

        try {
            CapturedViewBitmap = MainGPUImageView.capture();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Names the file "photox_" plus a random number from 1000000 to 5000000, for example
        // photox_2345678.jpg. A repeated number points at an existing file, which is then
        // overwritten.
        saveImageToSD(CapturedViewBitmap,"photox_"+ generateRandomName(1000000,5000000) + ".jpg",Bitmap.CompressFormat.JPEG);
        Log.i("TAG", "Image Created");
    }

    //Geneate random name
    private int generateRandomName(int min, int max) {
        // nextInt(bound) returns 0 to bound minus 1. With min 1000000 and max 5000000 the bound is
        // 4000001, so the sum covers min to max inclusive.
        Random rand = new Random();
        return (rand.nextInt((max - min) + 1) + min);
    }

    /**
     * Same dialog as ShowProgress, but built on getActivity() and kept in dia, which the save flow
     * closes.
     */
    public void showProgress(){

        dia = new ProgressDialog(getActivity());
        dia.setMessage("Loading ...");
        dia.setIndeterminate(false);
        dia.setCancelable(false);
        dia.setCanceledOnTouchOutside(false);
        dia.show();
    }

    ProgressDialog dia;
    // Discription: Common method for saving BitmapImage at given fileName
    public String saveImageToSD(Bitmap bmp, String fileName, Bitmap.CompressFormat format) {
        // Returns the file path on success and "" on a handled failure; SaveImage ignores the
        // return value and checks FinalURI.
        try {
            // Files go under KPhotoArtist/Gallery in the root of external storage; mkdirs creates
            // any missing folders in that path.
            String path = Environment.getExternalStorageDirectory().toString();
            FileOutputStream fOut = null;
            File file;

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole JPEG is encoded into memory at quality 100 before any file is opened.
            bmp.compress(format, 100, bytes);
            File file_path = new File(path + "/KPhotoArtist/Gallery/");

            if (!file_path.exists()) {
                file_path.mkdirs();
            }

            file = new File(file_path, fileName);
            try {
                // A failure here is only printed; opening the FileOutputStream below creates the
                // file anyway.
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                // If opening fails, fOut stays null, the write below throws NullPointerException,
                // and the catch at the end returns "" without setting FinalURI.
                fOut = new FileOutputStream(file);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            try {
                // An IOException while writing returns "" before the dialog is closed and before
                // FinalURI is set.
                fOut.write(bytes.toByteArray());
                fOut.close();
                Log.e("Success", "Final Image Saved - " + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }

            // Closes the save dialog as soon as the file is written, before the MediaStore work.
            if (dia.isShowing())
                dia.dismiss();

            // FinalURI is set only here, so it keeps its earlier value, possibly null, if the file
            // was not written or an exception comes before this line.
            TeriMaTheFudi.FinalBitmap = bmp;
            FinalURI = path + "/KPhotoArtist/Gallery/" + fileName;

            // Metadata for the MediaStore insert, so that gallery apps list the new file.
            ContentValues values = new ContentValues();
            // DATE_ADDED gets text formatted from this fixed date, so every save stores the same
            // value. A ParseException here returns "", but by then the file and FinalURI are
            // already in place.
            Date date = new SimpleDateFormat("dd/MM/yyyy").parse("04/05/2010");
            String formatDate = new SimpleDateFormat("MMMM dd, yyyy").format(date);
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
            values.put(MediaStore.Images.Media.DATE_ADDED, formatDate);
            values.put(MediaStore.Images.Media.DATE_TAKEN, "");
            values.put(MediaStore.Images.Media.DATE_MODIFIED, "");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.Images.Media.ORIENTATION, 0);
            File folder = file.getParentFile();
            // The bucket id is the hash of the lowercased folder path, and the bucket name is the
            // lowercased folder name, here "gallery".
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, folder.toString().toLowerCase().hashCode());
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, folder.getName().toLowerCase());
            values.put(MediaStore.Images.Media.SIZE, file.length());
            // Stores the absolute file path in the "_data" column.
            values.put("_data", file.getAbsolutePath());
            getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            return file.getPath();

        } catch (NullPointerException e) {
            Log.e("error", "SAve to disk");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Loads an interstitial from the Facebook ads SDK and shows it as soon as it loads; if loading
     * fails, onError falls back to the AdMob interstitial.
     */
    private static void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(mContext, TeriMaTheFudi.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    private static void displayAdMobInAd() {

        try {
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId(TeriMaTheFudi.AM_INTERTITIAL);
        } catch (Exception e) {
        }

        AdRequest.Builder request = new AdRequest.Builder();
        request.addTestDevice(TeriMaTheFudi.TestDeviceID);

        interstitial.loadAd(request.build());

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the AdMob interstitial only if it has loaded. Any exception, including a null
     * interstitial, is swallowed.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fallback banner, called from the Facebook banner's onError; it uses getActivity(), so the
     * fragment must still be attached.
     */
    public void displayAdMobBannerAds() {
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(TeriMaTheFudi.AM_BANNER_ON_HOME);

        AdRequest.Builder request = new AdRequest.Builder();
        request.addTestDevice(TeriMaTheFudi.TestDeviceID);
        adView.loadAd(request.build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    Log.e("AM Banner Ads", "onAdLoaded");
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("AM Banner Ads", "onAdFailedToLoad " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Save flow: onPreExecute opens dia, doInBackground captures and writes the image, and
     * onPostExecute decides the next screen from FinalURI and the rating count.
     */
    private class SaveImage extends AsyncTask<Object, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected String doInBackground(Object...objects)
        {
            try {
                mergeAndSave();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The result is unused; onPostExecute reads FinalURI instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // dia may already have been closed by saveImageToSD; this call covers the paths that
            // returned early.
            dia.dismiss();

            // A save that failed leaves FinalURI null, and the user stays on this screen.
            if (FinalURI == null) {
                Toast.makeText(getActivity(), "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // The rating dialog appears while the count is 10 or less, so a count of 10 shows it
            // and 11 opens Bewakoof. The cast needs the host activity to be Kuta.
            if (objPref.getRatingDialogCount() <= 10)
                ((Kuta)getActivity()).showRatingDialog(FinalURI);
            else {
                // Passes the saved path as the "FinalURI" extra, then finishes this activity so
                // that back does not return here.
                Intent i = new Intent(getActivity(), Bewakoof.class);
                i.putExtra("FinalURI", FinalURI);
                startActivity(i);
                getActivity().finish();
                // Runs right after finish so that the right-in and left-out animations play for
                // this screen change.
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        }
    }

    /**
     * Requests a 50-pixel-tall banner from the Facebook ads SDK, puts it in RL_BannerAd once
     * loaded, and falls back to AdMob on error.
     */
    private void displayFBBanner() {
        final com.facebook.ads.AdView adFbView = new com.facebook.ads.AdView(getActivity(), TeriMaTheFudi.BG_Banner_KEY, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adFbView.loadAd();
        adFbView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB Banner Ads", "onError " + adError.getErrorMessage());
                displayAdMobBannerAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB Banner Ads", "onAdLoaded");

                RL_BannerAd.removeAllViews();
                RL_BannerAd.addView(adFbView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("FB Banner Ads", "onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("FB Banner Ads", "onLoggingImpression");
            }
        });
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread. The capture waits for the GL view to
     * render the frame, so it runs in doInBackground, off the UI thread.
     */
    public class ApplyFilter extends AsyncTask<Object, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ShowProgress();
            // Starts from the plain photo with only the sketch filter, so the capture in
            // doInBackground holds the sketch with no blend.
            MainGPUImageView.setImage(TeriMaTheFudi.bitmap);
            MainGPUImageView.setFilter(sketchFilter);
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                // The sketched render is stored in TeriMaTheFudi.SketchBitmap.
                TeriMaTheFudi.SketchBitmap = MainGPUImageView.capture();
            } catch (InterruptedException e) {
                // If interrupted, SketchBitmap keeps its earlier value, and onPostExecute sets
                // that value as the view's image.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The capture is set as the view's image, so later blends start from it.
            MainGPUImageView.setImage(TeriMaTheFudi.SketchBitmap);
            // Closes the dialog that onPreExecute opened through ShowProgress.
            progressDialog.dismiss();
        }
    }
}

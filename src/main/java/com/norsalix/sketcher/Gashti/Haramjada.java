/*
 * Shows the picture stored in TeriMaTheFudi.bitmap through a sketch filter and lets the user pick
 * its opacity before passing it on. On view creation, findControls sizes a square drawing area,
 * wires the buttons and runs ApplyFilter, which renders the filter in a GPUImageView, captures the
 * frame into TeriMaTheFudi.SketchBitmap, then swaps in a plain ImageView. The opacity buttons set
 * that ImageView's alpha, and the header button flattens the sketch onto white into
 * TeriMaTheFudi.FinalBitmap and replaces this fragment with Kanjar. Banner and interstitial ads
 * each try Facebook first and load from AdMob only after a Facebook error.
 */
package com.norsalix.sketcher.Gashti;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norsalix.sketcher.R;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;

import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class Haramjada extends Fragment implements View.OnClickListener, InterstitialAdListener {

    public static View SecondView, ThirdView;

    /**
     * Shared by all the static fly helpers. Each call overwrites it, and each listener clears the
     * listener of its own animation when that animation ends.
     */
    private static Animation animation;
    GPUImageView MainGPUImageView;
    RelativeLayout RL_BannerAd;
    /**
     * Screen size in pixels, read in findControls; the width sets both sides of the square drawing
     * area.
     */
    int DisplayWidth, DisplayHeight;
    GPUImageSketchFilter sketchFilter;
    int Counter = 0;
    ImageView imgButtonImage, imgOpacity1, imgOpacity2, imgOpacity3, imgOpacity4, imgOriginal, MainImageView;
    RelativeLayout drawing_view_container;
    /**
     * Static, so each ShowProgress call replaces it, and onPostExecute dismisses whichever dialog
     * was made last.
     */
    static ProgressDialog progressDialog;

    /**
     * Set in onCreateView to the host activity. ShowProgress and every fly helper read it, so they
     * need a Haramjada view to have been created first.
     */
    static Context mContext;
    AdView adView;
    public InterstitialAd interstitial;

    /**
     * The Facebook interstitial. This fragment is its listener, so the InterstitialAdListener
     * methods below serve only this ad; the banner uses its own listener.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        // Any exception in findControls, such as a missing font asset in HeaderControl, is printed
        // here, and the view is still returned with the steps after the failing one left undone.
        try {
            // Must be set before findControls, because ApplyFilter's onPreExecute runs inside
            // execute() and calls ShowProgress, which builds its dialog from mContext.
            mContext = getActivity();
            AdSettings.addTestDevice(TeriMaTheFudi.TestDeviceFB);

            findControls(view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    private void findControls(View view) {
        drawing_view_container = view.findViewById(R.id.drawing_view_container);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayWidth = display.getWidth();
        DisplayHeight = display.getHeight();
        // Makes the drawing area a square whose side is the screen width, for example 1080 by 1080
        // on a screen 1080 pixels wide.
        drawing_view_container.setLayoutParams(new RelativeLayout.LayoutParams(DisplayWidth, DisplayWidth));
        MainGPUImageView = view.findViewById(R.id.MainGPUImageView);
        MainImageView = view.findViewById(R.id.MainImageView);
        ButtomMenuControl(view);
        HeaderControl(view);
        // execute() runs onPreExecute at once on this thread, so the progress dialog is up and the
        // filter is set before the ad code below starts; the capture and the view swap come later.
        new ApplyFilter().execute();
        RL_BannerAd = view.findViewById(R.id.adViewContainer);

        // Banner ad comes from Facebook first, and its onError falls back to
        // displayAdMobBannerAds. RL_BannerAd is looked up just above because both banner listeners
        // add their view to it.
        displayFBBanner();
        // Interstitial comes from Facebook first, and onError falls back to displayAdMobInAd;
        // either ad is shown as soon as it loads.
        loadInterstitialAd();


    }

    /**
     * Routes the four opacity buttons and imgOriginal to this fragment's onClick.
     */
    public void ButtomMenuControl(View view) {
        imgOpacity4 = view.findViewById(R.id.imgOpacity4);
        imgOpacity3 = view.findViewById(R.id.imgOpacity3);
        imgOpacity2 = view.findViewById(R.id.imgOpacity2);
        imgOpacity1 = view.findViewById(R.id.imgOpacity1);
        imgOriginal = view.findViewById(R.id.imgOriginal);
        imgOpacity1.setOnClickListener(Haramjada.this);
        imgOpacity2.setOnClickListener(Haramjada.this);
        imgOpacity3.setOnClickListener(Haramjada.this);
        imgOpacity4.setOnClickListener(Haramjada.this);
        imgOriginal.setOnClickListener(Haramjada.this);
    }

    /**
     * The typeface is loaded from assets on every call. If the file is missing, createFromAsset
     * throws, and onCreateView's catch stops findControls before ApplyFilter or the ads start.
     */
    public void HeaderControl(View view) {
        imgButtonImage = view.findViewById(R.id.imgButtonImage);
        TextView txtHeaderName = view.findViewById(R.id.txtHeaderName);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/the unseen.ttf");
        txtHeaderName.setTypeface(font);
        imgButtonImage.setOnClickListener(this);
    }

    /**
     * Builds a new dialog that neither the back key nor an outside touch can close, so it stays up
     * until onPostExecute dismisses it.
     */
    public static void ShowProgress() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each opacity button sets MainImageView's image alpha on the 0 to 255 scale: 0xC0 is 192
        // (about 75%), 0x80 is 128 (about 50%), 0x41 is 65 (about 25%), 0x19 is 25 (about 10%),
        // and imgOriginal restores 255, fully opaque.
        switch (v.getId()) {
            case R.id.imgOpacity1: {
                MainImageView.setAlpha(0xC0);
            }
            break;
            case R.id.imgOpacity2: {
                MainImageView.setAlpha(0x80);
            }
            break;
            case R.id.imgOpacity3: {
                MainImageView.setAlpha(0x41);
            }
            break;
            case R.id.imgOpacity4: {
                MainImageView.setAlpha(0x19);
            }
            break;
            case R.id.imgOriginal: {
                MainImageView.setAlpha(0xFF);
            }
            break;
            case R.id.imgButtonImage: {
                try {
                    // The cast needs MainImageView to hold a BitmapDrawable, which onPostExecute
                    // provides. Before that, the exception is caught and printed, and the tap does
                    // not navigate. FinalBitmap is the sketch as shown: drawn with the chosen alpha
                    // on the white page, since the JPEG that Kanjar saves keeps no alpha.
                    Bitmap sketch = ((BitmapDrawable) MainImageView.getDrawable()).getBitmap();
                    TeriMaTheFudi.FinalBitmap = Bitmap.createBitmap(sketch.getWidth(), sketch.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(TeriMaTheFudi.FinalBitmap);
                    canvas.drawColor(Color.WHITE);
                    Paint paint = new Paint();
                    // getImageAlpha reads back the value the buttons set. After imgOpacity2 it is
                    // 128, so a black sketch pixel lands as mid grey, about 127, on the white
                    // page.
                    paint.setAlpha(MainImageView.getImageAlpha());
                    canvas.drawBitmap(sketch, 0, 0, paint);
                    // No back stack entry is added, so this transaction cannot be popped back to
                    // the sketch screen; JaaApneBraahNuChodLaa handles back presses for Kanjar
                    // itself.
                    getFragmentManager().beginTransaction().replace(R.id.MainContainer, new Kanjar()).commit();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Plays holder_bottom_back_fast on v and sets v to GONE when it ends. The listener is attached
     * to the Animation just stored in the shared field.
     */
    public static void SingleflyOut(final View v) {
        animation = AnimationUtils.loadAnimation(mContext,
                R.anim.holder_bottom_back_fast);
        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {

            }

            public void onAnimationRepeat(Animation anim) {
            }

            public void onAnimationEnd(Animation anim) {
                anim.setAnimationListener(null);
                v.clearAnimation();
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Makes v VISIBLE before starting holder_bottom_fast so the entry can be seen, and leaves it
     * visible once the animation ends.
     */
    private static void SingleflyIn(final View v) {
        animation = AnimationUtils.loadAnimation(mContext,
                R.anim.holder_bottom_fast);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {

            }

            public void onAnimationRepeat(Animation anim) {
            }

            public void onAnimationEnd(Animation anim) {
                anim.setAnimationListener(null);
                v.clearAnimation();

            }
        });
    }

    /**
     * Chains two views: when fadeOut's exit animation ends, fadeOut goes GONE and viewFlyIn starts
     * its entry. The finished listener removes itself first, before flyIn overwrites the shared
     * animation field.
     */
    public static void flyOut(final View fadeOut, final View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        fadeOut.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {


            }

            public void onAnimationRepeat(Animation anim) {
            }

            public void onAnimationEnd(Animation anim) {
                anim.setAnimationListener(null);
                fadeOut.clearAnimation();
                fadeOut.setVisibility(View.GONE);
                // flyIn does not touch visibility, so viewFlyIn is made VISIBLE right after its
                // animation is started.
                flyIn(viewFlyIn);
                viewFlyIn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Unlike SingleflyIn, this leaves visibility to the caller.
     */
    private static void flyIn(final View v) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        v.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {

            }

            public void onAnimationRepeat(Animation anim) {
            }

            public void onAnimationEnd(Animation anim) {
                anim.setAnimationListener(null);
                v.clearAnimation();


            }
        });
    }


    /**
     * The filter setup runs on the UI thread in onPreExecute. The capture waits for the GL view to
     * render the frame, so it runs in doInBackground, off the UI thread.
     */
    public class ApplyFilter extends AsyncTask<Object, Integer, String> {


        /**
         * Reads the static TeriMaTheFudi.bitmap, so the source picture has to be stored there
         * before this fragment is created.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ShowProgress();
            MainGPUImageView.setImage(TeriMaTheFudi.bitmap);
            sketchFilter = new GPUImageSketchFilter();
            MainGPUImageView.setFilter(sketchFilter);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The GPU view is swapped for the plain ImageView, so the opacity buttons act on the
            // captured bitmap.
            MainGPUImageView.setVisibility(View.GONE);
            MainImageView.setVisibility(View.VISIBLE);
            MainImageView.setImageBitmap(TeriMaTheFudi.SketchBitmap);
            imgOriginal.setImageBitmap(TeriMaTheFudi.SketchBitmap);
            progressDialog.dismiss();
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                // Captures the filtered frame rendered by the GPUImageView into the static
                // SketchBitmap.
                TeriMaTheFudi.SketchBitmap = MainGPUImageView.capture();
            } catch (InterruptedException e) {
                // If the capture is interrupted, SketchBitmap keeps its earlier value, and
                // onPostExecute shows that one.
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Fallback interstitial, called only from the Facebook interstitial's onError. It loads an
     * AdMob interstitial, and its onAdLoaded shows it at once through displayInterstitial.
     */
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(getActivity());
            interstitial.setAdUnitId(TeriMaTheFudi.AM_INTERTITIAL);
        } catch (Exception ex) {
        }
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TeriMaTheFudi.TestDeviceID).build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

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
     * Shows the AdMob interstitial only once it has finished loading. Any exception, such as
     * interstitial never having been created, is swallowed.
     */
    public void displayInterstitial() {
        try {
            // If Ads are loaded, show Interstitial else show nothing.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception ex) {
        }
    }


    private void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), TeriMaTheFudi.BG_Intertitial_KEY);
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }


    @Override
    public void onInterstitialDismissed(Ad ad) {

    }


    /**
     * Any Facebook interstitial error hands over to AdMob, and no further retry is made here.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        displayAdMobInAd();
    }


    /**
     * Shows the Facebook interstitial as soon as it loads, without waiting for any user action.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


    /**
     * Fallback banner, called only from the Facebook banner's onError. A failed AdMob load is only
     * logged, and RL_BannerAd is left as it was.
     */
    public void displayAdMobBannerAds() {
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(TeriMaTheFudi.AM_BANNER_ON_HOME);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TeriMaTheFudi.TestDeviceID).build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    Log.e("AM Banner Ads", "onAdLoaded");
                    // Clearing first keeps a single banner in the container.
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("AM Banner Ads", "onAdFailedToLoad " + i);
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
     * Loads a 50 dp tall Facebook banner. On load it replaces whatever RL_BannerAd holds, and on
     * error it hands over to the AdMob banner.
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


}

/*
 * Shows a two-column grid of frame images loaded by address, split into eight categories picked by
 * tapping text labels, and turns a tapped frame into an editing session. The chosen category lives
 * in the shared static TumblrImageUrls.fontIndex. That one value picks which address array the
 * adapter reads and also sets how many cells the grid has. A tap downloads the full frame bitmap
 * on a background task, stores it in TumblrImageUrls.currentBitmap and opens the system image
 * picker; the picked photo is cropped with uCrop and the crop is handed to EditActivity. A
 * connectivity receiver swaps the grid for an internet button while offline, and banner and
 * interstitial ads are loaded along the way.
 */
package com.fennolor.studio.photolab.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.studio.photolab.R;
import com.facebook.ads.InterstitialAd;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import unnamed.AdInitializer;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.LoadingSprite;
import unnamed.TumblrImageUrls;

/**
 * The category handlers, the adapter and the crop setup all read the same static fontIndex, so the
 * category chosen last also decides the crop aspect ratio when the picker returns.
 */
@SuppressLint("WrongConstant")
public class FrameActivity extends BaseActivity implements UCropFragmentCallback {

    /**
     * Tag used by the log line in handleCropError; its value is MainActivity's simple class name.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private TextView textPhotoLab;
    private TextView text3DPhotoLab;
    private TextView text3DFullPhotoLab;
    private TextView text3DPixelPhotoLab;
    private TextView text2DPixelPhotoLab;
    private TextView textSimplePixelPhotoLab;
    private TextView textSmokePhotoLab;
    private TextView textShapePhotoLab;

    /**
     * True while a crop fragment reports work in progress through loadingProgress;
     * onPrepareOptionsMenu reads it to show the loader icon instead of the crop action.
     */
    private boolean loading;
    /**
     * Request code for the picker started in ImageLoadTask.onPostExecute; onActivityResult
     * compares against it to tell a picked photo apart from a returning uCrop result, which
     * arrives with UCrop.REQUEST_CROP.
     */
    private int pickRequestCode = 1;
    /**
     * The crop menu action and removeCropFragment both check this for null before use, so with no
     * fragment held they do nothing.
     */
    private UCropFragment cropFragment;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    private NetworkReceiver networkReceiver;
    /**
     * Last connectivity state seen by NetworkReceiver. Because it starts false, the first
     * connected broadcast always runs the reconnect work: new interstitial, banner reload and new
     * adapter.
     */
    private boolean connected = false;
    /**
     * Made visible only by the offline branch of NetworkReceiver, which also hides the grid; the
     * online branch hides it again.
     */
    private Button internetButton;

    private AdView adView;
    /**
     * Built in onCreate and rebuilt on each reconnect; loadAd is called only after a crop
     * succeeds, in handleCropResult.
     */
    private InterstitialAd interstitialAd;

    /**
     * Holds the bitmap decoded by the latest ImageLoadTask run; the task returns it, and
     * onPostExecute receives it as its result.
     */
    private Bitmap downloadedBitmap;


    /**
     * Starts this activity from any context with an explicit intent carrying no extras.
     */
    public static void startFrameActivity(Context context) {
        context.startActivity(new Intent(context, FrameActivity.class));
    }

    /**
     * The receiver is registered before the views below are looked up. Its callbacks arrive on the
     * main thread, which stays busy in onCreate until every findViewById here has run, so the
     * views it touches are in place first.
     */
    @SuppressLint({"ResourceAsColor", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        //Network Connection Checker
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver();
        registerReceiver(networkReceiver, filter);


        // The helper is kept in the static TumblrImageUrls.helper and initialized before the
        // banner request below is sent.
        TumblrImageUrls.helper = new AdInitializer(this);
        TumblrImageUrls.helper.initialize();
        adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);
        // Only constructed here; nothing is fetched for it until handleCropResult calls loadAd.
        interstitialAd = new InterstitialAd(this, TumblrImageUrls.facebookPlacementId);
        //FindViewById
        textPhotoLab = findViewById(R.id.frame_photo_lab_text2);
        text3DPhotoLab = findViewById(R.id.frame_3d_photo_lab_text2);
        text3DFullPhotoLab = findViewById(R.id.frame_3d_full_photo_lab_text2);
        text3DPixelPhotoLab = findViewById(R.id.frame_3d_pixel_photo_lab_text2);
        text2DPixelPhotoLab = findViewById(R.id.frame_2d_pixel_photo_lab_text2);
        textSimplePixelPhotoLab = findViewById(R.id.frame_simple_pixel_photo_lab_text2);
        textSmokePhotoLab = findViewById(R.id.frame_smoke_photo_lab_text2);
        textShapePhotoLab = findViewById(R.id.frame_shape_photo_lab_text2);
        recyclerView = findViewById(R.id.frame_recyclerview2);
        internetButton = findViewById(R.id.internet_connecton_button2);

        //Set Default Typeface
        TumblrImageUrls.currentTypeface = Typeface.createFromAsset(getAssets(), TumblrImageUrls.defaultFontFile);
        ((TextView) findViewById(R.id.frame_text2)).setTypeface(TumblrImageUrls.currentTypeface);
        // One typeface goes on the header and on all eight category labels. It is read from the
        // asset named by TumblrImageUrls.defaultFontFile and kept in the static currentTypeface.
        textPhotoLab.setTypeface(TumblrImageUrls.currentTypeface);
        text3DPhotoLab.setTypeface(TumblrImageUrls.currentTypeface);
        text3DFullPhotoLab.setTypeface(TumblrImageUrls.currentTypeface);
        text3DPixelPhotoLab.setTypeface(TumblrImageUrls.currentTypeface);
        text2DPixelPhotoLab.setTypeface(TumblrImageUrls.currentTypeface);
        textSimplePixelPhotoLab.setTypeface(TumblrImageUrls.currentTypeface);
        textSmokePhotoLab.setTypeface(TumblrImageUrls.currentTypeface);
        textShapePhotoLab.setTypeface(TumblrImageUrls.currentTypeface);

        // Opens on the Photo Lab category. Its label gets the highlight color, and fontIndex 36
        // gives a grid of 36 cells, positions 0 to 35 of frameImageUrls. The other labels keep the
        // colors they have in the layout. Any exception here is printed and the screen stays up
        // with whatever was set before it.
        try {

            textPhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            TumblrImageUrls.fontIndex = 36;
            recyclerView.setAdapter(new FrameAdapter(this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Frame OnClick Events Implement
    @SuppressLint("WrongConstant")
    public void FramePhotoLab2(View view) {

        // Each category handler takes the same steps: reload the banner, give its own label the
        // highlight color and the other seven black, set fontIndex, then install a fresh adapter
        // with a two-column vertical grid. A new adapter makes the RecyclerView drop its old cells
        // and rebind every position from the newly chosen array.
        try {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            textPhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.black));
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.black));
            // 36 selects frameImageUrls in onBindViewHolder. Since getItemCount returns fontIndex,
            // it also means 36 cells, so the array must hold at least 36 addresses.
            TumblrImageUrls.fontIndex = 36;
            recyclerView.setAdapter(new FrameAdapter(this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects fontIndex 51: 51 cells from tumblrImageUrls, and later an 8:12 crop instead of a
     * square one.
     */
    public void Frame3DFullPhotoLab2(View view) {

        try{
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            textPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.black));
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.black));
            // The adapter reads fontIndex when it counts and when it binds cells, so the new value
            // must be set before the new adapter lays out the grid.
            TumblrImageUrls.fontIndex = 51;
            recyclerView.setAdapter(new FrameAdapter(FrameActivity.this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Selects fontIndex 235: 235 cells, each bound from imageUrls6 at its position.
     */
    public void Frame3DPhotoLab2(View view) {

        try{
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            textPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.black));
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.black));
            TumblrImageUrls.fontIndex = 235;
            recyclerView.setAdapter(new FrameAdapter(FrameActivity.this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects fontIndex 43: 43 cells from tumblrImageUrlsAlt.
     */
    public void Frame3DPixelPhotoLab2(View view) {

        try{
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            textPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.black));
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.black));
            TumblrImageUrls.fontIndex = 43;
            recyclerView.setAdapter(new FrameAdapter(FrameActivity.this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects fontIndex 74: 74 cells from primaryImageUrls.
     */
    public void Frame2DPixelPhotoLab2(View view) {

        try{
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            textPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.black));
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.black));
            TumblrImageUrls.fontIndex = 74;
            recyclerView.setAdapter(new FrameAdapter(FrameActivity.this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects fontIndex 59: 59 cells from secondaryImageUrls.
     */
    public void FrameSimplePixelPhotoLab2(View view) {

        try{
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            textPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.black));
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.black));
            TumblrImageUrls.fontIndex = 59;
            recyclerView.setAdapter(new FrameAdapter(FrameActivity.this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects fontIndex 116: 116 cells from imageUrls.
     */
    public void FrameSmokePhotoLab2(View view) {

        try{
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            textPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.black));
            TumblrImageUrls.fontIndex = 116;
            recyclerView.setAdapter(new FrameAdapter(this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects fontIndex 119: 119 cells from imageUrls2.
     */
    public void FrameShapePhotoLab2(View view) {

        try{
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);
            textShapePhotoLab.setTextColor(getResources().getColor(R.color.header_footer_color));
            textPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DFullPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text3DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            text2DPixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSimplePixelPhotoLab.setTextColor(getResources().getColor(R.color.black));
            textSmokePhotoLab.setTextColor(getResources().getColor(R.color.black));
            TumblrImageUrls.fontIndex = 119;
            recyclerView.setAdapter(new FrameAdapter(FrameActivity.this));
            recyclerView.setLayoutManager(new GridLayoutManager(FrameActivity.this, 2, GridLayoutManager.VERTICAL, false));

        } catch (InflateException ie) {
            ie.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Frame MenuBAr Buttons OnClick Events Implement
    public void FrameBack2(View view) {
        // Sends the toolbar back button through onBackPressed, so both end by starting
        // MainActivity.
        onBackPressed();
    }

    /**
     * Opens TumblrImageUrls.developerPageUrl with any app that handles a VIEW intent for it. When
     * no app can, the inner catch shows a toast instead of failing the launch. Errors from the
     * outer block are only printed.
     */
    public void FrameMore2(View view) {
        try
        {
            Uri uri=Uri.parse(TumblrImageUrls.developerPageUrl);
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            try
            {
                startActivity(intent);

            }
            catch(ActivityNotFoundException e)
            {
                Toast.makeText(getApplicationContext()," unable to find market app",Toast.LENGTH_LONG).show();
            }

        } catch (NumberFormatException e){
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        } catch (OutOfMemoryError e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Frame Adapter Class to Implement all the Events Implement
    private class FrameAdapter extends RecyclerView.Adapter {

        /**
         * Used only as Picasso's context. The adapter keeps no list of its own and reads
         * everything from the static TumblrImageUrls fields at the moment it is called.
         */
        private Context context;

        public FrameAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup  parent, int viewType) {
            // Inflates frame_item against the parent without attaching it, because RecyclerView
            // attaches the view itself. Every cell uses this one layout and holder type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            // Picks the address array by fontIndex: 36 frameImageUrls, 235 imageUrls6, 51
            // tumblrImageUrls, 43 tumblrImageUrlsAlt, 74 primaryImageUrls, 59 secondaryImageUrls,
            // 116 imageUrls, 119 imageUrls2. Picasso loads into the cell asynchronously, and the
            // callback either hides the spinner or swaps it for the error icon. A fontIndex
            // matching none of these loads no image but still sets up the click below.
            if (TumblrImageUrls.fontIndex == 36) {
                Picasso.with(context).load(TumblrImageUrls.frameImageUrls[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // Clearing the indeterminate drawable stops the loading animation, so the
                        // error icon set as the background shows on its own.
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            } else if (TumblrImageUrls.fontIndex == 235) {
                Picasso.with(context).load(TumblrImageUrls.imageUrls6[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            }else if (TumblrImageUrls.fontIndex == 51) {
                Picasso.with(context).load(TumblrImageUrls.tumblrImageUrls[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            } else if (TumblrImageUrls.fontIndex == 43) {
                Picasso.with(context).load(TumblrImageUrls.tumblrImageUrlsAlt[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            }else if (TumblrImageUrls.fontIndex == 74) {
                Picasso.with(context).load(TumblrImageUrls.primaryImageUrls[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            }else if (TumblrImageUrls.fontIndex == 59) {
                Picasso.with(context).load(TumblrImageUrls.secondaryImageUrls[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            }else if (TumblrImageUrls.fontIndex == 116) {
                Picasso.with(context).load(TumblrImageUrls.imageUrls[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            }else if (TumblrImageUrls.fontIndex == 119) {
                Picasso.with(context).load(TumblrImageUrls.imageUrls2[position]).into(imageViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewHolder.progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        imageViewHolder.progressView.setIndeterminateDrawable(null);
                        imageViewHolder.progressView.setBackgroundResource(R.drawable.ic_error);
                    }
                });
            }
            // The listener is attached again on every bind, so the position it holds is the slot
            // this cell is bound to now. The tap hands one address to ImageLoadTask, which
            // downloads it off the main thread.
            imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Photo Lab downloads its full frame from multipleImageUrls; every other
                    // category downloads the tapped cell's own address. An out-of-range position,
                    // a null array or running out of memory is logged and the tap does nothing.
                    try {
                        if (TumblrImageUrls.fontIndex == 36) {

                            new ImageLoadTask().execute(TumblrImageUrls.multipleImageUrls[position]);

                        } else {
                            new ImageLoadTask().execute(TumblrImageUrls.frameUrl(position));
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }catch (OutOfMemoryError me){
                        me.printStackTrace();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



        }

        /**
         * The cell count is fontIndex itself. For example, after FrameSmokePhotoLab2 sets 116, the
         * grid has 116 cells, positions 0 to 115, each indexing imageUrls.
         */
        @Override
        public int getItemCount() {

            return TumblrImageUrls.fontIndex;
        }

    }


    /**
     * Holds one cell's frame image and its loading spinner, both found in frame_item.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imageView;
        protected SpinKitView progressView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.frame_image);
            this.progressView = view.findViewById(R.id.frame_spinkitview);
            // Each holder gets its own LoadingSprite as the spinner drawable. It runs until the
            // Picasso callback hides it or replaces it with the error icon.
            LoadingSprite doubleBounce = new LoadingSprite();
            progressView.setIndeterminateDrawable(doubleBounce);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate; without it the receiver would stay registered
        // past the activity's end.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onBackPressed() {
       // Does not call super, so the back key does not finish this activity; it starts
       // MainActivity through its helper instead.
       MainActivity.startMainActivity(this);
    }



    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // Called by a uCrop fragment when it ends. RESULT_OK goes to handleCropResult and
        // UCrop.RESULT_ERROR to handleCropError. Any other code, such as a cancel, only removes
        // the fragment, and removal happens in every case.
        switch (result.mResultCode) {
            case RESULT_OK:
                handleCropResult(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                handleCropError(result.mResultData);
                break;
        }
        removeCropFragment();
    }

    /**
     * Handles two round trips. First the picker returns with RESULT_OK and pickRequestCode, and
     * the chosen photo goes to uCrop's own screen. Then uCrop returns with REQUEST_CROP, and the
     * crop goes to handleCropResult. A uCrop error comes back as RESULT_ERROR, which is checked on
     * its own since it is not RESULT_OK.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode) {
                final Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    // Every crop writes to the same path, a cache-directory file named
                    // TumblrImageUrls.croppedImageName.
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), TumblrImageUrls.croppedImageName));
                    UCrop uCrop = UCrop.of(selectedUri, destinationUri);
                    UCrop.Options options = new UCrop.Options();
                    // The 3D full frames are cropped in portrait, all others square
                    uCrop = TumblrImageUrls.fontIndex == 51 ? uCrop.withAspectRatio(8.0F, 12.0F) : uCrop.withAspectRatio(1.0F, 1.0F);
                    // Freestyle cropping is off, so the user cannot move the crop box away from
                    // the chosen ratio. 8:12 reduces to 2:3, so a crop 800 pixels wide is 1200
                    // tall.
                    options.setFreeStyleCropEnabled(false);
                    // uCrop runs as its own activity, and its result returns to onActivityResult
                    // with UCrop.REQUEST_CROP.
                    uCrop.withOptions(options).start(this);
                } else {
                    // Reached when the picker returns OK but carries no content address.
                    Toast.makeText(FrameActivity.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates uCrop's menu and starts the loader icon's animation. Calling mutate gives this
        // menu its own drawable state, so animating it does not change other users of the same
        // resource. If mutate throws IllegalStateException, the message is logged with a hint
        // string, and the unmutated icon is animated anyway.
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);

        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        Drawable menuItemLoaderIcon = menuItemLoader.getIcon();
        if (menuItemLoaderIcon != null) {
            try {
                menuItemLoaderIcon.mutate();
                menuItemLoader.setIcon(menuItemLoaderIcon);
            } catch (IllegalStateException e) {
                Log.i(FrameActivity.class.getName(), String.format("%s - %s", e.getMessage(), getString(R.string.ucrop_mutate_exception_hint)));
            }
            ((Animatable) menuItemLoader.getIcon()).start();
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The crop action and the loader are never visible together: loading true shows only the
        // loader, false only the crop action.
        menu.findItem(R.id.menu_crop).setVisible(!loading);
        menu.findItem(R.id.menu_loader).setVisible(loading);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_crop) {
            // Crop-and-save is asked for only while a fragment is attached. Calling it on a
            // detached fragment has no view to crop from, and the crops started here run in
            // uCrop's own screen, so there may be no fragment at all.
            if (cropFragment != null && cropFragment.isAdded()) {
                cropFragment.cropAndSaveImage();
            }
        } else if (item.getItemId() == android.R.id.home) {
            removeCropFragment();
        }
        return super.onOptionsItemSelected(item);
    }

    public void removeCropFragment() {
        // Does nothing when no fragment is held. commit only schedules the removal; it does not
        // run it right away.
        if (cropFragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(cropFragment);
            transaction.commit();
        }
    }

    @Override
    public void loadingProgress(boolean showLoader) {
        // Crop fragment callback. It stores the flag and invalidates the menu, so
        // onPrepareOptionsMenu runs again and swaps the crop action and the loader.
        loading = showLoader;
        supportInvalidateOptionsMenu();
    }

    private void handleCropResult(Intent result) {
        // Reads the output address from uCrop's result intent. With an address, EditActivity is
        // launched on it and the interstitial starts loading; without one, a toast says the
        // cropped image could not be read.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {

            EditActivity.launch(this, resultUri);
            interstitialAd.loadAd();

        } else {
            Toast.makeText(FrameActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(Intent result) {
        // Uses the error that uCrop put in the intent when there is one: it is logged with its
        // stack trace and its message is shown in a long toast. With no error in the intent, a
        // generic short toast is shown.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(FrameActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(FrameActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Decides between the grid and the internet button on each connectivity broadcast. It scans
     * every network the ConnectivityManager reports and stops at the first one in state CONNECTED.
     * A missing service, a null list or no connected network all count as offline.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override

        public void onReceive(Context context, Intent intent) {
            Log.v("CheckNetworkStatus", "Receieved notification about network status");
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] netInfos = cm.getAllNetworkInfo();

                if (netInfos != null) {
                    for (int i = 0; i < netInfos.length; i++) {
                        if (netInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            // The connected flag limits the reconnect work to a change from
                            // offline to online. Two connected broadcasts in a row rebuild the
                            // interstitial, reload the banner and install a new adapter only once.
                            // The new adapter reads the current fontIndex, so the grid returns on
                            // the last chosen category.
                            if (!connected) {
                                Log.v("CheckNetworkStatus", "Now you are connected to Internet!");
                                interstitialAd = new InterstitialAd(FrameActivity.this, TumblrImageUrls.facebookPlacementId);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                adView.loadAd(adRequest);
                                internetButton.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(new FrameAdapter(FrameActivity.this));
                                connected = true;
                            }
                            // Returns whether or not the state changed, so the offline branch
                            // below never runs while any network is connected.
                            return;
                        }
                    }
                }
            }
            // The offline steps run on every such broadcast, not only on a change; they just set
            // the visibility and the flag again.
            Log.v("CheckNetworkStatus", "You are not connected to Internet!");
            internetButton.setVisibility(View.VISIBLE);
            connected = false;
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Downloads one frame bitmap off the main thread. Then, on the main thread, it stores the
     * bitmap in TumblrImageUrls.currentBitmap and opens the system picker so the user can choose a
     * photo. The raw AsyncTask type passes the address in and the bitmap out as Object, hence the
     * casts in both methods.
     */
    private class ImageLoadTask extends AsyncTask {


        @Override

        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Object[] sUrl) {

            try {
                // Only the first argument is read; each execute call in the adapter passes exactly
                // one address string.
                URL url = new URL((String) sUrl[0]);
                // The result goes into the activity field downloadedBitmap, not a local, so the
                // value returned below is whatever that field holds once this call ends. A failed
                // fetch or decode is logged and leaves it null, so no earlier frame stands in.
                try (InputStream in = (InputStream) url.getContent()) {
                    // The stream is closed by try-with-resources when decoding ends, including
                    // when decoding throws.
                    downloadedBitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
                downloadedBitmap = null;
            }
            return downloadedBitmap;
        }

        @SuppressLint("WrongConstant")
        @Override

        protected void onPostExecute(Object result) {
            // Nothing happens when the result is null, so a failed download gives no visible
            // response to the tap.
            Bitmap image = (Bitmap) result;
            if (image != null) {
                try {
                    // The frame is stored first; the picker's answer then continues in
                    // onActivityResult under pickRequestCode.
                    TumblrImageUrls.currentBitmap = image;
                    Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
                    // The MIME types extra takes a list of types: images, as setType above.
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*"});
                    startActivityForResult(intent, pickRequestCode);

                } catch (Resources.NotFoundException rf) {
                    rf.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError cf) {
                    cf.printStackTrace();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                } catch (OutOfMemoryError me){
                    me.printStackTrace();
                }catch (ClassCastException ce) {
                    ce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError me) {
                    me.printStackTrace();
                }
            }
        }
    }
}

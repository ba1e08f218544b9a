/*
 * Runs the photo editor: it reads a photo from the launch intent's data URI and a frame bitmap
 * left in TumblrImageUrls.currentBitmap, then shows the photo on a GPU filter view under the frame
 * or mask. Button handlers open one tool panel at a time (filters, flip and rotate, frames,
 * overlays, gradients, backgrounds, symbols, text) and record which panel is open in static state
 * ints. Flips, rotations and crops replace sourceBitmap and rebuild the 25 filter thumbnails, so
 * LoadImageTask must finish before any of them run. Saving copies the save layout's drawing cache
 * in onPreExecute and writes it as a PNG under DCIM. A network receiver sets the connected flag
 * that gates the online panels, and it reattaches their lists.
 */
package com.fennolor.studio.photolab.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.sticker.StickerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;
import com.xw.repo.BubbleSeekBar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.DeleteIconEvent;
import unnamed.DiscardClickListener;
import unnamed.FilterAdjuster;
import unnamed.FilterSeekListener;
import unnamed.FilterType;
import unnamed.FlipIconEvent;
import unnamed.FrameClickListener;
import unnamed.FrameLoadListener1;
import unnamed.FrameLoadListener2;
import unnamed.FrameLoadListener3;
import unnamed.FrameLoadListener4;
import unnamed.FrameLoadListener5;
import unnamed.FrameLoadListener6;
import unnamed.FrameLoadListener7;
import unnamed.FrameLoadListener8;
import unnamed.GpuTouchListener;
import unnamed.BgSeekListener;
import unnamed.InterstitialAdManager;
import unnamed.OpacityIconEvent;
import unnamed.OverlaySeekListener;
import unnamed.PreviewClickListener;
import unnamed.PreviewLoadListener1;
import unnamed.PreviewLoadListener2;
import unnamed.PreviewLoadListener3;
import unnamed.ResizeIconEvent;
import unnamed.SaveClickListener;
import unnamed.SeekBarConfigBuilder;
import unnamed.SpinnerDrawable;
import unnamed.StickerIcon;
import unnamed.StickerTouchListener;
import unnamed.SymbolFragment;
import unnamed.SymbolSeekListener;
import unnamed.TextFragment;
import unnamed.ToastHelper;
import unnamed.TumblrImageUrls;

/**
 * Many views and state fields are public and static so that listener classes outside this activity
 * can reach them; each onCreate reassigns them, so they always point at the views of the most
 * recently created instance.
 */
@SuppressLint("NewApi")
public class EditActivity extends BaseActivity implements UCropFragmentCallback  {
    /**
     * Written and returned by LoadOverlayTask.doInBackground; if the stream cannot be opened, it
     * keeps the bitmap from the previous download.
     */
    public Bitmap downloadedBitmap;
    public ProgressBar progressBar;
    /**
     * The photo being edited. LoadImageTask sets it, a crop with cropMode other than 1 sets it,
     * and each flip or rotate replaces it. applyFilterPreviews and the orientation tasks read it,
     * so it must be non-null before they run.
     */
    public Bitmap sourceBitmap;
    /**
     * Starts as TumblrImageUrls.currentBitmap and is replaced by each LoadFrameTask download;
     * after fitting to the screen, its size decides the size of saveLayout.
     */
    public Bitmap frameBitmap;
    /**
     * Filled on the UI thread in SaveTask.onPreExecute and written to disk in doInBackground; it
     * is also the value passed to onPostExecute.
     */
    public Bitmap snapshotBitmap;
    public static RecyclerView frameRecyclerView;
    public static RecyclerView bgRecyclerView;
    /**
     * Scratch bitmap reused for all 25 filter thumbnails; after applyFilterPreviews it holds the
     * bordered thumbnail of the last filter.
     */
    public Bitmap thumbnailBitmap;
    /**
     * Stays false until NetworkReceiver first sees a connected network; the overlay, background,
     * gradient, orientation and frame toggles only open their panel while it is true.
     */
    public boolean connected = false;
    /**
     * Each panel state is 0 when its panel is closed and 1 when it is open. Opening a panel sets
     * all the others to 0, so the next tap on any other button takes that button's opening branch.
     */
    public static  int frameState;
    public static int filterState;
    public static int orientationState;
    public static int bgState;
    public static int overlayState;
    public static int gradientState;
    public static StickerView stickerView;
    public static   RelativeLayout orientationLayout;
    public static  BubbleSeekBar bgSeekBar;
    public GPUImageView gpuImageView;
    public RelativeLayout gpuLayout;
    public static  RelativeLayout filterLayout;
    public GPUImage imageFilter;
    /**
     * Rebuilt by setFilter for each new filter; its listener is handed the seek bar progress when
     * the filter is applied.
     */
    public FilterAdjuster adjuster;
    /**
     * Null until the first filter is chosen; setFilter compares its class with the incoming filter
     * to decide whether to swap.
     */
    public GPUImageFilter currentFilter;
    public static   BubbleSeekBar filterSeekBar;
    public static    RelativeLayout overlayLayout;
    public static   RelativeLayout bgLayout;
    public  static   BubbleSeekBar overlaySeekBar;
    public    MaskableFrameLayout maskLayout;
    public static   BubbleSeekBar symbolSeekBar;
    public static  RecyclerView overlayRecyclerView;
    public RelativeLayout bgImageLayout;
    public  static   RelativeLayout filterFragmentLayout;
    /**
     * Background picture produced by a crop when cropMode is 1; it becomes the background of
     * bgImageLayout.
     */
    public Bitmap croppedBitmap;
    /**
     * screenWidth and screenHeight are recomputed from the display each time a bitmap is fitted;
     * the height is the display height minus 130 dp converted by dpToPx.
     */
    public  int screenWidth;
    public int screenHeight;
    public static final String TAG = EditActivity.class.getSimpleName();
    /**
     * Set by the crop fragment callback and read by onPrepareOptionsMenu to switch between the
     * crop item and the loader item.
     */
    public boolean loading;
    /**
     * removeCropFragment and the crop menu item act only when this is non-null.
     */
    public UCropFragment cropFragment;
    public int rotation = -1;
    public RelativeLayout saveLayout;
    public ImageView editImage;
    public ImageView frameImage;
    public ImageView overlayImage;
    /**
     * Decides where a crop result goes in handleCropResult: 1 sends it to the background layer,
     * and any other value replaces the edited photo. EditPhoto4 sets 0 before picking.
     */
    public int cropMode;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAdManager adManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before the findViewById calls below, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // The receiver is registered for the whole life of the activity and unregistered in
        // onDestroy; connected only becomes true once it has run.
        IntentFilter intentFilter = new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver ();
        this .registerReceiver(networkReceiver, intentFilter);
        // The interstitial is created here and recreated by NetworkReceiver when the device comes
        // back online; the panel toggles call loadAd on it.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, TumblrImageUrls.facebookPlacementId);
        AdsInitializer.initialize(this, TumblrImageUrls.admobAppId);
        // The second ad manager loads its first ad now; SaveTask.onPostExecute shows it only if
        // that load has finished.
        adManager = new InterstitialAdManager(this);
        adManager.setAdUnitId(TumblrImageUrls.adUnitId);
        adManager.delegate.loadAd(new AdRequest.Builder().build().request);
        editImage=findViewById(R.id.edit_image4);
        frameImage=findViewById(R.id.edit_frame_image4);
        overlayImage=findViewById(R.id.edit_overlay_image4);
        saveLayout=findViewById(R.id.edit_save_layout4);
        stickerView = findViewById(R.id.edit_stickerview4);
        frameRecyclerView=findViewById(R.id.edit_frame_recyclerview4);
        gpuLayout=findViewById(R.id.edit_gpuimageview_layout4);
        filterLayout=findViewById(R.id.edit_filter_layout4);
        gpuImageView=findViewById(R.id.edit_gpuimageview4);
        filterSeekBar=findViewById(R.id.edit_filter_seekbar4);
        orientationLayout=findViewById(R.id.edit_oriantation_layout4);
        maskLayout=findViewById(R.id.edit_pixel_smoke_maskeballayout4);
        filterFragmentLayout=findViewById(R.id.edit_filter_fragment4);
        overlayLayout=findViewById(R.id.edit_overlay_layout4);
        overlayRecyclerView=findViewById(R.id.edit_overlay_recyclerview4);
        overlaySeekBar=findViewById(R.id.edit_overlay_seekbar4);
        bgLayout=findViewById(R.id.edit_bg_layout4);
        bgSeekBar=findViewById(R.id.edit_bg_seekbar4);
        bgImageLayout=findViewById(R.id.edit_bg_image4);
        bgRecyclerView=findViewById(R.id.edit_bg_recyclerview4);
        symbolSeekBar=findViewById(R.id.edit_symbole_seekbar4);
        progressBar = findViewById(R.id.edit_progressbar4);
        // The progress bar is hidden until a frame or overlay download starts; the download tasks
        // show it in onPreExecute and hide it in onPostExecute.
        progressBar.setVisibility(View.GONE);
        // Four sticker icons are built, each with a drawable, an index and its own event object,
        // and passed to the sticker view in one list.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_delete), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        StickerIcon resizeIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_resize), 3);
        resizeIcon.setIconEvent(new ResizeIconEvent());
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_flip), 1);
        flipIcon.setIconEvent(new FlipIconEvent());
        StickerIcon opacityIcon = new StickerIcon(ContextCompat.getDrawable(EditActivity.this, R.mipmap.icon_opacity), 2);
        opacityIcon.setIconEvent(new OpacityIconEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, resizeIcon, flipIcon, opacityIcon));
        // For these five fontIndex values the GPU layout gets a touch listener; for any other
        // value any earlier listener is cleared by passing null.
        if(TumblrImageUrls.fontIndex ==235|| TumblrImageUrls.fontIndex ==51||TumblrImageUrls.fontIndex ==43||TumblrImageUrls.fontIndex ==74||TumblrImageUrls.fontIndex ==119)
        {
            gpuLayout.setOnTouchListener(new GpuTouchListener());
        }
        else
        {
            gpuLayout.setOnTouchListener(null);
        }
        // Loading runs off the UI thread. Any exception from starting it is only printed, which
        // would leave the screen with no photo and sourceBitmap null.
        try{new EditActivity.LoadImageTask().execute(new String[0]);}catch(NoClassDefFoundError noClassDefFoundError){noClassDefFoundError.printStackTrace();}catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(ClassCastException classCastException){classCastException.printStackTrace();}catch(Exception e){e.printStackTrace();}
        stickerView.setOnTouchListener(new StickerTouchListener(EditActivity.this));
        // The four seek bars get the same styling: gray tracks, a blue thumb, red progress and
        // text, and 15 labelled sections. Each one reports to its own listener class.
        SeekBarConfigBuilder seekBarConfigBuilderFilter = filterSeekBar.getConfigBuilder();
        seekBarConfigBuilderFilter.trackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderFilter.secondTrackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderFilter.thumbColor( ContextCompat.getColor(EditActivity.this,R.color.color_blue));
        seekBarConfigBuilderFilter.progressColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderFilter.textColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderFilter.sectionCount(15).showSectionText().apply();
        filterSeekBar.setOnProgressChangedListener( new FilterSeekListener(EditActivity.this));
        // Same configuration as the filter bar; its listener receives this activity.
        SeekBarConfigBuilder seekBarConfigBuilderOverlay = overlaySeekBar.getConfigBuilder();
        seekBarConfigBuilderOverlay.trackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderOverlay.secondTrackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderOverlay.thumbColor( ContextCompat.getColor(EditActivity.this,R.color.color_blue));
        seekBarConfigBuilderOverlay.progressColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderOverlay.textColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderOverlay.sectionCount(15).showSectionText().apply();
        overlaySeekBar.setOnProgressChangedListener( new OverlaySeekListener(EditActivity.this));
        // Same configuration again, for the symbol seek bar.
        SeekBarConfigBuilder seekBarConfigBuilderSymbol = symbolSeekBar.getConfigBuilder();
        seekBarConfigBuilderSymbol.trackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderSymbol.secondTrackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderSymbol.thumbColor( ContextCompat.getColor(EditActivity.this,R.color.color_blue));
        seekBarConfigBuilderSymbol.progressColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderSymbol.textColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderSymbol.sectionCount(15).showSectionText().apply();
        symbolSeekBar.setOnProgressChangedListener( new SymbolSeekListener(EditActivity.this));
        // Same configuration again, for the background seek bar.
        SeekBarConfigBuilder seekBarConfigBuilderBgColor = bgSeekBar.getConfigBuilder();
        seekBarConfigBuilderBgColor.trackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderBgColor.secondTrackColor = ContextCompat.getColor(EditActivity.this,R.color.color_gray);
        seekBarConfigBuilderBgColor.thumbColor( ContextCompat.getColor(EditActivity.this,R.color.color_blue));
        seekBarConfigBuilderBgColor.progressColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderBgColor.textColor = ContextCompat.getColor(EditActivity.this,R.color.color_red);
        seekBarConfigBuilderBgColor.sectionCount(15).showSectionText().apply();
        bgSeekBar.setOnProgressChangedListener( new BgSeekListener(EditActivity.this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri croppedUri = data.getData();
                // A picker may return OK with no URI; the user then gets a toast and no crop
                // starts.
                if (croppedUri != null) {
                    startCrop(croppedUri);
                } else {
                    Toast.makeText(EditActivity.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT)
                            .show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }
    /**
     * The cropped image is decoded from the output URI and goes to one of two places chosen by
     * cropMode. Every decode or layout error is only printed, which leaves the previous images on
     * screen.
     */
    public final void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
            if (cropMode == 1) {
                croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                DisplayMetrics displayMetrics =new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // 130 dp are taken off the display height for the controls. For example, if dpToPx
                // returns 390 for a 1920-pixel-tall display, 1530 pixels remain for the image.
                screenHeight=displayMetrics.heightPixels-AdsInitializer.dpToPx(EditActivity.this,130);
                screenWidth=displayMetrics.widthPixels;
                // The fitted size also sizes saveLayout below, so the saved snapshot has the
                // background's dimensions.
                croppedBitmap=AdsInitializer.fitBitmap(croppedBitmap,screenWidth,screenHeight);
                bgImageLayout.setBackground(new BitmapDrawable(croppedBitmap));
                saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(croppedBitmap.getWidth(), croppedBitmap.getHeight()));
                bgSeekBar.setVisibility(View.VISIBLE);
            } else {
                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // The float cast keeps the fraction: a 1200x1600 crop gives a ratio of 0.75, where
                // integer division would give 0.
                gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
                gpuImageView.setImage(sourceBitmap);
                editImage.setImageBitmap(sourceBitmap);
                // The thumbnails are rebuilt from the new photo so the previews match what the
                // filters will produce.
                applyFilterPreviews();
            }}
            catch(NoSuchMethodError noSuchMethodError)
            {
                noSuchMethodError.printStackTrace();
            }catch(NoClassDefFoundError noClassDefFoundError){noClassDefFoundError.printStackTrace();}catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(ClassCastException classCastException){classCastException.printStackTrace();}catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(EditActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The URI put into the intent data is what LoadImageTask reads through getIntent().getData().
     */
    public static void launch(Context context, Uri imageUri) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.setData(imageUri);
        context.startActivity(intent);
    }
    /**
     * cropMode is reset to 0 so the crop that follows this pick replaces the photo and not the
     * background. Request code 1 is the one that onActivityResult matches.
     */
    public void EditPhoto4 (View view) {
        cropMode = 0;
        try{Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*"});
            startActivityForResult(intent, 1);}catch (NoClassDefFoundError noClassDefFoundError){noClassDefFoundError.printStackTrace();}catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(ClassCastException classCastException){classCastException.printStackTrace();}catch(Exception e){e.printStackTrace();}
    }
    /**
     * Making the container clickable lets it take taps while the fragment is shown. Each call adds
     * a new SymbolFragment, so repeated taps stack fragments in the same container.
     */
    public void EditSymbole4 (View view) {
        filterFragmentLayout.setClickable(true);
        SymbolFragment symbolFragment = new SymbolFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.edit_filter_fragment4, symbolFragment);
        fragmentTransaction.commit();
    }
    /**
     * Same pattern as EditSymbole4, with a TextFragment in the same container.
     */
    public void EditText4 (View view) {
        filterFragmentLayout.setClickable(true);
        TextFragment dialogFragment = new TextFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.edit_filter_fragment4,dialogFragment);
        fragmentTransaction.commit();
    }
    /**
     * SaveTask takes the snapshot in onPreExecute and writes the file in the background.
     */
    public void EditSave4 (View view) {
        try { new SaveTask().execute(new String[0]); } catch (Exception e) { e.printStackTrace();}
    }
    ///////////////////////////////////Orientation/////////////////////////////////////////////////
    public void EditHorizontalFlip4 (View view) {
        new FlipHorizontalTask ().execute(new String[0]);
    }
    public class FlipHorizontalTask extends AsyncTask {
        @SuppressLint({"NewApi", "WrongThread"})
        public Object doInBackground(Object[] objects) {
            Matrix matrix = new Matrix();
            // preScale(-1, 1) mirrors the x axis, so the left edge becomes the right edge; width
            // and height stay the same, and the filter flag smooths the resampling.
            matrix.preScale(-1.0F, 1.0F);
            sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            return null;
        }
        public void onPreExecute() { super.onPreExecute();
            // Each task stores its dialog in the shared TumblrImageUrls.progressDialog. A task started
            // while another runs replaces the reference that the earlier task later dismisses.
            TumblrImageUrls.progressDialog = new ProgressDialog(EditActivity.this);
            TumblrImageUrls.progressDialog.setMessage("Please Wait"); // Setting Message
            TumblrImageUrls.progressDialog.setCancelable(false);
            TumblrImageUrls.progressDialog.show(); // Display Progress Dialog
        }
        public void onPostExecute(Object o) {
            // The GPU view, the plain preview and the filter previews are all refreshed with the
            // transformed bitmap on the UI thread.
            gpuImageView.setImage(sourceBitmap);
            editImage.setImageBitmap(sourceBitmap);
            applyFilterPreviews();
            TumblrImageUrls.progressDialog.dismiss();
        }
    }
    public void EditVerticalFlip4 (View view) {
        new FlipVerticalTask ().execute(new String[0]);
    }
    public class FlipVerticalTask extends AsyncTask {
        @SuppressLint({"NewApi", "WrongThread"})
        public Object doInBackground(Object[] objects) {
            Matrix matrix = new Matrix();
            // preScale(1, -1) mirrors the y axis, turning the image upside down without changing
            // its size.
            matrix.preScale(1.0F, -1.0F);
            sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            return null;
        }
        public void onPreExecute() { super.onPreExecute();
            TumblrImageUrls.progressDialog = new ProgressDialog(EditActivity.this);
            TumblrImageUrls.progressDialog.setMessage("Please Wait"); // Setting Message
            TumblrImageUrls.progressDialog.setCancelable(false);
            TumblrImageUrls.progressDialog.show(); // Display Progress Dialog
        }
        public void onPostExecute(Object o) {
            gpuImageView.setImage(sourceBitmap);
            editImage.setImageBitmap(sourceBitmap);
            applyFilterPreviews();
            TumblrImageUrls.progressDialog.dismiss();
        }
    }
    public void EditClockwiseRotate4 (View view) {
        new RotateRightTask ().execute(new String[0]);
    }
    public void EditAntiClockwiseRotate4 (View view) {
        new RotateLeftTask ().execute(new String[0]);
    }
    public class RotateLeftTask extends AsyncTask {
        @SuppressLint({"NewApi", "WrongThread"})
        public Object doInBackground(Object[] objects) {
            Matrix matrix = new Matrix();
            // A -90 degree rotation turns the image anticlockwise, and width and height swap. For
            // example, 1080x1920 becomes 1920x1080.
            matrix.postRotate(-90.0F);
            sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            return null;
        }
        public void onPreExecute() { super.onPreExecute();
            TumblrImageUrls.progressDialog = new ProgressDialog(EditActivity.this);
            TumblrImageUrls.progressDialog.setMessage("Please Wait"); // Setting Message
            TumblrImageUrls.progressDialog.setCancelable(false);
            TumblrImageUrls.progressDialog.show(); // Display Progress Dialog
        }
        public void onPostExecute(Object o) {
            gpuImageView.setImage(sourceBitmap);
            editImage.setImageBitmap(sourceBitmap);
            applyFilterPreviews();
            TumblrImageUrls.progressDialog.dismiss();
        }
    }
    public class RotateRightTask extends AsyncTask {
        @SuppressLint({"NewApi", "WrongThread"})
        public Object doInBackground(Object[] objects) {
            Matrix matrix = new Matrix();
            // A +90 degree rotation turns the image clockwise on screen, also swapping width and
            // height.
            matrix.postRotate(90.0F);
            sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            return null;
        }
        public void onPreExecute() { super.onPreExecute();
            TumblrImageUrls.progressDialog = new ProgressDialog(EditActivity.this);
            TumblrImageUrls.progressDialog.setMessage("Please Wait"); // Setting Message
            TumblrImageUrls.progressDialog.setCancelable(false);
            TumblrImageUrls.progressDialog.show(); // Display Progress Dialog
        }
        public void onPostExecute(Object o) {
            gpuImageView.setImage(sourceBitmap);
            editImage.setImageBitmap(sourceBitmap);
            applyFilterPreviews();
            TumblrImageUrls.progressDialog.dismiss();
        }
    }
    ///////////////////////////////////////Filter//////////////////////////////////////////////////
    public void EditFilter4 (View view) { if(filterState==0){filterLayout.setVisibility(View.VISIBLE);frameRecyclerView.setVisibility(View.GONE);orientationLayout.setVisibility(View.GONE);overlayLayout.setVisibility(View.GONE);bgLayout.setVisibility(View.GONE);symbolSeekBar.setVisibility(View.GONE);
            frameState=0;
            orientationState=0;
            filterState=1;
            overlayState=0;
            gradientState=0;
            bgState=0;
            interstitialAd.loadAd();
        }
        else if(filterState==1){filterLayout.setVisibility(View.GONE); filterState=0;}
    }
    /**
     * The 25 handlers map, in order, to the same FilterType values that applyFilterPreviews uses
     * for thumbnails edit_filter4_1 to edit_filter4_25, so button n applies the filter its
     * thumbnail shows.
     */
    public void EditFiltter4_1 (View view) {setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.SEPIA)); gpuImageView.requestRender(); }
    public void EditFiltter4_2 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.HUE)); gpuImageView.requestRender(); }
    public void EditFiltter4_3 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.PIXELATION)); gpuImageView.requestRender(); }
    public void EditFiltter4_4 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.GRAYSCALE));gpuImageView.requestRender(); }
    public void EditFiltter4_5 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.GAMMA)); gpuImageView.requestRender(); }
    public void EditFiltter4_6 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.POSTERIZE));gpuImageView.requestRender(); }
    public void EditFiltter4_7 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.EMBOSS)); gpuImageView.requestRender(); }
    public void EditFiltter4_8 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.HIGHLIGHT_SHADOW)); gpuImageView.requestRender(); }
    public void EditFiltter4_9 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.RGB));gpuImageView.requestRender();}
    public void EditFiltter4_10 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.MONOCHROME)); gpuImageView.requestRender(); }
    public void EditFiltter4_11 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.WHITE_BALANCE)); gpuImageView.requestRender(); }
    public void EditFiltter4_12 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.VIGNETTE)); gpuImageView.requestRender(); }
    public void EditFiltter4_13 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.TONE_CURVE));gpuImageView.requestRender();}
    public void EditFiltter4_14 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.LOOKUP_AMATORKA)); gpuImageView.requestRender(); }
    public void EditFiltter4_15 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.GAUSSIAN_BLUR)); gpuImageView.requestRender(); }
    public void EditFiltter4_16 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.DILATION));gpuImageView.requestRender(); }
    public void EditFiltter4_17 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.KUWAHARA));gpuImageView.requestRender(); }
    public void EditFiltter4_18 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.RGB_DILATION));gpuImageView.requestRender(); }
    public void EditFiltter4_19 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.TOON)); gpuImageView.requestRender(); }
    public void EditFiltter4_20 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.BULGE_DISTORTION));gpuImageView.requestRender();}
    public void EditFiltter4_21 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.EXPOSURE)); gpuImageView.requestRender(); }
    public void EditFiltter4_22 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.SWIRL)); gpuImageView.requestRender(); }
    public void EditFiltter4_23 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.FALSE_COLOR)); gpuImageView.requestRender(); }
    public void EditFiltter4_24 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.COLOR_BALANCE));gpuImageView.requestRender();}
    public void EditFiltter4_25 (View view) { setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.LEVELS_FILTER_MIN)); gpuImageView.requestRender(); }
    /**
     * Because && binds tighter than ||, a new filter is applied when none is set yet, or when it
     * is non-null and of another class. For example, Sepia then Hue swaps the filter, but Sepia
     * chosen twice does nothing, so the seek bar is not reset.
     */
    public final void setFilter(GPUImageFilter filter) {
        if (currentFilter == null || filter != null && !currentFilter.getClass().equals(filter.getClass())) {
            currentFilter = filter;
            gpuImageView.setFilter(currentFilter);
            adjuster = new FilterAdjuster(currentFilter);
            // The seek bar is shown only for filters the adjuster reports as adjustable.
            filterSeekBar.setVisibility(adjuster.canAdjust() ? View.VISIBLE : View.GONE);
            // Every new filter starts at progress 50, which is passed to the adjuster's listener
            // at once so the filter is drawn at that strength.
            filterSeekBar.setProgress(50);
            int progress = filterSeekBar.getProgress();
            if (adjuster.listener != null) {
                adjuster.listener.onProgress(progress);
            }
            gpuImageView.requestRender();
            // The GPU render is captured into editImage so the plain image view shows the filtered
            // photo as well; capture can be interrupted, and that is only printed.
            try { editImage.setImageBitmap(gpuImageView.capture()); }
            catch( InterruptedException e ) {  e.printStackTrace();  }
        }
    }
/////////////////////////////////////Overlay///////////////////////////////////////////////////////
    public void EditOverlay4 (View view) {
        // The overlay panel opens only while connected; offline, the user gets a toast and
        // overlayState stays 0. imageIndex is set to 150 before the adapter is attached, because
        // the adapter reads it for both the URL array and the row count.
        if(overlayState==0){ if(connected){ overlayLayout.setVisibility(View.VISIBLE);frameRecyclerView.setVisibility(View.GONE);orientationLayout.setVisibility(View.GONE);filterLayout.setVisibility(View.GONE);bgLayout.setVisibility(View.GONE);symbolSeekBar.setVisibility(View.GONE);
            frameState=0;
            orientationState=0;
            filterState=0;
            overlayState=1;
            gradientState=0;
            bgState=0;
            try {TumblrImageUrls.imageIndex=150;
                overlayRecyclerView.setAdapter(new EditActivity.PreviewAdapter(EditActivity.this));
                overlayRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));
                interstitialAd.loadAd();}catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(OutOfMemoryError outOfMemoryError){outOfMemoryError.printStackTrace();}catch(Exception e){e.printStackTrace();}catch (NoSuchMethodError noSuchMethodError){noSuchMethodError.printStackTrace();}     }else{ToastHelper.show(EditActivity.this, "Internet Connection Fail", Toast.LENGTH_SHORT);} }
        else if(overlayState==1){overlayLayout.setVisibility(View.GONE);    overlayState=0;} }
    /**
     * Static accessor that lets code outside this activity reach the overlay image view of a given
     * instance.
     */
    public static ImageView getOverlayImage(EditActivity editActivity) {
        return editActivity.overlayImage;
    }
////////////////////////////////////////ColorT//////////////////////////////////////////////////////
    public void EditBgColor4 (View view) {
        // The background panel uses imageIndex 132, which makes the adapter use the background URL
        // set. LoadOverlayTask leaves the overlay image alone when a download finishes under this
        // index.
        if(bgState==0){if(connected){ bgLayout.setVisibility(View.VISIBLE);frameRecyclerView.setVisibility(View.GONE);overlayLayout.setVisibility(View.GONE);orientationLayout.setVisibility(View.GONE);filterLayout.setVisibility(View.GONE);symbolSeekBar.setVisibility(View.GONE);
            frameState=0;
            orientationState=0;
            filterState=0;
            overlayState=0;
            gradientState=0;
            bgState=1;
            try{ TumblrImageUrls.imageIndex=132;
                bgRecyclerView.setAdapter(new EditActivity.PreviewAdapter(EditActivity.this));
                bgRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));}catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(OutOfMemoryError outOfMemoryError){outOfMemoryError.printStackTrace();}catch(Exception e){e.printStackTrace();}catch (NoSuchMethodError noSuchMethodError){noSuchMethodError.printStackTrace();}}
            else{ToastHelper.show(EditActivity.this, "Internet Connection Fail", Toast.LENGTH_SHORT);}
        }
        else if(bgState==1){bgLayout.setVisibility(View.GONE); bgState=0;}
    }
    /**
     * Gradients share overlayLayout and overlayRecyclerView with overlays and differ only by
     * imageIndex 99. Opening one zeroes the other's state, and closing the gradient hides the same
     * overlay layout.
     */
    public void EditGradiant4 (View view) {
        if(gradientState==0){
            if(connected){ overlayLayout.setVisibility(View.VISIBLE);frameRecyclerView.setVisibility(View.GONE);orientationLayout.setVisibility(View.GONE);filterLayout.setVisibility(View.GONE);symbolSeekBar.setVisibility(View.GONE);bgLayout.setVisibility(View.GONE);
            frameState=0;
            orientationState=0;
            filterState=0;
            overlayState=0;
            gradientState=1;
            bgState=0;
            try{TumblrImageUrls.imageIndex=99;overlayRecyclerView.setAdapter(new EditActivity.PreviewAdapter(EditActivity.this));
            overlayRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));  }catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(OutOfMemoryError outOfMemoryError){outOfMemoryError.printStackTrace();}catch(Exception e){e.printStackTrace();}catch (NoSuchMethodError noSuchMethodError){noSuchMethodError.printStackTrace();}    }
            else{ToastHelper.show(EditActivity.this, "Internet Connection Fail", Toast.LENGTH_SHORT);}
        }
        else if(gradientState==1){ overlayLayout.setVisibility(View.GONE); gradientState=0;}
    }
    /**
     * The orientation panel has no network content, yet it opens only while connected, like the
     * online panels.
     */
    public void EditOriantation4 (View view) {
        if(orientationState==0){if(connected){ orientationLayout.setVisibility(View.VISIBLE);frameRecyclerView.setVisibility(View.GONE);filterLayout.setVisibility(View.GONE);overlayLayout.setVisibility(View.GONE);bgLayout.setVisibility(View.GONE);symbolSeekBar.setVisibility(View.GONE);
            frameState=0;
            orientationState=1;
            filterState=0;
            overlayState=0;
            gradientState=0;
            bgState=0;
        }
            else{ToastHelper.show(EditActivity.this, "Internet Connection Fail", Toast.LENGTH_SHORT);}
        }
        else if(orientationState==1){orientationLayout.setVisibility(View.GONE); orientationState=0;}
    }
    /**
     * Routes the on-screen back button through onBackPressed, so it shows the same save or discard
     * dialog as the system back key.
     */
    public void EditBack4 (View view) { onBackPressed(); }
    ///////////////////////////////////Frame///////////////////////////////////////////////////////
    public void EditFrame4 (View view) {
        // When frameState is 0, the frame adapter is reattached after the connection check in both
        // branches. Offline, the list stays hidden and frameState stays 0.
        if(frameState==0){if(connected){frameRecyclerView.setVisibility(View.VISIBLE);symbolSeekBar.setVisibility(View.GONE);filterLayout.setVisibility(View.GONE);orientationLayout.setVisibility(View.GONE);overlayLayout.setVisibility(View.GONE);bgLayout.setVisibility(View.GONE);
        frameState=1;
        filterState=0;
        orientationState=0;
        overlayState=0;
        gradientState=0;
        bgState=0;
        }
            else{ToastHelper.show(EditActivity.this, "Internet Connection Fail", Toast.LENGTH_SHORT);}
            try{ frameRecyclerView.setAdapter( new EditActivity.FrameAdapter(EditActivity.this)); frameRecyclerView.setLayoutManager( new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));  }catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(OutOfMemoryError outOfMemoryError){outOfMemoryError.printStackTrace();}catch(Exception e){e.printStackTrace();}catch (NoSuchMethodError noSuchMethodError){noSuchMethodError.printStackTrace();}     }
        else if(frameState==1){frameRecyclerView.setVisibility(View.GONE); frameState=0;}
    }
    /////////////////////////////////Utility Methods///////////////////////////////////////////////
    public class SaveTask extends AsyncTask {
        @SuppressLint({"NewApi", "WrongThread"})
        public Object doInBackground(Object[] objects) {
            // The snapshot was taken on the UI thread in onPreExecute; only the file is written here.
            try{
                // Files go in a folder named TumblrImageUrls.appName inside the public DCIM
                // directory. mkdirs returns false when the folder already exists, and that result
                // is not checked.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), TumblrImageUrls.appName);
                folder.mkdirs();
                // A random UUID name gives each save its own file, so the existence check below
                // only matters on a name collision.
                String fileName = UUID.randomUUID().toString() + ".png";
                File imageFile = new File(folder, fileName);
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                // try-with-resources closes the stream after the PNG is written. PNG is lossless,
                // so the quality value of 100 does not change the output.
                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }catch( Exception e){
                    // Nothing was written, so no path is stored and the final screen is not opened.
                    e.printStackTrace();
                    return null;
                }
                // The stored path is built the same way as the folder above plus the file name;
                // FinalActivity is started from the background thread once the file is written.
                TumblrImageUrls.currentPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + TumblrImageUrls.appName) + "/" + fileName;
                FinalActivity.launch(EditActivity.this);
            }catch(NoClassDefFoundError noClassDefFoundError){noClassDefFoundError.printStackTrace();}catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch(OutOfMemoryError memoryError){memoryError.printStackTrace();}catch (NoSuchMethodError noSuchMethodError){noSuchMethodError.printStackTrace();}catch( Exception e){
                e.printStackTrace();
                Log.e("saveBitmap", e.getMessage());
            }
            // Any error caught by the outer handlers still returns the snapshot, so the error
            // toast appears only when the write itself failed or no snapshot was taken.
            return snapshotBitmap;
        }
        public void onPostExecute(Object obj) {
            Bitmap bitmap = (Bitmap) obj;
            if (bitmap == null) {
                Toast.makeText(EditActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
            }
            // The interstitial is shown after every save attempt if one has finished loading;
            // otherwise only a debug line is logged.
            if (adManager.isLoaded()) {
                adManager.delegate.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            TumblrImageUrls.progressDialog.dismiss();
        }

        public void onPreExecute() {
            super.onPreExecute();
            TumblrImageUrls.progressDialog = new ProgressDialog(EditActivity.this);
            TumblrImageUrls.progressDialog.setMessage("Loading...");
            TumblrImageUrls.progressDialog.setCancelable(false);
            TumblrImageUrls.progressDialog.show(); // Display Progress Dialog
            // The stickers are locked for the capture, so it shows them without their border and
            // icons, and unlocked after it. The save layout's drawing cache is copied, so later
            // cache changes do not affect the saved bitmap.
            try{stickerView.setLocked(true);saveLayout.setDrawingCacheEnabled(true);snapshotBitmap = Bitmap.createBitmap(saveLayout.getDrawingCache());stickerView.setLocked(false);}catch(NullPointerException nullPointerException){nullPointerException.printStackTrace();}
        }
    }

///////////////////////////////////Blur Filter///////////////////////////////////////////////


    public final Bitmap addBorder(Bitmap resource, int borderWidth, int color) {
        // The new bitmap is larger by twice the border on each axis and is filled with the color
        // before the source is drawn inset. For example, a 200x200 thumbnail with border 3 becomes
        // 206x206.
        Bitmap bitmap = Bitmap.createBitmap(resource.getWidth() + (borderWidth * 2), resource.getHeight() + (borderWidth * 2), resource.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(resource, borderWidth, borderWidth, null);
        return bitmap;
    }

    /**
     * ScriptIntrinsicBlur accepts radii above 0 and up to 25, so the radius is clamped first. For
     * example, 0 becomes 0.1 and 30 becomes 25. A new RenderScript context is created and
     * destroyed on each call.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, float radius) {
        if (radius <= 0.0f) {
            radius = 0.1f;
        } else if (radius > 25.0f) {
            radius = 25.0f;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(this);
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setInput(inputAllocation);
        blurScript.setRadius(radius);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(outputBitmap);
        renderScript.destroy();
        return outputBitmap;
    }
    /**
     * Downloads one frame image from the URL passed as the first parameter; the constructor
     * argument is not stored.
     */
    public class LoadFrameTask extends AsyncTask {
        public LoadFrameTask(StickerTouchListener stickerTouchListener) {
        }

        public Object doInBackground(Object[] params) {
            String url = (String) params[0];
            try (InputStream is = (InputStream) new URL(url)
                    .getContent()) {
                // decodeStream returns null for data it cannot decode, which clears the field; an
                // exception instead leaves the previous frame in the field, and that frame is
                // returned and applied again.
                frameBitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return frameBitmap;

        }

        @SuppressLint("NewApi")
        public void onPostExecute(Object result) {
            if (result != null) {
                try {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    screenHeight = displayMetrics.heightPixels - AdsInitializer.dpToPx(EditActivity.this, 130);
                    screenWidth = displayMetrics.widthPixels;
                    frameBitmap = AdsInitializer.fitBitmap(frameBitmap, screenWidth, screenHeight);
                    // For these three fontIndex values the frame is applied as a mask on
                    // maskLayout; for any other value it is drawn on frameImage. LoadImageTask
                    // uses the same three values.
                    if(TumblrImageUrls.fontIndex ==43||TumblrImageUrls.fontIndex ==74||TumblrImageUrls.fontIndex ==119)
                    {
                        maskLayout.setMask(new BitmapDrawable(EditActivity.this.getResources(), frameBitmap));
                    }
                    else
                    {
                        frameImage.setImageBitmap(frameBitmap);
                    }
                    // saveLayout takes the fitted frame's size, so the saved image matches the
                    // frame.
                    saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(frameBitmap.getWidth(), frameBitmap.getHeight()));

                }catch (InflateException inflateException){inflateException.printStackTrace();}catch (NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch (OutOfMemoryError outOfMemoryError){outOfMemoryError.printStackTrace();}catch(Exception e){e.printStackTrace();}catch (NoSuchMethodError noSuchMethodError){noSuchMethodError.printStackTrace();}  }
            // The spinner is hidden whether the download succeeded or not.
            progressBar.setVisibility(View.GONE);
        }

        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }
///////////////////////////////Load Image Task///////////////////////////////////////////////////
    public class LoadImageTask extends AsyncTask {
        /**
         * The static panel states outlive earlier instances, so they are reset to 0 here so that
         * every panel starts closed.
         */
        public Object doInBackground(Object[] params) {
            frameState=0;
            filterState=0;
            orientationState=0;
            bgState=0;
            overlayState=0;
            gradientState=0;
            try {
                // The photo is decoded from the intent's data URI. An IOException leaves
                // sourceBitmap null, and onPostExecute then closes the editor.
                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getIntent().getData());
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            // The starting frame is the bitmap another screen left in TumblrImageUrls.currentBitmap.
            frameBitmap=TumblrImageUrls.currentBitmap;
            return frameBitmap;
        }

        public void onPostExecute(Object result) {
            // This is the bitmap taken from TumblrImageUrls.currentBitmap, not a download.
            Bitmap frameBitmap = (Bitmap) result;
            // A photo that cannot be read leaves nothing to edit: the editor closes with a toast.
            if (sourceBitmap == null) {
                TumblrImageUrls.progressDialog.dismiss();
                Toast.makeText(EditActivity.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // In mask mode the frame also turns on the background color controls, which stay
            // hidden otherwise.
            if(TumblrImageUrls.fontIndex ==43||TumblrImageUrls.fontIndex ==74||TumblrImageUrls.fontIndex ==119)
            {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenHeight = displayMetrics.heightPixels - AdsInitializer.dpToPx(EditActivity.this, 130);
                screenWidth = displayMetrics.widthPixels;
                frameBitmap=AdsInitializer.fitBitmap(frameBitmap,screenWidth,screenHeight);
                maskLayout.setMask(new BitmapDrawable(EditActivity.this.getResources(), frameBitmap));
                findViewById(R.id.edit_bg_color4).setVisibility(View.VISIBLE);
                findViewById(R.id.edit_bg_color_view4).setVisibility(View.VISIBLE);
                saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(frameBitmap.getWidth(), frameBitmap.getHeight()));
            }
            else
            {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenHeight = displayMetrics.heightPixels - AdsInitializer.dpToPx(EditActivity.this, 130);
                screenWidth = displayMetrics.widthPixels;
                frameBitmap=AdsInitializer.fitBitmap(frameBitmap,screenWidth,screenHeight);
                frameImage.setImageBitmap(frameBitmap);
                saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(frameBitmap.getWidth(), frameBitmap.getHeight()));
            }
            // The photo is applied after the frame layout is sized, then the thumbnails are built
            // and the dialog opened in onPreExecute is closed.
            gpuImageView.setImage(sourceBitmap);
            editImage.setImageBitmap(sourceBitmap);
            applyFilterPreviews();
            TumblrImageUrls.progressDialog.dismiss();
        }

        public void onPreExecute() {
            super.onPreExecute();
            TumblrImageUrls.progressDialog = new ProgressDialog(EditActivity.this);
            TumblrImageUrls.progressDialog.setMessage("Please Wait"); // Setting Message
            TumblrImageUrls.progressDialog.setCancelable(false);
            TumblrImageUrls.progressDialog.show();
            // Display Progress Dialog
        }
    }

    /**
     * This method sets view backgrounds directly, so it is called on the UI thread only (the load,
     * crop, flip and rotate results).
     */
    public void applyFilterPreviews() {
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter=new GPUImage(getApplicationContext());
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.SEPIA));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        // View.setBackground needs API level 16, so below that the thumbnails are built but not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_1).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.HUE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_2).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.PIXELATION));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_3).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.GRAYSCALE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_4).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.GAMMA));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_5).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.POSTERIZE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_6).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.EMBOSS));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_7).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.HIGHLIGHT_SHADOW));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_8).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.RGB));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_9).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.MONOCHROME));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_10).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.WHITE_BALANCE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_11).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.VIGNETTE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_12).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.TONE_CURVE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_13).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.LOOKUP_AMATORKA));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_14).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.GAUSSIAN_BLUR));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_15).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.DILATION));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_16).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.KUWAHARA));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_17).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.RGB_DILATION));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_18).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.TOON));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_19).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.BULGE_DISTORTION));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_20).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.EXPOSURE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_21).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.SWIRL));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_22).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.FALSE_COLOR));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_23).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.COLOR_BALANCE));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_24).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
        thumbnailBitmap = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
        imageFilter.setFilter(AdsInitializer.createFilter(EditActivity.this,FilterType.LEVELS_FILTER_MIN));
        thumbnailBitmap=imageFilter.getBitmapWithFilterApplied(thumbnailBitmap);
        thumbnailBitmap = addBorder(thumbnailBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById(R.id.edit_filter4_25).setBackground(new BitmapDrawable(this.getResources(), thumbnailBitmap));
        }
    }
/**
 * The adapter serves the overlay, gradient and background lists. Which one it shows depends only
 * on TumblrImageUrls.imageIndex at bind time.
 */
public class PreviewAdapter extends RecyclerView.Adapter<EditActivity.PreviewViewHolder> {
    /**
     * Held for Picasso; the activity passes itself.
     */
    public Context context;
    public PreviewAdapter(Context context){this.context=context;}
    @Override
    public EditActivity.PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overlay, gradient and background rows use the same item layout as frame rows.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item,parent,false);
        return new EditActivity.PreviewViewHolder(view);
    }
    @Override
    public void onBindViewHolder(EditActivity.PreviewViewHolder holder, int position) {
        // TumblrImageUrls.imageIndex does two jobs: it picks the URL array and it sets the row count. The
        // callers set it to 150, 99 or 132 before attaching this adapter. Any other value binds no
        // image but still attaches the click listener.
        if(TumblrImageUrls.imageIndex ==150)
        {
            // Each URL set has its own load listener class that receives the adapter and holder.
            Picasso.with(context).load(TumblrImageUrls.imageUrls3[position]).into(holder.imageView, new PreviewLoadListener1(this, holder));}
        else if(TumblrImageUrls.imageIndex ==99)
        {
            Picasso.with(context).load(TumblrImageUrls.imageUrls4[position]).into(holder.imageView, new PreviewLoadListener2(this, holder));}
        else if(TumblrImageUrls.imageIndex ==132)
        {
            Picasso.with(context).load(TumblrImageUrls.imageUrls5[position]).into(holder.imageView, new PreviewLoadListener3(this, holder));}
        // The click listener is attached on every bind, whether or not an image was requested.
        holder.imageView.setOnClickListener(new PreviewClickListener(this,holder));
    }
    @Override
    public int getItemCount() {
        // The adapter's row count is the value of TumblrImageUrls.imageIndex: 150 rows for the overlay
        // set, 99 for the gradient set and 132 for the background set. It must not exceed the
        // length of the URL array that onBindViewHolder indexes, or binding throws
        // ArrayIndexOutOfBoundsException.
        return TumblrImageUrls.imageIndex;
    }
}
    /**
     * A static nested class, so holders keep no reference to the activity; they hold the image and
     * a loading spinner.
     */
    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public SpinKitView spinKitView;
        public PreviewViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.frame_image);
            spinKitView= view.findViewById(R.id.frame_spinkitview);
            // Each holder gets its own spinner drawable instance.
            spinKitView.setIndeterminateDrawable(new SpinnerDrawable());
        }
    }
    /**
     * Downloads an overlay, gradient or background image from the URL passed as the first
     * parameter; the constructor argument is not stored.
     */
    public class LoadOverlayTask extends AsyncTask {
        public LoadOverlayTask(StickerTouchListener stickerTouchListener) {
        }

        public Object doInBackground(Object[] params) {
            String url = (String) params[0];
            try (InputStream is = (InputStream) new URL(url).getContent()) {
                downloadedBitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return downloadedBitmap;
        }

        @SuppressLint("NewApi")
        public void onPostExecute(Object result) {
            Bitmap overlayBitmap = (Bitmap) result;
            if (overlayBitmap != null) {
                try {
                        // When imageIndex is 132, the background set, the download does not touch
                        // the overlay image; any other index shows it and moves the overlay seek
                        // bar to 61.
                        if(TumblrImageUrls.imageIndex !=132)
                        {overlayImage.setImageBitmap(overlayBitmap);
                            overlaySeekBar.setProgress(61);}
                }catch (InflateException inflateException){inflateException.printStackTrace();}catch (NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch (OutOfMemoryError outOfMemoryError){outOfMemoryError.printStackTrace();}catch(Exception e){e.printStackTrace();}catch (NoSuchMethodError noSuchMethodError){noSuchMethodError.printStackTrace();}  }
            // The progress bar is hidden on success and on failure alike.
            progressBar.setVisibility(View.GONE);
        }

        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }
//////////////////////////////////Frame Data///////////////////////////////////////////////////
    public class FrameAdapter extends RecyclerView.Adapter<EditActivity.FrameViewHolder> {
        public Context context;
        public FrameAdapter(Context context) {
            this.context = context;
        }
        @Override
        public EditActivity.FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item,parent,false);
            return new EditActivity.FrameViewHolder(view);
        }
        @Override
        public void onBindViewHolder(EditActivity.FrameViewHolder holder, int position) {
                // Frame URLs are chosen by TumblrImageUrls.fontIndex. Only 36, 235, 51, 43, 74, 59, 116
                // and 119 load an image; any other value leaves the row empty but still clickable.
                if(TumblrImageUrls.fontIndex ==36)
                {
                    Picasso.with(context).load(TumblrImageUrls.frameImageUrls[position]).into(holder.imageView, new FrameLoadListener1(this, holder));
                }
                 else if(TumblrImageUrls.fontIndex ==235)
            {
                Picasso.with(context).load(TumblrImageUrls.imageUrls6[position]).into(holder.imageView, new FrameLoadListener2(this, holder));}
                else if(TumblrImageUrls.fontIndex ==51)
                {
                    Picasso.with(context).load(TumblrImageUrls.tumblrImageUrls[position]).into(holder.imageView, new FrameLoadListener3(this, holder));}
                else if(TumblrImageUrls.fontIndex ==43)
                {
                    Picasso.with(context).load(TumblrImageUrls.tumblrImageUrlsAlt[position]).into(holder.imageView, new FrameLoadListener4(this, holder));}
                else if(TumblrImageUrls.fontIndex ==74)
                {
                    Picasso.with(context).load(TumblrImageUrls.primaryImageUrls[position]).into(holder.imageView, new FrameLoadListener5(this, holder));}
                else if(TumblrImageUrls.fontIndex ==59)
                {
                    Picasso.with(context).load(TumblrImageUrls.secondaryImageUrls[position]).into(holder.imageView, new FrameLoadListener6(this, holder));}
                else if(TumblrImageUrls.fontIndex ==116)
                {
                    Picasso.with(context).load(TumblrImageUrls.imageUrls[position]).into(holder.imageView, new FrameLoadListener7(this, holder));}
                else if(TumblrImageUrls.fontIndex ==119)
                {
                    Picasso.with(context).load(TumblrImageUrls.imageUrls2[position]).into(holder.imageView, new FrameLoadListener8(this, holder));}
            // As in PreviewAdapter, the click listener is set even when no URL set matched the
            // fontIndex.
            holder.imageView.setOnClickListener(new FrameClickListener(FrameAdapter.this,holder));
        }
        @Override
        public int getItemCount() {
            // The row count is TumblrImageUrls.fontIndex, the same number that selects the URL array in
            // onBindViewHolder. For example, 235 rows read imageUrls6[0..234], so that array must
            // hold at least that many entries.
            return TumblrImageUrls.fontIndex;
        }
    }
    /**
     * Same holder shape as PreviewViewHolder, kept as a separate type for FrameAdapter.
     */
    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public SpinKitView spinKitView;
        public FrameViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.frame_image);
            spinKitView= view.findViewById(R.id.frame_spinkitview);
            spinKitView.setIndeterminateDrawable(new SpinnerDrawable());
        }
    }

    /**
     * The crop output goes to one file in the cache directory named after the app, so each crop
     * overwrites the last. The result comes back to onActivityResult as UCrop.REQUEST_CROP.
     */
    public final void startCrop(Uri uri) {
        String destinationFileName = TumblrImageUrls.appName;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        // fontIndex 51 locks the crop box to an 8:12 ratio and every other value to a square. With
        // free-style cropping off, the user cannot change the ratio.
        if(TumblrImageUrls.fontIndex ==51)
        {
            uCrop= uCrop.withAspectRatio(8,12);

        }
        else
        {
            uCrop = uCrop.withAspectRatio(1, 1);
        }
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options);
        uCrop.start(EditActivity.this);
    }
    public final void handleCropError(Intent result) {
        // uCrop may report an error result without a Throwable; that case gets the generic toast.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(EditActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(EditActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void loadingProgress(boolean showLoader) {
        loading = showLoader;
        supportInvalidateOptionsMenu();
    }

    public void removeCropFragment() {
        if (cropFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(cropFragment)
                    .commit();
        }
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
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
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The icon is mutated so that starting its animation does not change a drawable state
        // shared with other users of the same resource. mutate can throw IllegalStateException,
        // which is only logged.
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        // Loader menu icon
        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        Drawable menuItemLoaderIcon = menuItemLoader.getIcon();
        if (menuItemLoaderIcon != null) {
            try {
                menuItemLoaderIcon.mutate();
                menuItemLoader.setIcon(menuItemLoaderIcon);
            } catch (IllegalStateException e) {
                Log.i(EditActivity.class.getName(),
                        String.format("%s - %s", e.getMessage(),
                                getString(R.string.ucrop_mutate_exception_hint)));
            }
            ((Animatable) menuItemLoader.getIcon()).start();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the two items is visible: the loader while loading is true, the crop item
        // otherwise.
        menu.findItem(R.id.menu_crop).setVisible(!loading);
        menu.findItem(R.id.menu_loader).setVisible(loading);
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_crop) {
            // The crop is saved only while a crop fragment is attached to this activity. The crops
            // started here run in uCrop's own screen, so there may be none.
            if (cropFragment != null && cropFragment.isAdded()) {
                cropFragment.cropAndSaveImage();
            }
        } else if (item.getItemId() == android.R.id.home) {
            removeCropFragment();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        try
        {
            final Dialog dialog = new Dialog(EditActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.back_save_alert_dialog);
            final TextView saveYesBtn = dialog.findViewById(R.id.back_save_dialog_save); // Set Save & Discard button
            TextView discardYesBtn = dialog.findViewById(R.id.back_save_dialog_yes);
            TextView discardNoBtn = dialog.findViewById(R.id.back_save_dialog_no);
            saveYesBtn.setOnClickListener(new SaveClickListener(EditActivity.this,dialog)); // Set Action on click event
            discardYesBtn.setOnClickListener(new DiscardClickListener(EditActivity.this));
            discardNoBtn.setOnClickListener(new CancelClickListener(EditActivity.this,dialog));
            // The window animation is set before show so that it applies when the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
            dialog.show(); // Show the dialog box
        }catch (IllegalArgumentException illegalArgumentException){illegalArgumentException.printStackTrace();}catch (NoClassDefFoundError noClassDefFoundError){noClassDefFoundError.printStackTrace();}catch (NullPointerException nullPointerException){nullPointerException.printStackTrace();}catch (ClassCastException classCastException){classCastException.printStackTrace();}catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }

    public NetworkReceiver networkReceiver;
    /**
     * Scans every network the ConnectivityManager reports and stops at the first one in the
     * CONNECTED state. Only a change from offline to online reloads ads and reattaches the lists;
     * staying online changes nothing.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("CheckNetworkStatus" , "Receieved notification about network status");
            ConnectivityManager cm =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm!=null)
            {
                // A null service or a null network array is treated like no connection and takes
                // the offline path at the end.
                NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
                if(allNetworkInfo!=null) {
                    for (int i = 0; i<allNetworkInfo.length; i++){
                        if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (!connected){
                                Log.v("CheckNetworkStatus" , "Now you are connected to Internet!");
                                interstitialAd = new com.facebook.ads.InterstitialAd(EditActivity.this, TumblrImageUrls.facebookPlacementId);
                                // A fresh interstitial replaces the old one and the other ad
                                // manager starts a new load, so an ad can be ready after the
                                // device comes back online.
                                adManager.delegate.loadAd(new AdRequest.Builder().build().request);
                                // The frame list and the background list both get a FrameAdapter
                                // here; EditBgColor4 later replaces the background one with a
                                // PreviewAdapter.
                                frameRecyclerView.setAdapter( new EditActivity.FrameAdapter(EditActivity.this)); frameRecyclerView.setLayoutManager( new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));
                                bgRecyclerView.setAdapter( new EditActivity.FrameAdapter(EditActivity.this)); bgRecyclerView.setLayoutManager( new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));
                                // The overlay list gets a PreviewAdapter whose content depends on
                                // whatever TumblrImageUrls.imageIndex holds at this moment.
                                overlayRecyclerView.setAdapter(new EditActivity.PreviewAdapter(EditActivity.this));
                                overlayRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));
                                overlayRecyclerView.setAdapter(new EditActivity.PreviewAdapter(EditActivity.this));
                                overlayRecyclerView.setLayoutManager(new GridLayoutManager(EditActivity.this,1,GridLayoutManager.HORIZONTAL,false));
                                // connected is set only after the lists are reattached, so that
                                // block runs once per return to online.
                                connected = true;
                            }
                            return;
                        }
                    }
                }
            }
            // The offline path runs on every broadcast that finds no connected network, so the
            // toast can repeat while the device stays offline.
            Log.v("CheckNetworkStatus" , "You are not connected to Internet!");
            connected = false;
            // The lists are hidden but the panel states are not reset, so a panel whose state was
            // 1 takes its closing branch on the next tap.
            frameRecyclerView.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            ToastHelper.show(EditActivity.this, "Internet Connection Fail", Toast.LENGTH_SHORT);
        }
    }
}

/*
 * Shows the finished image stored at TumblrImageUrls.currentPath and lets the user share it, rate
 * the app or go back. onCreate registers a connectivity receiver, sets up banner and interstitial
 * ads, applies a font from assets and starts ImageLoadTask. That task decodes the file off the
 * main thread and fits it to the screen, while a shared progress dialog blocks input. The share
 * handlers each build an ACTION_SEND intent carrying a FileProvider URI for the same path plus a
 * promotional text, some pinned to one installed app. ConnectivityReceiver keeps isConnected
 * current for the rate handler and reloads ads when a connection appears.
 */
package com.fennolor.studio.photolab.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fennolor.studio.photolab.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

import unnamed.AdInitializer;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.BaseActivity;
import unnamed.ToastHelper;
import unnamed.TumblrImageUrls;

@SuppressLint("WrongConstant") public class FinalActivity extends BaseActivity {

    public RelativeLayout mainLayout, finalLayout;
    public ImageView finalImage;
    public Bitmap bitmap;
    public int screenWidth, imageHeight;
    public TextView finalText;
    public AdView adView;
    /**
     * Stays false until ConnectivityReceiver sees a connected network; FinalRate5 is its only
     * reader.
     */
    public boolean isConnected=false;
    public ConnectivityReceiver receiver;
    public AdInitializer adInitializer;              //creating object for ads
    public InterstitialAd interstitialAd;
    /**
     * Kept so onDestroy can check whether the decode is still running and cancel it.
     */
    public ImageLoadTask imageLoadTask;

    @Override
    public void onBackPressed() {
        // Back does not close this screen the default way: it starts the main screen, then begins
        // loading the interstitial.
        MainActivity.startMainActivity(FinalActivity.this);
        interstitialAd.loadAd();
    }

    /**
     * Has the public void name(View) signature that layout android:onClick attributes call, as do
     * the other handlers taking a View.
     */
    public void FinalBack5(View v) {
        onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new ConnectivityReceiver();
        // Registered here and unregistered in onDestroy; the pair must stay matched, or the second
        // call fails.
        registerReceiver(receiver,intentFilter);
        // The receiver replaces this object when a connection returns, so handlers must read the
        // field rather than keep a copy.
        interstitialAd = new InterstitialAd(FinalActivity.this, TumblrImageUrls.facebookPlacementId);
        adInitializer = new AdInitializer(FinalActivity.this);              // this = activity context
        adInitializer.initialize();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TumblrImageUrls.enabled = true;

        finalImage = findViewById(R.id.final_image5);
        mainLayout = findViewById(R.id.final_main_layout5);
        finalLayout = findViewById(R.id.final_layout5);
        finalText=findViewById(R.id.final_text5);

        // The typeface is also kept in a shared static field, besides being applied to the
        // caption.
        TumblrImageUrls.currentTypeface = Typeface.createFromAsset(getAssets(), TumblrImageUrls.defaultFontFile);
        finalText.setTypeface(TumblrImageUrls.currentTypeface);

        // execute returns the task itself, so the cast is safe and the reference is what onDestroy
        // later inspects.
        imageLoadTask = (ImageLoadTask) new ImageLoadTask().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // A decode still under way would fill the views of a screen that has gone: it is
        // cancelled, and its dialog closes with the screen.
        if (imageLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // With a cancelled task, AsyncTask skips onPostExecute, so the views are never
            // touched; passing false lets a running decode finish rather than interrupting it.
            imageLoadTask.cancel(false);
            TumblrImageUrls.progressDialog.dismiss();
        }
    }
    /**
     * Raw AsyncTask: no parameters are used, and the result is a Bitmap or null, read back in
     * onPostExecute.
     */
    public class ImageLoadTask extends AsyncTask {

        @Override public Object doInBackground(Object... objects) {

            Uri uri = Uri.fromFile(new File(TumblrImageUrls.currentPath));

            try {
                // Writes the activity's bitmap field. On IOException the field keeps its old
                // value, which is null on the first run, so onPostExecute takes the error path.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog lives in a shared static field so that onDestroy can dismiss it if the
            // task is still running.
            TumblrImageUrls.progressDialog = new ProgressDialog(FinalActivity.this);
            TumblrImageUrls.progressDialog.setMessage("Please Wait");
            TumblrImageUrls.progressDialog.setCancelable(false);
            TumblrImageUrls.progressDialog.show();
        }

        @Override
        public void onPostExecute(Object o) {
            // This local hides the field; the resized copy below stays local, and the field keeps
            // the full decode.
            Bitmap bitmap = (Bitmap) o;
            if (bitmap == null) {
                TumblrImageUrls.progressDialog.dismiss();
                Toast.makeText(FinalActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
                return;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            // The area left for the image is the screen height minus whatever dpToPx returns for
            // 130. With 1920 pixels of height and a return of 390, imageHeight is 1530.
            imageHeight = displayMetrics.heightPixels - AdsInitializer.dpToPx(FinalActivity.this, 130);

            // Fits the decode into screenWidth by imageHeight; the layouts below take their size
            // from the result, not from the screen.
            bitmap = AdsInitializer.resizeBitmap(bitmap, screenWidth, imageHeight);
            finalImage.setImageBitmap(bitmap);

            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
            // The outer layout is 30 pixels taller than the image, e.g. 1080x1530 gives 1080x1560,
            // leaving room beneath it for the caption.
            finalLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(bitmap.getWidth()
                            , bitmap.getHeight()+30));
            // Dismissed on both the success and the null path, so the non-cancelable dialog never
            // stays up.
            TumblrImageUrls.progressDialog.dismiss();
        }
    }

    /**
     * Sets no target package, so the chooser lists every app that accepts an image/jpeg send.
     */
    public void FinalShare5(View v) {
        interstitialAd.loadAd();
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            // If building the URI fails, the intent still goes out with only the text extra and no
            // image.
            try {
                i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(TumblrImageUrls.currentPath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.setType("image/jpeg");
            i.putExtra(android.content.Intent.EXTRA_TEXT,
                    TumblrImageUrls.appName + " Create By : "
                            + TumblrImageUrls.appStoreUrl);
            // The chooser makes the user pick an app even when a default handler exists.
            startActivity(Intent.createChooser(i, "Share"));

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same send as FinalShare5, but pinned to one package after checking it is installed.
     */
    public void FinalFacebook5(View v) {

        PackageManager localPackageManager = getPackageManager();
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);

            // Throws NameNotFoundException when the package is absent, which skips straight to the
            // toast, so setPackage and startActivity never run.
            localPackageManager.getPackageInfo("com.facebook.katana",
                    PackageManager.GET_META_DATA);
            i.setPackage("com.facebook.katana");

            try {
                i.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(TumblrImageUrls.currentPath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.setType("image/jpeg");
            i.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    TumblrImageUrls.appName + " Create By : "
                            + TumblrImageUrls.appStoreUrl);
            // With setPackage set, the chooser offers only activities of that one package.
            startActivity(Intent.createChooser(i, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            ToastHelper.show(FinalActivity.this,
                    "FaceBook have not been installed", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same pattern as FinalFacebook5, with a different target package and toast text.
     */
    public void FinalWhatsapp5(View v) {

        PackageManager localPackageManager = getPackageManager();
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            localPackageManager.getPackageInfo("com.whatsapp",
                    PackageManager.GET_META_DATA);
            i.setPackage("com.whatsapp");

            try {
                i.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(TumblrImageUrls.currentPath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.setType("image/jpeg");
            i.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    TumblrImageUrls.appName + " Create By : "
                            + TumblrImageUrls.appStoreUrl);
            startActivity(Intent.createChooser(i, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            ToastHelper.show(FinalActivity.this,
                    "Whatsapp have not been installed", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same pattern as FinalFacebook5, with a different target package and toast text.
     */
    public void FinalTwitter5(View v) {

        PackageManager localPackageManager = getPackageManager();
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            localPackageManager.getPackageInfo("com.twitter.android",
                    PackageManager.GET_META_DATA);
            i.setPackage("com.twitter.android");

            try {
                i.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(TumblrImageUrls.currentPath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.setType("image/jpeg");
            i.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    TumblrImageUrls.appName + " Create By : "
                            + TumblrImageUrls.appStoreUrl);
            startActivity(Intent.createChooser(i, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            ToastHelper.show(FinalActivity.this,
                    "Twitter have not been installed", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same pattern as FinalFacebook5, with a different target package and toast text.
     */
    public void FinalHike5(View v) {

        PackageManager localPackageManager = getPackageManager();
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            localPackageManager.getPackageInfo("com.bsb.hike",
                    PackageManager.GET_META_DATA);
            i.setPackage("com.bsb.hike");

            try {
                i.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(TumblrImageUrls.currentPath)));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.setType("image/jpeg");
            i.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    TumblrImageUrls.appName + " Create By : "
                            + TumblrImageUrls.appStoreUrl);
            startActivity(Intent.createChooser(i, "Share"));
        } catch (PackageManager.NameNotFoundException e) {
            ToastHelper.show(FinalActivity.this,
                    "Hike have not been installed", Toast.LENGTH_SHORT);
        }
    }

    public void FinalRate5(View v) {
        // Relies on the last value set by ConnectivityReceiver; until a broadcast arrives this
        // branch is skipped.
        if (isConnected){
            Uri uri = Uri.parse(TumblrImageUrls.appStoreUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.show(FinalActivity.this, "App Not Found", Toast.LENGTH_LONG);
            }
        }else{
            ToastHelper.show(FinalActivity.this, "You don't have Internet connection", Toast.LENGTH_LONG);
        }

    }

    /**
     * Inner class, so it writes the activity's isConnected, interstitialAd and adView directly.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.v("CheckNetworkStatus", "Receieved notification about network status");
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager!=null) {
                // Checks every network the device knows of, not only the active one.
                @SuppressLint({"NewApi", "LocalSuppress"}) NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

                if(networkInfo != null) {
                    for(int i = 0; i<networkInfo.length; i++) {
                        // The first network in CONNECTED state ends the scan with isConnected
                        // true; the ads are reloaded only on a change from disconnected, so
                        // repeated broadcasts do not reload them.
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            if(!isConnected){
                                Log.v("CheckNetworkStatus", "Now you are connected to Internet!");
                                interstitialAd = new InterstitialAd(FinalActivity.this,
                                        TumblrImageUrls.facebookPlacementId);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                adView.loadAd(adRequest);
                                isConnected = true;
                            }
                            return;
                        }
                    }
                }
            }
            // Reached when the service is null, the array is null or empty, or no network is
            // connected.
            Log.v("CheckNetworkStatus", "You are not connected to Internet!");
            isConnected = false;
        }
    }
    /**
     * Starts this screen from any Context; it takes no extras, because the image path comes from
     * the shared TumblrImageUrls.currentPath.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FinalActivity.class));
    }
}

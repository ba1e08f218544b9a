/*
 * Splash screen that shows an animated title and a spinner, then after splashDelay milliseconds
 * posts one of three runnables depending on storage permission. When read and write permission are
 * both already granted it posts SplashNavigator directly. Otherwise it requests both with request
 * code 7, and onRequestPermissionsResult posts PermissionGrantedRunnable or
 * PermissionDeniedRunnable after the same delay.
 */
package com.fennolor.studio.photolab.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.splashtext.TitanicTextView;
import com.github.ybq.android.spinkit.SpinKitView;

import unnamed.AnimationCallback;
import unnamed.BaseActivity;
import unnamed.PermissionDeniedRunnable;
import unnamed.PermissionGrantedRunnable;
import unnamed.SplashNavigator;
import unnamed.SpinnerDrawable;
import unnamed.TitanicAnimationState;
import unnamed.TitleRunnable;
import unnamed.TumblrImageUrls;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Milliseconds for postDelayed, so 2000 holds the splash for two seconds on each path.
     */
    public static int splashDelay = 2000;

    public SpinKitView spinner;
    public TitanicTextView titleText;

    public boolean hasStoragePermissions() {
        int readPermission = ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions are required; one granted alone counts as missing and triggers the
        // request.
        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        titleText = findViewById(R.id.splash_creen_text0);
        TumblrImageUrls.currentTypeface = Typeface.createFromAsset(getAssets(), "Satisfy-Regular.ttf");
        titleText.setTypeface(TumblrImageUrls.currentTypeface);

        final TitanicAnimationState titanicAnimationState = new TitanicAnimationState();
        final Runnable runnable = new TitleRunnable(titanicAnimationState, titleText);

        // start the title animation now if the view is ready, otherwise once it is
        if (!titleText.isReady()) {
            titleText.setAnimationSetupCallback(
                    new AnimationCallback(titanicAnimationState, runnable));
        } else {
            runnable.run();
        }

        spinner = findViewById(R.id.splash_creen_spinkitview0);
        SpinnerDrawable drawable = new SpinnerDrawable();
        spinner.setIndeterminateDrawable(drawable);

        if (hasStoragePermissions()) {
            // A Handler built with no argument posts to this thread's looper, so the runnable runs
            // on the UI thread after the delay.
            new Handler().postDelayed(new SplashNavigator(this), splashDelay);
        } else {
            // Read comes first and write second; onRequestPermissionsResult relies on this order
            // when reading grantResults[0] and grantResults[1].
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    7);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Matches the request code passed to requestPermissions in onCreate.
        if (requestCode == 7) {
            // An empty result array, which Android delivers when the request is interrupted, posts
            // nothing, so the splash stays on screen.
            if (grantResults.length > 0) {
                boolean readPermission = grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED;
                boolean writePermission = grantResults[1] ==
                        PackageManager.PERMISSION_GRANTED;

                // Either choice still waits splashDelay before its runnable runs, matching the
                // already-granted path.
                if (readPermission && writePermission) {
                    new Handler().postDelayed(new PermissionGrantedRunnable(this), splashDelay);
                } else {
                    new Handler().postDelayed(new PermissionDeniedRunnable(this), splashDelay);
                }
            }
        }
    }
}

package com.fennolor.studio.photolab.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GPU under Robolectric (which has no EGL): GPUImage's off-screen
 * rendering hands the bitmap back unchanged. Everything else in GPUImage stays real.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    /**
     * The device reports OpenGL ES 2.0, which GPUImage (and so GPUImageView) checks when it is
     * made. Call it in each test before such an object or its activity is created.
     */
    public static void reportGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }
}

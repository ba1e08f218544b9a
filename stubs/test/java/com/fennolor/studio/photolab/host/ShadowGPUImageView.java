package com.fennolor.studio.photolab.host;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the device's GPU under Robolectric, where no GL frame is ever drawn: capture()
 * returns a copy of the image last given to setImage(Bitmap) instead of waiting for that frame.
 * Everything else in GPUImageView stays real.
 */
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {

    @RealObject
    private GPUImageView realView;

    @Implementation
    protected Bitmap capture() {
        // Image-sized, unlike GPUImageView's capture, which uses the view's measured size.
        Bitmap image = ReflectionHelpers.getField(realView.getGPUImage(), "currentBitmap");
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}

package com.fennolor.studio.photolab.host;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the device's RenderScript under Robolectric, where the blur runs without error
 * but computes nothing (the output stays blank): the input's pixels go to the output unchanged.
 * Both allocations are the bitmap-backed ones that Allocation.createFromBitmap makes.
 */
@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {

    @RealObject
    private ScriptIntrinsicBlur realBlur;

    @Implementation
    protected void forEach(Allocation aout) {
        Allocation input = ReflectionHelpers.getField(realBlur, "mInput");
        Bitmap from = ReflectionHelpers.getField(input, "mBitmap");
        Bitmap to = ReflectionHelpers.getField(aout, "mBitmap");
        int width = from.getWidth();
        int height = from.getHeight();
        int[] pixels = new int[width * height];
        from.getPixels(pixels, 0, width, 0, 0, width, height);
        to.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}

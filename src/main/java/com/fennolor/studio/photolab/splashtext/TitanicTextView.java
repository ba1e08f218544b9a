package com.fennolor.studio.photolab.splashtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose letters are filled by water with a wave on top: a small wave image in the text
 * colour, repeated along x, is the paint's shader, moved by maskX and maskY (animated by
 * TitanicAnimationState).
 */
public class TitanicTextView extends TextView {

    /**
     * Called only on the first size change, after the shader is built and isReady is true; later
     * size changes rebuild the shader without calling it again.
     */
    public interface AnimationSetupCallback {
        void onSetupAnimation(TitanicTextView target);
    }

    // one wave period in pixels
    private static final int WAVE_WIDTH = 100;

    private AnimationSetupCallback animationSetupCallback;
    private BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();
    /**
     * maskX slides the wave sideways; maskY moves the water line down from the middle, since y
     * grows downward.
     */
    private float maskX, maskY, offsetY;
    private boolean sinking, ready;

    public TitanicTextView(Context context) {
        super(context);
    }

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // true once the size is known and the shader built
    public boolean isReady() {
        return ready;
    }

    public void setAnimationSetupCallback(AnimationSetupCallback callback) {
        animationSetupCallback = callback;
    }

    public void setSinking(boolean sinking) {
        this.sinking = sinking;
        invalidate();
    }

    public void setMaskX(float maskX) {
        this.maskX = maskX;
        invalidate();
    }

    public void setMaskY(float maskY) {
        this.maskY = maskY;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Read before ready is set below, so only the first size change fires the callback.
        boolean first = !ready;
        createShader(h);
        ready = true;
        if (first && animationSetupCallback != null) {
            animationSetupCallback.onSetupAnimation(this);
        }
    }

    // wave image: clear above a sine line, text colour below it
    private void createShader(int h) {
        // A quarter of the view height, at least 4 px; h 200 gives 50.
        int waveHeight = Math.max(4, h / 4);
        Bitmap wave = Bitmap.createBitmap(WAVE_WIDTH, waveHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour is read when the image is built, so a later text colour change shows only
        // after the next size change.
        paint.setColor(getCurrentTextColor());
        Path path = new Path();
        path.moveTo(0, waveHeight);
        for (int x = 0; x <= WAVE_WIDTH; x++) {
            // Centre at half height, amplitude a quarter: with waveHeight 50 the line swings
            // between 12.5 and 37.5. At x 0 and x 100 the sine is 0, so repeated tiles meet at the
            // same height.
            path.lineTo(x, waveHeight / 2f
                    + (float) Math.sin(2 * Math.PI * x / WAVE_WIDTH) * waveHeight / 4f);
        }
        path.lineTo(WAVE_WIDTH, waveHeight);
        path.close();
        new Canvas(wave).drawPath(path, paint);

        // repeated along x; clamped along y, so all is clear above the wave and filled below
        shader = new BitmapShader(wave, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        // maskY 0 puts the water line in the middle of the view
        offsetY = (h - waveHeight) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint belongs to the TextView, so the shader must be cleared when not sinking or the
        // plain text keeps the water fill.
        if (sinking && shader != null) {
            shaderMatrix.setTranslate(maskX, maskY + offsetY);
            shader.setLocalMatrix(shaderMatrix);
            getPaint().setShader(shader);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}

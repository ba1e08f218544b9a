/*
 * The bounds are set once to the intrinsic size, the same size as getWidth and getHeight, so the
 * sticker matrix does all scaling.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.fennolor.studio.photolab.sticker.Sticker;

/**
 * A sticker showing a Drawable at its intrinsic size.
 */
public class DrawableWrapper extends Sticker {

    public Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Alpha is pushed on every draw, so the sticker's setAlpha shows on the next frame.
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }
}

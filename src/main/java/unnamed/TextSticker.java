package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.fennolor.studio.photolab.sticker.Sticker;

/**
 * A sticker showing one line of text in the given face (TextFragment).
 */
public class TextSticker extends Sticker {

    public String text;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(String text, Typeface typeface) {
        this.text = text;
        paint.setTypeface(typeface);
        // The sticker's width and height both follow from this size.
        paint.setTextSize(96f);
        paint.setColor(Color.WHITE);
        // a dark shadow keeps white text readable on light photos
        paint.setShadowLayer(4f, 2f, 2f, Color.BLACK);
    }

    @Override
    public int getWidth() {
        // Rounded up so the box never cuts off part of the last pixel.
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The sticker's alpha is copied into the paint on each draw, overriding the 255 that
        // setColor gave. Opacity changes therefore show on the next redraw.
        paint.setAlpha(alpha);
        // Drawn at y = -ascent so the top of the text sits at 0, inside getHeight().
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
    }
}

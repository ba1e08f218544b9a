package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.fennolor.studio.photolab.sticker.StickerIconEvent;

/**
 * An icon that StickerView draws at one corner of the current sticker (0 = top-left,
 * 1 = top-right, 2 = bottom-left, 3 = bottom-right); a touch on it runs its event.
 */
public class StickerIcon {

    public Drawable drawable;
    public int corner;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Draws the icon as a square of the given radius centred on (x, y). */
    public void draw(Canvas canvas, float x, float y, float radius) {
        // Bounds are set on each draw because the sticker's corners move. Centre (100, 50) with
        // radius 30 gives (70, 20, 130, 80).
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }
}

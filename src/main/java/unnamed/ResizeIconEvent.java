package unnamed;

import android.view.MotionEvent;

import com.fennolor.studio.photolab.sticker.StickerIconEvent;
import com.fennolor.studio.photolab.sticker.StickerView;

/**
 * Dragging the icon scales and turns the current sticker around its centre.
 */
public class ResizeIconEvent implements StickerIconEvent {

    /**
     * Acts on every move, not on release, so the sticker follows the finger.
     */
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }
}

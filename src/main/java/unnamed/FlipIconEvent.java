/*
 * Acts only when the finger lifts from the icon, handing the work to StickerView's
 * flipCurrentSticker; the touch position is not used.
 */
package unnamed;

import android.view.MotionEvent;

import com.fennolor.studio.photolab.sticker.StickerIconEvent;
import com.fennolor.studio.photolab.sticker.StickerView;

/**
 * Mirrors the current sticker horizontally.
 */
public class FlipIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}

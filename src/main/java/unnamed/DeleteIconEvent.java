/*
 * It acts on release, not on moves; remove also clears the current sticker, so its border and
 * icons vanish.
 */
package unnamed;

import android.view.MotionEvent;

import com.fennolor.studio.photolab.sticker.StickerIconEvent;
import com.fennolor.studio.photolab.sticker.StickerView;

/**
 * Removes the current sticker.
 */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.remove(stickerView.getCurrentSticker());
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.fennolor.studio.photolab.activity.EditActivity;

/**
 * Watches the touches on the sticker layer: one that starts on no sticker hides the opacity bar.
 * The StickerView itself handles the touch.
 */
public class StickerTouchListener implements View.OnTouchListener {

    public EditActivity activity;

    public StickerTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN counts, so a drag that leaves a sticker does not hide the bar.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && EditActivity.stickerView.findSticker(event.getX(), event.getY()) == null) {
            EditActivity.symbolSeekBar.setVisibility(View.GONE);
        }
        // Returning false leaves the touch to StickerView's own handling.
        return false;
    }
}

/*
 * When the finger lifts from the icon, the shared bar is first synced to the current sticker and
 * then shown.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.fennolor.studio.photolab.activity.EditActivity;
import com.fennolor.studio.photolab.sticker.StickerIconEvent;
import com.fennolor.studio.photolab.sticker.StickerView;

/**
 * Shows the opacity bar (EditActivity.symbolSeekBar), set to the current sticker's opacity.
 */
public class OpacityIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Alpha runs 0..255 and the bar 0..100, so alpha 128 shows round(50.2) = 50;
        // SymbolSeekListener maps back by times 2.55.
        EditActivity.symbolSeekBar.setProgress(Math.round(stickerView.getCurrentSticker().getAlpha() / 2.55f));
        EditActivity.symbolSeekBar.setVisibility(View.VISIBLE);
    }
}

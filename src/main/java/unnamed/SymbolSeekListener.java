package unnamed;

import com.fennolor.studio.photolab.activity.EditActivity;
import com.fennolor.studio.photolab.sticker.Sticker;
import com.xw.repo.BubbleSeekBar;

/**
 * The opacity bar: progress 0..100 sets the current sticker's opacity.
 */
public class SymbolSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public EditActivity activity;

    public SymbolSeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Sticker sticker = EditActivity.stickerView.getCurrentSticker();
        // the bar can be moved after its sticker was deleted or unselected
        if (sticker != null) {
            // Maps progress 0..100 to alpha 0..255. 50 * 2.55 = 127.5 rounds to 128.
            sticker.setAlpha(Math.round(progress * 2.55f));
            // The alpha lives in the sticker, so the view must be redrawn to show it.
            EditActivity.stickerView.invalidate();
        }
    }
}

/*
 * Each move of the bar sets the alpha of this editor's overlay image view, which is fetched
 * through EditActivity's static getter.
 */
package unnamed;

import com.fennolor.studio.photolab.activity.EditActivity;
import com.xw.repo.BubbleSeekBar;

// The overlay seek bar: 0..100 is the overlay's opacity.
public class OverlaySeekListener implements BubbleSeekBar.OnProgressChangedListener {
    private final EditActivity activity;

    public OverlaySeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // For example, progress 40 gives a View alpha of 0.4.
        EditActivity.getOverlayImage(activity).setAlpha(progress / 100.0f);
    }
}

/*
 * Each change blurs croppedBitmap again rather than the last result, so blur never piles up;
 * progress 40 gives radius 10.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import com.fennolor.studio.photolab.activity.EditActivity;
import com.xw.repo.BubbleSeekBar;

// The background seek bar: 0..100 blurs the cropped background up to radius 25.
public class BgSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    private final EditActivity activity;

    public BgSeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Until a crop exists, croppedBitmap is null and moving the bar does nothing.
        if (activity.croppedBitmap != null) {
            activity.bgImageLayout.setBackground(new BitmapDrawable(activity.getResources(),
                    activity.blurBitmap(activity.croppedBitmap, progress * 25.0f / 100.0f)));
        }
    }
}

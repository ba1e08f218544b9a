/*
 * Each change first pushes the mapped value into the filter, then re-renders the GPU view and
 * copies its captured frame into editImage, so the shown picture follows the bar.
 */
package unnamed;

import com.fennolor.studio.photolab.activity.EditActivity;
import com.xw.repo.BubbleSeekBar;

// The filter seek bar: tunes the chosen filter and shows the result as EditActivity.setFilter does.
public class FilterSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    private final EditActivity activity;

    public FilterSeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // A missing adjuster, or a filter with nothing to tune, skips tuning but still re-renders.
        if (activity.adjuster != null && activity.adjuster.listener != null) {
            activity.adjuster.listener.onProgress(progress);
        }
        activity.gpuImageView.requestRender();
        // capture can throw InterruptedException while waiting for the frame; the previous image
        // then stays.
        try { activity.editImage.setImageBitmap(activity.gpuImageView.capture()); }
        catch (InterruptedException e) { e.printStackTrace(); }
    }
}

package unnamed;

import android.view.View;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.activity.EditActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;

/**
 * Picasso callback of a row in the editor's frame, overlay, gradient and background strips: the
 * spinner hides on success and is swapped for an error icon on failure. FrameLoadListener2..8 and
 * PreviewLoadListener1..3 are this same callback.
 */
public class FrameLoadListener1 implements Callback {
    private final SpinKitView spinKitView;

    public FrameLoadListener1(EditActivity.FrameAdapter adapter, EditActivity.FrameViewHolder holder) {
        this(holder.spinKitView);
    }

    /**
     * Protected so the preview rows, whose holders are of another type, can pass their spinner in
     * directly.
     */
    protected FrameLoadListener1(SpinKitView spinKitView) {
        this.spinKitView = spinKitView;
    }

    @Override
    public void onSuccess() {
        // GONE, not INVISIBLE, so the spinner takes no room in the row.
        spinKitView.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        // With no indeterminate drawable the spinner draws nothing over the error icon, which
        // stays visible in its place.
        spinKitView.setIndeterminateDrawable(null);
        spinKitView.setBackgroundResource(R.drawable.ic_error);
    }
}

package unnamed;

import com.fennolor.studio.photolab.activity.EditActivity;

// Same as FrameLoadListener1, for the overlay, gradient and background rows.
public class PreviewLoadListener2 extends FrameLoadListener1 {
    /**
     * Preview holders are another type, so their spinner is passed directly.
     */
    public PreviewLoadListener2(EditActivity.PreviewAdapter adapter, EditActivity.PreviewViewHolder holder) {
        super(holder.spinKitView);
    }
}

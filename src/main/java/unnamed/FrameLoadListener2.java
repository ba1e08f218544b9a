/*
 * Passes the adapter and holder up unchanged, so the holder's spinner is handled by the parent.
 */
package unnamed;

import com.fennolor.studio.photolab.activity.EditActivity;

// Same as FrameLoadListener1.
public class FrameLoadListener2 extends FrameLoadListener1 {
    public FrameLoadListener2(EditActivity.FrameAdapter adapter, EditActivity.FrameViewHolder holder) {
        super(adapter, holder);
    }
}

package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolor.studio.photolab.activity.EditActivity;

/**
 * A tap on an overlay (imageIndex 150) or a gradient (99) lays it over the picture; a tap on a
 * background (132) crops it into the background layer (handleCropResult, cropMode 1).
 */
public class PreviewClickListener implements View.OnClickListener {
    private final EditActivity.PreviewAdapter adapter;
    private final EditActivity.PreviewViewHolder holder;

    public PreviewClickListener(EditActivity.PreviewAdapter adapter, EditActivity.PreviewViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        EditActivity activity = (EditActivity) adapter.context;
        // Read at tap time, as the holder may since have been rebound to another row.
        int position = holder.getAdapterPosition();
        // imageIndex picks the list that position indexes. Any other value makes the tap do
        // nothing.
        if (TumblrImageUrls.imageIndex == 150) {
            activity.new LoadOverlayTask(null).execute(TumblrImageUrls.imageUrls3[position]);
        } else if (TumblrImageUrls.imageIndex == 99) {
            activity.new LoadOverlayTask(null).execute(TumblrImageUrls.imageUrls4[position]);
        } else if (TumblrImageUrls.imageIndex == 132) {
            // Set before startCrop so that the crop result goes to the background layer.
            activity.cropMode = 1;
            activity.startCrop(Uri.parse(TumblrImageUrls.imageUrls5[position]));
        }
    }
}

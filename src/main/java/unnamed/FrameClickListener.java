package unnamed;

import android.view.View;

import com.fennolor.studio.photolab.activity.EditActivity;

// A tap on the editor's frame strip downloads that frame of the current category and puts it in place.
public class FrameClickListener implements View.OnClickListener {
    private final EditActivity.FrameAdapter adapter;
    private final EditActivity.FrameViewHolder holder;

    public FrameClickListener(EditActivity.FrameAdapter adapter, EditActivity.FrameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The row's position is read at tap time, as the holder may have been rebound to another row
     * since this listener was made.
     */
    @Override
    public void onClick(View view) {
        ((EditActivity) adapter.context).new LoadFrameTask(null).execute(TumblrImageUrls.frameUrl(holder.getAdapterPosition()));
    }
}

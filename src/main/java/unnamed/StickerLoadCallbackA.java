package unnamed;

import android.view.View;

import com.fennolor.studio.photolab.R;
import com.squareup.picasso.Callback;

/**
 * Ends the loading of one SymbolFragment grid cell: the spinner goes, and a failed load shows
 * the error image.
 */
public class StickerLoadCallbackA implements Callback {

    public SymbolFragment.FrameAdapter adapter;
    public SymbolFragment.FrameViewHolder holder;

    public StickerLoadCallbackA(SymbolFragment.FrameAdapter adapter, SymbolFragment.FrameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        holder.spinner.setIndeterminateDrawable(null);
        // Unlike FrameLoadListener1, the spinner is hidden too and the error shows in the cell's
        // image.
        holder.spinner.setVisibility(View.GONE);
        holder.frameImage.setImageResource(R.drawable.ic_error);
    }
}

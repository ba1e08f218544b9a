package unnamed;

import android.view.View;

import com.fennolor.studio.photolab.activity.MyAlbumActivity;
import com.fennolor.studio.photolab.activity.MyAlbumViewImageActivity;

/**
 * Opens the viewer at the tapped album picture.
 */
public class AlbumImageClickListener implements View.OnClickListener {

    public final MyAlbumActivity.ImageAdapter adapter;
    public final int position;

    public AlbumImageClickListener(MyAlbumActivity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // the viewer starts at this page
        TumblrImageUrls.height = position;
        // The position must be stored before start, since the viewer reads its page from there and
        // the call passes nothing else.
        MyAlbumViewImageActivity.start(v.getContext());
    }
}

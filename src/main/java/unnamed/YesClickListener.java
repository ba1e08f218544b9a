package unnamed;

import android.view.View;

import com.fennolor.studio.photolab.activity.MyAlbumActivity;
import com.fennolor.studio.photolab.activity.MyAlbumViewImageActivity;

import java.io.File;

/**
 * Delete prompt, yes: deletes the shown picture and goes back to the album, which reloads.
 */
public class YesClickListener implements View.OnClickListener {

    public final MyAlbumViewImageActivity activity;

    public YesClickListener(MyAlbumViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The current pager page indexes MyAlbumActivity.imagePaths, so the two must stay in the
        // same order.
        new File(MyAlbumActivity.imagePaths.get(activity.viewPager.getCurrentItem())).delete();
        // the album reloads its list in onStart
        MyAlbumViewImageActivity.viewerReady = true;
        // Closing returns to the album screen beneath.
        activity.finish();
    }
}

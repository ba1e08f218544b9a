/*
 * A tap dismisses the given dialog and does nothing else, so the picture file and the viewer stay
 * as they were.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.fennolor.studio.photolab.activity.MyAlbumViewImageActivity;

/**
 * Delete prompt, no: closes the prompt and keeps the picture.
 */
public class NoClickListener implements View.OnClickListener {

    public final MyAlbumViewImageActivity activity;
    public final Dialog dialog;

    public NoClickListener(MyAlbumViewImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

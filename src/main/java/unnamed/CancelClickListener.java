package unnamed;

import android.app.Dialog;
import android.view.View;

import com.fennolor.studio.photolab.activity.EditActivity;

// "Cancel" in the editor's back dialog: closes the dialog only.
public class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelClickListener(EditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing else changes; the editor and its unsaved edits stay as they were.
        dialog.dismiss();
    }
}

/*
 * A tap closes the dialog and then hands the tapped view to the editor's EditSave4.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.fennolor.studio.photolab.activity.EditActivity;

// "Save" in the editor's back dialog.
public class SaveClickListener implements View.OnClickListener {
    private final EditActivity activity;
    private final Dialog dialog;

    public SaveClickListener(EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closing first means the dialog is gone before the save starts.
        dialog.dismiss();
        activity.EditSave4(view);
    }
}

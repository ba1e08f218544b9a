package unnamed;

import android.view.View;

import com.fennolor.studio.photolab.activity.EditActivity;

// "Discard" in the editor's back dialog: leaves the editor without saving.
public class DiscardClickListener implements View.OnClickListener {
    private final EditActivity activity;

    public DiscardClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishing the activity closes the editor and drops all unsaved edits.
        activity.finish();
    }
}

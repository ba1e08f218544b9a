// Plain stand-in for the library's activity holder that ActivityWrapper extends.
package unnamed;

import android.app.Activity;

public class ActivityBase {
    public final Activity activity;

    public ActivityBase(Activity activity) {
        this.activity = activity;
    }
}

// Plain stand-in for the library's activity holder that ActivityWrapper extends.
package unnamed;

import android.app.Activity;

public class ActivityBase {
    public final Activity a;

    public ActivityBase(Activity activity) {
        a = activity;
    }
}

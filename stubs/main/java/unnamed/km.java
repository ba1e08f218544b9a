// Plain stand-in for the ads library's logger.
package unnamed;

import android.util.Log;

public final class km {
    // logs a warning
    public static void p(String message) {
        Log.w("Ads", message);
    }
}

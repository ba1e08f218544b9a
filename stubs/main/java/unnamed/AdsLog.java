// Plain stand-in for the ads library's logger.
package unnamed;

import android.util.Log;

public final class AdsLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}

// Plain stand-in for the image loader's log helper.
package unnamed;

import android.util.Log;

public final class Utils {
    public static void log(String owner, String verb, String logId, String extras) {
        Log.d("Picasso", owner + " " + verb + " " + logId + " " + extras);
    }
}

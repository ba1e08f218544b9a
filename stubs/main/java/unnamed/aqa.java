// Plain stand-in for the image loader's log helper.
package unnamed;

import android.util.Log;

public final class aqa {
    public static void a(String owner, String verb, String logId, String extras) {
        Log.d("Picasso", owner + " " + verb + " " + logId + " " + extras);
    }
}

// Plain stand-in for the ads library's handler on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class oy {
    public static final Handler a = new Handler(Looper.getMainLooper());
}

// Plain stand-in for the library's surface holder that SurfaceCallbackTask hands a surface to.
package unnamed;

import android.view.Surface;

public final class SurfaceHolderWrapper {
    public Listener listener;

    public interface Listener {
        void onSurface(Surface surface);
    }
}

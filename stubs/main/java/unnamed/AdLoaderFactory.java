// Plain stand-in for the ads library's loader factory; its loader makes the remote object.
package unnamed;

import android.content.Context;

public final class AdLoaderFactory {
    public Loader loader;

    // notes that a local object of that ad type is made
    public static void noteLocalObject(Context context, String adType) {
    }

    public interface Loader {
        Object create(Context context, AdRequestParams params);
    }
}

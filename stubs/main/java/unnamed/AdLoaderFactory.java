// Plain stand-in for the ads library's loader factory; its loader d makes the remote object.
package unnamed;

import android.content.Context;

public final class AdLoaderFactory {
    public Loader d;

    // notes that a local object of that ad type is made
    public static void a(Context context, String adType) {
    }

    public interface Loader {
        Object a(Context context, AdRequestParams params);
    }
}

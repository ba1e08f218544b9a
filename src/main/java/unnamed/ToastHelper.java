package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Small text helpers: toasts and message builders.
 */
public final class ToastHelper {

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    // a new builder starting with s
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}

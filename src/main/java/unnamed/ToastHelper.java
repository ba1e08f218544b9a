/*
 * Wraps Toast.makeText and show in one call; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts.
 */
public final class ToastHelper {

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}

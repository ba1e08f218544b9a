package unnamed;

import android.app.Activity;

/**
 * Leaves the splash after storage access was denied; the home screen opens all the same.
 */
public class PermissionDeniedRunnable extends SplashNavigator {

    /**
     * Runs SplashNavigator unchanged, so a denial opens the home screen too.
     */
    public PermissionDeniedRunnable(Activity activity) {
        super(activity);
    }
}

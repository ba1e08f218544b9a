package unnamed;

import android.app.Activity;

/**
 * Leaves the splash after storage access was granted.
 */
public class PermissionGrantedRunnable extends SplashNavigator {

    /**
     * Runs SplashNavigator unchanged. It differs from the denied case only in name.
     */
    public PermissionGrantedRunnable(Activity activity) {
        super(activity);
    }
}

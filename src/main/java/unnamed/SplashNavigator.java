package unnamed;

import android.app.Activity;

import com.fennolor.studio.photolab.activity.MainActivity;

/**
 * Leaves the splash: opens the home screen and closes the splash behind it.
 */
public class SplashNavigator implements Runnable {

    public final Activity activity;

    public SplashNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.startMainActivity(activity);
        // Finished after starting MainActivity, so back from the home screen does not return to
        // the splash.
        activity.finish();
    }
}

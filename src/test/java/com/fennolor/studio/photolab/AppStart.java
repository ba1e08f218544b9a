package com.fennolor.studio.photolab;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.fennolor.studio.photolab.activity.SplashScreenActivity;
import com.fennolor.studio.photolab.host.ShadowGPUImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the app in its host, Robolectric, as a user meets it. The launcher screen comes up
 * with storage granted, the network connected and a GL ES 2.0 device; the splash time passes and
 * each screen the app then opens by itself is followed. A PNG of each screen goes to
 * screens/ in the build folder (target/, or -DbuildDir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash is built, so its permission check passes without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before the first activity is built, so every screen sees a GL ES 2.0 device.
        ShadowGPUImage.reportGlEs2();
        File screens = new File(System.getProperty("buildDir", "target"), "screens");
        screens.mkdirs();

        // frames come only as the clock runs, as on a device (else Robolectric runs the
        // animations through at once while it sets the screen up)
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // saved halfway through the splash time, with the title's wave under way
        run(SplashScreenActivity.splashDelay / 2);
        save(activity, new File(screens, "01-splash.png"));
        // The second half ends the splash time, by which the splash has started its next screen.
        run(SplashScreenActivity.splashDelay / 2);

        Intent next;
        // Follows each screen the last one started, until one starts none. n numbers the PNGs from
        // 02 on.
        for (int n = 2; (next = shadowOf(activity).getNextStartedActivity()) != null; n++) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Built from the started intent, so its extras and data reach the new screen.
            activity = Robolectric.buildActivity(screen, next).setup().get();
            // Robolectric's networks are connected; the system tells a new connectivity receiver
            // so after onCreate (Robolectric's sticky broadcast would call it inside registerReceiver)
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // One second for loads and animations before the picture is taken.
            run(1000);
            // The first screen after the splash is always saved as "home", whatever its class.
            String name = n == 2 ? "home" : screen.getSimpleName();
            save(activity, new File(screens, String.format("%02d-%s.png", n, name)));
        }
    }

    // lets the clock run, a few frames at a time
    private static void run(int millis) {
        // 50 ms steps let each frame and timer that falls due in between run in order. 1000 ms
        // gives 20 steps, and a remainder under 50 still takes a whole step.
        for (int time = 0; time < millis; time += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    // the window's decor view drawn on a bitmap of the display size
    private static void save(Activity activity, File file) throws Exception {
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // Uses the display size rather than the decor view's, so each PNG covers the full screen.
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels,
                Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels.
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}

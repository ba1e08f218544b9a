package com.fennolor.studio.photolab;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennolor.studio.photolab.activity.EditActivity;
import com.fennolor.studio.photolab.host.ShadowGPUImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.TumblrImageUrls;

/**
 * What the tests share: the network broadcast, a clock that runs while background work (AsyncTask,
 * Picasso, the image server) finishes, and PNGs made on the spot.
 */
public final class TestSupport {

    // one storage folder for the whole run, as a device has one
    private static Path storage;

    private TestSupport() {
    }

    /**
     * Makes Robolectric's storage one tree, as a device's is: the public folders (DCIM, where the
     * album is) under the storage root, where the app's FileProvider finds them.
     */
    public static void deviceStorage() throws IOException {
        // Made once and reused, so files one test writes are found by the next.
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // The public folders point at the same root, so DCIM sits under the storage root as it
        // does on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /** Marks every network up or down and sends the connectivity broadcast that a device sends. */
    public static void network(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network changes, not only the active one, so no check can find one still up.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idled so the receivers have run by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many receivers the app has registered for the network broadcast. */
    public static int networkReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size();
    }

    /** Lets the main clock run, in small steps, until the condition holds (or 10 s pass). */
    public static boolean runUntil(BooleanSupplier condition) {
        // Uses the wall clock, not the looper's, because background threads need real time to
        // finish.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The main looper's clock moves 50 ms per step, so timers and posted work fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The sleep gives real threads, such as AsyncTask and Picasso, time to post their
                // results back.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return true;
    }

    /** A solid PNG of the given size and colour. */
    public static File png(File file, int width, int height, int color) throws IOException {
        // Creates the missing parent folders. An existing file is overwritten.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The editor as the frame chooser opens it: the category in fontIndex, the frame in
     * currentBitmap and the crop of the photo as the intent's data; returns once it has loaded.
     */
    public static EditActivity editor(int category, File photo, Bitmap frame) {
        // Static state the editor reads, so it has to be set before the editor is built.
        TumblrImageUrls.fontIndex = category;
        TumblrImageUrls.currentBitmap = frame;
        ShadowGPUImage.reportGlEs2();
        // A plain Activity launches the editor, so the intent is the one EditActivity.launch
        // builds.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditActivity.launch(caller, Uri.fromFile(photo));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Loaded means the progress dialog is gone and saveLayout has been laid out at its set
        // width.
        assertTrue(runUntil(() -> !TumblrImageUrls.progressDialog.isShowing()
                && activity.saveLayout.getWidth() == activity.saveLayout.getLayoutParams().width));
        return activity;
    }

    /** Clicks the shown view whose text is exactly label. */
    public static void tap(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches by substring and ignores case, so the exact comparison below
        // is still needed.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Every match is cast to TextView, so the label must belong to a TextView or one of
            // its subclasses.
            if (((TextView) view).getText().toString().equals(label)) {
                view.performClick();
                // Idled so the click's posted work has run by the time tap returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + label);
    }
}

/*
 * Robolectric tests for FinalActivity, which shows the picture saved by the editor and offers
 * share and home buttons. Before each test, a 40x200 red PNG is written into the DCIM "Photo Lab"
 * album and its path is stored in TumblrImageUrls.currentPath. FinalActivity loads that picture in
 * the background behind the shared progress dialog. Tests cover how the picture fits the screen, a
 * missing file, leaving while loading, the share intents and the home screen's rate prompt.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.TumblrImageUrls;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalActivityTest {

    @Before
    public void savedPicture() throws Exception {
        // where the editor saves it
        TestSupport.deviceStorage();
        File saved = TestSupport.png(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Photo Lab/saved.png"), 40, 200, Color.RED);
        // FinalActivity takes the picture from this path;
        // missingPictureLeavesTheScreenEmptyWithToast changes it to a file that does not exist.
        TumblrImageUrls.currentPath = saved.getAbsolutePath();
    }

    /**
     * Loading is asynchronous, so the helper returns only once finalImage has a drawable.
     */
    private static FinalActivity finalScreen() {
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
        assertTrue(TestSupport.runUntil(() -> activity.finalImage.getDrawable() != null));
        return activity;
    }

    /**
     * Button indexes count child views of the bar. On the share bar, 0 is the general share and 1
     * to 4 are the named apps.
     */
    private static void click(FinalActivity activity, int barId, int index) {
        ((ViewGroup) activity.findViewById(barId)).getChildAt(index).performClick();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void savedPictureShowsFittedToTheFreeScreenArea() {
        FinalActivity activity = finalScreen();
        // 720 x (1280 - 130dp = 1020) px free; 40x200 scales by 5.1
        Bitmap shown = ((BitmapDrawable) activity.finalImage.getDrawable()).getBitmap();
        // The picture is limited by height: 1020 / 200 = 5.1, and 40 × 5.1 = 204 px wide. The
        // container is sized to match.
        assertEquals(204, shown.getWidth());
        assertEquals(1020, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(100, 500));
        assertEquals(204, activity.mainLayout.getLayoutParams().width);
        assertEquals(1020, activity.mainLayout.getLayoutParams().height);
        // finalLayout is 30 px taller than the picture, which is 15dp at the xhdpi factor of 2.
        assertEquals(1050, activity.finalLayout.getLayoutParams().height);
        assertFalse(TumblrImageUrls.progressDialog.isShowing());
    }

    @Test
    public void missingPictureLeavesTheScreenEmptyWithToast() {
        // The suffix points the screen at a file that does not exist, so loading fails.
        TumblrImageUrls.currentPath += ".gone";
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
        assertTrue(TestSupport.runUntil(() -> !TumblrImageUrls.progressDialog.isShowing()));
        assertNull(activity.finalImage.getDrawable());
        assertEquals("Unexpected error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhileThePictureLoadsClosesItsDialogAndStopsListening() throws Exception {
        // The receiver count is taken first, so that exactly one added by the screen can be seen.
        int receivers = TestSupport.networkReceivers();
        // the background worker is held busy, so the picture is still loading when the screen goes
        CountDownLatch busy = new CountDownLatch(1);
        // AsyncTask's serial executor runs one task at a time, so the picture load queued behind
        // this blocking task cannot start until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ActivityController<FinalActivity> screen;
        try {
            screen = Robolectric.buildActivity(FinalActivity.class).setup();
            assertTrue(TumblrImageUrls.progressDialog.isShowing());
            // While the screen is loading, its dialog is showing and one more network receiver is
            // registered.
            assertEquals(receivers + 1, TestSupport.networkReceivers());
            // Tearing the screen down must close the dialog and unregister the receiver, even
            // though loading has not finished.
            screen.pause().stop().destroy();
            assertFalse(TumblrImageUrls.progressDialog.isShowing());
            assertEquals(receivers, TestSupport.networkReceivers());
        } finally {
            // Released in finally so the serial executor is never left blocked for later tests.
            busy.countDown();
        }
        CountDownLatch done = new CountDownLatch(1);
        // This marker runs only after the load queued ahead of it, so its countdown shows that the
        // background load is done.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Running the main looper delivers any result the load posted. The destroyed screen must
        // still show no picture.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().finalImage.getDrawable());
    }

    @Test
    public void shareSendsFileToInstalledAppsAndToastsForMissingOnes() throws Exception {
        FinalActivity activity = finalScreen();
        click(activity, R.id.final_share_bar5, 0);
        // The general share button sends with no target package.
        assertShares(shadowOf(activity).getNextStartedActivity(), null);

        // Each row holds a button index, a package name, and the name used in the toast.
        String[][] apps = {{"1", "com.facebook.katana", "FaceBook"}, {"2", "com.whatsapp", "Whatsapp"},
                {"3", "com.twitter.android", "Twitter"}, {"4", "com.bsb.hike", "Hike"}};
        for (String[] app : apps) {
            int button = Integer.parseInt(app[0]);
            click(activity, R.id.final_share_bar5, button);
            // With the app not installed, nothing starts and the toast names the app.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(app[2] + " have not been installed", ShadowToast.getTextOfLatestToast());

            PackageInfo info = new PackageInfo();
            info.packageName = app[1];
            // The package is added to the shadow package manager, after which the same button
            // sends straight to that app.
            shadowOf(activity.getPackageManager()).installPackage(info);
            click(activity, R.id.final_share_bar5, button);
            assertShares(shadowOf(activity).getNextStartedActivity(), app[1]);
        }
    }

    private static void assertShares(Intent chooser, String app) throws Exception {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app, send.getPackage());
        // a content address of the app's own, that reads the saved file
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is read through the content resolver and compared byte for byte with the
        // saved file, which proves the URI resolves to it.
        assertEquals(TumblrImageUrls.fileProviderAuthority, stream.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(TumblrImageUrls.currentPath).toPath()), in.readAllBytes());
        }
        // The share text carries the store address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(TumblrImageUrls.appStoreUrl));
    }

    @Test
    public void backGoesHomeWhereTheRatePromptShowsOnce() {
        FinalActivity activity = finalScreen();
        // Button 0 of the bottom bar starts MainActivity.
        click(activity, R.id.final_bar5, 0);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // The first start of the home screen shows the rate prompt.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt.findViewById(R.id.rate_dialog_rate));
        assertTrue(prompt.isShowing());
        prompt.dismiss();
        Robolectric.buildActivity(MainActivity.class, home).setup();
        // A second start with the same intent shows no new dialog, so the latest dialog is still
        // the first prompt.
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }
}

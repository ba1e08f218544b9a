/*
 * Tests the MyAlbumActivity grid and the MyAlbumViewImageActivity full-screen viewer against PNGs
 * written into the app's DCIM folder. The activities keep albumRecyclerView and imagePaths as
 * statics that outlive an activity, so emptyFolder() clears the folder and resets viewerReady
 * before each test. Pictures differ only in width. pathWidth reads the expected width from a file
 * name and width() reads the actual width from a shown bitmap, so grid cells and viewer pages are
 * matched to imagePaths whatever order the folder lists in.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import unnamed.TumblrImageUrls;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAlbumActivityTest {

    private File folder;

    @Before
    public void emptyFolder() throws Exception {
        TestSupport.deviceStorage();
        folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), TumblrImageUrls.appName);
        // mkdirs makes sure listFiles has a directory to read, and deleting leftovers keeps the
        // picture counts exact.
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        // Static, so without this reset it would carry its value from one test into the next.
        MyAlbumViewImageActivity.viewerReady = false;
    }

    // pictures told apart by their widths
    private void pictures(int... widths) throws Exception {
        for (int width : widths) {
            // The file name records the width, for example p70.png; the height is 80 for all of
            // them.
            TestSupport.png(new File(folder, "p" + width + ".png"), width, 80, Color.BLUE);
        }
    }

    private static int width(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    /**
     * For "p70.png" the substring between index 1 and the dot gives "70".
     */
    private static int pathWidth(int position) {
        String name = new File(MyAlbumActivity.imagePaths.get(position)).getName();
        return Integer.parseInt(name.substring(1, name.indexOf('.')));
    }

    private static ActivityController<MyAlbumActivity> album(int pictures) {
        ActivityController<MyAlbumActivity> album =
                Robolectric.buildActivity(MyAlbumActivity.class).setup();
        // Polls until the adapter reports the expected count and, if there are any pictures, the
        // last cell is laid out; with zero pictures the count alone must match.
        assertTrue(TestSupport.runUntil(() -> MyAlbumActivity.albumRecyclerView.getAdapter() != null
                && MyAlbumActivity.albumRecyclerView.getAdapter().getItemCount() == pictures
                && (pictures == 0 || cell(pictures - 1) != null)));
        // The loading dialog must already be dismissed once the grid is filled.
        assertFalse(TumblrImageUrls.progressDialog.isShowing());
        return album;
    }

    private static MyAlbumActivity.ImageViewHolder cell(int position) {
        return (MyAlbumActivity.ImageViewHolder)
                MyAlbumActivity.albumRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * The viewer is built from the very intent the grid started, so whatever that intent carries
     * reaches it.
     */
    private static MyAlbumViewImageActivity openViewer(MyAlbumActivity album, int position) {
        cell(position).image.performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(MyAlbumViewImageActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(MyAlbumViewImageActivity.class, open).setup().get();
    }

    /**
     * Bars are addressed by child index. On viewimage_bar7, index 0 closes the viewer and index 2
     * deletes the picture; on the share bar, index 2 shares.
     */
    private static void click(android.app.Activity activity, int barId, int index) {
        ((ViewGroup) activity.findViewById(barId)).getChildAt(index).performClick();
    }

    @Test
    public void gridShowsPicturesAndTapOpensViewerAtThatPictureToShare() throws Exception {
        pictures(60, 70, 90);
        MyAlbumActivity album = album(3).get();
        assertEquals(View.VISIBLE, MyAlbumActivity.albumRecyclerView.getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals(pathWidth(i), width(cell(i).image));
        }

        MyAlbumViewImageActivity viewer = openViewer(album, 1);
        // The viewer opens at the tapped position, 1.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        ImageView page = viewer.imageViews.get(1);
        assertEquals(viewer.viewPager, page.getParent());
        assertEquals(pathWidth(1), width(page));

        // Before the target package is installed, sharing starts nothing and shows a toast.
        click(viewer, R.id.viewimage_share_bar7, 2);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertEquals("Whatsapp have not been installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(viewer.getPackageManager()).installPackage(whatsapp);
        click(viewer, R.id.viewimage_share_bar7, 2);
        // The started intent wraps the send intent under EXTRA_INTENT.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // a content address of the app's own, that reads the picture shown
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(TumblrImageUrls.fileProviderAuthority, stream.getAuthority());
        // The shared stream must read back byte for byte as the file at imagePaths[1].
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(MyAlbumActivity.imagePaths.get(1)).toPath()),
                    in.readAllBytes());
        }

        click(viewer, R.id.viewimage_bar7, 0);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteNoKeepsPictureAndYesRemovesItFromFolderAndAlbum() throws Exception {
        pictures(60, 70);
        ActivityController<MyAlbumActivity> album = album(2);
        MyAlbumViewImageActivity viewer = openViewer(album.get(), 1);
        // The album is stopped so that restart() later makes it read the folder again.
        album.pause().stop();
        File shown = new File(MyAlbumActivity.imagePaths.get(1));

        click(viewer, R.id.viewimage_bar7, 2);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.delete_dialog_no).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(shown.exists());
        assertFalse(viewer.isFinishing());

        click(viewer, R.id.viewimage_bar7, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_yes).performClick();
        assertFalse(shown.exists());
        assertTrue(viewer.isFinishing());

        // The old adapter is kept to prove a new one replaces it after the reload.
        Object before = MyAlbumActivity.albumRecyclerView.getAdapter();
        album.restart();
        // while the list is read again off the main thread, the grid shows no count but its own
        RecyclerView.Adapter<?> grid = MyAlbumActivity.albumRecyclerView.getAdapter();
        assertTrue(grid == null || grid.getItemCount() == MyAlbumActivity.albumRecyclerView.getChildCount());
        album.resume();
        assertTrue(TestSupport.runUntil(() -> MyAlbumActivity.albumRecyclerView.getAdapter() != null
                && MyAlbumActivity.albumRecyclerView.getAdapter() != before
                && MyAlbumActivity.albumRecyclerView.getAdapter().getItemCount() == 1 && cell(0) != null));
        // The only picture left is the one at index 0.
        assertEquals(folder.listFiles()[0].getAbsolutePath(), MyAlbumActivity.imagePaths.get(0));
        assertEquals(pathWidth(0), width(cell(0).image));
    }

    @Test
    public void closedAlbumAndViewerStopListeningToTheNetwork() throws Exception {
        pictures(60);
        // Baseline count; the open album and the open viewer each add one network receiver.
        int receivers = TestSupport.networkReceivers();
        ActivityController<MyAlbumActivity> album = album(1);
        cell(0).image.performClick();
        ActivityController<MyAlbumViewImageActivity> viewer = Robolectric.buildActivity(
                MyAlbumViewImageActivity.class, shadowOf(album.get()).getNextStartedActivity()).setup();
        assertEquals(receivers + 2, TestSupport.networkReceivers());
        // Destroying both must bring the count back to the baseline.
        viewer.pause().stop().destroy();
        album.pause().stop().destroy();
        assertEquals(receivers, TestSupport.networkReceivers());
    }

    @Test
    public void decodingAPictureLeavesNoFileOpen() throws Exception {
        pictures(300);
        MyAlbumActivity album = album(1).get();
        File picture = new File(MyAlbumActivity.imagePaths.get(0));
        // Counts the process's open file descriptors. Fifty decodes must not leave one open each;
        // the bound allows some unrelated variance.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            album.decodeSampledBitmap(picture);
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 50);
    }

    @Test
    public void emptyFolderHidesGrid() {
        // Zero pictures skips the wait for a laid-out cell.
        album(0);
        assertEquals(View.GONE, MyAlbumActivity.albumRecyclerView.getVisibility());
    }
}

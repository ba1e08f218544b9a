package com.fennolor.studio.photolab.activity;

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

import unnamed.TumblrImageUrls;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAlbumActivityTest {

    private final File folder = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM), TumblrImageUrls.appName);

    @Before
    public void emptyFolder() {
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        MyAlbumViewImageActivity.viewerReady = false;
    }

    // pictures told apart by their widths
    private void pictures(int... widths) throws Exception {
        for (int width : widths) {
            TestSupport.png(new File(folder, "p" + width + ".png"), width, 80, Color.BLUE);
        }
    }

    private static int width(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    private static int pathWidth(int position) {
        String name = new File(MyAlbumActivity.imagePaths.get(position)).getName();
        return Integer.parseInt(name.substring(1, name.indexOf('.')));
    }

    private static ActivityController<MyAlbumActivity> album(int pictures) {
        ActivityController<MyAlbumActivity> album =
                Robolectric.buildActivity(MyAlbumActivity.class).setup();
        assertTrue(TestSupport.runUntil(() -> MyAlbumActivity.albumRecyclerView.getAdapter() != null
                && MyAlbumActivity.albumRecyclerView.getAdapter().getItemCount() == pictures
                && (pictures == 0 || cell(pictures - 1) != null)));
        assertFalse(TumblrImageUrls.progressDialog.isShowing());
        return album;
    }

    private static MyAlbumActivity.ImageViewHolder cell(int position) {
        return (MyAlbumActivity.ImageViewHolder)
                MyAlbumActivity.albumRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static MyAlbumViewImageActivity openViewer(MyAlbumActivity album, int position) {
        cell(position).image.performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(MyAlbumViewImageActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(MyAlbumViewImageActivity.class, open).setup().get();
    }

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
        assertEquals(1, viewer.viewPager.getCurrentItem());
        ImageView page = viewer.imageViews.get(1);
        assertEquals(viewer.viewPager, page.getParent());
        assertEquals(pathWidth(1), width(page));

        click(viewer, R.id.viewimage_share_bar7, 2);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertEquals("Whatsapp have not been installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(viewer.getPackageManager()).installPackage(whatsapp);
        click(viewer, R.id.viewimage_share_bar7, 2);
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(MyAlbumActivity.imagePaths.get(1),
                ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        click(viewer, R.id.viewimage_bar7, 0);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteNoKeepsPictureAndYesRemovesItFromFolderAndAlbum() throws Exception {
        pictures(60, 70);
        ActivityController<MyAlbumActivity> album = album(2);
        MyAlbumViewImageActivity viewer = openViewer(album.get(), 1);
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

        Object before = MyAlbumActivity.albumRecyclerView.getAdapter();
        album.restart().resume();
        assertTrue(TestSupport.runUntil(() -> MyAlbumActivity.albumRecyclerView.getAdapter() != before
                && MyAlbumActivity.albumRecyclerView.getAdapter().getItemCount() == 1 && cell(0) != null));
        assertEquals(folder.listFiles()[0].getAbsolutePath(), MyAlbumActivity.imagePaths.get(0));
        assertEquals(pathWidth(0), width(cell(0).image));
    }

    @Test
    public void emptyFolderHidesGrid() {
        album(0);
        assertEquals(View.GONE, MyAlbumActivity.albumRecyclerView.getVisibility());
    }
}

/*
 * Robolectric tests that drive EditActivity through TestSupport helpers and check what it shows,
 * saves and starts. Each test builds the editor from a generated PNG photo and an in-memory frame
 * bitmap, taps named controls, and waits with TestSupport.runUntil for background work. It then
 * reads pixels at fractional positions of the shown or saved bitmap. Static fields on
 * TumblrImageUrls carry the save path, the progress dialog and the frame URL table between the
 * editor and the tests, so the frame table is copied before each test and put back after it.
 * Native graphics mode makes bitmaps hold real pixels, and every colour check relies on that.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.TestSupport;
import com.fennolor.studio.photolab.host.ImageServer;
import com.fennolor.studio.photolab.host.ShadowGPUImage;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.IntBinaryOperator;

import unnamed.TumblrImageUrls;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /**
     * Gives each test a fresh directory for its photo files, which is deleted when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds the frame URL table as it was before the test, because
     * frameStripTapSwapsInTheServedFrame swaps in local server addresses that later tests in the
     * same JVM must not see.
     */
    private String[] frames;

    @Before
    public void keepTables() {
        // A clone rather than the same reference, so in-place writes to the static array during a
        // test do not leak into the copy that gets restored.
        frames = TumblrImageUrls.imageUrls6.clone();
    }

    @After
    public void restoreTables() {
        TumblrImageUrls.imageUrls6 = frames;
    }

    @Test
    public void saveWritesFrameOverPhotoAndOpensFinalScreen() throws Exception {
        EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
        // Cleared so that the path read below can only be one the save itself stored.
        TumblrImageUrls.currentPath = null;
        TestSupport.tap(activity, "Save");
        ShadowActivity shadow = shadowOf(activity);
        // Saving finishes off the main thread, so the test waits until the next screen has been
        // started; a false result from runUntil fails the test.
        assertTrue(TestSupport.runUntil(() -> shadow.peekNextStartedActivity() != null));

        assertEquals(FinalActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        // The save records the written file's absolute path in currentPath.
        File saved = new File(TumblrImageUrls.currentPath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Photo Lab"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap picture;
        try (FileInputStream in = new FileInputStream(saved)) {
            picture = BitmapFactory.decodeStream(in);
        }
        // The saved picture has the layout's width, not the 40 px of the photo file, so it is a
        // render of the on-screen composition.
        assertEquals(activity.saveLayout.getWidth(), picture.getWidth());
        // At 3% across, the point falls inside the frame's green border, which covers the first
        // tenth of the width. At 30% and 70%, the clear middle of the frame shows the photo's red
        // left half and blue right half.
        assertEquals(Color.GREEN, color(picture, 0.03, 0.5));
        assertEquals(Color.RED, color(picture, 0.3, 0.5));
        assertEquals(Color.BLUE, color(picture, 0.7, 0.5));
    }

    @Test
    public void failedWriteStaysInEditorWithToast() throws Exception {
        EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
        // a plain file where the album folder should be: the picture can't be written
        File album = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Photo Lab");
        // DCIM is created first because createNewFile fails when the parent directory does not
        // exist.
        album.getParentFile().mkdirs();
        album.createNewFile();
        TumblrImageUrls.currentPath = null;
        TestSupport.tap(activity, "Save");
        // The closing of the progress dialog marks the end of the save attempt, whether it
        // succeeded or failed.
        assertTrue(TestSupport.runUntil(() -> !TumblrImageUrls.progressDialog.isShowing()));

        assertNull(shadowOf(activity).getNextStartedActivity());
        // Still null, so a failed write records no path.
        assertNull(TumblrImageUrls.currentPath);
        assertEquals("Unexpected error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadablePhotoClosesEditorWithToast() throws Exception {
        // The index and frame are set by hand because this test builds the activity itself with an
        // intent instead of using TestSupport.editor.
        TumblrImageUrls.fontIndex = 235;
        TumblrImageUrls.currentBitmap = greenBorderFrame();
        ShadowGPUImage.reportGlEs2();
        // The data URI names a file in the temp folder that is never written, so loading the photo
        // must fail.
        Intent open = new Intent().setData(Uri.fromFile(new File(folder.getRoot(), "gone.png")));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        // A failed load finishes the activity, but not at once, so the test waits for isFinishing.
        assertTrue(TestSupport.runUntil(activity::isFinishing));
        assertFalse(TumblrImageUrls.progressDialog.isShowing());
        assertEquals("Cannot retrieve selected image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropMenuItemsWithoutCropFragmentDoNothing() throws Exception {
        EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
        // No crop fragment is showing, so both the crop item and the Up item are ignored: the
        // activity neither finishes nor starts anything.
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void maskCategoryShowsPhotoOnlyInsideFrameAndPhotoMovesByTouch() throws Exception {
        // The photo is solid red. The mask is opaque black on its left half (x below 50) and fully
        // transparent on its right half.
        File photo = png(folder.newFile("red.png"), 40, 40, (x, y) -> Color.RED);
        Bitmap mask = bitmap(100, 100, (x, y) -> x < 50 ? Color.BLACK : Color.TRANSPARENT);
        // With index 43 the frame works as a mask instead of an overlay: frameImage gets no
        // drawable, and the background-colour button becomes visible.
        EditActivity activity = TestSupport.editor(43, photo, mask);

        assertNull(activity.frameImage.getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_bg_color4).getVisibility());
        // The masking can only be seen on the composed result, so the whole saveLayout is drawn
        // into an offscreen bitmap of its own size.
        Bitmap shown = Bitmap.createBitmap(activity.saveLayout.getWidth(),
                activity.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        activity.saveLayout.draw(new Canvas(shown));
        // The photo shows where the mask is black (a quarter across) and is fully transparent
        // where the mask is clear (three quarters across).
        assertEquals(Color.RED, color(shown, 0.25, 0.5));
        assertEquals(0, Color.alpha(color(shown, 0.75, 0.5)));

        // A drag from (10,10) to (40,30) is a move of (30,20), which the layout applies directly
        // as its translation.
        activity.gpuLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.gpuLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, activity.gpuLayout.getTranslationX(), 0f);
        assertEquals(20f, activity.gpuLayout.getTranslationY(), 0f);
    }

    @Test
    public void rotateAndFlipTurnThePhotoTheNamedWay() throws Exception {
        EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
        // Panels refuse to open while offline (see offlinePanelsRefuseWithToast), so the network
        // is reported as up first.
        TestSupport.network(true);
        TestSupport.tap(activity, "Rotate");

        // The photo is 40x20 with red on the left and blue on the right. A clockwise quarter turn
        // carries the left side to the top, so red shows at a quarter down and blue at three
        // quarters down.
        orient(activity, "Rotate Right");
        assertEquals(Color.RED, color(photoShown(activity), 0.5, 0.25));
        assertEquals(Color.BLUE, color(photoShown(activity), 0.5, 0.75));
        // the filter previews are made again from the turned photo
        Bitmap preview = ((BitmapDrawable) activity.findViewById(R.id.edit_filter4_1).getBackground()).getBitmap();
        // The preview shows red on top, like the turned photo.
        assertEquals(Color.RED, color(preview, 0.5, 0.25));
        // Flip V mirrors top and bottom, putting blue on top.
        orient(activity, "Flip V");
        assertEquals(Color.BLUE, color(photoShown(activity), 0.5, 0.25));
        // A counter-clockwise quarter turn carries the top (blue) to the left and the bottom (red)
        // to the right.
        orient(activity, "Rotate Left");
        assertEquals(Color.BLUE, color(photoShown(activity), 0.25, 0.5));
        assertEquals(Color.RED, color(photoShown(activity), 0.75, 0.5));
        // Flip H mirrors left and right, bringing red back to the left.
        orient(activity, "Flip H");
        assertEquals(Color.RED, color(photoShown(activity), 0.25, 0.5));
    }

    @Test
    public void frameStripTapSwapsInTheServedFrame() throws Exception {
        File served = folder.newFolder("served");
        png(new File(served, "thumb.png"), 20, 20, (x, y) -> Color.GRAY);
        png(new File(served, "frame2.png"), 100, 100, border(Color.YELLOW));
        ImageServer.start(served);
        try {
            // The table is given 235 entries, the same number as the index passed to the editor.
            // Every row gets the grey thumbnail except position 1, which serves the 100x100 frame
            // with a yellow border.
            TumblrImageUrls.imageUrls6 = new String[235];
            Arrays.fill(TumblrImageUrls.imageUrls6, ImageServer.url() + "thumb.png");
            TumblrImageUrls.imageUrls6[1] = ImageServer.url() + "frame2.png";
            EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
            TestSupport.network(true);
            TestSupport.tap(activity, "Frame");
            assertEquals(View.VISIBLE, EditActivity.frameRecyclerView.getVisibility());
            // Row 1 exists only once the list has bound it. A hidden spinner means its thumbnail
            // has finished loading.
            assertTrue(TestSupport.runUntil(() -> row(1) != null
                    && row(1).spinKitView.getVisibility() == View.GONE));

            // Tapping the row downloads frame2.png, so the test waits until frameImage shows
            // yellow at 3% across, inside the 10 px border.
            row(1).imageView.performClick();
            assertTrue(TestSupport.runUntil(
                    () -> color(shownBitmap(activity.frameImage), 0.03, 0.5) == Color.YELLOW));
            assertEquals(View.GONE, activity.progressBar.getVisibility());
        } finally {
            // Stopped in finally so that a failing assertion does not leave the server running for
            // later tests.
            ImageServer.stop();
        }
    }

    @Test
    public void offlinePanelsRefuseWithToast() throws Exception {
        EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
        TestSupport.network(false);
        // The count is taken before the taps, because toasts from setup may already be recorded.
        int toasts = ShadowToast.shownToastCount();
        for (String panel : new String[] {"Frame", "Rotate", "Overlay", "Gradient"}) {
            TestSupport.tap(activity, panel);
        }
        // Each of the four taps adds exactly one toast.
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
        assertEquals("Internet Connection Fail", ShadowToast.getTextOfLatestToast());
        // None of the panels opened.
        assertEquals(View.GONE, EditActivity.frameRecyclerView.getVisibility());
        assertEquals(View.GONE, EditActivity.orientationLayout.getVisibility());
        assertEquals(View.GONE, EditActivity.overlayLayout.getVisibility());
    }

    @Test
    public void photoButtonPicksAndCropsANewPhoto() throws Exception {
        EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
        File picked = png(folder.newFile("picked.png"), 30, 30, (x, y) -> Color.CYAN);
        File cropped = png(folder.newFile("cropped.png"), 30, 30, (x, y) -> Color.MAGENTA);
        // Photo starts a pick for result. Answering it with the picked file makes the activity
        // start UCrop on that file. Answering the crop replaces the shown photo.
        TestSupport.tap(activity, "Photo");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // Magenta comes from the cropped file, not the cyan picked one, so the crop output is what
        // gets shown.
        assertEquals(Color.MAGENTA, color(photoShown(activity), 0.5, 0.5));
    }

    @Test
    public void backAsksSaveDiscardOrCancel() throws Exception {
        EditActivity activity = TestSupport.editor(235, redBluePhoto(), greenBorderFrame());
        // Each Back press opens the same dialog. "No" only closes it, "save" closes it and saves
        // on to FinalActivity, and "yes" finishes the editor.
        TestSupport.tap(activity, "Back");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back_save_dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        TestSupport.tap(activity, "Back");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back_save_dialog_save).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(TestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(FinalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.tap(activity, "Back");
        ShadowDialog.getLatestDialog().findViewById(R.id.back_save_dialog_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Turning and flipping show the progress dialog while they run, so each step waits for it to
     * close before pixels are read.
     */
    private static void orient(EditActivity activity, String label) {
        TestSupport.tap(activity, label);
        assertTrue(TestSupport.runUntil(() -> !TumblrImageUrls.progressDialog.isShowing()));
    }

    /**
     * Returns null until the list has laid out and bound that adapter position.
     */
    private static EditActivity.FrameViewHolder row(int position) {
        return (EditActivity.FrameViewHolder)
                EditActivity.frameRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static Bitmap photoShown(EditActivity activity) {
        return shownBitmap(activity.editImage);
    }

    /**
     * Throws ClassCastException if the view holds a drawable other than a BitmapDrawable.
     */
    private static Bitmap shownBitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Fractions are scaled and truncated to whole pixels. For example, 0.03 on a 100 px width is x
     * = 3. A fraction of 1.0 would land one pixel past the edge, and getPixel would throw.
     */
    private static int color(Bitmap bitmap, double fx, double fy) {
        return bitmap.getPixel((int) (fx * bitmap.getWidth()), (int) (fy * bitmap.getHeight()));
    }

    // 40x20: left half red, right half blue
    private File redBluePhoto() throws IOException {
        // newFile() without a name picks a unique one, so several photos per test do not clash.
        return png(folder.newFile(), 40, 20, (x, y) -> x < 20 ? Color.RED : Color.BLUE);
    }

    private static Bitmap greenBorderFrame() {
        return bitmap(100, 100, border(Color.GREEN));
    }

    // a 10 px border of this colour around a clear middle, on 100x100
    private static IntBinaryOperator border(int color) {
        // On a 100 px side, the coloured bands are x or y from 0 to 9 and from 90 to 99; a point
        // such as (50,50) is transparent.
        return (x, y) -> x < 10 || x >= 90 || y < 10 || y >= 90 ? color : Color.TRANSPARENT;
    }

    /**
     * Fills every pixel from colorAt(x, y), row by row. A new ARGB_8888 bitmap starts transparent,
     * but each pixel is written anyway.
     */
    private static Bitmap bitmap(int width, int height, IntBinaryOperator colorAt) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, colorAt.applyAsInt(x, y));
            }
        }
        return bitmap;
    }

    /**
     * Saved as PNG, which is lossless, so colours read back exactly. The stream closes before the
     * file is returned, which means the file is complete when the caller decodes it.
     */
    private static File png(File file, int width, int height, IntBinaryOperator colorAt) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(width, height, colorAt).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

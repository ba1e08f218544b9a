/*
 * Robolectric tests for the overlay, gradient, background and filter panels of EditActivity.
 * Before each test a local ImageServer serves the temp folder, and three static URL tables on
 * TumblrImageUrls are replaced with numbered PNG addresses on it. A test then controls what a tap
 * downloads just by writing the file at that index. After each test the tables are put back and
 * the server is stopped. Tests open the editor with a blank frame and compare centre pixels of the
 * drawables that taps produce. They also read filter fields by reflection to check how seek-bar
 * progress maps to filter values.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.TestSupport;
import com.fennolor.studio.photolab.host.ImageServer;
import com.yalantis.ucrop.UCrop;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.TumblrImageUrls;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPanelsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The original overlay, gradient and background tables, kept so they can be restored after
     * each test.
     */
    private String[] overlays;
    private String[] gradients;
    private String[] backgrounds;

    @Before
    public void serve() throws IOException {
        // The server starts before the tables are built, since every address begins with
        // ImageServer.url().
        ImageServer.start(tmp.getRoot());
        overlays = TumblrImageUrls.imageUrls3;
        gradients = TumblrImageUrls.imageUrls4;
        backgrounds = TumblrImageUrls.imageUrls5;
        // These counts are the item counts the panels are later checked against.
        TumblrImageUrls.imageUrls3 = served("overlays/", 150);
        TumblrImageUrls.imageUrls4 = served("gradients/", 99);
        TumblrImageUrls.imageUrls5 = served("backgrounds/", 132);
    }

    @After
    public void restore() {
        ImageServer.stop();
        TumblrImageUrls.imageUrls3 = overlays;
        TumblrImageUrls.imageUrls4 = gradients;
        TumblrImageUrls.imageUrls5 = backgrounds;
    }

    /**
     * For example, served("overlays/", 150) yields addresses for overlays/0.png through
     * overlays/149.png. Only the files a test writes can actually be fetched.
     */
    private static String[] served(String folder, int count) {
        String[] urls = new String[count];
        for (int i = 0; i < count; i++) {
            urls[i] = ImageServer.url() + folder + i + ".png";
        }
        return urls;
    }

    // fontIndex 43 masks the photo with the frame and shows the background button
    private EditActivity open(File photo) {
        // The blank frame is a new ARGB_8888 bitmap, so it is fully transparent.
        return TestSupport.editor(43, photo, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
    }

    private File png(String name, int color) throws IOException {
        return TestSupport.png(new File(tmp.getRoot(), name), 60, 40, color);
    }

    private static ImageView row(RecyclerView list, int position) {
        // A row has no view holder until the list has bound it, so this waits before casting.
        assertTrue(TestSupport.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return ((EditActivity.PreviewViewHolder) list.findViewHolderForAdapterPosition(position)).imageView;
    }

    /**
     * Takes the centre pixel, for example (30,20) on the 60x40 test images. Each image is a single
     * colour, so the centre stands for the whole image.
     */
    private static int pixel(Object drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    // answers the crop screen that the activity just opened with the given file
    private static void crop(EditActivity activity, File result) {
        // Fails unless the last request was a crop. The result then carries the file as UCrop's
        // output URI.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(result)));
    }

    @Test
    public void overlayAndGradientTapsLayImageOverPictureAtBarOpacity() throws IOException {
        png("overlays/1.png", Color.RED);
        png("gradients/0.png", Color.BLUE);
        EditActivity activity = open(png("photo.png", Color.GREEN));
        TestSupport.network(true);

        TestSupport.tap(activity, "Overlay");
        // The overlay list has one item per entry of the 150-entry served table.
        assertEquals(150, EditActivity.overlayRecyclerView.getAdapter().getItemCount());
        row(EditActivity.overlayRecyclerView, 1).performClick();
        assertTrue(TestSupport.runUntil(() -> activity.overlayImage.getDrawable() != null));
        assertEquals(Color.RED, pixel(activity.overlayImage.getDrawable()));
        // Opacity is the bar's progress divided by 100, so progress 30 gives alpha 0.3.
        assertEquals(EditActivity.overlaySeekBar.getProgress() / 100f, activity.overlayImage.getAlpha(), 0.001f);
        EditActivity.overlaySeekBar.setProgress(30);
        assertEquals(0.3f, activity.overlayImage.getAlpha(), 0.001f);

        // Gradient reuses the same list with the 99-entry table, and its pick lands in the same
        // overlayImage.
        TestSupport.tap(activity, "Gradient");
        assertEquals(99, EditActivity.overlayRecyclerView.getAdapter().getItemCount());
        row(EditActivity.overlayRecyclerView, 0).performClick();
        // The red overlay is already set, so a non-null check would pass at once; instead the test
        // waits for the colour to turn blue.
        assertTrue(TestSupport.runUntil(() -> pixel(activity.overlayImage.getDrawable()) == Color.BLUE));
    }

    @Test
    public void backgroundTapCropsIntoBackgroundLayerAndNewPhotoStillReplacesPhoto() throws IOException {
        File background = png("bg.png", Color.YELLOW);
        EditActivity activity = open(png("photo.png", Color.GREEN));
        TestSupport.network(true);

        // The background button is shown in the masked mode this test uses.
        activity.findViewById(R.id.edit_bg_color4).performClick();
        assertEquals(132, EditActivity.bgRecyclerView.getAdapter().getItemCount());
        row(EditActivity.bgRecyclerView, 1).performClick();
        // UCrop is started with the served address of background 1 as its input.
        assertEquals(Uri.parse(TumblrImageUrls.imageUrls5[1]), shadowOf(activity)
                .peekNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        crop(activity, background);
        // The crop result becomes the background layer, and the blur bar appears.
        assertEquals(Color.YELLOW, pixel(activity.bgImageLayout.getBackground()));
        assertEquals(View.VISIBLE, EditActivity.bgSeekBar.getVisibility());
        // Moving the bar replaces the background with a new bitmap, not croppedBitmap itself. The
        // image is one uniform colour, so the new bitmap is still yellow.
        EditActivity.bgSeekBar.setProgress(40);
        Object blurred = activity.bgImageLayout.getBackground();
        assertNotSame(activity.croppedBitmap, ((BitmapDrawable) blurred).getBitmap());
        assertEquals(Color.YELLOW, pixel(blurred));

        // A new photo goes through the same pick and crop as before. The crop result must update
        // sourceBitmap while the background stays the same drawable object.
        TestSupport.tap(activity, "Photo");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File photo = png("photo2.png", Color.MAGENTA);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The picked file itself is given back as the crop output.
        crop(activity, photo);
        assertEquals(Color.MAGENTA, activity.sourceBitmap.getPixel(0, 0));
        assertSame(blurred, activity.bgImageLayout.getBackground());
    }

    @Test
    public void filterTapSetsFilterAndBarTunesIt() throws IOException {
        EditActivity activity = open(png("photo.png", Color.GREEN));
        TestSupport.network(true);
        TestSupport.tap(activity, "Filter");
        assertEquals(View.VISIBLE, EditActivity.filterLayout.getVisibility());

        // The first filter is sepia, with the bar shown at 50 giving intensity 1.0. At progress
        // 100 the intensity is 2.0, so intensity is progress / 50.
        activity.findViewById(R.id.edit_filter4_1).performClick();
        GPUImageFilter sepia = activity.gpuImageView.getFilter();
        assertTrue(sepia instanceof GPUImageSepiaToneFilter);
        assertEquals(View.VISIBLE, EditActivity.filterSeekBar.getVisibility());
        assertEquals(50, EditActivity.filterSeekBar.getProgress());
        // The intensity is read by reflection from the filter object.
        assertEquals(1.0f, (float) ReflectionHelpers.getField(sepia, "intensity"), 0.001f);
        EditActivity.filterSeekBar.setProgress(100);
        assertEquals(2.0f, (float) ReflectionHelpers.getField(sepia, "intensity"), 0.001f);

        // Grayscale has no value to tune, so the bar is hidden.
        activity.findViewById(R.id.edit_filter4_4).performClick();
        assertTrue(activity.gpuImageView.getFilter() instanceof GPUImageGrayscaleFilter);
        assertEquals(View.GONE, EditActivity.filterSeekBar.getVisibility());

        activity.findViewById(R.id.edit_filter4_2).performClick();
        GPUImageFilter hue = activity.gpuImageView.getFilter();
        assertTrue(hue instanceof GPUImageHueFilter);
        EditActivity.filterSeekBar.setProgress(20);
        // Tapping the hue filter again keeps the same filter instance and the bar's progress. The
        // hue of 72 follows from progress × 360 / 100, here 20 × 3.6.
        activity.findViewById(R.id.edit_filter4_2).performClick();
        assertSame(hue, activity.gpuImageView.getFilter());
        assertEquals(20, EditActivity.filterSeekBar.getProgress());
        assertEquals(72.0f, (float) ReflectionHelpers.getField(hue, "hue"), 0.001f);
    }

    @Test
    public void filterPreviewsShowPhotoAndFollowFlip() throws IOException {
        // A 60x40 photo whose left 30 columns are red and whose right 30 are blue. setPixels uses
        // a stride of 30, matching the red block's width.
        Bitmap halves = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        int[] red = new int[30 * 40];
        Arrays.fill(red, Color.RED);
        halves.setPixels(red, 0, 30, 0, 0, 30, 40);
        File photo = tmp.newFile("halves.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditActivity activity = open(photo);
        TestSupport.network(true);
        for (int i = 1; i <= 25; i++) {
            // Previews 1 to 25 are looked up by resource name so the loop can reach each one.
            int id = activity.getResources().getIdentifier("edit_filter4_" + i, "id", activity.getPackageName());
            Bitmap preview = ((BitmapDrawable) activity.findViewById(id).getBackground()).getBitmap();
            // On every preview, a left point shows red and a right point shows blue, so each
            // preview is made from the photo's two halves.
            assertEquals(Color.RED, preview.getPixel(20, 100));
            assertEquals(Color.BLUE, preview.getPixel(186, 100));
        }

        TestSupport.tap(activity, "Rotate");
        TestSupport.tap(activity, "Flip H");
        assertTrue(TestSupport.runUntil(() -> !TumblrImageUrls.progressDialog.isShowing()));
        Bitmap preview = ((BitmapDrawable) activity.findViewById(R.id.edit_filter4_25).getBackground()).getBitmap();
        // After Flip H, the left point of the preview shows blue, so the previews are rebuilt from
        // the flipped photo.
        assertEquals(Color.BLUE, preview.getPixel(20, 100));
    }
}

/*
 * Drives FrameActivity under Robolectric against a local ImageServer that holds one small PNG per
 * category folder. The tests check that each category label loads its own URL table into the grid
 * and highlights itself. They also follow a tapped cell through the download of its frame, the
 * gallery pick, the UCrop request and the EditActivity launch, and check that going offline swaps
 * the grid for a retry button. serve() fills the static tables of TumblrImageUrls before the
 * activity is built. The tap and answerPick helpers read the started-for-result intents in the
 * order the activity issues them.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.TestSupport;
import com.fennolor.studio.photolab.host.ImageServer;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.IOException;

import unnamed.TumblrImageUrls;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {

    // category labels in strip order, and the cell count (fontIndex) each one selects
    private static final int[] LABELS = {R.id.frame_photo_lab_text2, R.id.frame_3d_photo_lab_text2,
            R.id.frame_3d_full_photo_lab_text2, R.id.frame_3d_pixel_photo_lab_text2,
            R.id.frame_2d_pixel_photo_lab_text2, R.id.frame_simple_pixel_photo_lab_text2,
            R.id.frame_smoke_photo_lab_text2, R.id.frame_shape_photo_lab_text2};
    /**
     * COUNTS[c] pairs with LABELS[c]. Each count is the length of that category's URL table and
     * the name of its server folder. A category is therefore recognised both by its adapter item
     * count and by the pixel colour color(count, 1) of its served image.
     */
    private static final int[] COUNTS = {36, 235, 51, 43, 74, 59, 116, 119};

    /**
     * The temporary root is the server's document root, and each test gets a fresh one.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FrameActivity activity;
    private RecyclerView grid;

    @Before
    public void serve() throws IOException {
        // The server is started first because urls() builds every address from ImageServer.url().
        ImageServer.start(folder.getRoot());
        // every category's table addresses the server, under a folder named by its count
        TumblrImageUrls.frameImageUrls = urls("36/", 36);
        TumblrImageUrls.imageUrls6 = urls("235/", 235);
        TumblrImageUrls.tumblrImageUrls = urls("51/", 51);
        TumblrImageUrls.tumblrImageUrlsAlt = urls("43/", 43);
        TumblrImageUrls.primaryImageUrls = urls("74/", 74);
        TumblrImageUrls.secondaryImageUrls = urls("59/", 59);
        TumblrImageUrls.imageUrls = urls("116/", 116);
        TumblrImageUrls.imageUrls2 = urls("119/", 119);
        TumblrImageUrls.multipleImageUrls = urls("full/", 36);
        // Only index 1 of each folder is written, so every other cell of a category fails to load;
        // the label test relies on this for its error-icon check on cell 2.
        for (int count : COUNTS) {
            TestSupport.png(new File(folder.getRoot(), count + "/1.png"), 20, 20, color(count, 1));
        }
        TestSupport.png(new File(folder.getRoot(), "full/1.png"), 20, 20, 0xFFFF0001);
        // Cleared so that a frame left by an earlier test cannot satisfy the currentBitmap
        // assertions.
        TumblrImageUrls.currentBitmap = null;
        // Built only after the tables are set, so the first grid, the 36 category, loads from the
        // server.
        activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
        grid = activity.findViewById(R.id.frame_recyclerview2);
        TestSupport.network(true);
    }

    @After
    public void stop() {
        ImageServer.stop();
    }

    @Test
    public void eachLabelShowsItsCategoryFromItsOwnTable() {
        // Pink marks the selected label and black the rest; every label is checked after each
        // click, so exactly one may be pink.
        int pink = activity.getResources().getColor(R.color.header_footer_color);
        int black = activity.getResources().getColor(R.color.black);
        for (int c = 0; c < LABELS.length; c++) {
            int count = COUNTS[c];
            activity.findViewById(LABELS[c]).performClick();
            assertEquals(count, grid.getAdapter().getItemCount());
            for (int label : LABELS) {
                int text = ((TextView) activity.findViewById(label)).getCurrentTextColor();
                assertEquals("label of " + count, label == LABELS[c] ? pink : black, text);
            }
            // cell 1 shows its served image, cell 2 (not served) the error icon
            assertTrue("cells of " + count, TestSupport.runUntil(() ->
                    color(image(1)) == color(count, 1) && spinner(1).getVisibility() == View.GONE
                            && spinner(2) != null && spinner(2).getBackground() != null
                            && spinner(2).getIndeterminateDrawable() == null));
        }
    }

    @Test
    public void tappedFrameCropsThePickedPhotoAndOpensTheEditor() throws IOException {
        // A 30x30 green photo; its Uri must come back unchanged as the UCrop input.
        Uri photo = Uri.fromFile(TestSupport.png(folder.newFile("photo.png"), 30, 30, 0xFF00FF00));
        Uri crop = Uri.fromFile(new File(folder.getRoot(), "crop.png"));
        IntentForResult pick = tap(1);
        // Photo Lab hands on the full frame behind the thumbnail
        assertEquals(0xFFFF0001, TumblrImageUrls.currentBitmap.getPixel(0, 0));
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        IntentForResult cropping = answerPick(pick, photo);
        assertEquals(photo, cropping.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // Category 36 crops square, 1:1.
        assertEquals(1f, cropping.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, cropping.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);

        // Simulates UCrop succeeding with an output Uri, which must arrive as the data of the
        // EditActivity intent.
        shadowOf(activity).receiveResult(cropping.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, crop));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(crop, edit.getData());
    }

    @Test
    public void otherCategoriesHandOnTheTappedCellsOwnFrame() throws IOException {
        Uri photo = Uri.fromFile(TestSupport.png(folder.newFile("photo.png"), 30, 30, 0xFF00FF00));
        // Starts at 1 because category 0 hands on a full frame instead. Here currentBitmap must
        // carry the thumbnail's own colour, for example color(235, 1) = 0xFF00EB01.
        for (int c = 1; c < LABELS.length; c++) {
            int count = COUNTS[c];
            activity.findViewById(LABELS[c]).performClick();
            IntentForResult cropping = answerPick(tap(1), photo);
            assertEquals("frame of " + count, color(count, 1), TumblrImageUrls.currentBitmap.getPixel(0, 0));
            // 3D Full crops portrait 8:12, the others square
            float x = count == 51 ? 8f : 1f;
            float y = count == 51 ? 12f : 1f;
            assertEquals(x, cropping.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
            assertEquals(y, cropping.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        }
    }

    @Test
    public void offlineHidesTheGridUntilTheNetworkReturns() {
        View button = activity.findViewById(R.id.internet_connecton_button2);
        // The network switch changes visibility synchronously, so no polling is needed before
        // these assertions.
        TestSupport.network(false);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());

        TestSupport.network(true);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        // The 36 grid reloads, and cell 1 shows color(36, 1) = 0xFF002401.
        assertTrue(TestSupport.runUntil(() -> color(image(1)) == color(36, 1)));
    }

    @Test
    public void cropMenuItemsWithoutCropFragmentDoNothing() {
        // With no crop fragment present, both items must neither finish the activity nor start
        // anything.
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backGoesHomeAndMoreOpensTheDeveloperPage() {
        // Child 0 is back and child 2 is more; child 1 is not exercised here.
        ViewGroup bar = activity.findViewById(R.id.frame_bar2);
        bar.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bar.getChildAt(2).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(TumblrImageUrls.developerPageUrl), more.getData());
    }

    // taps a grid cell once its image is in, and returns the gallery request the download leads to
    private IntentForResult tap(int position) {
        // Waits for both the holder and its drawable; clicking earlier would hit a null view.
        assertTrue(TestSupport.runUntil(() -> image(position) != null && image(position).getDrawable() != null));
        image(position).performClick();
        // The gallery request follows the download, so it is polled rather than read at once.
        assertTrue(TestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 identifies the gallery pick.
        assertEquals(1, pick.requestCode);
        return pick;
    }

    private IntentForResult answerPick(IntentForResult pick, Uri photo) {
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        IntentForResult cropping = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(cropping);
        assertEquals(UCrop.REQUEST_CROP, cropping.requestCode);
        return cropping;
    }

    /**
     * Null until the RecyclerView has laid out a holder for the position, so runUntil conditions
     * keep polling instead of throwing.
     */
    private View cell(int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private ImageView image(int position) {
        View cell = cell(position);
        return cell == null ? null : cell.findViewById(R.id.frame_image);
    }

    private ProgressBar spinner(int position) {
        View cell = cell(position);
        return cell == null ? null : cell.findViewById(R.id.frame_spinkitview);
    }

    /**
     * Returns 0 for a missing view or a non-bitmap drawable. That never equals color(count, 1),
     * because those values always have alpha FF.
     */
    private static int color(ImageView image) {
        return image != null && image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    /**
     * Count goes in bits 8–15 and position in bits 0–7, for example color(36, 1) = 0xFF000000 |
     * 0x2400 | 1 = 0xFF002401. All counts are below 256, so no two categories share a colour.
     */
    private static int color(int count, int position) {
        return 0xFF000000 | count << 8 | position;
    }

    /**
     * For example, urls("36/", 36) yields url() + "36/0.png" through url() + "36/35.png".
     */
    private static String[] urls(String dir, int count) {
        String[] urls = new String[count];
        for (int i = 0; i < count; i++) {
            urls[i] = ImageServer.url() + dir + i + ".png";
        }
        return urls;
    }
}

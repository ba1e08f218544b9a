/*
 * Exercises EditActivity's sticker tools: the SymbolFragment picker with a bundled set and an
 * online set fetched from a local ImageServer, the delete and opacity icons on a placed sticker,
 * and the TextFragment that turns typed text into a TextSticker. setUp builds an editor with a
 * 200x300 blue photo and a blank 300x400 bitmap. openPicker and openText open a tool into
 * edit_filter_fragment4, and tests that finish a tool check through fragment() that it removed
 * itself. stickerView, symbolSeekBar and filterFragmentLayout are statics of EditActivity and are
 * read directly.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.TestSupport;
import com.fennolor.studio.photolab.host.ImageServer;
import com.fennolor.studio.photolab.sticker.Sticker;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.SymbolFragment;
import unnamed.TextFragment;
import unnamed.TextSticker;
import unnamed.TumblrImageUrls;

/** The sticker picker, the sticker layer's icons and the text tool in EditActivity. */
@RunWith(RobolectricTestRunner.class)
public class StickerToolsTest {

    /**
     * Holds the editor's photo and, for online tests, the server folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private EditActivity activity;
    /**
     * Set once openOnlineSet has started the server, so tearDown stops it only then and a test
     * starts it at most once.
     */
    private boolean serving;

    @Before
    public void setUp() throws Exception {
        activity = TestSupport.editor(36, TestSupport.png(tmp.newFile("photo.png"), 200, 300, Color.BLUE),
                Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
    }

    @After
    public void tearDown() {
        if (serving) {
            ImageServer.stop();
        }
    }

    @Test
    public void bundledImageTapAddsOneStickerAndClosesPicker() {
        // Baseline count; an open picker adds one receiver and closing it removes that receiver
        // again.
        int receivers = TestSupport.networkReceivers();
        SymbolFragment picker = openPicker(false);
        assertEquals(receivers + 1, TestSupport.networkReceivers());
        // The bundled set has 83 items, and symbolText600 is shown for it.
        assertEquals(83, picker.symbolRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.symbolText600.getVisibility());

        cell(picker, 0).performClick();
        // Lets the posted fragment removal run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, EditActivity.stickerView.getStickerCount());
        // A bundled sticker is added 96 wide.
        assertEquals(96, EditActivity.stickerView.getCurrentSticker().getWidth());
        assertNull(fragment());
        // The layout is clickable only while a tool is open, as openPicker asserts.
        assertFalse(EditActivity.filterFragmentLayout.isClickable());
        // the closed picker hears the network no more
        assertEquals(receivers, TestSupport.networkReceivers());
    }

    @Test
    public void onlineSetLoadsFromImageServerAndTapAddsDownloadedSticker() throws Exception {
        SymbolFragment picker = openOnlineSet();
        assertEquals(View.VISIBLE, picker.symbolLayout.getVisibility());
        // 134 is the length of the extraImageUrls2 table set in openOnlineSet.
        assertEquals(134, picker.symbolRecyclerView.getAdapter().getItemCount());
        // Polls until cell 0 shows the 60-wide downloaded bitmap.
        assertTrue(TestSupport.runUntil(() -> cell(picker, 0).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cell(picker, 0).getDrawable()).getBitmap().getWidth() == 60));

        cell(picker, 0).performClick();
        // The sticker is added only after its download completes, so the count is polled.
        assertTrue(TestSupport.runUntil(() -> EditActivity.stickerView.getStickerCount() == 1));
        assertEquals(60, EditActivity.stickerView.getCurrentSticker().getWidth());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyADownloadedStickerIsAddedAndOnlyWhileThePickerIsOpen() throws Exception {
        // tapped, then cancelled before the download is in: nothing is added
        SymbolFragment picker = openOnlineSet();
        cell(picker, 0).performClick();
        picker.cancelLayout.performClick();
        // Waits for a marker task on the serial executor, which runs tasks in submission order, so
        // tasks queued there earlier have finished.
        CountDownLatch downloaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(downloaded::countDown);
        assertTrue(downloaded.await(10, TimeUnit.SECONDS));
        // Delivers any result already posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, EditActivity.stickerView.getStickerCount());
        assertNull(fragment());

        // a download that fails adds nothing and keeps the picker open for the next tap
        picker = openOnlineSet();
        // Cell 2 points at a file the server lacks; cell 1 then succeeds.
        cell(picker, 2).performClick();
        cell(picker, 1).performClick();
        assertTrue(TestSupport.runUntil(() -> EditActivity.stickerView.getStickerCount() == 1));
        assertEquals(60, EditActivity.stickerView.getCurrentSticker().getWidth());
        shadowOf(Looper.getMainLooper()).idle();
        // Still one sticker after idling, so the failed tap adds nothing late.
        assertEquals(1, EditActivity.stickerView.getStickerCount());
        assertNull(fragment());
    }

    @Test
    public void saveLeavesTheStickersEditable() {
        Sticker sticker = addBundledSticker();
        // The touch at p[0],p[1] hits the delete icon and the touch at p[4],p[5] hits the opacity
        // icon, as the tests below show.
        float[] p = sticker.getBoundPoints();
        TestSupport.tap(activity, "Save");
        // Saving is complete once the next activity has started.
        assertTrue(TestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));

        // Hitting the delete icon after saving still removes the sticker.
        tap(p[0], p[1]);
        assertEquals(0, EditActivity.stickerView.getStickerCount());
    }

    @Test
    public void deleteIconRemovesTheSticker() {
        Sticker sticker = addBundledSticker();
        float[] p = sticker.getBoundPoints();

        tap(p[0], p[1]);

        assertEquals(0, EditActivity.stickerView.getStickerCount());
        assertNull(EditActivity.stickerView.getCurrentSticker());
    }

    @Test
    public void opacityIconOpensBarThatSetsOpacityOfSelectedSticker() {
        Sticker sticker = addBundledSticker();
        float[] p = sticker.getBoundPoints();

        tap(p[4], p[5]);
        assertEquals(View.VISIBLE, EditActivity.symbolSeekBar.getVisibility());
        // The bar opens at 100.
        assertEquals(100, EditActivity.symbolSeekBar.getProgress());
        EditActivity.symbolSeekBar.setProgress(40);
        // Progress 40 maps to alpha 40% of 255, which is 102.
        assertEquals(102, sticker.getAlpha());

        // a touch beside the sticker unselects it and hides the bar
        tap(1, 1);
        assertEquals(View.GONE, EditActivity.symbolSeekBar.getVisibility());
        EditActivity.symbolSeekBar.setProgress(80);
        // Once the sticker is unselected, moving the bar leaves its alpha at 102.
        assertEquals(102, sticker.getAlpha());
    }

    @Test
    public void typedTextWithChosenFontBecomesOneSticker() {
        TextFragment text = openText();
        text.textEdit.setText("Hello");
        // Items are built directly so their typefaces can be compared; items 3 and 0 use different
        // fonts.
        View item3 = text.fontList.getAdapter().getView(3, null, text.fontList);
        View item0 = text.fontList.getAdapter().getView(0, null, text.fontList);
        text.fontList.performItemClick(item3, 3, 3);

        text.getView().findViewById(R.id.text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, EditActivity.stickerView.getStickerCount());
        TextSticker sticker = (TextSticker) EditActivity.stickerView.getCurrentSticker();
        assertEquals("Hello", sticker.text);
        assertSame(((TextView) item3).getTypeface(), sticker.paint.getTypeface());
        assertNotSame(((TextView) item0).getTypeface(), sticker.paint.getTypeface());
        assertNull(fragment());
        assertFalse(EditActivity.filterFragmentLayout.isClickable());
    }

    @Test
    public void emptyTextOrCancelAddsNoSticker() {
        // Done with no text closes the tool and adds no sticker.
        openText().getView().findViewById(R.id.text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment());

        TextFragment text = openText();
        text.textEdit.setText("Hello");
        text.getView().findViewById(R.id.text_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, EditActivity.stickerView.getStickerCount());
        assertNull(fragment());
        assertFalse(EditActivity.filterFragmentLayout.isClickable());
    }

    private Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.edit_filter_fragment4);
    }

    private SymbolFragment openPicker(boolean online) {
        // The network is set again once the picker is attached and listening, so its own receiver
        // hears the chosen state.
        TestSupport.network(online);
        // The click handler is called directly with a null view.
        activity.EditSymbole4(null);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.network(online);
        assertTrue(EditActivity.filterFragmentLayout.isClickable());
        return (SymbolFragment) fragment();
    }

    // the online set of 134 (second icon) at the image server: a 60x40 sticker at each place
    // but the third, which the server does not have
    private SymbolFragment openOnlineSet() throws Exception {
        if (!serving) {
            File folder = tmp.newFolder("server");
            TestSupport.png(new File(folder, "s/1.png"), 60, 40, Color.RED);
            ImageServer.start(folder);
            serving = true;
            // All 134 entries point at the same 60x40 file except index 2.
            String[] urls = new String[134];
            Arrays.fill(urls, ImageServer.url() + "s/1.png");
            urls[2] = ImageServer.url() + "s/missing.png";
            TumblrImageUrls.extraImageUrls2 = urls;
        }
        SymbolFragment picker = openPicker(true);
        // The second icon switches the picker to the online set.
        picker.symbolImage2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private TextFragment openText() {
        activity.EditText4(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EditActivity.filterFragmentLayout.isClickable());
        return (TextFragment) fragment();
    }

    private Sticker addBundledSticker() {
        cell(openPicker(false), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return EditActivity.stickerView.getCurrentSticker();
    }

    /**
     * Assumes the holder is already laid out; a missing holder throws.
     */
    private static ImageView cell(SymbolFragment picker, int position) {
        RecyclerView.ViewHolder holder = picker.symbolRecyclerView.findViewHolderForAdapterPosition(position);
        return (ImageView) holder.itemView.findViewById(R.id.frame_image);
    }

    /**
     * Sends down then up at one point with one timestamp straight to stickerView, forming a single
     * tap.
     */
    private static void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            EditActivity.stickerView.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}

/*
 * Checks the MainActivity home screen: the promoted-apps list built from parallel arrays in
 * TumblrImageUrls, the start and rate buttons, and the exit confirmation shown on back. Each test
 * builds the screen through home(), which grants storage writing and drains the main looper before
 * any assertion runs.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.TumblrImageUrls;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity home() {
        // Granted before setup; the first test expects the DCIM album folder to exist once home()
        // returns.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so that the RecyclerView has laid out its holders before
        // findViewHolderForAdapterPosition is called.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void promotedAppOpensItsStorePageAndStartOpensFrameChooser() {
        MainActivity activity = home();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), TumblrImageUrls.appName).isDirectory());

        MainActivity.AppViewHolder holder = (MainActivity.AppViewHolder)
                activity.appRecyclerView.findViewHolderForAdapterPosition(2);
        // appIconIds, appTitles and appStoreUrls are indexed by the same position, and the adapter
        // shows one item per icon.
        assertEquals(TumblrImageUrls.appIconIds.length,
                activity.appRecyclerView.getAdapter().getItemCount());
        // getCreatedFromResId confirms the icon was loaded from that exact resource id.
        assertEquals(TumblrImageUrls.appIconIds[2],
                shadowOf(holder.icon.getDrawable()).getCreatedFromResId());
        assertEquals(TumblrImageUrls.appTitles[2], holder.label.getText().toString());
        holder.icon.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(TumblrImageUrls.appStoreUrls[2], store.getDataString());

        activity.findViewById(R.id.main_start_text1).performClick();
        assertEquals(FrameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePageOnlineAndToastsOffline() {
        MainActivity activity = home();
        TestSupport.network(true);
        activity.findViewById(R.id.main_rate_text1).performClick();
        assertEquals(TumblrImageUrls.appStoreUrl,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Offline, the rate button starts nothing and shows a toast instead.
        TestSupport.network(false);
        activity.findViewById(R.id.main_rate_text1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You don't have Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitPromptNoStaysAndYesCloses() {
        MainActivity activity = home();
        // The first back press shows the prompt; "No" dismisses it without finishing the activity.
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.exit_dialog_no).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Re-read because the second back press shows a fresh dialog.
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        TextView yes = prompt.findViewById(R.id.exit_dialog_yes);
        assertEquals("Yes", yes.getText().toString());
        yes.performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests SplashScreenActivity's storage permission check and its timed hand-off to MainActivity.
 * With both permissions granted it requests nothing. With writing denied it requests reading and
 * writing together, and even when both are refused it still opens home after splashDelay.
 * holdFrameClock pauses the frame clock so that only explicit idleFor calls move time forward.
 */
package com.fennolor.studio.photolab.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    // Robolectric's idle() otherwise plays the title animation to its end, moving the clock by
    // seconds inside setup()
    @Before
    public void holdFrameClock() {
        ShadowChoreographer.setPaused(true);
    }

    // the splash stays for splashDelay, then the home screen opens and the splash closes
    private static void assertHomeOpensAfterDelay(SplashScreenActivity splash) {
        // 100 ms short of splashDelay nothing has started; another 100 ms reaches the delay
        // exactly.
        shadowOf(Looper.getMainLooper())
                .idleFor(Duration.ofMillis(SplashScreenActivity.splashDelay - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedStorageOpensHomeAfterDelay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        SplashScreenActivity splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // No permission request is made when both are already granted.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertHomeOpensAfterDelay(splash);
    }

    @Test
    public void deniedStorageAsksBothThenOpensHomeAfterDelay() {
        // Reading is granted, yet the request must still list both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE);
        SplashScreenActivity splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ, WRITE}, request.requestedPermissions);
        // Clears anything already recorded, so the delay check sees only the activity started
        // after the result.
        shadowOf(splash).getNextStartedActivity();
        // Both permissions are refused; the splash must still proceed.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertHomeOpensAfterDelay(splash);
    }
}

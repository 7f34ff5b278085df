/*
 * Robolectric test of the splash screen. Creating it stores the display size in FileUtils' static
 * fields and makes the window fullscreen. After a 3-second delay on the main looper, it starts the
 * audio list screen and finishes, and that screen can then be set up from the intent it was given.
 */
package com.vallavel.audiocutter;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest
{
	@Test
	public void startStoresDisplaySizeAndOpensSelectScreenAfterThreeSeconds()
	{
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
		DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, FileUtils.DEVICE_DISPLAY_WIDTH);
		assertEquals(metrics.heightPixels, FileUtils.DEVICE_DISPLAY_HEIGHT);
		assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// After 2999 ms nothing has started yet; the last millisecond reaches 3000 and runs the
		// delayed launch.
		ShadowLooper.idleMainLooper(2999, MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(RingdroidSelectActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The app runs on into the screen that the splash opens.
		RingdroidSelectActivity select = Robolectric.buildActivity(RingdroidSelectActivity.class, next).setup().get();
		// The list screen, built from the splash's own intent, is set up and shown.
		assertTrue(select.getListView().isShown());
	}
}

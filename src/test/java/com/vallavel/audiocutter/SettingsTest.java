package com.vallavel.audiocutter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	private Settings settings;

	@Before
	public void openAboutAfterSplash()
	{
		// The splash stores the display size that Settings sizes its cards by.
		Robolectric.buildActivity(SplashScreen.class).setup();
		// Settings is built second because it sizes its cards from the static width the splash has
		// just stored.
		settings = Robolectric.buildActivity(Settings.class).setup().get();
	}

	/**
	 * Finds views under scLayout whose text contains the given string, ignoring case, and returns
	 * the first one. If there are none, the test fails with that string in its message.
	 */
	private TextView text(String shown)
	{
		ArrayList<View> found = new ArrayList<View>();
		settings.findViewById(R.id.scLayout).findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
		assertFalse("no text " + shown, found.isEmpty());
		return (TextView) found.get(0);
	}

	@Test
	public void aboutShowsVersionCardsAndCopyright()
	{
		assertEquals(" Version 1.0", text("Version").getText().toString());
		text("Audio Cutter");
		text("Upcoming Apps");
		text(settings.getString(R.string.copyright));
		// The card is the parent of the view with id 120. Its width must be 85% of the stored
		// width; for example, 480 pixels gives 480 * 85 / 100 = 408.
		View supportCard = (View) settings.findViewById(120).getParent();
		assertEquals(FileUtils.DEVICE_DISPLAY_WIDTH * 85 / 100, supportCard.getLayoutParams().width);
		// A positive width keeps the 85% check from passing as 0 == 0.
		assertTrue(FileUtils.DEVICE_DISPLAY_WIDTH > 0);
	}

	@Test
	public void websiteRowOpensSiteAndEmailRowSendsMail()
	{
		// Each click's intent is read from the activity's record of started intents: the view with
		// id 120 opens the site and the view with id 121 sends mail.
		settings.findViewById(120).performClick();
		Intent site = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(Uri.parse("http://www.appmaker.example"), site.getData());

		settings.findViewById(121).performClick();
		Intent mail = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertArrayEquals(new String[] { "support@appmaker.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("FlightStats - Android", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void relatedAppStartsWhenInstalledElseOpensItsStorePage()
	{
		// The first related app is installed as an activity that answers ACTION_MAIN, and a store
		// activity answers https VIEW intents, so both kinds of intent can resolve.
		ComponentName flightCheckin = new ComponentName("com.vallavel.flightcheckin", "com.vallavel.flightcheckin.SplashScreen");
		ComponentName store = new ComponentName("store", "store.Details");
		ShadowPackageManager packages = shadowOf(settings.getPackageManager());
		packages.addActivityIfNotPresent(flightCheckin);
		packages.addIntentFilterForActivity(flightCheckin, new IntentFilter(Intent.ACTION_MAIN));
		packages.addActivityIfNotPresent(store);
		IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
		details.addCategory(Intent.CATEGORY_DEFAULT);
		details.addDataScheme("https");
		packages.addIntentFilterForActivity(store, details);
		// Unresolved intents now throw, so each click must produce an intent that one of the
		// activities registered above can handle.
		shadowOf(settings.getApplication()).checkActivities(true);

		((View) text("Flight Checkin").getParent().getParent()).performClick();
		// The clickable card is two levels above its title text, and for an installed app its
		// launch component is started directly.
		assertEquals(flightCheckin, shadowOf(settings).getNextStartedActivity().getComponent());

		((View) text("Java Q&A").getParent().getParent()).performClick();
		// The second app's package has no activity here, so its store page opens instead, as an
		// https VIEW intent that the store activity resolves.
		Intent page = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse("https://market.android.com/details?id=com.vallavel.javaqa&feature=search_result"), page.getData());
	}

	@Test
	public void anyKeyClosesAbout()
	{
		// Any key press, here A, finishes the screen.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertTrue(settings.isFinishing());
	}
}

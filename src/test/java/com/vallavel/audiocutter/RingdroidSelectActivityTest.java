/*
 * Robolectric tests for the audio list screen: a content provider registered under the media
 * store's authority supplies two audio rows. The tests check that the list shows each row's title
 * and artist, that a tap starts an edit intent for the row's content URI or shows a toast when
 * nothing resolves it, and that the single menu item opens Settings. The provider must be
 * registered before the activity is built, because the activity queries in onCreate.
 */
package com.vallavel.audiocutter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingdroidSelectActivityTest
{
	/** The test's stand-in for Android's media store: two audio files. */
	public static class MediaStoreStandIn extends ContentProvider
	{
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
		{
			// Only the external audio URI gets rows; any other URI yields a null cursor.
			if (!uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI))
				return null;
			// The cursor adapter needs the _id column, and its values become the item ids that the
			// tap test turns into URIs.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "title", "artist" });
			// Sort order is ignored, so rows keep this order: position 0 has id 7 and position 1
			// has id 9.
			cursor.addRow(new Object[] { 7, "First Song", "Artist A" });
			cursor.addRow(new Object[] { 9, "Second Song", "Artist B" });
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	private RingdroidSelectActivity withTwoAudioFiles()
	{
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		return Robolectric.buildActivity(RingdroidSelectActivity.class).setup().get();
	}

	@Test
	public void listsTitleAndArtistOfEachAudioFileAndNoneWithoutMediaStore()
	{
		// No provider is registered yet, so the query returns null and the adapter reports zero
		// items.
		assertEquals(0, Robolectric.buildActivity(RingdroidSelectActivity.class).setup().get().getListAdapter().getCount());

		ListView list = withTwoAudioFiles().getListView();
		// Lays the rows out as child views so that getChildAt can reach them.
		shadowOf(list).populateItems();
		assertEquals(2, list.getCount());
		assertEquals("Second Song", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
		assertEquals("Artist B", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
	}

	@Test
	public void tapHandsTheFileUriOnToBeCutOrSaysNoAppTakesIt()
	{
		RingdroidSelectActivity select = withTwoAudioFiles();
		// Position 1 carries id 9, which is appended to the external audio URI to give the URI
		// ending in /9.
		shadowOf(select.getListView()).performItemClick(1);
		Intent edit = shadowOf(select).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		assertEquals(Uri.parse("content://media/external/audio/media/9"), edit.getData());

		// From here on, an intent that no activity resolves makes startActivity throw; nothing
		// handles ACTION_EDIT, so the screen must catch the error, show a toast and stay open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(select.getListView()).performItemClick(0);
		assertNull(shadowOf(select).getNextStartedActivity());
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertFalse(select.isFinishing());
	}

	@Test
	public void aboutMenuItemOpensSettings()
	{
		RingdroidSelectActivity select = withTwoAudioFiles();
		Menu menu = new RoboMenu(select);
		select.onCreateOptionsMenu(menu);
		// Only one item is added, so it sits at index 0.
		assertEquals(1, menu.size());
		MenuItem about = menu.getItem(0);
		assertEquals("About", about.getTitle().toString());
		select.onOptionsItemSelected(about);
		assertEquals(Settings.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
	}
}

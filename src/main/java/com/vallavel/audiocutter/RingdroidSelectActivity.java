package com.vallavel.audiocutter;

import android.app.ListActivity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

/**
 * Lists the audio files of the device's media store; tapping one hands it on to be cut, and the
 * options menu opens the About screen.
 */
public class RingdroidSelectActivity extends ListActivity 
{
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // SimpleCursorAdapter needs the _id column. Rows are sorted by title, and only _id, title
        // and artist are read.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        		new String[] { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST },
        		null, null, MediaStore.Audio.Media.TITLE);
        // A null cursor (no media store) leaves the list empty.
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
        		new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST },
        		new int[] { android.R.id.text1, android.R.id.text2 }, 0));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
    	// The adapter's item id is the file's _id in the media store.
    	Intent intent = new Intent(Intent.ACTION_EDIT,
    			ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
    	// startActivity throws when no installed app handles ACTION_EDIT. Catching it keeps this
    	// list open and shows the toast instead.
    	try
    	{
    		startActivity(intent);
    	}
    	catch(Exception e)
    	{
    		Toast.makeText(this, "No app to cut this file", Toast.LENGTH_SHORT).show();
    	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	menu.add("About");
    	// Returning true lets the menu be shown.
    	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	// "About" is the only item.
    	startActivity(new Intent(this, Settings.class));
    	return true;
    }
}

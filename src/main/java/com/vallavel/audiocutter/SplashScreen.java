/*
 * Full-screen launch screen. It records the display width and height in FileUtils static fields
 * for later layout code and shows the splash layout. After 3000 ms it starts
 * RingdroidSelectActivity and finishes itself.
 */
package com.vallavel.audiocutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity 
{
	private Handler handler;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		// Stored before any later screen is created, so widths computed from these fields see real
		// display values.
		FileUtils.DEVICE_DISPLAY_WIDTH = display.getWidth();
		FileUtils.DEVICE_DISPLAY_HEIGHT = display.getHeight();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        						WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);

        handler=new Handler();
    	// The delay is in milliseconds; the runnable runs on this activity's main thread.
    	handler.postDelayed(new splashhandler(), 3000);
    }

    @Override
    protected void onDestroy()
    {
    	// Drops the pending start, so leaving the splash early does not open the next screen.
    	handler.removeCallbacksAndMessages(null);
    	super.onDestroy();
    }
    
    class splashhandler implements Runnable
    {
    	public void run() 
    	{
    		Intent intent=new Intent(SplashScreen.this,RingdroidSelectActivity.class);
			startActivity(intent);
			// Finishing means Back from the next screen does not return to the splash.
			finish();
    	}
    }
}

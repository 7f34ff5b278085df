/*
 * Builds an about screen entirely in code. onCreate reads the package's version info, then fills
 * the container from the settings layout in order: a version header, a two-row support box, an
 * upcoming-app box, two tappable related-app rows and legal text. Sizes come from a dip-to-pixel
 * helper and from the display width in FileUtils. SplashScreen.onCreate writes that width, so it
 * has to run earlier in the process. Support rows open a web page or a mail composer, related-app
 * rows launch another app or its store page, and any key press closes the screen.
 */
package com.vallavel.audiocutter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Settings extends Activity 
{
	// about layout.
	private LinearLayout middleLayout,supportLayout;
	/**
	 * Row labels; index i pairs with URLlinkdisplay[i] and URLlinks[i], and UpdateSupportData
	 * reads only indexes 0 and 1.
	 */
	private String[] website={ "Website","Email" };
	private String[] URLlinkdisplay={"www.appmaker.example","support@appmaker.example"};
	/**
	 * Only index 0 is opened; the e-mail row builds its own recipient array instead of reading
	 * index 1.
	 */
	private String[] URLlinks={"http://www.appmaker.example","support@appmaker.example"};

	/**
	 * Filled in onCreate before InitializeControls runs, which reads its versionName for the
	 * header.
	 */
	private PackageInfo packgeinfo;
	private FileUtils fileUtilities = new FileUtils();
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings);
        try 
        {
			// Flags 0 ask for no extra details; only versionName is used.
			packgeinfo = getPackageManager().getPackageInfo(this.getPackageName(),0);
		} 
        catch (Exception e) 
        {
			e.printStackTrace();
		}
        // Runs after setContentView so that findViewById can reach the container and the views it
        // receives.
        InitializeControls();
    }
    /**
     * Converts a dip value to pixels for the current display density.
     */
    private int GetPixelsInDip(int dip)
    {
    	DisplayMetrics metrics = getResources().getDisplayMetrics();
    	float fpixels = metrics.density * dip;
    	// Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 35 dip gives
    	// 52.5 + 0.5 = 53 px, and 20 dip gives 30.5, truncated to 30.
    	return (int) (fpixels + 0.5f);
    }

    /**
     * About layout Initializing
     */
 
	private void InitializeControls() 
	{
		
		fileUtilities.getReqWidth(60);
		fileUtilities.getReqHeight(10);
		
		// Every section below is appended to this container, so the order of the addView calls is
		// the order on screen.
		middleLayout = findViewById(R.id.scLayout);
		
		TextView space =new TextView(this);
		// An empty TextView 20 dip high acts as the top spacer.
		middleLayout.addView(space,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,GetPixelsInDip(20)));
		// app version
		LinearLayout versionLayout = new LinearLayout(this);
		versionLayout.setGravity(Gravity.CENTER);
		versionLayout.setBackgroundResource(R.drawable.whitecornerbackground);
		ImageView imgIcon = new ImageView(this);
		imgIcon.setBackgroundResource(R.drawable.icon);
		imgIcon.setPadding(GetPixelsInDip(10), 0, 0, 0);
		versionLayout.addView(imgIcon,new LinearLayout.LayoutParams(GetPixelsInDip(30),GetPixelsInDip(30)));
		
		TextView versionTxt=new TextView(this);
		versionTxt.setText("  Audio Cutter");
		versionTxt.setTextColor(Color.BLACK);
		versionTxt.setTypeface(Typeface.DEFAULT_BOLD);
		versionTxt.setTextSize(16);
		versionTxt.setWidth(GetPixelsInDip(140));
		versionLayout.addView(versionTxt);
		
		
		TextView versionNameTxt=new TextView(this);
		versionNameTxt.setText(" Version "+packgeinfo.versionName);
		
		versionNameTxt.setTextSize(14);
		versionNameTxt.setTextColor(Color.BLACK);
		versionLayout.addView(versionNameTxt);
		
		// Width is the display width minus 40 dip: a 480 px display at density 1.5 gives 480 - 60
		// = 420 px, with the height fixed at 40 dip.
		middleLayout.addView(versionLayout, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(40),GetPixelsInDip(40)));
		
		
		//SUPPORT
		TextView txtSupport=new TextView(this);
		txtSupport.setText("Support");
		txtSupport.setTextSize(16);
		txtSupport.setTypeface(Typeface.DEFAULT_BOLD);
		txtSupport.setTextColor(Color.GRAY);
		
		txtSupport.setPadding(GetPixelsInDip(20), GetPixelsInDip(10), 0, GetPixelsInDip(10));
		middleLayout.addView(txtSupport, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(20),LayoutParams.WRAP_CONTENT));

		supportLayout = new LinearLayout(this);
		supportLayout.setOrientation(LinearLayout.VERTICAL);
		supportLayout.setBackgroundResource(R.drawable.whitecornerbackground);
		// The width comes from fileUtilities.getReqWidth(85), and the height wraps the two rows
		// added by UpdateSupportData.
		int supportWidth = fileUtilities.getReqWidth(85);
		LinearLayout.LayoutParams supportParams = new LinearLayout.LayoutParams(supportWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		supportLayout.setLayoutParams(supportParams);
		// Must be attached before UpdateSupportData, whose findViewById calls search the
		// activity's view tree and would not find rows in a detached layout.
		middleLayout.addView(supportLayout);
		UpdateSupportData();
		
		
		TextView tvGap =new TextView(this);
		tvGap.setHeight(GetPixelsInDip(20));
		middleLayout.addView(tvGap);
		
		TextView txtSource=new TextView(this);
		txtSource.setText("Upcoming Apps");
		txtSource.setTextSize(16);
		txtSource.setTypeface(Typeface.DEFAULT_BOLD);
		txtSource.setTextColor(Color.GRAY);
		txtSource.setPadding(GetPixelsInDip(20), GetPixelsInDip(10), 0, GetPixelsInDip(10));
		middleLayout.addView(txtSource, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(20),LayoutParams.WRAP_CONTENT));
		
		LinearLayout sourceLayout = new LinearLayout(this);
		sourceLayout.setGravity(Gravity.CENTER);
		sourceLayout.setBackgroundResource(R.drawable.whitecornerbackground);
		
		TextView datasrcTxt=new TextView(this);
		datasrcTxt.setText("Flight Stats");
		datasrcTxt.setTextColor(Color.BLACK);
		datasrcTxt.setTypeface(Typeface.DEFAULT_BOLD);
		datasrcTxt.setTextSize(16);
		datasrcTxt.setWidth(GetPixelsInDip(220));
		sourceLayout.addView(datasrcTxt);
		
		ImageView imgDataSrc = new ImageView(this);
		imgDataSrc.setBackgroundResource(R.drawable.flighticon);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(GetPixelsInDip(35),GetPixelsInDip(35));
		sourceLayout.addView(imgDataSrc,params2);
		
		// The box height is fixed at 50 dip, which holds the 35 dip icon beside one line of text.
		middleLayout.addView(sourceLayout, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(40),GetPixelsInDip(50)));

		
		
		
		TextView txtRelatedApps=new TextView(this);
		txtRelatedApps.setText("Our Related Apps");
		txtRelatedApps.setTextSize(16);
		txtRelatedApps.setTypeface(Typeface.DEFAULT_BOLD);
		txtRelatedApps.setTextColor(Color.GRAY);
		txtRelatedApps.setPadding(GetPixelsInDip(20), GetPixelsInDip(10), 0, GetPixelsInDip(10));
		middleLayout.addView(txtRelatedApps, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(20),LayoutParams.WRAP_CONTENT));

		// A vertical stack of the first app row, a 1 dip separator and the second app row.
		LinearLayout appsLayout = new LinearLayout(this);
		appsLayout.setOrientation(LinearLayout.VERTICAL);
		appsLayout.setGravity(Gravity.CENTER);
		appsLayout.setBackgroundResource(R.drawable.whitecornerbackground);
		
		LinearLayout firstApp=new LinearLayout(this);
		firstApp.setGravity(Gravity.CENTER);
		ImageView imgFirst=new ImageView(this);
		imgFirst.setBackgroundResource(R.drawable.flighticon125);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(GetPixelsInDip(50),GetPixelsInDip(50));
		params.setMargins(GetPixelsInDip(5), GetPixelsInDip(5), GetPixelsInDip(5), GetPixelsInDip(5));
		firstApp.addView(imgFirst,params);
		
		LinearLayout txtFirstApp=new LinearLayout(this);
		txtFirstApp.setPadding(GetPixelsInDip(5), 0, 0, 0);
		txtFirstApp.setOrientation(LinearLayout.VERTICAL);
		
		TextView txtTitleFirApp=new TextView(this);
		txtTitleFirApp.setText("Flight Checkin");
		txtTitleFirApp.setTextSize(14);
		txtTitleFirApp.setSingleLine();
		txtTitleFirApp.setTypeface(Typeface.DEFAULT_BOLD);
		txtTitleFirApp.setTextColor(Color.BLACK);
		txtFirstApp.addView(txtTitleFirApp);
		
		TextView txtDescFirApp=new TextView(this);
		txtDescFirApp.setText("This application is used to track your flights through different web urls.");
		txtDescFirApp.setTextSize(12);
		txtDescFirApp.setTextColor(Color.BLACK);
		txtFirstApp.addView(txtDescFirApp);
		
		firstApp.addView(txtFirstApp);
		appsLayout.addView(firstApp, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(50),LayoutParams.WRAP_CONTENT));
		// The listener sits on the whole row, so both the icon and the texts react to taps.
		firstApp.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				try
				{
					// The explicit component names both the package and its activity class, so
					// ACTION_MAIN goes straight to that activity with no chooser.
					Intent intent = new Intent(Intent.ACTION_MAIN);  
					ComponentName cn = new ComponentName("com.vallavel.flightcheckin","com.vallavel.flightcheckin.SplashScreen");  
					intent.setComponent(cn);  
					startActivity(intent); 
				}
				catch(Exception e)
				{
					// app not installed: open its store page instead
					String url = "https://market.android.com/details?id=com.vallavel.flightcheckin&feature=search_result";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			}
		});
		
		TextView txtGap=new TextView(this);
		txtGap.setHeight(1);
		txtGap.setBackgroundColor(Color.LTGRAY);

		LinearLayout secondApp=new LinearLayout(this);
		secondApp.setGravity(Gravity.CENTER);
		ImageView imgSecond=new ImageView(this);
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(GetPixelsInDip(50),GetPixelsInDip(50));
		params1.setMargins(GetPixelsInDip(5), GetPixelsInDip(5), GetPixelsInDip(5), GetPixelsInDip(5));
		imgSecond.setBackgroundResource(R.drawable.icon_java);
		secondApp.addView(imgSecond, params1);
		
		LinearLayout txtSecondApp=new LinearLayout(this);
		txtSecondApp.setPadding(GetPixelsInDip(5), 0, 0, 0);
		txtSecondApp.setOrientation(LinearLayout.VERTICAL);
		TextView txtTitleSecApp=new TextView(this);
		txtTitleSecApp.setText("Java Q&A");
		txtTitleSecApp.setTextSize(14);
		txtTitleSecApp.setTypeface(Typeface.DEFAULT_BOLD);
		txtTitleSecApp.setTextColor(Color.BLACK);
		txtSecondApp.addView(txtTitleSecApp);
		
		TextView txtDescSecApp=new TextView(this);
		txtDescSecApp.setText("Java Q&A is a simple and easy way to learn java through your Android mobile.");
		txtDescSecApp.setTextSize(12);
		txtDescSecApp.setTextColor(Color.BLACK);
		txtSecondApp.addView(txtDescSecApp);
		TextView line =new TextView(this);
		line.setHeight(GetPixelsInDip(1));
		line.setBackgroundColor(Color.LTGRAY);
		     // Added before secondApp, so the separator sits between the two app rows.
		     appsLayout.addView(line,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
		                   LayoutParams.WRAP_CONTENT));
		secondApp.addView(txtSecondApp);
		appsLayout.addView(secondApp, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(50),LayoutParams.WRAP_CONTENT));

		secondApp.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				try
				{
					Intent intent = new Intent(Intent.ACTION_MAIN);  
					ComponentName cn = new ComponentName("com.vallavel.javaqa","com.vallavel.javaqa.SplashActivity");  
					intent.setComponent(cn);  
					startActivity(intent); 
				}
				catch(Exception e)
				{
					// Same fallback as the first row: if the explicit launch throws, the store
					// page is opened with ACTION_VIEW instead.
					String url = "https://market.android.com/details?id=com.vallavel.javaqa&feature=search_result";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			}
		});
		middleLayout.addView(appsLayout, new LinearLayout.LayoutParams(FileUtils.DEVICE_DISPLAY_WIDTH-GetPixelsInDip(40),LayoutParams.WRAP_CONTENT));
		
		TextView txtcopyrt=new TextView(this);
		txtcopyrt.setText("All brand names and trademarks are registered trademarks of their respective companies.");
		txtcopyrt.setTextSize(12);
		txtcopyrt.setTextColor(Color.GRAY);
		txtcopyrt.setPadding(GetPixelsInDip(20), GetPixelsInDip(20), GetPixelsInDip(20), GetPixelsInDip(10));
		middleLayout.addView(txtcopyrt);
		
		TextView txtLiciense=new TextView(this);
		// This text comes from a string resource, unlike the literal above it.
		txtLiciense.setText(getResources().getString(R.string.copyright));
		txtLiciense.setTextSize(12);
		txtLiciense.setTextColor(Color.GRAY);
		txtLiciense.setPadding(GetPixelsInDip(20), GetPixelsInDip(20), GetPixelsInDip(20), GetPixelsInDip(20));
		middleLayout.addView(txtLiciense);
	}
	 /**
	  * Any key, Back included, finishes the activity before the event is passed on, so the
	  * returned value cannot keep the screen open.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
		 finish();
	     return super.onKeyDown(keyCode,event);
	 }
	 
	    
	   
	    /**
	     * Builds the support rows inside supportLayout, each pairing a bold label with a blue link
	     * text. Rows get ids 120 and 121 so one click listener can tell them apart.
	     */
	    private void UpdateSupportData()
	    {
	    	// The bound of 2 matches the length of the three arrays; extra entries in them would
	    	// not be shown.
	    	for(int i=0;i<2;i++)
	    	{
	    		LinearLayout rowLayout = new LinearLayout(this);
	    		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
	    		rowLayout.setId(i+120);
	    		rowLayout.setGravity(Gravity.CENTER);
	    		
	    		TextView txtWebsite = new TextView(this);
	    		txtWebsite.setText(website[i]);
	    		txtWebsite.setId(i+20);
	    		// The website label is given 110 dip and the e-mail label 90 dip.
	    		if( i ==0 )
	    			txtWebsite.setWidth(GetPixelsInDip(110));
	    		else
	    			txtWebsite.setWidth(GetPixelsInDip(90));
	    		txtWebsite.setTypeface(Typeface.DEFAULT_BOLD);
	    		txtWebsite.setTextColor(Color.BLACK);
	    		txtWebsite.setTextSize(16);
	    		
	    		TextView txturl = new TextView(this);
	    		txturl.setText(URLlinkdisplay[i]);
	    		txturl.setId(i+20);
	    		txturl.setTextColor(Color.BLUE);
	    		txturl.setTextSize(14);
	    		
	    		rowLayout.addView(txtWebsite);
	    		rowLayout.addView(txturl);
	    		supportLayout.addView(rowLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,GetPixelsInDip(40)));
	    		// A 1 px separator follows every row except the last.
	    		if(i != 1)
	    		{
	    			TextView space =new TextView(this);
	    			space.setHeight(1);
	    			space.setBackgroundColor(Color.LTGRAY);
	    			supportLayout.addView(space);
	    		}
	    		// The lookup by id finds the row just added, because supportLayout is already in
	    		// the activity's tree.
	    		findViewById(i+120).setOnClickListener(new OnClickListener() {
					
					public void onClick(View v) {
						// id 120 is the website row, the other row is e-mail
						if(v.getId() == 120)
						{
							// Opens the http address through whatever app handles ACTION_VIEW for
							// it.
							String url = URLlinks[0];
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
						}
						else
						{
							// EXTRA_EMAIL takes a String array, and ACTION_SEND with type
							// text/plain lets the user pick the sending app.
							String[] mailto = { "support@appmaker.example" };
							Intent int_email = new Intent(android.content.Intent.ACTION_SEND);
							
							int_email.putExtra(android.content.Intent.EXTRA_EMAIL, mailto);
							int_email.putExtra(android.content.Intent.EXTRA_SUBJECT,
									"FlightStats - Android");
							int_email.putExtra(android.content.Intent.EXTRA_TEXT,
									"Feedback");
							int_email.setType("text/plain");
							startActivity(int_email);
						}
					}
				});
	    	}
		}
}

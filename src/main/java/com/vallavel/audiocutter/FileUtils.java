package com.vallavel.audiocutter;

/**
 * Holds the display size that SplashScreen stores, and gives a percentage of it for layout math.
 */
public class FileUtils 
{
	/**
	 * Both stay 0 until SplashScreen stores the display size, so percentages taken before then are
	 * 0.
	 */
	public static int DEVICE_DISPLAY_WIDTH, DEVICE_DISPLAY_HEIGHT;

	/** Returns percent % of the stored display width, in pixels. */
	public int getReqWidth(int percent)
	{
		// Multiplying before dividing keeps integer rounding under one pixel: 1080 * 85 / 100 =
		// 918.
		return DEVICE_DISPLAY_WIDTH * percent / 100;
	}

	/** Returns percent % of the stored display height, in pixels. */
	public int getReqHeight(int percent)
	{
		return DEVICE_DISPLAY_HEIGHT * percent / 100;
	}
}

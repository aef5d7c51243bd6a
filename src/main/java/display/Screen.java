package display;

import android.util.DisplayMetrics;

public class Screen
{
	public static int width;
	public static int height;

	private static float density;
	private static float xdpi;

	private Screen()
	{
	}

	// called once at program start with the display metrics of the device

	public static void setMetrics(DisplayMetrics metrics)
	{
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		density = metrics.density;
		xdpi = metrics.xdpi;
	}

	// density-independent value in pixels

	public static double scale(double value)
	{
		return value * density;
	}

	public static int toPixels(double centimeters)
	{
		return (int) (centimeters * xdpi / 2.54);
	}
}

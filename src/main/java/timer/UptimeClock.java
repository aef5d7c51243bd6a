package timer;

import android.os.SystemClock;

public class UptimeClock
{
	// time of the last check, in milliseconds

	public static long now;

	private UptimeClock()
	{
	}

	public static boolean hasElapsed(long duration, long start)
	{
		now = SystemClock.uptimeMillis();
		return now - start >= duration;
	}
}

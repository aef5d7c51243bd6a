package timer;

import android.os.SystemClock;

public class Timer2
{
	// time of the last check, in milliseconds

	public static long now;

	private Timer2()
	{
	}

	public static boolean hasElapsed(long duration, long start)
	{
		now = SystemClock.uptimeMillis();
		return now - start >= duration;
	}
}

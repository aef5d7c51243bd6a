/*
 * Keeps one shared stopwatch that measures elapsed time from CalendarUtil's current time. Two
 * marks are held: start, set by start or reset, and lap, moved by getSeconds and logLap after each
 * measure. Each reading stores its result in millis, which getTotal, total and getFormatted then
 * read. The reading methods set any null mark to now, so on an unstarted watch the first reading
 * is near zero.
 */
package com.lib.with.test;

import com.lib.with.util.CalendarUtil;
import com.lib.with.util.DateTimes;
import com.lib.with.util.StringUtils;

import java.util.GregorianCalendar;

public class StopWatchFactory {
	
	private StopWatchFactory() {
		
	}

	private StopWatch createWatch() {
		return new StopWatch();
	}
	public class StopWatch{
		private StopWatch() {
			
		}
		
		private GregorianCalendar start,lap;
		private long millis;
		/**
		 * With newlap the time is taken from the lap mark, otherwise from the start mark.
		 */
		private void measure(boolean newlap) {
			if(newlap) {
				millis = CalendarUtil.getInstance().now().getTimeInMillis() - lap.getTimeInMillis();
			}else {
				millis = CalendarUtil.getInstance().now().getTimeInMillis() - start.getTimeInMillis();
			}
		}
		private double getTotal() {
			return millis / 1000.0;
		}
		private String total() {
			// Whole seconds, a dot, then three-digit milliseconds: 65432 ms gives "65.432" and 5
			// ms gives "0.005".
			return (int)(millis / 1000.0) + "." +  String.format("%03d", millis % 1000);
		}
		/**
		 * Measures from start without moving either mark, and needs start or reset first because
		 * start is null before that.
		 */
		public StopWatch lap() {
			measure(false);
			return this;
		}
		public StopWatch reset() {
			start = CalendarUtil.getInstance().now();
			lap = CalendarUtil.getInstance().now();
			return this;
		}
		public StopWatch start() {
			reset();
			Logger.debug("==> Start");
			return this;
		}
		public StopWatch stop() {
			lap();
			// Reports whole seconds only, formatted through DateTimes.
			Logger.debug("==> End",getFormatted());
			return this;
		}
		public int getSeconds() {
			if(start == null) start = CalendarUtil.getInstance().now();
			if(lap == null) lap = CalendarUtil.getInstance().now();
			measure(true);
			double total = getTotal();
			lap = CalendarUtil.getInstance().now();
			return (int)total;
		}
		public String getFormatted() {
			// The fraction is cut off, so 65.432 seconds becomes 65.
			int secs = (int)getTotal();
			return DateTimes.of(secs).format();
		}
		public String elapsedText() {
			if(start == null) start = CalendarUtil.getInstance().now();
			if(lap == null) lap = CalendarUtil.getInstance().now();
			measure(true);
			return total();
		}
		public StopWatch logLap(String text) {
			if(start == null) start = CalendarUtil.getInstance().now();
			if(lap == null) lap = CalendarUtil.getInstance().now();
			measure(true);
			if(StringUtils.isNotEmpty(text)) Logger.debug(text,total());
			else Logger.debug("Elapsed",total());
			lap = CalendarUtil.getInstance().now();
			return this;
		}
	}

	private static StopWatchFactory instance;
	/**
	 * Every caller of getWatch gets this same watch and shares its marks.
	 */
	private static StopWatch watch;
	
	public static StopWatch getWatch() {
		if(instance == null) instance = new StopWatchFactory();
		if(watch == null) watch = instance.createWatch();
		return watch;
	}
	
}

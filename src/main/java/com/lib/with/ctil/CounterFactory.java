/*
 * Hands out independent counters that track a count against a maximum; a lazily created factory
 * instance is kept because the inner Counter class needs an enclosing object.
 */
package com.lib.with.ctil;

public class CounterFactory
{
	private static CounterFactory instance;

	public static Counter getCounter(int max)
	{
		if (instance == null)
			instance = new CounterFactory();
		return instance.createCounter(max);
	}

	private CounterFactory()
	{
	}

	private Counter createCounter(int max)
	{
		return new Counter(max);
	}

	public class Counter
	{
		private int max;
		private int count;

		private Counter(int max)
		{
			this.max = max;
			this.count = 0;
		}

		public Counter increment() { count += 1; return this; }
		public Counter decrement() { count -= 1; return this; }
		public int remaining() { return max - count; }
		public int getCount() { return count; }
		public int getMax() { return max; }
		/**
		 * Gives 100 while count stays at or under max; past it, the overshoot as a percent of max
		 * is taken off and floored at 0: max 10 with count 12 gives 80, with count 25 gives 0.
		 */
		public int getPercent()
		{
			int percent = 100;
			if (max < count)
				percent = 100 - (int) ((count - max) * 100.0 / max);
			if (percent < 0)
				percent = 0;
			return percent;
		}
	}
}

/*
 * Fires a listener callback on a java.util.Timer at a fixed rate, counting ticks until a total is
 * reached, then cancels the timer and reports completion. start blocks the caller by sleeping
 * about as long as the run should take, while the callbacks themselves run on the timer's thread.
 * The delay before the first tick is zero unless setDelay is called before start.
 */
package com.lib.with.test;

import java.util.Timer;
import java.util.TimerTask;

public class Repeater {
	private Repeater() {

	}

	public static RepeatTask create(double interval, int total) {
		return new RepeatTask(interval, total);
	}

	public static class RepeatTask {
		double interval;
		int count;
		int total;
		Timer timer;
		double delay;

		private RepeatTask(double interval, int total) {
			this.interval = interval;
			this.total = total;
		}

		private void notifyTick(int cnt) {
			if (listener != null) {
				listener.onTick(cnt);
			}
		}

		private void notifyDone() {
			if (listener != null) {
				listener.onComplete();
			}
		}

		/**
		 * Needs start to have run first, since the timer is created there.
		 */
		public RepeatTask cancel() {
			timer.cancel();
			return this;
		}

		public RepeatTask start(RepeatListener listener) {
			this.listener = listener;
			count = 0;
			timer = new Timer();
			TickTask tick = new TickTask();
			// Seconds become milliseconds and are truncated, so interval 0.5 gives a 500 ms
			// period.
			timer.scheduleAtFixedRate(tick, (long) (delay * 1000), (long) (interval * 1000));
			try {
				// blocks the caller for roughly the whole run
				Thread.sleep((long) ((delay + interval * total) * 1000));
			} catch (InterruptedException e) {
			}
			return this;
		}

		public void setDelay(double delay) {
			this.delay = delay;
		}

		class TickTask extends TimerTask {
			public void run() {
				// count is raised before the test, so with total 3 runs one and two call onTick
				// and run three cancels and calls onComplete; onTick fires total minus one times,
				// and a total of 1 or less completes on the first run.
				if (++count < total) {
					notifyTick(count);
				} else {
					RepeatTask.this.cancel();
					notifyDone();

				}
			};
		}

		RepeatListener listener;

		public interface RepeatListener {
			public void onTick(int count);

			public void onComplete();
		}
	}
}

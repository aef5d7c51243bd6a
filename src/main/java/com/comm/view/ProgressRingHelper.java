/*
 * Counts down a number of seconds in 0.1 steps on a repeat timer and draws the remaining share as
 * one horizontal bar in a LineChartView. start sets the remaining time and the tick count,
 * replacing any running timer. Each tick lowers progress by one step, recomputes the percent
 * elapsed, redraws, and reports status 1 with the remaining time. The finish reports status 0 with
 * 0. pause, resume and cancel act on the current timer and do nothing when there is none.
 */
package com.comm.view;

import android.content.Context;
import android.view.View;

import com.lib.view.draw.LineChartView;
import com.lib.with.util.Statistics;
import com.lib.with.util.HandlerTimerFactory;

import java.util.ArrayList;

public class ProgressRingHelper {

    private ProgressRingHelper() {
    }

    public static ProgressRing create(Context context, View parent, int id) {
        return new ProgressRing(context, parent, id);
    }

    public static class ProgressRing {
        Context context;
        LineChartView ringView;
        HandlerTimerFactory.RepeatTimer timer;

        int total;
        double percent;
        /**
         * progress holds the remaining time; step is the tick length passed to repeatSeconds.
         */
        double progress, step = 0.1;

        OnProgressListener listener;

        private ProgressRing(Context context, View parent, int id) {
            this.context = context;

            ringView = parent.findViewById(id);
        }

        private void notifyProgress(int status, double value) {
            if (listener != null) {
                listener.onProgress(status, value);
            }
        }

        public ProgressRing cancel() {
            if (timer != null) {
                timer.stopTimer();
            }
            timer = null;

            return this;
        }

        public ProgressRing setListener(OnProgressListener listener) {
            this.listener = listener;

            return this;
        }

        public ProgressRing hideRing() {
            ringView.setVisibility(View.GONE);

            return this;
        }

        public ProgressRing pause() {
            if (timer != null) {
                timer.pause();
            }

            return this;
        }

        public ProgressRing resume() {
            if (timer != null) {
                timer.resume();
            }

            return this;
        }

        public ProgressRing start(int seconds) {
            progress = seconds;
            // Example: start(5) gives 5 / 0.1 = 50 ticks.
            total = (int) (progress * 1d / step);

            // A running timer is stopped first so two timers never drive the same ring.
            if (timer != null) {
                timer.stopTimer();
            }
            timer = HandlerTimerFactory.repeatSeconds(step, total).setListener(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                @Override
                public void onFinish() {
                    // Finish forces 100 percent and zero remaining, which draws a zero-length bar.
                    percent = 100;
                    progress = 0;

                    draw();
                    notifyProgress(0, progress);
                }

                @Override
                public void onTick(int state) {
                    progress -= step;
                    // Example: state 25 of total 50 gives percent 50, so draw ends the bar at half
                    // the width.
                    percent = (double) (state * 100) / total;

                    draw();
                    // Repeated subtraction of 0.1 drifts, so the reported value is rounded to one
                    // decimal.
                    notifyProgress(1, Statistics.of(progress).roundTo(1));
                }

            });

            return this;
        }

        public ProgressRing show() {
            // Only clears the drawn lines; visibility is not changed, so a ring hidden by hideRing
            // stays gone.
            ringView.clearLines();

            return this;
        }

        public int getLevel() {
            // 0 below 30, 1 from 30 to 70, 2 above 70, 3 from 99; e.g. 85 gives 2 and exactly 70
            // gives 1.
            return percent >= 99d ? 3 : (percent > 70d ? 2 : (percent < 30d ? 0 : 1));
        }

        private void draw() {
            // Size is read on every draw, so before layout the width is 0 and the bar is empty.
            int vW = ringView.getWidth();
            int vH = ringView.getHeight();

            // Colour steps every 20 percent, e.g. percent 65 takes the value for above 60.
            int color = percent > 80d ? 0xffd46daa : (percent > 60d ? 0xffe0893d : (percent > 40d ? 0xff9b74b3 : (percent > 20d ? 0xff5dc5e0 : 0xffbdd754)));

            LineChartView.Line ln = new LineChartView.Line(color, vH);
            ln.setStartX(0);
            // The bar runs from x 0 to the remaining share of the width; with width 400 and
            // percent 25, endX is 300.
            ln.setEndX(vW - (int) (vW * percent / 100d));
            ln.setStartY(vH/2);
            ln.setEndY(vH/2);

            ArrayList<LineChartView.Line> lines = new ArrayList<LineChartView.Line>();
            lines.add(ln);

            ringView.setLines(lines)
                    .refresh();
        }

        public interface OnProgressListener {
            void onProgress(int status, double value);
        }
    };

}

/*
 * Builds two kinds of schedule values for alarm setup. ElapsedTimer gives a trigger time on the
 * elapsed-realtime clock plus a repeat interval. IntervalRule gives a wall-clock next run time
 * plus an hourly, daily or weekly period. Static getters lazily make one shared factory, since
 * both are inner classes needing an enclosing instance, and each call returns a new object. One of
 * an IntervalRule's setters must succeed before getNextRunMillis is used, because only the setters
 * fill nextRunDate.
 */
package com.lib.with.util;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

/**
 * timer 생성 factory
 */
public class TimerFactory {

    private static TimerFactory instance;

    private TimerFactory() {
    }

    private ElapsedTimer createTimer() {
        return new ElapsedTimer();
    }

    private IntervalRule createRule(Context context) {
        return new IntervalRule(context);
    }

    public static ElapsedTimer getTimer() {
        if (instance == null) {
            instance = new TimerFactory();
        }
        return instance.createTimer();
    }

    public static IntervalRule getRule(Context context) {
        if (instance == null) {
            instance = new TimerFactory();
        }
        return instance.createRule(context);
    }

    public class IntervalRule {

        private static final int PERIOD_HOURLY = 1;
        private static final int PERIOD_DAILY = 2;
        private static final int PERIOD_WEEKLY = 3;
        /**
         * type stays 0 until a setter succeeds; in that state computeNextRun returns null and
         * getPeriodMillis falls back to one day.
         */
        private int type; // 1->hourly, 2->daily, 3->weekly
        private int hourlyMinute;    // hourly period
        private int hour;   // daily, weekly period
        private int weekday;
        private int minute;         // daily, weekly time rule
        private int second;         // common time rule
        private String today;   // now()
        private String nextRunDate; // time to run next

        private IntervalRule(Context context) {
            // The reference time is captured once here, so the next run is computed from when the
            // rule was created, not from when a setter is called.
            today = DateTimes.now().toText();
        }

        private String computeNextRun(String today) {
            // Picks the adjuster call by type: hourly moves one hour ahead to hourlyMinute, daily
            // one day ahead to hour:minute, weekly to weekday at hour:minute.
            return type == PERIOD_HOURLY ? CalendarHelper.getAdjusterFrom(today).addHoursAtMinute(1, hourlyMinute) :
                    type == PERIOD_DAILY ? CalendarHelper.getAdjusterFrom(today).daysAt(1, hour, minute) :
                            type == PERIOD_WEEKLY ? CalendarHelper.getAdjusterFrom(today).weekAt(weekday, hour, minute) :
                                    null;
        }

        public long getPeriodMillis() {
            // Weekly is seven times INTERVAL_DAY; any other type, including the unset 0, yields a
            // daily period.
            return type == PERIOD_HOURLY ? AlarmManager.INTERVAL_HOUR :
                    type == PERIOD_DAILY ? AlarmManager.INTERVAL_DAY :
                            type == PERIOD_WEEKLY ? AlarmManager.INTERVAL_DAY * 7 :
                                    AlarmManager.INTERVAL_DAY; // default daily
        }

        public long getNextRunMillis() {
            return DateTimes.ofText(nextRunDate).toMillis();  // date to longTime
        }

        public boolean setDaily(int hour, int minute, int second) {

            // second is checked with the same validator as minute. If any check fails nothing is
            // changed, including type and nextRunDate, and false is returned.
            if (DateValidators.getInstance().isValidHour(hour) &&
                    DateValidators.getInstance().isValidMinute(minute) &&
                    DateValidators.getInstance().isValidMinute(second)) {

                this.type = PERIOD_DAILY;
                this.hour = hour;
                this.minute = minute;
                this.second = second;
                this.nextRunDate = computeNextRun(today);
                return true;
            }

            return false;

        }

        public boolean setHourly(int minute, int second) {

            if (DateValidators.getInstance().isValidMinute(minute) &&
                    DateValidators.getInstance().isValidMinute(second)) {

                this.type = PERIOD_HOURLY;
                this.hourlyMinute = minute;
                this.second = second;
                this.nextRunDate = computeNextRun(today);
                return true;
            }

            return false;
        }

        public boolean setWeekly(int weekday, int hour, int minute, int second) {

            if (DateValidators.getInstance().isValidDayOfWeek(weekday)
                    && DateValidators.getInstance().isValidHour(hour)
                    && DateValidators.getInstance().isValidMinute(minute)
                    && DateValidators.getInstance().isValidMinute(second)) {

                this.type = PERIOD_WEEKLY;
                this.weekday = weekday;
                this.hour = hour;
                this.minute = minute;
                this.second = second;
                this.nextRunDate = computeNextRun(today);
                return true;
            }

            return false;
        }
    }

    public class ElapsedTimer {

        private int amount, unit;

        private ElapsedTimer() {
        }

        public long getIntervalMillis() {
            // unit is a count of seconds, so unit 60 gives a repeat of 60000 ms.
            return unit * 1000;
        }

        public long getTriggerTime() {
            // The trigger is amount seconds after now on the elapsed-realtime clock, which does
            // not jump when the wall clock is changed; amount 30 gives now plus 30000 ms.
            return SystemClock.elapsedRealtime() + (amount * 1000);
        }

        public void setAmountAndUnit(int amount, int unit) {
            this.amount = amount;
            this.unit = unit;
        }

        /**
         * Sets the first trigger to the given number of seconds from now and the repeat interval
         * to one second.
         */
        public void setSeconds(int seconds) {
            this.amount = seconds;
            this.unit = 1;
        }
    }
}

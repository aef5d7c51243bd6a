package com.lib.with.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeFormat {

    private TimeFormat() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private GregorianCalendar calendar;

        private Builder() {
        }

        // the given hour and minute, the given number of days from today
        public Builder setTime(int days, int hour, int minute) {
            calendar = CalendarUtil.fromInt(days).getCalendar();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            return this;
        }

        // "yyyy-MM-dd HH:mm:ss"
        public String format() {
            return CalendarUtil.fromCalendar(calendar).toText();
        }
    }
}

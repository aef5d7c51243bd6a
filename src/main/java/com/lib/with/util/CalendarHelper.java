/*
 * Computes date-time text relative to a reference moment. A DateAdjuster keeps the reference text
 * plus a mutable GregorianCalendar seeded from it, and converts between the two through
 * CalendarUtil. The methods ending in At set clock and calendar fields, then compare the result
 * with the reference through DateRangeFactory. If the result is not strictly later, they roll
 * forward by one period. The add methods simply shift and return. Every method changes the same
 * calendar, so successive calls on one adjuster build on the previous result. getAdjuster starts
 * from now, and getAdjusterFrom starts from the given text.
 */
package com.lib.with.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
    calendar helper
    
    <p><strong>항목</strong></p>
    <li> ｛DateAdjuster｝ - 날짜 조절의 기초에 해당하는 클래스
    <li> ｛getAdjuster()｝ = 날짜 조절기를 구하는 메소드, 지금의 날짜시간에 대한 기본값을 가진다.
    <li> ｛getAdjusterFrom(text)｝ = 날짜 조절기를 구하는 메소드, 지정된 날짜시간에 대한 기본값을 가진다.
    <li> ｛daysAt(dayCount, hour, minute)｝ = 지정된 날짜에 대한 일수 조정을 구하는 메소드
    
*/
public class CalendarHelper {
    private static CalendarHelper instance;
    
    private CalendarHelper() {
    }
    
    private DateAdjuster newAdjuster() {
        return new DateAdjuster();
    }
    private DateAdjuster newAdjusterFrom(String dateTime) {
        
        return new DateAdjuster(dateTime);
    }
    /**
        date adjuster
        <br> - 설정한 일시가 기준 일시보다 나중이 아니면 다음 주기로 넘긴다.
    */
    public class DateAdjuster {
        /**
         * Mutable working value that every method changes in place and then formats as text.
         */
        private GregorianCalendar calendar;
        /**
         * Reference moment that the At methods compare against; only shiftDays replaces it.
         */
        private String dateTime;
        private DateAdjuster() {
            // The reference text is formatted from the calendar itself, so the two start out
            // equal.
            this.calendar = CalendarUtil.now().toCalendar();
            this.dateTime = CalendarUtil.fromCalendar(calendar).toText();
        }
        private DateAdjuster(String dateTime) {
            this.calendar = CalendarUtil.fromText(dateTime).toCalendar();
            this.dateTime = dateTime;
        }
        /**
         * Works like weekAt, but rolls forward 14 days instead of 7.
         */
        public String fortnightAt(int dayOfWeek, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            // isEndAfterStartTruncated zeroes milliseconds on both sides, so a result equal to the
            // reference to the second counts as not later and is rolled forward.
            if (DateRangeFactory.getRange(dateTime, CalendarUtil.fromCalendar(calendar).toText()).isEndAfterStartTruncated() == false) {
                calendar.add(Calendar.DAY_OF_MONTH, 14);
            }
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String shiftDays(int dayCount) {
            // Keeps the first 10 characters, the date part, and resets the time to midnight. This
            // also overwrites the reference, so later At calls compare against that midnight.
            dateTime = (dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime) + " 00:00:00";
            calendar = CalendarUtil.fromText(dateTime).toCalendar();
            calendar.add(Calendar.DAY_OF_MONTH, dayCount);
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        /**
         * Sets today's hour and minute and keeps the current seconds. If that is not after the
         * reference, it adds dayCount days rather than always one, so daysAt(3, 9, 0) at a 10:00
         * reference lands three days ahead at 09:00.
         */
        public String daysAt(int dayCount, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            if (DateRangeFactory.getRange(dateTime, CalendarUtil.fromCalendar(calendar).toText()).isEndAfterStartTruncated() == false) {
                calendar.add(Calendar.DAY_OF_MONTH, dayCount);
            }
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String shiftDatePart(int dayCount) {
            // Returns only the first 10 characters of shiftDays' result, which also moves the
            // reference to midnight.
            return shiftDays(dayCount).substring(0, 10);
        }
        public String addHours(int hours) {
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String addHoursAtMinute(int hours, int minute) {
            calendar.set(Calendar.MINUTE, minute);
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String addHoursTime(int hours) {
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            // Characters 11 to 16 are the hour and minute, so a 13:30 calendar with hours 1
            // returns "14:30".
            return CalendarUtil.fromCalendar(calendar).toText().substring(11, 16);
        }
        public String addMinutes(int minutes) {
            calendar.add(Calendar.MINUTE, minutes);
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String addMonths(int months) {
            calendar.add(Calendar.MONTH, months);
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String monthsAt(int months, int dayOfMonth, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // GregorianCalendar is lenient by default, so a day beyond the month's length spills
            // into the following month.
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (DateRangeFactory.getRange(dateTime, CalendarUtil.fromCalendar(calendar).toText()).isEndAfterStartTruncated() == false) {
                calendar.add(Calendar.MONTH, months);
            }
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String addSeconds(int seconds) {
            calendar.add(Calendar.SECOND, seconds);
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String weekAt(int dayOfWeek, int hour, int minute) {
            // DAY_OF_WEEK is set within the calendar's current week, so the target can land before
            // the reference and then gets 7 days added.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            if (DateRangeFactory.getRange(dateTime, CalendarUtil.fromCalendar(calendar).toText()).isEndAfterStartTruncated() == false) {
                calendar.add(Calendar.DAY_OF_MONTH, 7);
            }
            return CalendarUtil.fromCalendar(calendar).toText();
        }
        public String yearsAt(int years, int month, int dayOfMonth, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Calendar.MONTH is zero-based, so 0 means January.
            calendar.set(Calendar.MONTH, month);
            if (DateRangeFactory.getRange(dateTime, CalendarUtil.fromCalendar(calendar).toText()).isEndAfterStartTruncated() == false) {
                calendar.add(Calendar.YEAR, years);
            }
            return CalendarUtil.fromCalendar(calendar).toText();
        }
    }
    /**
     * Lazily creates the helper and returns a new adjuster whose reference is the current time.
     */
    public static DateAdjuster getAdjuster() {
        if (instance == null) {
            instance = new CalendarHelper();
        }
        return instance.newAdjuster();
    }
    /**
     * Returns a new adjuster whose reference and calendar both come from the given text.
     */
    public static DateAdjuster getAdjusterFrom(String dateTime) {
        if (instance == null) {
            instance = new CalendarHelper();
        }
        return instance.newAdjusterFrom(dateTime);
    }
}

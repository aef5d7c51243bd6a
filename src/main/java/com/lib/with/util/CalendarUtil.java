package com.lib.with.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarUtil {
    private static final String TEXT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static Clock clock;

    private final GregorianCalendar calendar;

    private CalendarUtil(GregorianCalendar calendar){
        this.calendar = calendar;
    }

    public static CalendarUtil now(){
        return new CalendarUtil(new GregorianCalendar());
    }
    public static CalendarUtil fromCalendar(GregorianCalendar calendar){
        return new CalendarUtil(calendar);
    }
    // now, moved by the given number of days
    public static CalendarUtil fromInt(int days){
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new CalendarUtil(calendar);
    }
    public static CalendarUtil fromText(String text){
        return parse(text);
    }
    // reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyyMMdd"; no calendar if the text is none of them
    public static CalendarUtil parse(String text){
        String pattern = null;
        if (text != null) {
            if (text.length() == 19) pattern = TEXT_FORMAT;
            else if (text.length() == 16) pattern = "yyyy-MM-dd HH:mm";
            else if (text.length() == 10) pattern = "yyyy-MM-dd";
            else if (text.length() == 8) pattern = "yyyyMMdd";
        }
        if (pattern == null) return new CalendarUtil(null);
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.KOREA);
            format.setLenient(false);
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(format.parse(text));
            return new CalendarUtil(calendar);
        } catch (Exception e) {
            return new CalendarUtil(null);
        }
    }
    public static Clock getInstance(){
        if (clock == null) clock = new Clock();
        return clock;
    }

    public static class Clock {
        public GregorianCalendar now(){
            return new GregorianCalendar();
        }
    }

    public GregorianCalendar getCalendar(){
        return calendar;
    }
    public GregorianCalendar toCalendar(){
        return calendar;
    }
    public String toText(){
        return format(new SimpleDateFormat(TEXT_FORMAT, Locale.KOREA));
    }
    public String format(SimpleDateFormat format){
        if (calendar == null) return null;
        return format.format(calendar.getTime());
    }
    // hour, minute, second
    public int[] getTimeParts(){
        return new int[]{getHour(), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }
    public int getYear(){
        return calendar.get(Calendar.YEAR);
    }
    public int getMonth(){
        return calendar.get(Calendar.MONTH) + 1;
    }
    public int getDay(){
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    public int getHour(){
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
    // 1 = Sunday .. 7 = Saturday
    public int getDayOfWeek(){
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    public int getWeekOfYear(){
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }
    public int getWeekOfMonth(){
        return calendar.get(Calendar.WEEK_OF_MONTH);
    }
    public String plusDays(int days){
        GregorianCalendar moved = (GregorianCalendar) calendar.clone();
        moved.add(Calendar.DAY_OF_MONTH, days);
        return fromCalendar(moved).toText();
    }
    // the Sunday of this week
    public String weekStart(){
        return plusDays(Calendar.SUNDAY - getDayOfWeek());
    }
    // the Saturday of this week
    public String weekEnd(){
        return plusDays(Calendar.SATURDAY - getDayOfWeek());
    }
}

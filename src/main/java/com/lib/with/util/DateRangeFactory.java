package com.lib.with.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
    date range factory
    
    <p><strong>항목</strong></p>
    <li> ｛DateRange｝ - 시작일시와 종료일시를 가진 클래스
    <li> ｛getRange(start, end)｝ = DateRange 객체를 구하는 메소드
    <li> ｛isEndAfterStart()｝ = 종료일시가 시작일시보다 나중임을 판정하는 메소드
    <li> ｛isEndAfterStartTruncated()｝ = 두 일시의 값을 초 단위로 절삭한 뒤 비교하는 메소드
    <li> ｛secondDifference()｝ = 시작일시와 종료일시의 차이를 구하는 메소드
    <li> ｛dayDifference()｝ = 시작일자와 종료일자의 일수 차이를 구하는 메소드
    
*/
public class DateRangeFactory {
    private static DateRangeFactory instance;
    private DateRangeFactory() {
    }
    private DateRange newRange(String start, String end) {
        return new DateRange(start, end);
    }
    /**
        date range
    */
    public class DateRange {
        private String start, end;
        private GregorianCalendar startCalendar, endCalendar;
        
        private DateRange(String start, String end) {
            this.start = start;
            this.end = end;
            // Both texts are parsed once, here. Only dayDifference reads the start and end strings
            // again.
            this.startCalendar = CalendarUtil.fromText(start).toCalendar();
            this.endCalendar = CalendarUtil.fromText(this.end).toCalendar();
        }
        /**
            두 일시의 형식을 초단위까지로 절삭한 뒤 비교하여 지금의 종료일시가 시작일시보다 나중임을 판정한다.
            @return 종료일시가 시작일시보다 나중이면 true, 아니면 false
        */
        public boolean isEndAfterStartTruncated() {
            // This zeroes the millis on the stored calendars, so every later call on this range
            // also sees truncated times.
            endCalendar.set(Calendar.MILLISECOND, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
            return isEndAfterStart();
        }
        /**
            지금의 종료일시가 시작일시보다 나중임을 판정한다.
            @return 종료일시가 시작일시보다 나중이면 true, 아니면 false
        */
        public boolean isEndAfterStart() {
            // Equal times give false. Only a strictly later end counts.
            if ((endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) > 0) {
                return true;
            }
            else return false;
        }
        /**
            시작일시와 종료일시의 차이를 1000분의 1초단위로 구한다.
            @return 밀리초 차이
        */
        public int millisDifference() {
            // The result is capped at Integer.MAX_VALUE, about 24.8 days. Any longer span returns
            // 2147483647.
            long n = startCalendar.getTimeInMillis() - endCalendar.getTimeInMillis();
            return (int) Math.min(Math.abs(n), Integer.MAX_VALUE);
        }
        /**
            시작일시와 종료일시의 차이를 초단위로 구한다.
            @return 초 차이
        */
        public int secondDifference() {
            double n = startCalendar.getTimeInMillis() - endCalendar.getTimeInMillis();
            // The division truncates toward zero, e.g. 1999 ms gives 1. Because the absolute value
            // is taken, the order of start and end does not matter.
            return Math.abs(((int) (n/1000)));
        }
        /**
            시작일시와 종료일시의 차이를 분단위로 구한다.
            @return 분 차이
        */
        public int minuteDifference() {
            double n = startCalendar.getTimeInMillis() - endCalendar.getTimeInMillis();
            // For example, 90000 ms gives 1 minute.
            return Math.abs(((int) (n/(1000*60))));
        }
        /**
            시작일시와 종료일시의 차이를 시간단위로 구한다.
            @return 시간 차이
        */
        public int hourDifference() {
            double n = startCalendar.getTimeInMillis() - endCalendar.getTimeInMillis();
            return Math.abs(((int) (n/(1000*60*60))));
        }
        /**
            시작일자와 종료일자의 일수 차이를 구한다.
            @return 일수 차이
        */
        public int dayDifference() {
            // This overwrites start and end with their midnight forms, so whole calendar days are
            // counted. For example, 23:59 to 00:01 the next day gives 1.
            start = (start.length() > 10 ? start.substring(0, 10) : start) + " 00:00:00";
            end = (end.length() > 10 ? end.substring(0, 10) : end) + " 00:00:00";
            GregorianCalendar calendar1 = CalendarUtil.fromText(start).toCalendar();
            GregorianCalendar calendar2 = CalendarUtil.fromText(end).toCalendar();
            long n = calendar1.getTimeInMillis() - calendar2.getTimeInMillis();
            return Math.abs(((int) (n/1000))/(60*60*24));
        }
    }
    /**
        DateRange 객체를 구한다.
        @param start 시작일시
        @param end 종료일시
        @return DateRange
    */
    public static DateRange getRange(String start, String end) {
        if (instance == null) {
            instance = new DateRangeFactory();
        }
        return instance.newRange(start, end);
    }
}

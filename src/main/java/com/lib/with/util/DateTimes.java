/*
 * Wraps one date-time as a GregorianCalendar plus its text in the "yyyy-MM-dd HH:mm:ss" layout,
 * and offers many ways to shift, compare and render it. Callers get values only through the static
 * factories on DateTimes, which lazily create one shared enclosing instance because DateTimeValue
 * is a non-static inner class. Every constructor fills both fields, and every mutator changes the
 * calendar in place and then rebuilds dateString from it through CalendarUtil, so the two stay in
 * step. Most accessors cut fixed character ranges out of dateString, while others read the
 * calendar through CalendarUtil or Android's DateFormat. Several helpers produce Korean-language
 * labels.
 */
package com.lib.with.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimes {
    /**
     * Shared enclosing instance, created on first use by whichever static factory runs first; it
     * is needed because an inner-class DateTimeValue cannot be built without an outer DateTimes
     * object.
     */
    private static DateTimes instance;
    private DateTimes() {}

    /**
     * The calendar and the text must describe the same moment. The constructor that takes a
     * GregorianCalendar stores the caller's object itself, so mutators here also change that
     * caller's calendar.
     */
    public class DateTimeValue{
        /**
         * Substring accessors depend on this layout: year at offsets 0-4, month 5-7, day 8-10,
         * hour 11-13, minute 14-16, second 17-19.
         */
        private String dateString;
        private GregorianCalendar calendar;

        private DateTimeValue(){
            calendar= CalendarUtil.now().getCalendar();
            dateString=CalendarUtil.fromCalendar(calendar).toText();
        }
        private DateTimeValue(int num){
            calendar=CalendarUtil.fromInt(num).getCalendar();
            dateString=CalendarUtil.fromCalendar(calendar).toText();
        }
        public boolean hasCalendar(){
            return calendar!=null;
        }
        private String padTwo(int v) {
            if (v < 10) return "0" + String.valueOf(v);
            return String.valueOf(v);
        }
        /**
         * Starts from the current time, so minute, second and millisecond keep their present
         * values. The month is 1-based on input and is stored 0-based, e.g. m=3 sets MONTH to 2,
         * which is March.
         */
        private DateTimeValue(int y, int m, int d, int h){
            calendar=CalendarUtil.now().getCalendar();
            calendar.set(Calendar.YEAR,y);
            calendar.set(Calendar.MONTH,m-1);
            calendar.set(Calendar.DAY_OF_MONTH,d);
            calendar.set(Calendar.HOUR_OF_DAY,h);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
        }

        /**
         * Same as the four-argument form but also sets the minute; seconds and milliseconds still
         * come from the current time.
         */
        private DateTimeValue(int y, int m, int d, int h, int mi){
            calendar=CalendarUtil.now().getCalendar();
            calendar.set(Calendar.YEAR,y);
            calendar.set(Calendar.MONTH,m-1);
            calendar.set(Calendar.DAY_OF_MONTH,d);
            calendar.set(Calendar.HOUR_OF_DAY,h);
            calendar.set(Calendar.MINUTE,mi);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
        }
        /**
         * Formats in the device's default zone and then parses the text back. The text carries
         * only whole seconds, so any sub-second part of millis does not reach the calendar.
         */
        private DateTimeValue(long millis){
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            dateString=sf.format(new Date(millis));
            calendar=CalendarUtil.parse(dateString).getCalendar();
        }

        private DateTimeValue(String dateString){
            calendar=CalendarUtil.parse(dateString).getCalendar();
            this.dateString=dateString;
        }
        /**
         * Unlike the millis constructor, this one formats in the fixed GMT+9 zone, so the text
         * shows that zone's wall-clock time whatever the device zone is. The calendar is then
         * parsed from that text.
         */
        private DateTimeValue(Date date){
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+9"));
            dateString=sdf.format(date);
            calendar=CalendarUtil.parse(dateString).getCalendar();
        }
        private DateTimeValue(GregorianCalendar gc){
            calendar=gc;
            dateString=CalendarUtil.fromCalendar(calendar).toText();
        }

        /**
         * Only hour, minute and second change; the millisecond field keeps its old value, which
         * timeWithMillis and compactMillisKey still print.
         */
        public DateTimeValue setEndOfDay(){
            calendar.set( Calendar.HOUR_OF_DAY, 23 );
            calendar.set( Calendar.MINUTE, 59 );
            calendar.set( Calendar.SECOND, 59 );
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return this;
        }

        public DateTimeValue setStartOfDay(){
            calendar.set( Calendar.HOUR_OF_DAY, 0 );
            calendar.set( Calendar.MINUTE, 0 );
            calendar.set( Calendar.SECOND, 0 );
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return this;
        }

        /**
         * Calendar.add rolls across months and years, e.g. 2024-03-01 minus 1 day gives
         * 2024-02-29.
         */
        public String subtractDays(int numDays){
            calendar.add(Calendar.DAY_OF_MONTH,-numDays);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return dateString;
        }
        /**
         * Calendar.add clamps the day to the target month's length, e.g. 2024-03-31 minus 1 month
         * gives 2024-02-29.
         */
        public String subtractMonths(int numMon){
            calendar.add(Calendar.MONTH,-numMon);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return dateString;
        }
        public String subtractYears(int numYears){
            calendar.add(Calendar.YEAR,-numYears);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return dateString;
        }
        public String addDays(int numDays){
            calendar.add(Calendar.DAY_OF_MONTH,numDays);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return dateString;
        }
        public DateTimeValue addSeconds(int numSeconds){
            calendar.add(Calendar.SECOND,numSeconds);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return this;
        }
        public DateTimeValue addHours(int numHours){
            calendar.add(Calendar.HOUR_OF_DAY,numHours);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return this;
        }
        public String subtractMinutes(int numMinutes){
            calendar.add(Calendar.MINUTE,-numMinutes);
            dateString=CalendarUtil.fromCalendar(calendar).toText();
            return dateString;
        }
        /**
         * Compares only the first 10 characters, the date part, with today's text from
         * CalendarUtil, so the time of day does not matter.
         */
        public boolean isToday(){
            return dateString.substring(0,10).equals(CalendarUtil.now().toText().substring(0,10));
        }
        /**
         * Inclusive at both ends: true when sd <= this <= ed in epoch millis. If ed is earlier
         * than sd, no value can satisfy both checks, so the result is false.
         */
        public boolean isBetween(String sd,String ed){
            GregorianCalendar csd=CalendarUtil.parse(sd).getCalendar();
            GregorianCalendar ced=CalendarUtil.parse(ed).getCalendar();
            long diff1 = calendar.getTimeInMillis() - csd.getTimeInMillis();
            long diff2 = calendar.getTimeInMillis() - ced.getTimeInMillis();
            return diff1>=0 && diff2<=0;
        }
        /**
         * E.g. "2024-05-07 13:04:09" gives "20240507".
         */
        public String dateCompact(){
            return dateOnly().replace("-","");
        }
        public String timestampWithMillis() {
            int ms = calendar.get(Calendar.MILLISECOND); // 0~999
            String key = hourMinuteSecond() + "_";
            if (ms < 10) key += "0" + ms;
            else if (ms > 100) key += ms / 10;
            else key += ms;
            return key;
        }
        public String spacesToUnderscore() {
            return dateString.replace(" ", "_");
        }
        /**
         * E.g. "2024-05-07 13:04:09" gives "20240507_130409"; createFromCompact turns this form
         * back into the dashed layout.
         */
        public String compactKey() {
            return dateString.replace("-", "").replace(" ", "_").replace(":", "");
        }
        /**
         * Formats the calendar, not dateString, so the pattern can include fields the text lacks,
         * such as milliseconds.
         */
        public String format(SimpleDateFormat format) {
            return CalendarUtil.fromCalendar(calendar).format(format);
        }
        /**
         * Returns -1 when the text is too short. Integer.parseInt throws NumberFormatException if
         * those characters are not digits; the same holds for month, hour, minute, second and
         * dayOfMonth.
         */
        public int year(){
            if (dateString==null || dateString.length()<4) return -1;
            return Integer.parseInt(dateString.substring(0,4));
        }
        /**
         * When StringUtils.hasText rejects the text, that text itself is returned unchanged.
         */
        public String	yearOnly(){
            if (StringUtils.hasText(dateString))
                return dateString.substring(0,4);
            return dateString;
        }
        public int month() {
            if (dateString==null || dateString.length()<7) return -1;
            return Integer.parseInt(dateString.substring(5,7));
        }
        public String monthText(){
            if (dateString==null || dateString.length()<7) return "";
            return dateString.substring(5,7);
        }
        /**
         * These four return the text unchanged when it is too short; otherwise, for "2024-05-07
         * 13:04:09", they give "05-07", "05-07 13", "05-07 13:04" and "05-07 13:04:09".
         */
        public String	monthDay(){ return (dateString==null || dateString.length()<10)?dateString:dateString.substring(5,10); }
        public String	monthDayHour(){ return (dateString==null || dateString.length()<13)?dateString:dateString.substring(5,13); }
        public String	monthDayHourMinute(){ return (dateString==null || dateString.length()<16)?dateString:dateString.substring(5,16); }
        public String	monthDayTime(){ return (dateString==null || dateString.length()<19)?dateString:dateString.substring(5,19); }

        public int hour() {
            if (dateString==null || dateString.length()<13) return -1;
            return Integer.parseInt(dateString.substring(11,13));
        }
        public int minute() {
            if (dateString==null || dateString.length()<16) return -1;
            return Integer.parseInt(dateString.substring(14,16));
        }
        public String	hourMinute(){ return (dateString==null || dateString.length()<16)?dateString:dateString.substring(11,16); }
        /**
         * Does not use this value. Each part is padded to at least two digits, e.g. (9, 5) gives
         * "09:05".
         */
        public String	formatHourMinute(int h, int m){ return padTwo(h)+":"+padTwo(m); }
        public int second() {
            if (dateString==null || dateString.length()<19) return -1;
            return Integer.parseInt(dateString.substring(17,19));
        }
        /**
         * Reads the device clock, not this value, and formats it in the default zone.
         */
        public String	currentTimeText(){
            long now = System.currentTimeMillis();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            return sf.format(new Date(now));
        }

        /**
         * Android DateFormat renders an AM/PM marker followed by the unpadded 12-hour hour in the
         * device locale; koreanDateTime appends "시" to this.
         */
        public String	ampmHour(){
            return (String) DateFormat.format("aaa h", calendar.getTime());
        }

        public String	ampmHourMinuteText(){
            return (String) DateFormat.format("aaa hh:mm",calendar.getTime());
        }

        public String	hourMinuteSecond(){
            return (dateString==null || dateString.length()<19)?dateString:dateString.substring(11,19);
        }
        /**
         * Index 0 holds the minute (offsets 14-16) and index 1 the second (offsets 17-19). Returns
         * {0, 0} when the text is too short.
         */
        public int[]	hourMinuteSecondParts(){
            int[] r=new int[2];
            if (dateString==null || dateString.length()<19) return r;
            r[0]=Integer.parseInt(dateString.substring(14,16));
            r[1]=Integer.parseInt(dateString.substring(17,19));
            return r;
        }
        /**
         * Returns the "mm:ss" part, e.g. "04:09" from "2024-05-07 13:04:09".
         */
        public String hourMinuteSecondText(){
            if (dateString==null || dateString.length()<19) return dateString;
            return dateString.substring(14,19);
        }
        /**
         * Treats the clock part as a duration. Hour 1 and minute 5 give "1시간 5분" for Korean and
         * "1h 5m" otherwise. Hour 0 and minute 5 give " 5m", with a leading space, because the
         * minute part always begins with one. Both zero give "0분" or "0M".
         */
        public String localizedHourMinute(Context ctx){
            if (dateString==null || dateString.length()<16) return dateString;

            int h=Integer.parseInt(dateString.substring(11,13));
            String str="";
            if (h!=0) str=(LocaleHelper.getInfo(ctx).isKorean()?h+"시간":h+"h");

            int mi=Integer.parseInt(dateString.substring(14,16));
            if (mi!=0) str+=(LocaleHelper.getInfo(ctx).isKorean()?" "+Integer.parseInt(dateString.substring(14,16))+"분":" "+Integer.parseInt(dateString.substring(14,16))+"m");
            if (h==0 && mi==0) str=(LocaleHelper.getInfo(ctx).isKorean()?"0분":"0M");
            return str;
        }
        /**
         * Korean-only form of localizedHourMinute with the same rules, e.g. "2시간 30분", " 15분" or
         * "0분".
         */
        public String koreanHourMinute(){
            if (dateString==null || dateString.length()<16) return dateString;
            int h=Integer.parseInt(dateString.substring(11,13));
            String str="";
            if (h!=0) str=h+"시간";
            int mi=Integer.parseInt(dateString.substring(14,16));
            if (mi!=0) str+=" "+Integer.parseInt(dateString.substring(14,16))+"분";
            if (h==0 && mi==0) str="0분";
            return str;
        }
        /**
         * Returns {hour, minute}, or {0, 0} when the text is too short.
         */
        public int[]	hourMinuteParts(){
            int[] r=new int[2];
            if (dateString==null || dateString.length()<16) return r;
            r[0]=Integer.parseInt(dateString.substring(11,13));
            r[1]=Integer.parseInt(dateString.substring(14,16));
            return r;
        }
        /**
         * The millisecond value is padded to three digits, e.g. 7 gives "007", and then appended:
         * "20240507_130409007".
         */
        public String	compactMillisKey(){
            int ms   = calendar.get(Calendar.MILLISECOND); // 0~999
            String msS = ms < 10 ? "00" + ms : (ms < 100 ? "0" + ms : String.valueOf(ms));
            return dateString.replace("-","").replace(" ","_").replace(":","") + msS;
        }
        /**
         * Does not use this value. Expects yyyyMMdd in the first 8 characters, e.g. "20240507"
         * gives "2024-05-07"; shorter input throws StringIndexOutOfBoundsException.
         */
        public String	formatDateString(String rawDate){ return rawDate.substring(0,4)+"-"+rawDate.substring(4,6)+"-"+rawDate.substring(6,8); }
        public int[]	timeParts(){
            return CalendarUtil.fromCalendar(calendar).getTimeParts();
        }
        public int	dayOfWeek(){
            return CalendarUtil.fromCalendar(calendar).getDayOfWeek();
        }

        // Searches the next 1..7 days for the given day of week
        public String	dateOfWeekdayThisWeek(int dayOfWeek){
            // Each pass builds a fresh value from dateString, so this value's calendar is not
            // moved. Offsets run 1 to 7, so today itself is never returned: asking a Monday for
            // MONDAY yields the following Monday. The result is empty if no day matches.
            String result="";
            for(int i = 0; i<7; i++){
                String nextDay=DateTimes.ofText(dateString).addDays(i+1);
                int dow = DateTimes.ofText(nextDay).dayOfWeek();
                if(dow == dayOfWeek){
                    result=DateTimes.ofText(nextDay).dateOnly();
                    break;
                }
            }
            return result;
        }
        public String weekdayText(int dayOfWeek){ return dateOfWeekdayThisWeek(dayOfWeek); }

        // Searches the previous 6 days and today for the given day of week
        public String	dateOfWeekdayLastWeek(int dayOfWeek){
            String result="";
            // Offsets -6 through 0 cover seven consecutive days, today included, so each weekday
            // can match only once. As above, fresh values keep this one unchanged, and the result
            // is empty when nothing matches.
            for (int i=-6;i<1;i++){
                String nextDay=DateTimes.ofText(dateString).addDays(i);
                int dow =   DateTimes.ofText(nextDay).dayOfWeek();
                if(dow == dayOfWeek){
                    result=DateTimes.ofText(nextDay).dateOnly();
                    break;
                }
            }
            return result;
        }
        /**
         * If CalendarUtil throws, n stays 0, which matches none of Calendar.SUNDAY through
         * SATURDAY (1 to 7), so the result is an empty string.
         */
        public String weekdayName() {
            int n=0;
            try{
                n=CalendarUtil.fromCalendar(calendar).getDayOfWeek();
            }catch (Exception e){
                e.printStackTrace();
            }

            String t="";
            if (n==Calendar.SUNDAY){
                t="일";
            } else if (n==Calendar.MONDAY){
                t="월";
            } else if (n==Calendar.TUESDAY){
                t="화";
            } else if (n==Calendar.WEDNESDAY){
                t="수";
            } else if (n==Calendar.THURSDAY){
                t="목";
            } else if (n==Calendar.FRIDAY){
                t="금";
            } else if (n==Calendar.SATURDAY){
                t="토";
            }
            return t;
        }

        /**
         * Month and day come from int accessors and are unpadded, e.g. 2024-05-07 gives "5.7(화)".
         */
        public String	monthDotDayWeekday(){
            return month()+"."+dayOfMonth()+"("+weekdayName()+")";
        }


        public String	dayOfMonthText(){
            return (dateString==null || dateString.length()<10)?"":dateString.substring(8,10);
        }

        public String     dayWithWeekday(){
            return dayOfMonth()+"("+weekdayName()+")";
        }

        public String  koreanMonthDay(){

            return month()+"월 "+dayOfMonth()+"일";
        }

        /**
         * Appends three-digit milliseconds to the full text, e.g. "2024-05-07 13:04:09:007".
         */
        public String	timeWithMillis(){
            int ms   = calendar.get(Calendar.MILLISECOND); // 0~999
            String msS = ms < 10 ? "00" + ms : (ms < 100 ? "0" + ms : String.valueOf(ms));
            return dateString+":"+msS;
        }
        public String getDateString(){ return dateString; }
        public String getDateTime(){ return dateString; }
        public String getDateTimeString(){ return dateString; }
        public String toText(){ return dateString; }
        public String format(){ return dateString; }
        public String toDateText(){ return (dateString==null || dateString.length()<10)?dateString:dateString.substring(0,10); }
        public String toTimeText(){ return hourMinuteSecond(); }
        public String getTimeString(){ return hourMinuteSecond(); }
        public int getDayOfWeek(){ return dayOfWeek(); }
        public int getHour(){ return hour(); }
        public int getMinute(){ return minute(); }
        /**
         * Reparses the text in the default zone, so the milliseconds are always zero. Any failure,
         * including null text, is caught and gives -1. The calendar from CalendarUtil.now() is
         * only a converter; setTime replaces its moment.
         */
        public long    toMillis(){
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            Date date;
            try {
                date = sf.parse(dateString);
            }catch (Exception e){ return -1;}
            Calendar c =CalendarUtil.now().getCalendar();
            c.setTime(date);
            return c.getTimeInMillis();
        }

        public String	dateOnly() {
            if(StringUtils.hasText(dateString))
                return dateString.substring(0,10);
            return dateString;
        }
        /**
         * Escalates units: a minute difference of 0 gives "방금 전", under 60 gives minutes, then an
         * hour difference under 24 gives hours, and anything else gives days. Each step builds a
         * new range against a fresh current time.
         */
        public String	timeAgo(){
            int min=DateRangeFactory.getRange(dateString,DateTimes.now().getDateString()).minuteDifference();
            if (min==0) return "방금 전";
            if (min<60) return min+"분 전";
            int hour=DateRangeFactory.getRange(dateString,DateTimes.now().getDateString()).hourDifference();
            if (hour<24) return hour+"시간 전";
            int day=DateRangeFactory.getRange(dateString,DateTimes.now().getDateString()).dayDifference();
            return day+"일 전";
        }

        public String	yearMonth(){
            if(StringUtils.hasText(dateString))
                return dateString.substring(0,7);
            return dateString;
        }

        public int	dayOfMonth(){
            if (dateString==null || dateString.length()<10) return -1;
            return Integer.parseInt(dateString.substring(8,10));
        }
        /**
         * Passes 7 to plusDays and keeps the first 10 characters, the date part; gives null when
         * the result has no text. nextMonthDate does the same with a fixed 30 days, not a calendar
         * month.
         */
        public String	nextWeekDate(){
            String s= CalendarUtil.fromCalendar(calendar).plusDays(7);
            if(StringUtils.hasText(s))
                return s.substring(0,10);
            return null;
        }
        public String	nextMonthDate(){
            String s= CalendarUtil.fromCalendar(calendar).plusDays(30);
            if(StringUtils.hasText(s))
                return s.substring(0,10);
            return null;
        }
        /**
         * Keeps only the date part of CalendarUtil's week boundary, or returns null when it is
         * empty; weekEndDate follows the same pattern.
         */
        public String weekStartDate(){
            String s= CalendarUtil.fromCalendar(calendar).weekStart();
            if(StringUtils.hasText(s))
                return s.substring(0,10);
            return null;
        }
        public String weekEndDate(){
            String s= CalendarUtil.fromCalendar(calendar).weekEnd();
            if(StringUtils.hasText(s))
                return s.substring(0,10);
            return null;
        }
        /**
         * Acts only when both strings are exactly 8 characters, the compact yyyyMMdd form;
         * otherwise the list is empty. The list is inclusive, e.g. "20240228" to "20240301" gives
         * [20240228, 20240229, 20240301]. It is empty when the end comes first, and the counter
         * caps it at 1000 entries. d1 is a local parsed calendar, so advancing it touches no
         * caller state.
         */
        public ArrayList<String> datesBetween(String startStr,String endStr){
            ArrayList<String> dates=new ArrayList<String>();
            if (startStr==null || endStr==null) return dates;

            if(startStr.length()==8 && endStr.length()==8){
                GregorianCalendar d1=CalendarUtil.parse(startStr).getCalendar();
                GregorianCalendar d2=CalendarUtil.parse(endStr).getCalendar();
                long diff = d2.getTimeInMillis() - d1.getTimeInMillis();
                if(diff<0) return new ArrayList<>();
                dates.add(DateTimes.ofCalendar(d1).dateCompact());
                int c=1;
                while(!dates.get(dates.size()-1).equals(DateTimes.ofCalendar(d2).dateCompact()) && c<1000){
                    d1.add(Calendar.DAY_OF_MONTH,1);
                    dates.add(DateTimes.ofCalendar(d1).dateCompact());
                    c++;
                }
            }
            return dates;
        }
        /**
         * hour() is an int, so a 09 hour appears as "2024-05-07 9".
         */
        public String dateWithHour(){
            if(StringUtils.hasText(dateString))
                return dateString.substring(0,10)+" "+hour();
            return dateString;
        }
        public String dateWithHourMinute(){
            if(StringUtils.hasText(dateString))
                return dateString.substring(0,10)+" "+hourMinute();
            return dateString;
        }
        /**
         * Month and day are unpadded, followed by the locale-dependent ampmHour text and "시".
         */
        public String koreanDateTime(){
            return month()+"월 "+dayOfMonth()+"일 "+ampmHour()+"시";
        }


        /**
         * Same shape as nextWeekDate with a caller-chosen offset; a negative numDays is passed
         * straight to plusDays.
         */
        public String dateOffsetDays(int numDays){
            String s= CalendarUtil.fromCalendar(calendar).plusDays(numDays);
            if(StringUtils.hasText(s))
                return s.substring(0,10);
            return null;
        }

        /**
         * Order is {week of year, year, month}, unlike ymdParts, which gives {year, month, day}.
         */
        public int[] dateParts(){
            return new int[]{CalendarUtil.fromCalendar(calendar).getWeekOfYear(),CalendarUtil.fromCalendar(calendar).getYear(),CalendarUtil.fromCalendar(calendar).getMonth()};
        }
        public int[] ymdParts(){
            return new int[]{CalendarUtil.fromCalendar(calendar).getYear(),CalendarUtil.fromCalendar(calendar).getMonth(),CalendarUtil.fromCalendar(calendar).getDay()};
        }
        public int	weekOfMonth(){
            return CalendarUtil.fromCalendar(calendar).getWeekOfMonth();
        }

        /**
         * Order is {year, month, day, hour}, each read through CalendarUtil.
         */
        public int[] dateTimeParts(){
            return new int[]{
                    CalendarUtil.fromCalendar(calendar).getYear(),
                    CalendarUtil.fromCalendar(calendar).getMonth(),
                    CalendarUtil.fromCalendar(calendar).getDay(),
                    CalendarUtil.fromCalendar(calendar).getHour()};
        }

        public boolean isInRange(int y, int m, int d, int mi){

            int yy=DateTimes.ofText(dateString).hour();
            int mm=DateTimes.ofText(dateString).minute();

            if (      ((yy<y) && (yy > d)    )
                    ||((yy==y) && (yy>d) && (mm<m))
                    ||((yy<y) && (yy==d) && (mm>=mi)) || ((yy==y) && (yy==d) && (mm<m) && (mm>=mi)   )
            ) return true;
            return false;
        }



    }
    /**
     * Private helpers that each call one inner constructor; they run on the shared instance so
     * that the static factories can produce inner-class values.
     */
    private DateTimeValue createNow(){
        return new DateTimeValue();
    }
    private DateTimeValue createFromInt(int numDays){
        return new DateTimeValue(numDays);
    }
    private DateTimeValue createFromText(String dateTimeStr){
        return new DateTimeValue(dateTimeStr);
    }
    private DateTimeValue createFromYmdHour(int y, int m, int d, int h){
        return new DateTimeValue(y,m,d,h);
    }
    private DateTimeValue createFromYmdHourMinute(int y, int m, int d, int h, int min){
        return new DateTimeValue(y,m,d,h,min);
    }
    private DateTimeValue createFromMillis(long timeMillis){
        return new DateTimeValue(timeMillis);
    }
    private DateTimeValue createFromDate(Date date){
        return new DateTimeValue(date);
    }
    private DateTimeValue createFromCalendar(GregorianCalendar gc){
        return new DateTimeValue(gc);
    }
    /**
     * Removes underscores and cuts the first 14 characters into the dashed layout, e.g.
     * "20240507_130409" gives "2024-05-07 13:04:09". Extra trailing digits, such as the
     * milliseconds from compactMillisKey, are ignored. Null or empty input yields a value built
     * from the empty text, and shorter non-empty input throws StringIndexOutOfBoundsException.
     */
    private DateTimeValue createFromCompact(String compactKey){
        if (compactKey!=null) compactKey=compactKey.replace("_","");
        String result="";
        if(StringUtils.hasText(compactKey))
            result=compactKey.substring(0,4)+"-"+compactKey.substring(4,6)+"-"+compactKey.substring(6,8)+" "
                    +compactKey.substring(8,10)+":"+compactKey.substring(10,12)+":"+compactKey.substring(12,14);
        return new DateTimeValue(result);
    }

    /**
     * Every static factory repeats this lazy creation before it delegates, so any one of them can
     * be the first call.
     */
    public static DateTimeValue now(){
        if (instance==null)
            instance=new DateTimes();
        return instance.createNow();
    }
    public static DateTimeValue of(int numDays){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromInt(numDays);
    }

    public static DateTimeValue ofYmdHour(int y, int m, int d, int h){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromYmdHour(y,m,d,h);
    }

    public static DateTimeValue ofYmdHourMinute(int y, int m, int d, int h, int min){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromYmdHourMinute(y,m,d,h,min);
    }

    public static DateTimeValue ofMillis(long timeMillis){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromMillis(timeMillis);
    }
    public static DateTimeValue ofText(String dateTimeStr){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromText(dateTimeStr);
    }

    public static DateTimeValue ofCalendar(GregorianCalendar gc){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromCalendar(gc);
    }
    public static DateTimeValue ofDate(Date date){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromDate(date);
    }
    public static DateTimeValue ofCompact(String compactKey){
        if (instance==null)
            instance=new DateTimes();
        return instance.createFromCompact(compactKey);
    }
    /**
     * Parses with the fixed pattern in the default zone. A ParseException is swallowed, leaving
     * the calendar at the current time, so malformed text yields now. The result goes through the
     * millis constructor, which rebuilds the text from the parsed moment.
     */
    public  static DateTimeValue parse(String dateTimeStr){
        if (instance==null)
            instance=new DateTimes();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
        Calendar date= new GregorianCalendar();
        try{
            date.setTime(format.parse(dateTimeStr));
        }catch (ParseException e){}
        return instance.createFromMillis(date.getTimeInMillis());
    }
}

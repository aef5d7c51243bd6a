/*
 * Reads and edits calendar events through Android's content resolver, turning cursor rows into
 * CalendarEvent objects. getResolver lazily creates one shared CalendarEventQuery and returns a
 * new inner CalendarEventDao on each call, and the DAO constructor calls activate to mark the
 * shared instance ready. Until that happens, the helpers that build the URI, projection, selection
 * and sort strings return null, and readEvent leaves its fields unset. Each DAO query builds a
 * cursor from those helpers and hands it to readFirst or readAll, which map rows through readEvent
 * and close the cursor.
 */
package com.lib.with.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;

/**
    calendar event query
    <br> - 캘린더 이벤트를 조회하는 유틸 클래스
*/
public class CalendarEventQuery {
    /**
     * The state field starts at the int default 0, which equals STATE_INITIAL, so every helper
     * below returns null until activate runs.
     */
    private static int STATE_INITIAL = 0,
                       STATE_READY = 1;
    private int state;
    private Uri eventsUri;
    /**
     * readEvent asks for these columns by name, so the index comments here are only for reference.
     */
    @SuppressLint("InlinedApi")
    private String[] projection = {
            CalendarContract.Events._ID,                    // 0
            CalendarContract.Events.TITLE,                 // 1
            CalendarContract.Events.EVENT_LOCATION, // 2
            CalendarContract.Events.ACCOUNT_NAME,     // 3
            CalendarContract.Events.ALL_DAY,     // 4
            CalendarContract.Events.DTSTART,              // 5
            CalendarContract.Events.DTEND            // 6
    };
    private static CalendarEventQuery instance;
    
    private CalendarEventQuery() {
        this.eventsUri = CalendarContract.Events.CONTENT_URI;
    }
    private CalendarEventDao newResolver(Context context) {
        return new CalendarEventDao(context);
    }
    /**
     * Returns the first row as an event, or null when the cursor is null or empty; a non-null
     * cursor is closed either way.
     */
    private CalendarEvent readFirst(Cursor c) {
        CalendarEvent e = null;
        if (c != null) {
            if (c.moveToNext()) {
                e = readEvent(c);
            }
            c.close();
        }
        return e;
    }
    /**
     * Never returns null: a null cursor gives an empty list.
     */
    private ArrayList<CalendarEvent> readAll(Cursor c) {
        ArrayList<CalendarEvent> items = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                CalendarEvent e = readEvent(c);
                items.add(e);
            }
            c.close();
        }
        return items;
    }
    @SuppressLint("InlinedApi")
    private CalendarEvent readEvent(Cursor c) {
        // The event keeps the events URI as its base so that its own getUri can append the row id.
        CalendarEvent e = new CalendarEvent(getUri());
        if (state == STATE_READY) {
            // Any failure, such as an _ID that is not a number, is printed, and the partly filled
            // event is still returned.
            try {
                e.setId(Long.parseLong(DatabaseUtil.readString(c, CalendarContract.Events._ID)));
                e.setTitle(DatabaseUtil.readString(c, CalendarContract.Events.TITLE));
                e.setLocation(DatabaseUtil.readString(c, CalendarContract.Events.EVENT_LOCATION));
                e.setAccountName(DatabaseUtil.readString(c, CalendarContract.Events.ACCOUNT_NAME));
                e.setAllDay(DatabaseUtil.readString(c, CalendarContract.Events.ALL_DAY));
                e.setStartDate(DatabaseUtil.readLong(c, CalendarContract.Events.DTSTART));
                e.setEndDate(DatabaseUtil.readLong(c, CalendarContract.Events.DTEND));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return e;
    }
    /**
     * The LIMIT clause rides inside the sort-order string, so a count of 1 gives "_id LIMIT 1".
     */
    private String sortLimit(int count) {
        return (state == STATE_READY) ? CalendarContract.Calendars._ID + " LIMIT " + count : null;
    }
    private String sortDescLimit(int count) {
        return (state == STATE_READY) ? CalendarContract.Calendars._ID + " DESC LIMIT " + count : null;
    }
    private String[] getProjection() {
        return (state == STATE_READY) ? projection : null;
    }
    private Uri getUri() {
        return (state == STATE_READY) ? eventsUri : null;
    }
    private String idSelection(long id) {
        // The id is quoted as a string literal, so 42 gives "_id = '42'".
        return (state == STATE_READY) ? CalendarContract.Calendars._ID + " = '" + id + "'" : null;
    }
    /**
     * String.valueOf turns a null argument into the text "null", so a null path matches that
     * literal text.
     */
    private String dataSelection(String text) {
        // 작은따옴표를 이중으로 하여 문자열 리터럴을 벗어나지 않게 한다.
        return (state == STATE_READY) ? "_data = '" + String.valueOf(text).replace("'", "''") + "'" : null;
    }
    private String dcimSelection() {
        return (state == STATE_READY) ? "_data like '%DCIM%' " : null;
    }
    /**
     * Both bounds are exclusive, from the start of dayDate to the same moment one day later, so an
     * event starting exactly at that first instant is not counted.
     */
    private String dateRangeSelection(String dayDate) {
        return (state == STATE_READY) ? "dtstart > " +
                DateTimes.ofText(dayDate).toMillis() + " and dtstart < " +
                DateTimes.ofText(DateTimes.ofText(dayDate).addDays(1)).toMillis()
                : null;
    }
    /**
     * The only place state becomes ready; the DAO constructor calls it on the shared outer
     * instance.
     */
    private void activate() {
        this.state = STATE_READY;
    }
    /**
        calendar event entity
        <br> - 캘린더 이벤트 한 건을 표현하는 클래스
    */
    public static class CalendarEvent {
        private long id;
        private String title, eventLocation, allDay, accountName, startDate, endDate;
        private int duration;
        private Uri uri;
        
        public CalendarEvent(Uri uri) {
            this.uri = uri;
        }
        public String getAccountName() {
            return accountName;
        }
        public String getAllDay() {
            return allDay;
        }
        public String getEndDate() {
            return endDate;
        }
        public long getId() {
            return id;
        }
        public String getLocation() {
            return eventLocation;
        }
        /**
         * 캘린더 이벤트의 기간(분)을 구한다.
         * 1년을 넘으면 -1로 한다.
         * 
         * @return 기간
         * */
        public int calculateDuration() {
            // 60*24*365 is 525600 minutes, one non-leap year; any longer span is stored as -1, and
            // the result also replaces the duration field.
            int n = DateRangeFactory.getRange(startDate, endDate).minuteDifference();
            if (n > 60*24*365) {
                n = -1;
            }
            this.duration = n;
            return duration;
        }
        public String getStartDate() {
            return startDate;
        }
        public String getTitle() {
            return title;
        }
        public Uri getUri() {
            // With the events URI as base and id 7, this gives that URI followed by /7; an event
            // built before activation has no base and returns null.
            return (uri != null) ? ContentUris.withAppendedId(uri, id) : null;
        }
        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
        public void setAllDay(String allDay) {
            this.allDay = allDay;
        }
        /**
         * Start and end arrive as epoch millis and are kept as DateTimes text, which is why their
         * getters return strings.
         */
        public void setEndDate(long millis) {
            this.endDate = DateTimes.ofMillis(millis).toText();
        }
        public void setId(long id) {
            this.id = id;
        }
        public void setLocation(String eventLocation) {
            this.eventLocation = eventLocation;
        }
        public void setDuration(int duration) {
            this.duration = duration;
        }
        public void setStartDate(long millis) {
            this.startDate = DateTimes.ofMillis(millis).toText();
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
        calendar event dao
        <br> - 콘텐트리졸버로 캘린더 이벤트를 조회하고 수정하는 클래스
    */
    public class CalendarEventDao {
        private Context context;
        private ContentResolver resolver;
        /**
         * Reachable only through newResolver, so every DAO activates the outer query as it is
         * built.
         */
        private CalendarEventDao(Context context) {
            this.context = context;
            this.resolver = context.getContentResolver();
            activate();
        }
        /**
         * Returns the id of the matched event, or 0 when none matches; the count returned by
         * delete is not used.
         */
        public long deleteByPath(String path) {
            CalendarEvent e = findByPath(path);
            long id = 0;
            if (e != null) {
                resolver.delete(getUri(), idSelection(e.getId()), null);
                id = e.getId();
            }
            return id;
        }
        public void trimEvents(int limit) {
            // Queries every column with no filter or order and passes the cursor and limit to
            // DatabaseUtil.logCursorLimit before closing it.
            Cursor c = DatabaseUtil.queryRows(context, getUri(), null, null, null, null);
            DatabaseUtil.logCursorLimit(c, limit);
            c.close();
        }
        public CalendarEvent findById(long id) {
            Cursor c = resolver.query(getUri(), getProjection(), idSelection(id), null, null);
            return readFirst(c);
        }
        public int count() {
            Cursor c = resolver.query(getUri(), getProjection(), null, null, null);
            // A null cursor from the provider gives -1 rather than 0.
            return  (c != null) ? c.getCount() : -1;
        }
        public int countInRange(String dayDate) {
            Cursor c = resolver.query(getUri(), getProjection(), dateRangeSelection(dayDate), null, null);
            return  (c != null) ? c.getCount() : -1;
        }
        /**
         * Sorting by _id descending puts the highest ids first, capped at count rows.
         */
        public ArrayList<CalendarEvent> findRecent(int count) {
            Cursor c = resolver.query(getUri(), getProjection(), null, null, sortDescLimit(count));
            return readAll(c);
        }
        public ArrayList<CalendarEvent> findRecentCamera(int count) {
            // Keeps only rows whose _data column contains DCIM, newest id first.
            Cursor c = resolver.query(getUri(), getProjection(), dcimSelection(), null, sortDescLimit(count));
            return readAll(c);
        }
        public ArrayList<CalendarEvent> findInRange(String dayDate) {
            Cursor c = resolver.query(getUri(), getProjection(), dateRangeSelection(dayDate), null, null);
            return readAll(c);
        }
        public CalendarEvent findByPath(String text) {
            Cursor c = resolver.query(getUri(), getProjection(), dataSelection(text), null, sortLimit(1));
            return readFirst(c);
        }
        /**
         * Queries the given URI itself instead of the events URI, reading only the first row.
         */
        public CalendarEvent findByUri(String text) {
            Uri uri = Uri.parse(text);
            Cursor c = resolver.query(uri, getProjection(), null, null, null);
            return readFirst(c);
        }
        public int updateLocation(String uri, double latitude, double longitude) {
            ContentValues v = new ContentValues();
            // The location becomes plain "latitude,longitude" text, so 37.5 and 127.0 give
            // "37.5,127.0"; the return value is the number of rows updated.
            v.put(CalendarContract.Events.EVENT_LOCATION, latitude + "," + longitude);
            return resolver.update(Uri.parse(uri), v, null, null);
        }
    }
    /**
     * The query object is created once and reused, while each call returns a fresh DAO bound to
     * the context passed in.
     */
    public static CalendarEventDao getResolver(Context context) {
        if (instance == null) {
            instance = new CalendarEventQuery();
        }
        return instance.newResolver(context);
    }
}

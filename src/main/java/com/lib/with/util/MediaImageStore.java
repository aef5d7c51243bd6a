/*
 * Reads, counts, deletes and updates image rows in the device media store through a
 * ContentResolver, turning each row into an ImageInfo. One lazily made MediaImageStore holds the
 * query-building helpers. Creating an ImageQuery through getQuery marks it active, and until then
 * every helper returns null for selections, sort orders, the projection and the URI. ImageQuery
 * methods combine these helpers into ContentResolver calls and pass the cursor to readOne or
 * readAll, which read rows with readItem and close the cursor.
 */
package com.lib.with.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class MediaImageStore {
    /**
     * state must equal this value for any of the helpers below to build something.
     */
    private static int ACTIVE_STATE = 1;
    private static MediaImageStore instance = null;
    private static int instanceCount = 0;
    /**
     * The columns that readItem reads back; callers get the projection only through getProjection.
     */
    @SuppressLint("InlinedApi")
    private String[] PROJECTION = new String[]{MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
    };
    private Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Starts at zero and is set once an ImageQuery is created; nothing resets it.
     */
    private int state;

    private MediaImageStore() {}

    private String buildLatitudeSelection() {
        if (state == ACTIVE_STATE) {
            // Rows with a null latitude are also left out, because NULL <> 0 is not true in SQL.
            return MediaStore.Images.Media.LATITUDE + " <> 0 ";
        }
        return null;
    }

    private String buildDateAddedSelection(String timestamp) {
        if (state == ACTIVE_STATE) {
            // DateTimes parses the text, and toMillis is divided by 1000 because date_added holds
            // seconds; a time of 5,000 ms becomes "date_added > 5".
            DateTimes.DateTimeValue dateTimes = DateTimes.ofText(timestamp);
            return MediaStore.Images.Media.DATE_ADDED + " > " + (long) (dateTimes.toMillis() / 1000.0);
        }
        return null;
    }

    private void activate() {
        this.state = ACTIVE_STATE;
    }

    public static ImageQuery getQuery(Context context){
        if (instance == null) {
            instance = new MediaImageStore();
        }
        return instance.createQuery(context);
    }

    private ImageQuery createQuery(Context context) {
        return new ImageQuery(context);
    }

    /**
     * Reads only the first row and returns null when the cursor is null or empty; the cursor is
     * closed in both cases.
     */
    private ImageInfo readOne(Cursor cursor) {
        ImageInfo imageInfo = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                imageInfo = readItem(cursor);
            }
            cursor.close();
        }
        return imageInfo;
    }

    /**
     * A null cursor gives an empty list, never null.
     */
    private ArrayList<MediaImageStore.ImageInfo> readAll(Cursor cursor) {
        ArrayList<ImageInfo> dataList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                dataList.add(readItem(cursor));
            }
            cursor.close();
        }
        return dataList;
    }

    @SuppressLint("InlinedApi")
    private ImageInfo readItem(Cursor cursor) {
        // baseUri comes from getContentUri, so getUri on the result has a base only while the
        // store is active.
        ImageInfo data = new ImageInfo(getContentUri());
        if (state == ACTIVE_STATE) {
            // A failure on any column stops here, leaving that field and all later ones at their
            // defaults while earlier ones stay set.
            try {
                data.setId(Long.parseLong(DatabaseUtil.readString(cursor, MediaStore.Images.Media._ID)));
                data.setPath(DatabaseUtil.readString(cursor, MediaStore.Images.Media.DATA));
                data.setLatitude(DatabaseUtil.readDouble(cursor, MediaStore.Images.Media.LATITUDE));
                data.setLongitude(DatabaseUtil.readDouble(cursor, MediaStore.Images.Media.LONGITUDE));
                data.setOrientation(DatabaseUtil.readInt(cursor, MediaStore.Images.Media.ORIENTATION));
                // date_added is read as an int count of seconds; setDateAddedMillis widens it and
                // multiplies by 1000 in long arithmetic.
                data.setDateAddedMillis(DatabaseUtil.readInt(cursor, MediaStore.Images.Media.DATE_ADDED));
                data.setSize(DatabaseUtil.readInt(cursor, MediaStore.Images.Media.SIZE));
                data.setDisplayName(DatabaseUtil.readString(cursor, MediaStore.Images.Media.DISPLAY_NAME));
                data.setMimeType(DatabaseUtil.readString(cursor, MediaStore.Images.Media.MIME_TYPE));
                data.setWidth(DatabaseUtil.readInt(cursor, MediaStore.Images.Media.WIDTH));
                data.setHeight(DatabaseUtil.readInt(cursor, MediaStore.Images.Media.HEIGHT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    private String sortByIdLimit(int limit) {
        if (this.state == ACTIVE_STATE) {
            // The LIMIT clause is carried inside the sort-order argument, so a limit of 1 gives
            // "_id LIMIT 1".
            return MediaStore.Images.Media._ID + " LIMIT " + limit;
        }
        return null;
    }

    private String sortByIdDescLimit(int limit) {
        if (this.state == ACTIVE_STATE) {
            // Puts the newest rows first by id; queryRecent, queryDcim and queryWithLocation use
            // it.
            return MediaStore.Images.Media._ID + " DESC LIMIT " + limit;
        }
        return null;
    }

    private String sortByLocationLimit(int limit) {
        if (this.state == ACTIVE_STATE) {
            return MediaStore.Images.Media.LATITUDE + ", " + MediaStore.Images.Media.LONGITUDE + " LIMIT " + limit;
        }
        return null;
    }

    private String[] getProjection() {
        if (this.state == ACTIVE_STATE) {
            return PROJECTION;
        }
        return null;
    }

    private Uri getContentUri() {
        if (this.state == ACTIVE_STATE) {
            return this.contentUri;
        }
        return null;
    }

    private String buildIdSelection(long id) {
        if (state == ACTIVE_STATE) {
            // The id is written as a quoted literal, so id 42 gives "_id = '42'".
            return MediaStore.Images.Media._ID + " = '" + id + "'";
        }
        return null;
    }

    private String buildDataSelection(String data) {
        if (state == ACTIVE_STATE) {
            // Escape single quotes so the path cannot break out of the SQL literal
            return MediaStore.Images.Media.DATA + " = '" + String.valueOf(data).replace("'", "''") + "'";
        }
        return null;
    }

    private String buildDcimSelection() {
        if (state == ACTIVE_STATE) {
            // Matches any path that contains DCIM anywhere in it.
            return MediaStore.Images.Media.DATA + " like '%DCIM%' ";
        }
        return null;
    }

    /**
     * Both forms require a DCIM path and date_added after the timestamp, which is in seconds. With
     * without true it asks for rows whose latitude is null; with false it asks for rows whose
     * latitude is not zero.
     */
    private String buildDcimDateSelection(boolean without, long timestamp) {
        if (state == ACTIVE_STATE) {
            if (without) {
                return MediaStore.Images.Media.DATA + " like '%DCIM%' and "
                        + MediaStore.Images.Media.LATITUDE + " is null and "
                        + MediaStore.Images.Media.DATE_ADDED + " > " + timestamp;
            } else {
                return MediaStore.Images.Media.DATA + " like '%DCIM%' and "
                        + MediaStore.Images.Media.LATITUDE + " <> 0 and "
                        + MediaStore.Images.Media.DATE_ADDED + " > " + timestamp;
            }
        }
        return null;
    }

    public class ImageQuery {
        private Context context;
        private ContentResolver contentResolver;

        private ImageQuery(Context context) {
            this.context = context;
            this.contentResolver = context.getContentResolver();
            // Activation here lets every helper build real clauses; each query object reaches them
            // through the shared outer instance.
            activate();
        }

        /**
         * Looks up the image by path and deletes it by id. Returns that id, or 0 when no row
         * matches the path.
         */
        public long deleteByPath(String path) {
            ImageInfo imageInfo = findByPath(path);

            if (imageInfo != null) {
                contentResolver.delete(getContentUri(), buildIdSelection(imageInfo.getId()), null);
                return imageInfo.getId();
            }

            return 0;
        }

        public void trimToCount(int countLimit) {
            // Queries every column of every row, with no selection or order, and passes the cursor
            // and the limit to DatabaseUtil.logCursorLimit before closing the cursor.
            Cursor cursor = DatabaseUtil.queryRows(context, MediaImageStore.this.getContentUri(),
                    null, null,
                    null, null);
            DatabaseUtil.logCursorLimit(cursor, countLimit);
            cursor.close();
        }

        public ImageInfo findById(long id){
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), buildIdSelection(id), null, null);
            return readOne(cursor);
        }

        /**
         * Returns -1 when the provider gives no cursor, while countSince returns 0 in that case.
         */
        public int count(){
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), null, null, null);
            if(cursor != null){
                int count = cursor.getCount();
                cursor.close();
                return count;
            }
            return -1;
        }

        public int countSince(String date){
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), buildDateAddedSelection(date), null, null);
            if(cursor != null){
                int count = cursor.getCount();
                cursor.close();
                return count;
            }
            return 0;
        }

        public ArrayList<ImageInfo> queryRecent(int limit){
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), null, null, sortByIdDescLimit(limit));
            return readAll(cursor);
        }

        public ArrayList<ImageInfo> queryDcim(int limit){
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), buildDcimSelection(), null, sortByIdDescLimit(limit));
            return readAll(cursor);
        }

        public ArrayList<ImageInfo> queryAddedAfter(boolean without, long timestamp){
            // The timestamp arrives in milliseconds and is cut to whole seconds, so 5,500 becomes
            // 5. The results keep the provider's default order and have no limit.
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), buildDcimDateSelection(without, (long) (timestamp / 1000d)), null, null);
            return readAll(cursor);
        }

        public ArrayList<ImageInfo> queryWithLocation(int limit){
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), buildLatitudeSelection(), null, sortByIdDescLimit(limit));
            return readAll(cursor);
        }

        public ImageInfo findByPath(String path){
            // Returns the lowest-id match, because of the sort order "_id LIMIT 1".
            Cursor cursor = contentResolver.query(getContentUri(), getProjection(), buildDataSelection(path), null, sortByIdLimit(1));
            return readOne(cursor);
        }

        /**
         * The string must be a full content URI; only the first row returned is read.
         */
        public ImageInfo findByUri(String uri){
            Uri contentUri = Uri.parse(uri);
            Cursor cursor = contentResolver.query(contentUri, getProjection(), null, null, null);
            return readOne(cursor);
        }

        /**
         * Writes latitude and longitude directly to the given content URI with no selection, and
         * returns the number of rows the provider reports as updated.
         */
        public int updateLocation(String uri, double latitude, double longitude){
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.LATITUDE, latitude);
            contentValues.put(MediaStore.Images.Media.LONGITUDE, longitude);
            Uri contentUri = Uri.parse(uri);
            return contentResolver.update(contentUri, contentValues, null, null);
        }
    }

    /**
     * Holds the values of one media row; readItem fills every field except label through the
     * setters.
     */
    public static class ImageInfo {
        private long imageId;
        private String path;
        private String label;
        private String dateAdded;
        private int orientation;
        private double latitude;
        private double longitude;
        private int size;
        private Uri baseUri;
        private String displayName;
        private String mimeType;
        private int width;
        private int height;

        public ImageInfo(Uri baseUri) {
            this.baseUri = baseUri;
        }

        public int getHeight() {
            return height;
        }

        public long getId() {
            return imageId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getOrientation() {
            return orientation;
        }

        public String getPath() {
            return path;
        }

        public String getLabel() {
            return label;
        }

        public String getDateAdded() {
            return dateAdded;
        }

        public int getSize() {
            return size;
        }

        /**
         * Appends the id to the base URI, so id 42 adds /42 to it; returns null when the store was
         * inactive at creation.
         */
        public Uri getUri() {
            if (baseUri != null) {
                return ContentUris.withAppendedId(baseUri, imageId);
            }
            return null;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(long imageId) {
            this.imageId = imageId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        // The given value is in seconds, as stored in the date_added column
        public void setDateAddedMillis(long dateAdded) {
            // Seconds become milliseconds before DateTimes formats them, so 5 becomes 5000 ms;
            // getDateAdded then returns the formatted text.
            this.dateAdded = DateTimes.ofMillis(dateAdded * 1000).format();
        }

        public void setDateAdded(String dateAdded) {
            this.dateAdded = dateAdded;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}

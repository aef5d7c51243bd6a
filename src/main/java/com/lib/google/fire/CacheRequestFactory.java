/*
 * Builds CacheQuery objects that collect filter settings and then run one database query with a
 * listener. A factory method picks the path and table, and builder calls fill a CacheOptions. An
 * execute method then applies those options to a DbQuery.QueryBuilder, may pass the record's map
 * to it, and registers a listener. That listener forwards data and status to the caller's
 * ResultCallback. CacheOptions is the holder handed to applyFilter.
 */
package com.lib.google.fire;

import android.content.ContentValues;
import android.content.Context;

import com.lib.fram.database.NoticeRecord;

import java.util.ArrayList;

public class CacheRequestFactory {

    private CacheRequestFactory() {
    }

    /**
     * The path is the app package name and the table comes from the record; a package a.b.c
     * becomes the path a_b_c.
     */
    public static CacheQuery create(Context context, NoticeRecord database) {
        return new CacheQuery(context, database, context.getPackageName());
    }

    /**
     * subDirectory takes the place of the package name as the path, while the table still comes
     * from the record.
     */
    public static CacheQuery createForPackage(Context context, String subDirectory, NoticeRecord database) {
        return new CacheQuery(context, database, subDirectory);
    }

    /**
     * Keeps the package path but takes the table name from the argument rather than from the
     * record.
     */
    public static CacheQuery createWithTable(Context context, NoticeRecord database, String table) {
        return new CacheQuery(context, database, context.getPackageName(), table);
    }

    public static class CacheQuery {

        /**
         * Bound to one path at construction; each execute call reapplies the current options to
         * it.
         */
        private DbQuery.QueryBuilder helper;
        private NoticeRecord database;
        /**
         * Each execute call sets it, so a later execute on the same query replaces the earlier
         * receiver.
         */
        private ResultCallback callback;
        private CacheOptions options;
        private Context context;

        /**
         * Results and errors are dropped while no callback is set.
         */
        private void notifyResult(ContentValues data, ArrayList<ContentValues> values) {
            if (callback != null) callback.onResult(data, values);
        }

        private void notifyError(int code, String message) {
            if (callback != null) callback.onError(code, message);
        }

        /**
         * database must not be null, because its table name is read here.
         */
        private CacheQuery(Context context, NoticeRecord database, String path) {
            init(context, database, path, database.getTableName());
        }

        private CacheQuery(Context context, NoticeRecord database, String path, String table) {
            init(context, database, path, table);
        }

        /**
         * The table name is always the first entry in the values list, ahead of any addValue keys.
         * path must not be null, and its dots become underscores before forPath is called.
         */
        private void init(Context context, NoticeRecord database, String path, String table) {

            this.context = context;
            options = new CacheOptions();
            options.addValue(table);

            this.database = database;
            String subDirectory = path.replace(".", "_");
            helper = DbQuery.forPath(subDirectory);
        }

        /**
         * type is read back by getOrderType, query by getOrderKey, the flag by isLimitFirst and
         * the count by getLimit.
         */
        private void setOptions(int type, String query, boolean availability, int limit) {
            options.setLimit(type);
            options.setQuery(query);
            options.setEnabled(availability);
            options.setOffset(limit);
        }

        /**
         * type lands in the field read by getFilterType, and the number lands in the one read by
         * getFilterValue.
         */
        private void applyDoubleOption(int type, double value) {
            options.setOrder(type);
            options.setWeight(value);
        }

        /**
         * The string is read back through getFilterKey.
         */
        private void applyStringOption(int type, String value) {
            options.setOrder(type);
            options.setTable(value);
        }

        /**
         * table is read by getFilterKey and query by getSecondFilterKey, so keyTableQuery's key
         * ends up in the first and its table in the second.
         */
        private void applyTableKeyOptions(int type, String table, String query) {
            options.setOrder(type);
            options.setTable(table);
            options.setKey(query);
        }

        /**
         * Uses order type OPTION_2 with the query string as order key. whereOrder and whereLimit
         * use OPTION_0 and OPTION_1 and clear the order key.
         */
        public CacheQuery whereKey(String query, boolean enabled, int limit) {
            setOptions(CacheOptions.OPTION_2, query, enabled, limit);
            return this;
        }

        public CacheQuery whereOrder(boolean enabled, int limit) {
            setOptions(CacheOptions.OPTION_0, null, enabled, limit);
            return this;
        }

        public CacheQuery whereLimit(boolean enabled, int limit) {
            setOptions(CacheOptions.OPTION_1, null, enabled, limit);
            return this;
        }

        /**
         * The filter types set by these builders match TYPE_n: key 0, order 1, table 2,
         * weightQueryAlt 3, weightQueryRemote 4, weightQuery 5, key and table 6. Only one filter
         * type is held, so a later filter call overwrites an earlier one.
         */
        public CacheQuery weightQuery(double weight) {
            applyDoubleOption(5, weight);
            return this;
        }

        public CacheQuery tableQuery(String table) {
            applyStringOption(2, table);
            return this;
        }

        public CacheQuery weightQueryAlt(double weight) {
            applyDoubleOption(3, weight);
            return this;
        }

        public CacheQuery keyQuery(String query) {
            applyStringOption(0, query);
            return this;
        }

        public CacheQuery keyTableQuery(String key, String table) {
            applyTableKeyOptions(6, key, table);
            return this;
        }

        public CacheQuery weightQueryRemote(double weight) {
            applyDoubleOption(4, weight);
            return this;
        }

        public CacheQuery orderQuery(String query) {
            applyStringOption(1, query);
            return this;
        }

        /**
         * Appends after the table name and any earlier values; duplicates are kept.
         */
        public CacheQuery addValue(String value) {
            options.addValue(value);
            return this;
        }

        /**
         * Applies the options, passes null to setValue, then listens for added data. Every
         * listener in this class forwards the event and returns false.
         */
        public CacheQuery execute(ResultCallback callback) {
            this.callback = callback;

            helper.applyFilter(options);
            helper.setValue(null);
            helper.listenAdded(new DbQuery.QueryBuilder.ResultCallback() {
                @Override
                public boolean onData(ContentValues data, ArrayList<ContentValues> values) {
                    notifyResult(data, values);
                    return false;
                }

                @Override
                public boolean onStatus(int code, String message) {
                    notifyError(code, message);
                    return false;
                }
            });

            return this;
        }

        /**
         * Same as execute without the setValue call: it only applies the filter and listens for
         * added data.
         */
        public CacheQuery executeCached(ResultCallback callback) {
            this.callback = callback;

            helper.applyFilter(options);
            helper.listenAdded(new DbQuery.QueryBuilder.ResultCallback() {
                @Override
                public boolean onData(ContentValues data, ArrayList<ContentValues> values) {
                    notifyResult(data, values);
                    return false;
                }

                @Override
                public boolean onStatus(int code, String message) {
                    notifyError(code, message);
                    return false;
                }
            });

            return this;
        }

        /**
         * Listens through listenChanged instead of listenAdded, and nothing is passed as a value
         * first.
         */
        public CacheQuery executeRemote(ResultCallback callback) {
            this.callback = callback;

            helper.applyFilter(options);
            helper.listenChanged(new DbQuery.QueryBuilder.ResultCallback() {
                @Override
                public boolean onData(ContentValues data, ArrayList<ContentValues> values) {
                    notifyResult(data, values);
                    return false;
                }

                @Override
                public boolean onStatus(int code, String message) {
                    notifyError(code, message);
                    return false;
                }
            });

            return this;
        }

        /**
         * Passes the record's map to updateChildren after applying the filter and before adding
         * the listener.
         */
        public CacheQuery executeAll(ResultCallback callback) {
            this.callback = callback;

            helper.applyFilter(options);
            helper.updateChildren(database.toMap());
            helper.listenAdded(new DbQuery.QueryBuilder.ResultCallback() {
                @Override
                public boolean onData(ContentValues data, ArrayList<ContentValues> values) {
                    notifyResult(data, values);
                    return false;
                }

                @Override
                public boolean onStatus(int code, String message) {
                    notifyError(code, message);
                    return false;
                }
            });

            return this;
        }

        /**
         * Passes the record's map to setValue where executeAll uses updateChildren.
         */
        public CacheQuery executeByKey(ResultCallback callback) {
            this.callback = callback;

            helper.applyFilter(options);
            helper.setValue(database.toMap());
            helper.listenAdded(new DbQuery.QueryBuilder.ResultCallback() {
                @Override
                public boolean onData(ContentValues data, ArrayList<ContentValues> values) {
                    notifyResult(data, values);
                    return false;
                }

                @Override
                public boolean onStatus(int code, String message) {
                    notifyError(code, message);
                    return false;
                }
            });

            return this;
        }

        /**
         * Hands the record's map to listenWithExtra together with the listener, rather than in a
         * separate call.
         */
        public CacheQuery executeWithTable(ResultCallback callback) {

            this.callback = callback;

            helper.applyFilter(options);
            helper.listenWithExtra(database.toMap(), new DbQuery.QueryBuilder.ResultCallback() {
                @Override
                public boolean onData(ContentValues data, ArrayList<ContentValues> values) {
                    notifyResult(data, values);
                    return false;
                }

                @Override
                public boolean onStatus(int code, String message) {
                    notifyError(code, message);
                    return false;
                }
            });

            return this;
        }

        /**
         * Receives forwarded DbQuery data and status events, with the code and message passed on
         * unchanged.
         */
        public interface ResultCallback {
            void onResult(ContentValues data, ArrayList<ContentValues> values);

            void onError(int code, String message);
        }
    }

    /**
     * Defaults of -1 mark the order type, filter type and count as unset until a builder fills
     * them. isLimitFirst starts true and the filter value starts at 0.
     */
    public static class CacheOptions {

        public static final int OPTION_0 = 0;
        public static final int OPTION_1 = 1;
        public static final int OPTION_2 = 2;

        private static final int PRIVATE_TYPE = 3;
        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;

        private int limit = -1;
        private int order = -1;
        private int offset = -1;
        private double weight;
        private String query;
        private String table;
        private String key;
        private boolean enabled = true;
        private ArrayList<String> values = new ArrayList<>();

        public void addValue(String value) {
            values.add(value);
        }

        public String getSecondFilterKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getFilterKey() {
            return table;
        }

        public void setTable(String table) {
            this.table = table;
        }

        public double getFilterValue() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public ArrayList<String> getValues() {
            return values;
        }

        public boolean isLimitFirst() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getLimit() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getOrderKey() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public int getOrderType() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getFilterType() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}

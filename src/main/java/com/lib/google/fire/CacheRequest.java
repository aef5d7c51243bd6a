/*
 * Sends CacheRequestFactory and SyncFactory queries through one reporting path. Each load method
 * arms a timeout timer, builds a query for getDatabase() or a given record, and routes every
 * outcome through notifyResult or notifyFailure. Both helpers stop the timer and call the
 * subclass's queryDatabase. Its first argument is true for data and false for errors or timeouts.
 * Its last argument is true for cache queries and false only for syncByKey. Because timeoutTimer
 * is a single field, starting a request replaces the timer of any request still pending on this
 * instance.
 */
package com.lib.google.fire;

import android.content.ContentValues;
import android.content.Context;

import com.lib.fram.database.NoticeRecord;
import com.lib.with.util.StringUtils;
import com.lib.with.util.HandlerTimerFactory;

import java.util.ArrayList;

public abstract class CacheRequest {

    public Context context;
    /**
     * Either notify helper stops it, and every load method except syncByKey reassigns it.
     */
    public HandlerTimerFactory.DelayTimer timeoutTimer;
    /**
     * Timeout in seconds for queries run with executeCached; the constructor's cache argument sets
     * it.
     */
    public int cacheLimit = 10;
    /**
     * Timeout in seconds for execute, executeAll and executeByKey queries; the constructor's query
     * argument sets it.
     */
    public int pageLimit = 10;

    public CacheRequest(Context context) {
        this.context = context;
    }

    public CacheRequest(Context context, int cache, int query) {
        this.context = context;
        cacheLimit = cache;
        pageLimit = query;
    }

    public abstract NoticeRecord getDatabase();

    public abstract boolean queryDatabase(boolean sync, ContentValues data, ArrayList<ContentValues> values, boolean cached);

    /**
     * Stops the timeout so it cannot also report failure, then forwards the data with sync true.
     * The returned boolean reaches a caller only on the syncByKey path.
     */
    private boolean notifyResult(ContentValues data, ArrayList<ContentValues> values, boolean cached) {
        if (timeoutTimer != null) {
            timeoutTimer.stop();
        }
        return queryDatabase(true, data, values, cached);
    }

    /**
     * Stops the timer the same way, then reports with sync false and null data and values, so
     * queryDatabase must accept nulls here.
     */
    private boolean notifyFailure(boolean cached) {
        if (timeoutTimer != null) {
            timeoutTimer.stop();
        }
        return queryDatabase(false, null, null, cached);
    }

    /**
     * Builds a delay timer of the given seconds that reports failure with cached true when it
     * finishes; the default of 10 gives a ten-second window. The new timer replaces the field
     * without stopping the previous one.
     */
    private void registerListener(int seconds) {
        timeoutTimer = HandlerTimerFactory.delayTimerSecondsInt(seconds).setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
            @Override
            public void onFinish() {
                notifyFailure(true);
            }
        });
    }

    /**
     * Queries the default record under the app package path with one key. The request ends with
     * either callback or with the timer.
     */
    public void loadByKey(String key) {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, getDatabase()).addValue(key).execute(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Keys are appended after the table name in call order, so the query values are the table,
     * then k1, then k2.
     */
    public void loadByKeys(String k1, String k2) {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, getDatabase()).addValue(k1).addValue(k2).execute(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Adds no keys, so the query values hold only the table name.
     */
    public void loadAll() {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, getDatabase()).execute(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * The table argument becomes the query path in place of the package name, and the factory
     * turns any dots in it into underscores.
     */
    public void loadByKeyInTable(String key, String table) {
        registerListener(pageLimit);

        CacheRequestFactory.createForPackage(context, table, getDatabase()).addValue(key).execute(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * The timer is armed before the key check, so an empty key reports failure at once and that
     * report stops the timer just armed.
     */
    public void loadByKeyCached(String key) {
        registerListener(cacheLimit);

        if (StringUtils.isEmpty(key)) {
            notifyFailure(true);
            return;
        }

        CacheRequestFactory.create(context, getDatabase()).addValue(key).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Unlike loadByKeyCached, neither key is checked before the query runs.
     */
    public void loadByKeysCached(String k1, String k2) {
        registerListener(cacheLimit);

        CacheRequestFactory.create(context, getDatabase()).addValue(k1).addValue(k2).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Arms no timeout, though the notify helpers still stop any timer left by an earlier call.
     * Both status and data return queryDatabase's answer to SyncFactory, with cached false.
     */
    public void syncByKey(String key) {
        SyncFactory.create(context, getDatabase()).addPath(key).start(new SyncFactory.SyncBuilder.SyncCallback() {
            @Override
            public boolean onStatus(int code, String message) {
                return notifyFailure(false);
            }

            @Override
            public boolean onData(ContentValues data, ArrayList<ContentValues> values) {
                return notifyResult(data, values, false);
            }
        });
    }

    /**
     * Orders with the limit as the count. keyTableQuery stores key as the first filter key and
     * table as the second.
     */
    public void loadPagedByKeyTable(String key, String table, int limit) {
        registerListener(cacheLimit);

        CacheRequestFactory.create(context, getDatabase()).whereOrder(true, limit).keyTableQuery(key, table).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Applies a single key filter of type 0 under the package path, limited to limit entries.
     */
    public void loadPagedByKey(String key, int limit) {
        registerListener(cacheLimit);

        CacheRequestFactory.create(context, getDatabase()).whereOrder(true, limit).keyQuery(key).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Uses the same key filter and limit, but the table argument serves as the query path.
     */
    public void loadPagedByKeyInTable(String key, int limit, String table) {
        registerListener(cacheLimit);

        CacheRequestFactory.createForPackage(context, table, getDatabase()).whereOrder(true, limit).keyQuery(key).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Runs the same table-only query as loadAll, but with the cacheLimit timeout and
     * executeCached.
     */
    public void loadAllCached() {
        registerListener(cacheLimit);

        CacheRequestFactory.create(context, getDatabase()).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Reads the whole path named by table, with no key values beyond the record's table name.
     */
    protected void loadCachedInTable(String table) {
        registerListener(cacheLimit);

        CacheRequestFactory.createForPackage(context, table, getDatabase()).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * A key that fails StringUtils.isValid is reported as a failure without any query, after the
     * timer has been armed.
     */
    public void loadCachedByKeyInTable(String key, String table) {
        registerListener(cacheLimit);

        if (!StringUtils.isValid(key)) {
            notifyFailure(true);
            return;
        }

        CacheRequestFactory.createForPackage(context, table, getDatabase()).addValue(key).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * The query string becomes the order filter of type 1 rather than a key value.
     */
    public void loadPagedByOrder(String query, int limit) {
        registerListener(cacheLimit);

        CacheRequestFactory.create(context, getDatabase()).whereOrder(true, limit).orderQuery(query).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Applies the same order filter as loadPagedByOrder, with the table argument as the query
     * path.
     */
    public void loadPagedByOrderInTable(String query, int limit, String table) {
        registerListener(cacheLimit);

        CacheRequestFactory.createForPackage(context, table, getDatabase()).whereOrder(true, limit).orderQuery(query).executeCached(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Uses the given record instead of getDatabase(). executeAll passes the record's map to
     * updateChildren before it starts listening.
     */
    public void loadByKeyFromTable(NoticeRecord database, String key) {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, database).addValue(key).executeAll(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * The two-key form of loadByKeyFromTable, with the record's map passed the same way.
     */
    public void loadByKeysFromTable(NoticeRecord database, String k1, String k2) {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, database).addValue(k1).addValue(k2).executeAll(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * The table argument is the query path, while the record supplies both the table name and the
     * map.
     */
    public void loadByKeyFromTableName(NoticeRecord database, String k1, String table) {
        registerListener(pageLimit);

        CacheRequestFactory.createForPackage(context, table, database).addValue(k1).executeAll(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * executeByKey hands the record's map to setValue rather than to updateChildren.
     */
    public void loadByKeyFromTableCached(NoticeRecord database, String key) {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, database).addValue(key).executeByKey(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Two keys, with the same setValue call as loadByKeyFromTableCached.
     */
    public void loadByKeysFromTableCached(NoticeRecord database, String k1, String k2) {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, database).addValue(k1).addValue(k2).executeByKey(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * Three keys follow the table name, e.g. values [table, k1, k2, k3].
     */
    public void loadThreeKeysFromTable(NoticeRecord database, String k1, String k2, String k3) {
        registerListener(pageLimit);

        CacheRequestFactory.create(context, database).addValue(k1).addValue(k2).addValue(k3).executeByKey(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }

    /**
     * The query argument is used as the path for createForPackage, not as an order filter.
     */
    public void loadByKeyFromTableOrder(NoticeRecord database, String key, String query) {
        registerListener(pageLimit);

        CacheRequestFactory.createForPackage(context, query, database).addValue(key).executeByKey(new CacheRequestFactory.CacheQuery.ResultCallback() {
            @Override
            public void onError(int error, String message) {
                notifyFailure(true);
            }

            @Override
            public void onResult(ContentValues data, ArrayList<ContentValues> values) {
                notifyResult(data, values, true);
            }
        });
    }
}

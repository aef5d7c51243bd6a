/*
 * Sets up a live sync on a Firebase location. Each builder resolves a root path, appends a table
 * name and any extra segments, then on start applies them through DbQuery and listens for changes.
 * Every snapshot and error is forwarded to the SyncCallback, whose boolean return passes back to
 * DbQuery and decides whether listening stops.
 */
package com.lib.google.fire;

import android.content.ContentValues;
import android.content.Context;

import com.lib.fram.database.NoticeRecord;

import java.util.ArrayList;

public class SyncFactory
{
    private SyncFactory() {}

    /**
     * The root is the app package name with dots turned into underscores, so "com.example.app"
     * with table t syncs "com_example_app/t"; the table comes from database.getTableName().
     */
    public static SyncBuilder create(Context context, NoticeRecord database)
    {
        return new SyncBuilder(context, database, context.getPackageName());
    }

    /**
     * Same package root, but the table segment is tablename instead of the database's table name.
     */
    public static SyncBuilder createForPackage(Context context, NoticeRecord database, String tablename)
    {
        return new SyncBuilder(context, database, context.getPackageName(), tablename);
    }

    /**
     * tablename becomes the root path, and the table segment still comes from
     * database.getTableName().
     */
    public static SyncBuilder createForTable(Context context, String tablename, NoticeRecord database)
    {
        return new SyncBuilder(context, database, tablename);
    }

    
    public static class SyncBuilder
    {
        private CacheRequestFactory.CacheOptions filter;
        private SyncCallback callback;
        private DbQuery.QueryBuilder queryBuilder;
        private Context context;
        private NoticeRecord database;


        private boolean delegateResult(int code, String message)
        {
            // Without a callback it returns true, so DbQuery removes the listener on the first
            // error.
            if (callback != null)
                return callback.onStatus(code, message);
            else
            return true;
        }

        private boolean delegateData(ContentValues values, ArrayList<ContentValues> extra)
        {
            // Without a callback it returns true, so the listener detaches after the first
            // snapshot.
            if (callback != null)
                return callback.onData(values, extra);
            else
                return true;
        }


        private SyncBuilder(Context context, NoticeRecord database, String path)
        {
            this.init(context, database, path, database.getTableName());
        }

        private SyncBuilder(Context context, NoticeRecord database, String path, String tablename)
        {
            this.init(context, database, path, tablename);
        }

        private void init(Context context, NoticeRecord database, String path, String tablename)
        {
            this.context = context;
            this.filter = new CacheRequestFactory.CacheOptions();
            this.filter.addValue(tablename);
            this.database = database;
            // Dots are replaced because Firebase keys cannot contain '.'.
            this.queryBuilder = DbQuery.forPath(path.replace(".", "_"));
        }

        public SyncBuilder addPath(String path)
        {
            // Appended after the table segment; it must be called before start, which applies the
            // segments.
            this.filter.addValue(path);

            return this;
        }

        //
        /// @name: start
        /// @params syncListener: receives the changes on firebase database.
        //
        public SyncBuilder start(SyncCallback syncListener)
        {
            callback = syncListener;

            // Each start applies the filter again, appending every segment once more to the
            // query's reference.
            this.queryBuilder.applyFilter(this.filter);

            this.queryBuilder.listenChanged(new DbQuery.QueryBuilder.ResultCallback() {
                @Override
                public boolean onData(ContentValues values, ArrayList<ContentValues> extra) {
                    return delegateData(values, extra);
                }

                @Override
                public boolean onStatus(int code, String message) {
                    return delegateResult(code, message);
                }
            });
            return this;
        }

        //
        /// @name: SyncCallback
        /// @desc: Trata-se de um callback onde desenvolvedores podem acompanhar mudanças no banco de dados remoto.
        ///        \ref onData(ContentValues values, ArrayList<ContentValues> extra) recebe os dados alterados.
        ///        \ref onStatus(int status_code, String message) recebe o código e a mensagem de erro.
        //
        public interface SyncCallback
        {
            boolean onStatus(int status_code, String message);
            boolean onData(ContentValues values, ArrayList<ContentValues> extra);
        }

    }
}

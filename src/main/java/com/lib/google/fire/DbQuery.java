/*
 * Wraps a Firebase Realtime Database location in a fluent builder. forPath resolves a reference,
 * and applyFilter moves it down by child segments and turns it into an ordered, limited, ranged
 * Query. The listen methods attach one shared ValueEventListener to that query if one was built,
 * otherwise to the bare reference. Each snapshot is flattened into ContentValues by notifyChildren
 * and passed to the builder's single ResultCallback, and errors go to its onStatus. A true return
 * from either callback method detaches the listener. applyFilter must run before a listen call to
 * affect it, and setValue, updateChildren and listenWithExtra write to the possibly moved
 * reference.
 */
package com.lib.google.fire;

import android.content.ContentValues;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.lib.with.util.ContentValuesFactory;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DbQuery
{
    /**
     * Static holder only; builders come from forPath.
     */
    private DbQuery() {}


    /**
     * Each call makes a new builder with its own listener and callback, so builders on the same
     * path share no state.
     */
    public static QueryBuilder forPath(String path)
    {
        return new QueryBuilder(path);
    }

    /// @desc: Query builder, The class is used to perform data query from firebase database.
    ///  
    public static class QueryBuilder
    {
        /**
         * Null until applyFilter runs; while null, the listen methods and listener removal fall
         * back to ref.
         */
        private Query query;
        /**
         * Starts at the forPath location, is moved deeper by applyFilter's child segments, and is
         * the target of every write.
         */
        private DatabaseReference ref;
        /**
         * A single slot overwritten by each listen call, so the most recent callback receives
         * results for every listener this builder has attached.
         */
        private ResultCallback callback;


        private QueryBuilder(String path) {

            this.ref = FirebaseDatabase.getInstance().getReference(path);
        }

        /**
         * Converts a snapshot to rows in three tiers. If the value is a map, each child that is
         * itself a map becomes one row. If a child is a scalar, the whole snapshot map becomes one
         * row and the loop stops. If the snapshot is not a map, a single string key/value row is
         * built. Returns the callback's answer, or true (detach) when there is no callback,
         * conversion fails completely or the callback throws.
         */
        private boolean notifyChildren(DataSnapshot childSnapshot)
        {
            ArrayList<ContentValues> listValues = new ArrayList<>();
            // Ends up holding the last row built, which is what onData receives first; it stays
            // null when the snapshot value is null and has no children.
            ContentValues values = null;

            try {
                //para o caso de o valor ser um hashmap de hashmap
                HashMap<String, Object> mapChildren = (HashMap<String, Object>) childSnapshot.getValue();


                // For {"a":{"x":1},"b":{"x":2}} this yields two rows, and values is b's row.
                for (DataSnapshot snapshot : childSnapshot.getChildren()) {

                    try {
                        HashMap<String, Object> mapValues = (HashMap<String, Object>) snapshot.getValue();
                        values = ContentValuesFactory.getBuilder(mapValues).toContentValues();
                        listValues.add(values);

                    } catch (Exception exception1) {
                        // Rows already added stay in the list. For {"a":{"x":1},"n":5}, child a
                        // gives {x:1}, then n fails the cast and the whole map is added too,
                        // giving two rows.
                        values = ContentValuesFactory.getBuilder((HashMap<String, Object>) childSnapshot.getValue()).toContentValues();
                        listValues.add(values);
                        break;
                    }

                }
            }

            catch (Exception exception)
            {
                try {
                    values = new ContentValues();
                    // A null key or value makes toString throw, which lands in the inner catch and
                    // returns true without calling back.
                    values.put(childSnapshot.getKey().toString(), childSnapshot.getValue().toString());
                    listValues.add(values);
                }

                catch (Exception exception2)
                {
                    exception2.printStackTrace();
                    return true;
                }
            }

            try {
                // An exception from the callback is swallowed and falls through to return true, so
                // the listener detaches.
                if (callback != null)
                    return callback.onData(values, listValues);
            }

            catch (Exception exception)
            {
                exception.printStackTrace();
            }

            return true;
        }

        /**
         * Forwards the Firebase error code and message; with no callback it returns true so the
         * cancelled listener is removed.
         */
        private boolean notifyValue(DatabaseError error)
        {
            if (callback != null)
            {
                return callback.onStatus(error.getCode(), error.getMessage());
            }

            return true;
        }

        /**
         * One instance shared by every listen call on this builder; both handlers remove it from
         * the same query-or-ref target the listen methods chose.
         */
        private ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

                if (notifyValue(error))
                {
                    if (query != null)
                    {
                        query.removeEventListener(this);
                    }
                    else
                    {
                        ref.removeEventListener(this);
                    }
                }
            }

            @Override
            public void onDataChange(DataSnapshot childSnapshot)
            {
                // For persistent listeners this is the only path that stops further change
                // notifications.
                if (notifyChildren(childSnapshot))
                {
                    if (query != null)
                    {
                        query.removeEventListener(this);
                    }
                    else
                    {
                        ref.removeEventListener(this);
                    }
                }

            }
        };


        /**
         * Each options value becomes a child segment, so values ["tbl","u1"] turn path p into
         * p/tbl/u1; a second call appends them again. Ordering is by value for type 1, by the
         * named child (or by key if none) for type 2, and by key otherwise, so query is never null
         * afterwards. A positive limit keeps the first or last N entries.
         */
        public QueryBuilder applyFilter(CacheRequestFactory.CacheOptions options)
        {

            if (options.getValues() != null)
            {
                for (int ix = 0; ix < options.getValues().size(); ix++)
                {
                    ref = ref.child(options.getValues().get(ix));
                }
            }

            /// Qualificar a query dependendo das configurações do objeto query parameters.

            if (options.getOrderType() != 0)
            {
                if (options.getOrderType() == 1)
                {
                    query = ref.orderByValue();
                }

                else if (options.getOrderType() == 2)
                {
                    if (StringUtils.isNotEmpty(options.getOrderKey()))
                    {
                        query = ref.orderByChild(options.getOrderKey());
                    }
                    
                    else
                    {
                        query = ref.orderByKey();
                    }
                }

                else
                {                  
                    query = ref.orderByKey();
                }
            }

            else {

                query = ref.orderByKey();
            }

            // A zero or negative limit leaves the query unlimited.
            if (options.isLimitFirst() && options.getLimit() > 0)
            {
                query = query.limitToFirst(options.getLimit());
            }
            
            else if (!options.isLimitFirst() && options.getLimit() > 0)
            {
                query = query.limitToLast(options.getLimit());
            }

            // Types 0 to 2 compare against the filter key and need it non-empty. Type 0 with an
            // empty key matches none of the later branches, so no range is applied.
            if (options.getFilterType() == 0 && StringUtils.isNotEmpty(options.getFilterKey()))
            {
                query = query.startAt(options.getFilterKey());
            }

            else if (options.getFilterType() == 1 && StringUtils.isNotEmpty(options.getFilterKey()))
            {
                query = query.endAt(options.getFilterKey());
            }

            else if (options.getFilterType() == 2 && StringUtils.isNotEmpty(options.getFilterKey()))
            {
                query = query.equalTo(options.getFilterKey());
            }

            else if (options.getFilterType() == 3)
            {
                query = query.startAt(options.getFilterValue());
            }

            else if (options.getFilterType() == 4)
            {
                query = query.endAt(options.getFilterValue());
            }

            else if (options.getFilterType() == 5)
            {
                query = query.equalTo(options.getFilterValue());
            }

            else if (options.getFilterType() == 6)
            {
                // Type 6 is a closed range from filterKey to secondFilterKey; any other type adds
                // no range.
                query = query.startAt(options.getFilterKey()).endAt(options.getSecondFilterKey());
            }

            return this;
        }


        /**
         * Overwrites the node at ref, including segments added by applyFilter; completion is not
         * observed.
         */
        public QueryBuilder setValue(Object object)
        {
            ref.setValue(object);

            return this;
        }

        /**
         * Only the given keys change, and keys may be slash paths relative to ref.
         */
        public QueryBuilder updateChildren(Map<String, Object> params)
        {
            ref.updateChildren(params);

            return this;
        }

        /**
         * Fires once with the current data; Firebase drops single-value listeners by itself after
         * delivery.
         */
        public QueryBuilder listenOnce(ResultCallback callback)
        {
            this.callback = callback;
            (query != null ? query : ref).addListenerForSingleValueEvent(listener);

            return this;
        }

        /**
         * Keeps firing on every change until the callback returns true or the listener is
         * cancelled.
         */
        public QueryBuilder listenChanged(ResultCallback callback)
        {
            this.callback = callback;
            (query != null ? query : ref).addValueEventListener(listener);

            return this;
        }

        /**
         * Registers the same persistent value listener as listenChanged, so it reports whole-node
         * snapshots.
         */
        public QueryBuilder listenAdded(ResultCallback callback)
        {
            this.callback = callback;
            (query != null ? query : ref).addValueEventListener(listener);

            return this;
        }

        //
        /// @name: ResultCallback
        /// @desc: Receives the query results and errors.
        //
        public interface ResultCallback
        {
            // @param values: Result values.
            // @param extra: Another results.
            //
            boolean onData(ContentValues values, ArrayList<ContentValues> extra);

            // @param code: The status code in response to the request
            // @params message: Message from server in response to the request
            boolean onStatus(int code, String message);
        }


        /**
         * Replaces the node at ref with extra inside a transaction, then reports the resulting
         * snapshot through notifyChildren, or the error through notifyValue. doTransaction may run
         * several times under contention, setting the same value each time. The boolean results
         * are ignored here because no listener is attached.
         */
        public QueryBuilder listenWithExtra(final Object extra, ResultCallback callback)
        {
            this.callback = callback;
            ref.runTransaction(new Transaction.Handler() {
                @Override
                public void onComplete(DatabaseError error, boolean committed, DataSnapshot current) {

                    if (error != null)
                    {
                        notifyValue(error);
                        return;
                    }

                    notifyChildren(current);
                }

                @Override
                public Transaction.Result doTransaction(MutableData data) {
                    data.setValue(extra);
                    return Transaction.success(data);
                }
            });
            return this;
        }
    }
}

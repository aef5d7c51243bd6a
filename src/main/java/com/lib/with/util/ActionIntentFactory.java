/*
 * Builds an Intent aimed at an activity, broadcast receiver or service, and keeps a PendingIntent
 * for it that is rebuilt each time an extra or id is added. The three static entry points lazily
 * create one factory object because the builder is a non-static inner class and needs an enclosing
 * instance; each call still returns a fresh builder. Every rebuild passes FLAG_UPDATE_CURRENT, so
 * a matching PendingIntent that already exists has its extras replaced by the current ones. Read
 * getPendingIntent after the last putExtra or putId, since a reference taken earlier may carry an
 * older request code.
 */
package com.lib.with.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class ActionIntentFactory {

    private static ActionIntentFactory instance;

    /**
     * Kind codes; the builder switches on them to choose getBroadcast, getActivity or getService.
     */
    private static final int TYPE_BROADCAST = 0, TYPE_ACTIVITY = 1, TYPE_SERVICE = 2;

    private ActionIntentFactory() {
        super();
    }

    private PendingActionBuilder createBuilder(Context context, Class startTo, String action, int type) {
        return new PendingActionBuilder(context, startTo, action, type);
    }

    public static PendingActionBuilder activity(Context context, Class startTo, String action) {
        if (instance == null) instance = new ActionIntentFactory();
        return instance.createBuilder(context, startTo, action, TYPE_ACTIVITY);
    }

    public static PendingActionBuilder broadcast(Context context, Class startTo, String action) {
        if (instance == null) instance = new ActionIntentFactory();
        return instance.createBuilder(context, startTo, action, TYPE_BROADCAST);
    }

    public static PendingActionBuilder service(Context context, Class startTo, String action) {
        if (instance == null) instance = new ActionIntentFactory();
        return instance.createBuilder(context, startTo, action, TYPE_SERVICE);
    }

    public class PendingActionBuilder {
        private Intent intent;
        private PendingIntent pendingIntent;
        private Context context;
        private int type;

        private PendingActionBuilder(Context context, Class startTo, String action, int type) {
            this.context = context;
            this.type = type;
            // With no target class the Intent names no component and is resolved from its action,
            // if one is set; otherwise it targets startTo explicitly.
            this.intent = startTo == null ? new Intent() : new Intent(context, startTo);
            if (StringUtils.isNotEmpty(action)) this.intent.setAction(action);

            // The first PendingIntent uses request code 0; putId later swaps in the id as the
            // code.
            switch (type) {
                case TYPE_BROADCAST:
                    this.pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case TYPE_ACTIVITY:
                    this.pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case TYPE_SERVICE:
                    this.pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
            }
        }

        public PendingActionBuilder putExtra(String key, String value) {
            this.intent.putExtra(key, value);
            // The request code comes from the "Id" extra, defaulting to 0, so after putId(7) a
            // later putExtra("k", "v") still builds with code 7 instead of falling back to 0.
            switch (type) {
                case TYPE_BROADCAST:
                    this.pendingIntent = PendingIntent.getBroadcast(context, intent.getIntExtra("Id", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case TYPE_ACTIVITY:
                    this.pendingIntent = PendingIntent.getActivity(context, intent.getIntExtra("Id", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case TYPE_SERVICE:
                    this.pendingIntent = PendingIntent.getService(context, intent.getIntExtra("Id", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
            }
            return this;
        }

        public Intent getIntent() {
            return this.intent;
        }

        public PendingIntent getPendingIntent() {
            return this.pendingIntent;
        }

        /**
         * Stores the id as the "Id" extra and uses it as the request code; PendingIntents with
         * different codes are kept apart by the system, so distinct ids let several coexist for
         * the same target.
         */
        public PendingActionBuilder putId(int id) {
            this.intent.putExtra("Id", id);
            switch (type) {
                case TYPE_BROADCAST:
                    this.pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case TYPE_ACTIVITY:
                    this.pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case TYPE_SERVICE:
                    this.pendingIntent = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
            }
            return this;
        }
    }
}

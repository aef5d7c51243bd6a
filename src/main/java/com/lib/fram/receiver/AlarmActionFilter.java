package com.lib.fram.receiver;

import android.content.Context;
import android.content.Intent;

import com.lib.with.util.IntentInfo;

public class AlarmActionFilter {

    public static final String actionAlarm = "com.lib.fram.receiver.action.ALARM";

    private AlarmActionFilter() {
    }

    public static AlarmIntentHandler from(Context context, Intent intent) {
        return new AlarmIntentHandler(context, intent);
    }

    public static class AlarmIntentHandler {
        private Context context;
        private Intent intent;

        public interface AlarmActionListener {
            void onAlarm(Context context, IntentInfo.Item tick);
        }

        private AlarmIntentHandler(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        // Hands the intent to the listener when it is an alarm tick
        public void setListener(AlarmActionListener listener) {
            if (intent != null && actionAlarm.equals(intent.getAction())) {
                listener.onAlarm(context, new IntentInfo.Item(intent));
            }
        }
    }
}

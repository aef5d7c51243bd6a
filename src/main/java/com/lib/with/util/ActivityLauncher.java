/*
 * Wraps an Intent together with the Activity that will launch it, so callers get a small object
 * that starts the Intent plainly or for a result. A lazily created shared ActivityLauncher serves
 * only as the outer instance that each IntentLauncher needs.
 */
package com.lib.with.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
    private static ActivityLauncher instance;

    private ActivityLauncher() {}

    private IntentLauncher createLauncher(Context context, Intent intent) {
        return new IntentLauncher(context, intent);
    }

    public static IntentLauncher getLauncher(Context context, Intent intent) {
        if (instance == null) {
            instance = new ActivityLauncher();
        }
        return instance.createLauncher(context, intent);
    }

    public class IntentLauncher {
        private Activity activity;
        private Intent intent;

        private IntentLauncher(Context context, Intent intent) {
            // The Context must be an Activity; any other Context throws ClassCastException here,
            // before any launch is tried.
            this.activity = (Activity) context;
            this.intent = intent;
        }

        public void start() {
            activity.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }

        public Intent getIntent() {
            return intent;
        }
    }
}

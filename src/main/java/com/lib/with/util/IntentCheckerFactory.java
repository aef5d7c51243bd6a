/*
 * Wraps an intent so that its action string can be compared. Each getInstance call makes a new
 * checker around the given context and intent, and the outer factory is created once on first use.
 * All three public methods run the same comparison and return the same result.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.Intent;

public class IntentCheckerFactory {
    private static IntentCheckerFactory instance;

    private IntentCheckerFactory() {
    }

    private IntentChecker createIntentChecker(Context context, Intent intent) {
        return new IntentChecker(context, intent);
    }

    public static IntentChecker getInstance(Context context, Intent intent) {
        if (instance == null)
            instance = new IntentCheckerFactory();
        return instance.createIntentChecker(context, intent);
    }

    public class IntentChecker {
        private Context context;
        private Intent intent;

        private IntentChecker(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        public boolean isActionEqual(String action) {
            // A null intent action never matches, even when the argument is also null. The
            // comparison uses equals, so case matters.
            return intent.getAction() != null && intent.getAction().equals(action);
        }

        public boolean hasAction(String action) {
            return intent.getAction() != null && intent.getAction().equals(action);
        }

        public boolean matchesAction(String action) {
            return intent.getAction() != null && intent.getAction().equals(action);
        }
    }
}

package com.lib.with.util;

import android.content.Intent;

public class IntentInfo {

    private IntentInfo() {
    }

    public static class Item {
        private Intent intent;

        public Item(Intent intent) {
            this.intent = intent;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}

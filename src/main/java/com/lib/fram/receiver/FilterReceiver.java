package com.lib.fram.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class FilterReceiver extends BroadcastReceiver {

    public abstract void handle(Context context, Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        handle(context, intent);
    }
}

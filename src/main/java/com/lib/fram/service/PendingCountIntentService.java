/*
 * Runs queued intents one at a time on the IntentService worker thread, first holding a wake lock
 * sized by the subclass's pending count. Before each onWork call, onHandleIntent asks
 * getPendingCount and acquires the lock with that count when it is positive. stopWork runs when
 * the service is destroyed.
 */
package com.lib.fram.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lib.with.util.WakeLockManager;

public abstract class PendingCountIntentService extends IntentService {

    public Context appContext;

    public PendingCountIntentService(String name) {
        super(name);
    }

    public abstract Context getAppContext();

    public abstract void onWork(Intent intent);

    public abstract void stopWork();

    public abstract int getPendingCount();

    public void finish() {
        stopSelf();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        appContext = getAppContext();
        super.onCreate();
    }

    public void onDestroy() {
        stopWork();
        super.onDestroy();
    }

    protected void onHandleIntent(Intent intent) {
        int count = getPendingCount();
        if (count > 0) WakeLockManager.getInstance(appContext).acquire(count);
        onWork(intent);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}

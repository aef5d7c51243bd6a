/*
 * Runs subclass work directly in onStartCommand on a plain Service, then acquires a wake lock
 * sized by the pending count when that count is positive. The running flag is true only from
 * onCreate until the end of the first start command. Each later start therefore calls stopWork
 * before onWork.
 */
package com.lib.fram.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lib.with.util.WakeLockManager;

public abstract class PendingCountService extends Service {

    public Context appContext;
    private boolean running = false;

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
        running = true;
        super.onCreate();
    }

    public void onDestroy() {
        stopWork();
        running = false;
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!running) stopWork();

        onWork(intent);
        running = false;

        int count = getPendingCount();
        if (count > 0) WakeLockManager.getInstance(appContext).acquire(count);

        // After killing this service, the system does not recreate it unless a new start request
        // arrives.
        return START_NOT_STICKY;
    }
}

/*
 * Runs the same alarm cycle on a plain Service. Creation starts the work and cancels any pending
 * alarm to the receiver class. Destruction stops the work and, given a receiver class, arms the
 * ten-minute repeating wakeup alarm. Start commands only restart work and never pass intent data
 * on, and the service keeps running until finish() is called or the system stops it.
 */
package com.lib.fram.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.lib.fram.receiver.ReServiceFilter;

public abstract class PeriodicAlarmService extends Service {

    public Context appContext;
    private boolean running = false;

    public abstract Context getAppContext();

    public abstract void startWork();

    public abstract void stopWork();

    public abstract Class<?> getReceiverClass();

    /**
     * Fetched after startWork in onCreate. Because onDestroy depends on it, a null here means no
     * alarm is ever cancelled or set.
     */
    public Class<?> receiverClass;

    public void finish() {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        appContext = getAppContext();
        startWork();
        receiverClass = getReceiverClass();
        if (receiverClass != null) cancelAlarm();
        running = true;
        super.onCreate();
    }

    public void onDestroy() {
        stopWork();
        if (receiverClass != null) scheduleAlarm();
        running = false;
        super.onDestroy();
    }

    /**
     * The first start after onCreate sees running still true and skips the restart. Every later
     * start calls stopWork and then startWork. The intent is ignored.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            stopWork();
            startWork();
        }
        running = false;
        return START_STICKY;
    }

    private void scheduleAlarm() {

        Intent intent = new Intent(this, receiverClass);
        intent.setAction(ReServiceFilter.actionReService);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

        long firstTime = SystemClock.elapsedRealtime();
        firstTime += 10000;// 10 seconds

        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Fires 10000 ms after the current elapsed-realtime reading, then again every 600000 ms.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 600000, pendingIntent);

    }

    private void cancelAlarm() {
        Intent intent = new Intent(this, receiverClass);
        intent.setAction(ReServiceFilter.actionReService);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(pendingIntent);
    }
}

/*
 * Keeps subclass work cycling between a live service and a repeating alarm. Creation starts the
 * work and cancels any alarm aimed at the receiver class. Destruction stops the work and, when a
 * receiver class exists, arms a wakeup alarm that broadcasts to it every ten minutes. Queued
 * intents reach onWork on the worker thread, and each start after the first restarts the work.
 */
package com.lib.fram.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.lib.fram.receiver.ReServiceFilter;

public abstract class PeriodicAlarmIntentService extends IntentService {

    public Context appContext;
    private boolean running;

    public abstract Context getAppContext();

    public abstract void startWork();

    public abstract void onWork(Intent intent);

    public abstract void stopWork();

    public abstract Class<?> getReceiverClass();

    /**
     * Read once in onCreate and reused by onDestroy, so a null value disables both cancelling and
     * scheduling.
     */
    public Class<?> receiverClass;

    public PeriodicAlarmIntentService(String name) {
        super(name);
    }

    public void finish() {
        stopSelf();
    }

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

    protected void onHandleIntent(Intent intent) {
        onWork(intent);
    }

    /**
     * The first command after onCreate leaves the freshly started work alone, while each later one
     * stops and restarts it. START_STICKY replaces the value IntentService would return.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            stopWork();
            startWork();
        }
        running = false;
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    private void scheduleAlarm() {

        Intent intent = new Intent(this, receiverClass);
        intent.setAction(ReServiceFilter.actionReService);
        // cancelAlarm builds the same intent, action and request code, which lets its
        // PendingIntent match and cancel this alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

        long firstTime = SystemClock.elapsedRealtime();
        firstTime += 10000;// 10 seconds

        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The first fire is 10 s after now on the boot clock, then the alarm repeats every 600000
        // ms (ten minutes), even while the device sleeps.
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

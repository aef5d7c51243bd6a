package com.lib.fram.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {

    private Context context;
    private Class<?> receiverClass;
    private int requestCode;

    private AlarmScheduler(Context context, Class<?> receiverClass, int requestCode) {
        this.context = context;
        this.receiverClass = receiverClass;
        this.requestCode = requestCode;
    }

    public static AlarmScheduler create(Context context, Class<?> receiverClass, int requestCode) {
        return new AlarmScheduler(context, receiverClass, requestCode);
    }

    private PendingIntent getPendingIntent(int flags) {
        Intent intent = new Intent(context, receiverClass);
        intent.setAction(AlarmActionFilter.actionAlarm);
        return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    // Repeats the alarm every repeatSec seconds, the first one firstSec seconds from now
    public void schedule(int firstSec, int repeatSec) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + firstSec * 1000L,
                repeatSec * 1000L, getPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void cancel() {
        PendingIntent pendingIntent = getPendingIntent(PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    public boolean isAlive() {
        return getPendingIntent(PendingIntent.FLAG_NO_CREATE) != null;
    }
}

package com.comm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.base.main.AppMain;
import com.base.main.MainAct;
import com.comm.service.AlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReceiverAlarmTest {

    @Test
    public void theAlarmSetAtStartStartsTheServiceThatPostsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AppMain.class, app.getClass());
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(10 * 1000L, alarm.getIntervalMs());

        // the system fires the alarm: its broadcast goes to the receiver the manifest declares
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());

        AlarmService service = Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(MainAct.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Android 12 and later refuse a pending intent that does not say whether it may change
        assertTrue(notification.contentIntent.isImmutable());
        // Android 8 and later refuse a foreground notification whose channel was never made
        assertNotNull(((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(notification.getChannelId()));
    }
}

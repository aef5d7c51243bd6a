package com.lib.fram.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lib.with.util.IntentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // without the app's own alarm, which AppMain sets at start
public class AlarmSchedulerTest {

    static final ArrayList<Intent> ticks = new ArrayList<>();

    public static class TickReceiver extends FilterReceiver {
        @Override
        public void handle(Context context, Intent intent) {
            AlarmActionFilter.from(context, intent).setListener(new AlarmActionFilter.AlarmIntentHandler.AlarmActionListener() {
                @Override
                public void onAlarm(Context context, IntentInfo.Item tick) {
                    ticks.add(tick.getIntent());
                }
            });
        }
    }

    @Test
    public void schedulesRepeatingAlarmThatIsAliveUntilCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        assertFalse(AlarmScheduler.create(context, TickReceiver.class, 7).isAlive());
        AlarmScheduler.create(context, TickReceiver.class, 7).schedule(5, 60);

        assertTrue(AlarmScheduler.create(context, TickReceiver.class, 7).isAlive());
        assertFalse(AlarmScheduler.create(context, TickReceiver.class, 8).isAlive());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(SystemClock.elapsedRealtime() + 5000, alarm.getTriggerAtMs());
        assertEquals(60000, alarm.getIntervalMs());

        AlarmScheduler.create(context, TickReceiver.class, 7).cancel();
        assertFalse(AlarmScheduler.create(context, TickReceiver.class, 7).isAlive());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void receiverHandsOnlyAlarmTicksToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmScheduler.create(context, TickReceiver.class, 7).schedule(1, 10);
        Intent fired = shadowOf(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm().operation).getSavedIntent();
        ticks.clear();

        new TickReceiver().onReceive(context, fired);
        new TickReceiver().onReceive(context, new Intent(ReServiceFilter.actionReService));

        assertEquals(1, ticks.size());
        assertEquals(TickReceiver.class.getName(), ticks.get(0).getComponent().getClassName());
    }
}

/*
 * Keeps one repeating alarm aimed at this receiver and starts AlarmService on each tick. Every
 * AlarmScheduler.create call here uses the same class and request code, so cancel, isAlive and
 * schedule all act on one alarm. startAlarm cancels and then reschedules it. checkAlarm
 * reschedules only when the scheduler reports the alarm as not alive. Both read the first delay
 * and repeat from shared prefs, defaulting to 1 and DEFAULT_REPEAT.
 */
package com.comm.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.comm.init.PrefsManager;
import com.comm.service.AlarmService;
import com.lib.fram.receiver.AlarmActionFilter;
import com.lib.fram.receiver.AlarmScheduler;
import com.lib.fram.receiver.FilterReceiver;
import com.lib.with.util.IntentInfo;
import com.lib.with.util.Logger2;

public class ReceiverAlarm extends FilterReceiver {

    public static final int ALARM_REQUEST_CODE = 512357552;
    public static final String FIRST_DELAY_KEY = "SEC_FirstDelay", REPEAT_KEY = "SEC_Repeat";
    public static final int DEFAULT_REPEAT = 10;

    public static void startAlarm(Context context) {
        // Cancels the alarm under this code before scheduling it again, so the newly read prefs
        // values are the ones used.
        AlarmScheduler.create(context, ReceiverAlarm.class, ALARM_REQUEST_CODE).cancel();
        AlarmScheduler.create(context, ReceiverAlarm.class, ALARM_REQUEST_CODE)
                .schedule(PrefsManager.getPrefs(context).getInt(FIRST_DELAY_KEY, 1), PrefsManager.getPrefs(context).getInt(REPEAT_KEY, DEFAULT_REPEAT));
    }

    public static void checkAlarm(Context context) {
        if(AlarmScheduler.create(context, ReceiverAlarm.class, ALARM_REQUEST_CODE).isAlive()){
            Logger2.debug("AppMain - Alarm Check", "isAlive");
        }else {
            // Same schedule call as startAlarm but without cancel, since this branch only runs
            // when isAlive is false.
            AlarmScheduler.create(context, ReceiverAlarm.class, ALARM_REQUEST_CODE).schedule(PrefsManager.getPrefs(context).getInt(FIRST_DELAY_KEY, 1), PrefsManager.getPrefs(context).getInt(REPEAT_KEY, DEFAULT_REPEAT));
            Logger2.debug("AppMain - Alarm Check", "dead - restart Alarm");
        }
    }

    @Override
    public void handle(Context context, Intent intent) {
        AlarmActionFilter.from(context, intent)
                .setListener(new AlarmActionFilter.AlarmIntentHandler.AlarmActionListener() {
                    @Override
                    public void onAlarm(Context context, IntentInfo.Item tick) {

                        try{
                            // From API 26 the service must be started with startForegroundService
                            // and must then call startForeground, which AlarmService does in
                            // onWork.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(new Intent(context, AlarmService.class));
                            } else {
                                context.startService(new Intent(context, AlarmService.class));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Logs the UId extra of the tick's intent, or 0 when it is absent.
                        Logger2.debug("Alarm onReceive", "IT_Tick: ", tick.getIntent()
                                .getIntExtra("UId", 0));
                    }
                });
    }

}

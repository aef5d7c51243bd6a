/*
 * Service that ReceiverAlarm starts on each alarm tick. onWork builds a notification with the
 * launcher icon and MainAct, promotes the service to the foreground with that notification's id,
 * and then reads the alarm flag from AppConfig. The pending count is fixed at 1, and the service
 * acts as its own app context.
 */
package com.comm.service;

import android.content.Context;
import android.content.Intent;

import com.base.cont.AppConfig;
import com.base.main.MainAct;
import com.lib.fram.service.PendingCountService;
import com.lib.with.util.Logger2;
import com.lib.with.vtil.NotificationBuilderHolder;
import com.mcu.game.word.remind.free.R;

public class AlarmService extends PendingCountService {
    private void checkFlag() {
        boolean flag = AppConfig.alarmEnabled;
    }

    @Override
    public void stopWork() {
        Logger2.debug("AlarmService", "CloseService");
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public void onWork(Intent intent) {
        NotificationBuilderHolder.NotificationBuilder builder = NotificationBuilderHolder.getBuilder(appContext, R.mipmap.ic_launcher, MainAct.class)
                .startForeground();
        // Going foreground here meets the startForeground requirement that follows from
        // startForegroundService on API 26 and later.
        startForeground(builder.getNotificationId(), builder.getNotification());

        checkFlag();
    }


}

/*
 * Reads battery level and charging state from the last battery-changed broadcast the system kept.
 * Each getBatteryInfo call takes a new snapshot, and a BatteryInfo object never refreshes
 * afterward.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryStatus {

    private BatteryStatus(){}
    public static final String BATTERY_KEY = "Battery";
    public static final String CONNECTION_SOURCE = "PowerConnect";

    public static final int TYPE_UNPLUGGED = 0;
    public static final int TYPE_PLUGGED = 1;


    public static BatteryInfo getBatteryInfo(Context context){
        synchronized (BatteryStatus.class){
            return new BatteryInfo(context);
        }
    }


    public static class BatteryInfo{

        private Intent batteryIntent;

        private BatteryInfo(Context context){
            // A null receiver registers nothing and just returns the sticky broadcast's Intent.
            batteryIntent = context.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        public int getLevelPercent(){
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Integer division after scaling: level 150 on scale 200 gives 75. A missing level
            // reads as 0.
            return (level * 100 / scale);
        }

        public int getPowerType(){
            if(!isCharging()) return TYPE_UNPLUGGED;
            else return TYPE_PLUGGED;
        }
        public boolean isCharging(){
            // A missing status reads as -1 and so counts as not charging; a full battery counts as
            // charging.
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            return  (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL);

        }
    }
}

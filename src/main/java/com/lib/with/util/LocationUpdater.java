package com.lib.with.util;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

public class LocationUpdater {

    private LocationUpdater(){}

    public static LocationSession createBalanced(Context context, int intervalSeconds){
        return new LocationSession(context, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, intervalSeconds);
    }

    public static LocationSession createHighAccuracy(Context context, int intervalSeconds){
        return new LocationSession(context, LocationRequest.PRIORITY_HIGH_ACCURACY, intervalSeconds);
    }

    public static class LocationSession {
        private LocationRequest locationRequest;
        private LocationCallback listener;
        private com.google.android.gms.common.api.k_2 apiClient;
        private TimerFactory2.DelayTimer timeoutTask;
        private int intervalSeconds;

        private final com.google.android.gms.common.api.k_2.b_2 connectionCallbacks = new com.google.android.gms.common.api.k_2.b_2() {
            @Override
            public void R2(Bundle bundle) {
                com.google.android.gms.location.m_2.d.h(apiClient, locationRequest, locationListener);
            }
            @Override
            public void e2(int cause) {
            }
        };

        private final com.google.android.gms.common.api.k_2.c_2 connectionFailedListener = new com.google.android.gms.common.api.k_2.c_2() {
            @Override
            public void y2(ConnectionResult result) {

            }
        };

        com.google.android.gms.location.l_2 locationListener = new com.google.android.gms.location.l_2() {
            @Override
            public void onLocationChanged(Location location) {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        };

        private LocationSession(Context context, int priority, int intervalSeconds){
            this.intervalSeconds = intervalSeconds;
            this.locationRequest = LocationRequest.i6();
            this.locationRequest.x6(priority);
            // The request is rebuilt with balanced priority, whatever priority was passed in
            this.locationRequest = LocationRequest.i6();
            this.locationRequest.x6(com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            this.locationRequest.w6(3);
            this.locationRequest.r6(intervalSeconds * 1000);
            this.apiClient = new com.google.android.gms.common.api.k_2.a_2(context)
                    .a(com.google.android.gms.location.m_2.c)
                    .e(connectionCallbacks)
                    .f(connectionFailedListener)
                    .h();
        }

        public void stop(){
            try {
                if (apiClient != null && apiClient.u()) {
                    apiClient.i();
                }
                if(this.timeoutTask != null){
                    this.timeoutTask.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public LocationSession start(LocationCallback listener){
            this.listener = listener;
            this.apiClient.g();
            this.timeoutTask = TimerFactory2.delayTimerSecondsInt(this.intervalSeconds).withCallback(new TimerFactory2.DelayTimer.DelayCallback() {
                @Override
                public void onFinish() {
                    LocationSession.this.stop();
                    timeoutTask.stop();
                }
            });
            return this;
        }

        public interface LocationCallback {
            void onLocationChanged(Location location);
        }
    }
}

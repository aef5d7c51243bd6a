/*
 * Requests a short burst of fused location updates from Google Play services and forwards them to
 * a caller's callback for a limited time. A factory method picks the priority and the interval.
 * start stores the callback, begins connecting and starts a timer of intervalSeconds, and
 * onConnected registers the request once the connection is up. Each fix passes through
 * locationListener to the stored callback. The session ends when the timer fires or when stop is
 * called, which disconnects the client and stops the timer.
 */
package com.lib.with.util;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public class LocationUpdater {

    private LocationUpdater(){}

    /**
     * Balanced-power priority; createHighAccuracy differs only in priority.
     */
    public static LocationSession createBalanced(Context context, int intervalSeconds){
        return new LocationSession(context, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, intervalSeconds);
    }

    public static LocationSession createHighAccuracy(Context context, int intervalSeconds){
        return new LocationSession(context, LocationRequest.PRIORITY_HIGH_ACCURACY, intervalSeconds);
    }

    public static class LocationSession {
        private LocationRequest locationRequest;
        private LocationCallback listener;
        private GoogleApiClient apiClient;
        private HandlerTimerFactory.DelayTimer timeoutTask;
        private int intervalSeconds;

        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                // Registration waits for the connection, because start only begins connecting.
                com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, locationListener);
            }
            @Override
            public void onConnectionSuspended(int cause) {
            }
        };

        private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {

            }
        };

        com.google.android.gms.location.LocationListener locationListener = new com.google.android.gms.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Fixes are dropped when no callback has been stored.
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        };

        private LocationSession(Context context, int priority, int intervalSeconds){
            this.intervalSeconds = intervalSeconds;
            this.locationRequest = LocationRequest.create();
            this.locationRequest.setPriority(priority);
            // The request is rebuilt with the priority that was passed in
            this.locationRequest = LocationRequest.create();
            this.locationRequest.setPriority(priority);
            // The request ends on its own after three fixes, even if the timer has not fired.
            this.locationRequest.setNumUpdates(3);
            // Example: intervalSeconds 5 gives a 5000 ms interval. The timer in start uses the
            // same seconds, so the session lasts about one interval unless stop is called sooner.
            this.locationRequest.setInterval(intervalSeconds * 1000);
            this.apiClient = new GoogleApiClient.Builder(context)
                    .addApi(com.google.android.gms.location.LocationServices.API)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener)
                    .build();
        }

        /**
         * Can be called again after the session has ended: the null and connected checks skip the
         * steps that no longer apply, and exceptions are printed rather than thrown.
         */
        public void stop(){
            try {
                if (apiClient != null && apiClient.isConnected()) {
                    apiClient.disconnect();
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
            this.apiClient.connect();
            // Ends the session after intervalSeconds whether or not a fix arrived; onFinish calls
            // stop, which already stops the timer, then stops it once more.
            this.timeoutTask = HandlerTimerFactory.delayTimerSecondsInt(this.intervalSeconds).start(new HandlerTimerFactory.DelayTimer.DelayCallback() {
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

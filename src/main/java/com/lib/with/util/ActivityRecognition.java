/*
 * Wraps Google Play services activity recognition so a caller can start and stop periodic activity
 * updates that are delivered to a service class it chooses. It also defines a serializable record
 * for one recognised activity. The factory methods build an ActivityUpdateClient. Its start and
 * stop record the wanted state in a flag, then apply it at once if the Play services client is
 * connected, or connect and let onConnected apply it. Requests and removals both use a
 * PendingIntent built from the same service class, package-name action and request code, so a
 * removal matches the earlier registration and isActive can look it up.
 */
package com.lib.with.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.Serializable;

public class ActivityRecognition {
    /**
     * Each type code has a matching NAME_ constant, and getTypeName pairs them; any code outside 0
     * to 7 maps to NAME_UNKNOWN.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_STILL = 1;
    public static final int TYPE_TILTING = 2;
    public static final int TYPE_ON_FOOT = 3;
    public static final int TYPE_WALKING = 4;
    public static final int TYPE_RUNNING = 5;
    public static final int TYPE_BICYCLE = 6;
    public static final int TYPE_VEHICLE = 7;

    public static final String NAME_UNKNOWN = "Unknown";
    public static final String NAME_STILL = "Still";
    public static final String NAME_TILTING = "Tilting";
    public static final String NAME_ON_FOOT = "OnFoot";
    public static final String NAME_WALKING = "Walking";
    public static final String NAME_RUNNING = "Running";
    public static final String NAME_BICYCLE = "Bicycle";
    public static final String NAME_VEHICLE = "Vehicle";

    /**
     * Uses the constructor that defaults to FLAG_CANCEL_CURRENT for every PendingIntent this
     * client builds.
     */
    public static ActivityUpdateClient createClient(Context context, Class<?> serviceClass, int intervalSeconds, int requestCode){
        return new ActivityUpdateClient(context, serviceClass, intervalSeconds, requestCode);
    }

    /**
     * Same as createClient, except every PendingIntent the client builds uses FLAG_ONE_SHOT
     * instead of FLAG_CANCEL_CURRENT.
     */
    public static ActivityUpdateClient createClientWithFlags(Context context, Class<?> serviceClass, int intervalSeconds, int requestCode){
        return new ActivityUpdateClient(context, serviceClass, intervalSeconds, PendingIntent.FLAG_ONE_SHOT, requestCode);
    }

    private ActivityRecognition(){}

    public static class ActivityUpdateClient {
        private Context context;
        private GoogleApiClient apiClient;
        private String action;
        private int requestCode;
        private Class<?> serviceClass;
        /**
         * Holds the state the caller last asked for; applyStarted reads it when the connection
         * comes up, so a stop issued before connecting ends in a removal rather than a request.
         */
        private boolean started;
        /**
         * Passed to every PendingIntent this client creates, including the one built only to
         * remove updates.
         */
        private int flags;
        private int intervalSeconds;

        private ActivityUpdateClient(Context context, Class<?> serviceClass, final int intervalSeconds, int requestCode){
            this(context, serviceClass, intervalSeconds,PendingIntent.FLAG_CANCEL_CURRENT, requestCode);
        }

        private ActivityUpdateClient(Context context, Class<?> serviceClass, final int intervalSeconds, int flags, int requestCode){
            this.context = context;
            this.requestCode = requestCode;
            this.serviceClass = serviceClass;
            // The action is the package name, so a PendingIntent's identity comes down to
            // serviceClass, requestCode and this package; two clients with the same values resolve
            // to the same PendingIntent.
            this.action = context.getPackageName();
            this.flags = flags;
            this.intervalSeconds = intervalSeconds;
            this.apiClient = new GoogleApiClient.Builder(context)
                    .addApi(com.google.android.gms.location.ActivityRecognition.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            Logger2.debug("UActRec onConnected", started);
                            // Applies whichever of start or stop ran last, because both only
                            // connect and leave the work to this callback when the client is not
                            // yet connected.
                            applyStarted();
                        }

                        @Override
                        public void onConnectionSuspended(int cause) {
                            Logger2.debug("UActRec onConnectionSuspended", cause);
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {
                            Logger2.debug("UActRec ConnectionResult", result);
                        }
                    })
                    .build();
        }

        /**
         * Must run only while apiClient is connected, which start, stop and onConnected ensure.
         * Both branches build a PendingIntent with the same identity, so the removal targets the
         * one used for the earlier request.
         */
        private void applyStarted(){
            if(started){
                PendingIntent pendingIntent = createPendingIntent(this.flags);
                // The interval is passed in milliseconds: intervalSeconds 30 gives 30000. The
                // product is int arithmetic, so it must stay within int range.
                com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(apiClient, this.intervalSeconds * 1000, pendingIntent);
            } else {
                PendingIntent pendingIntent = createPendingIntent(this.flags);
                com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(apiClient, pendingIntent);
                // Cancelling after the removal means a later isActive lookup with FLAG_NO_CREATE
                // finds nothing and reports false.
                pendingIntent.cancel();
            }
        }

        private PendingIntent createPendingIntent(int flags){
            Intent intent = new Intent(this.context, this.serviceClass);
            intent.setAction(this.action);
            return PendingIntent.getService(this.context, this.requestCode, intent, flags);
        }

        /**
         * Records the wanted state before acting, so whether the stop happens now or in
         * onConnected, applyStarted sees started false; returns this for chaining.
         */
        public ActivityUpdateClient stop(){
            this.started = false;
            if(this.apiClient.isConnected()){
                applyStarted();
            } else {
                this.apiClient.connect();
            }
            return this;
        }

        /**
         * Mirrors stop with started true; a connect started here leads to the request being made
         * in onConnected.
         */
        public ActivityUpdateClient start(){
            this.started = true;
            if(this.apiClient.isConnected()){
                applyStarted();
            } else {
                this.apiClient.connect();
            }
            return this;
        }

        /**
         * FLAG_NO_CREATE returns an existing matching PendingIntent or null without creating one,
         * so true means one with this client's identity still exists.
         */
        public boolean isActive(){
            Intent intent = new Intent(this.context, this.serviceClass);
            intent.setAction(this.action);
            PendingIntent pendingIntent = PendingIntent.getService(this.context, this.requestCode, intent, PendingIntent.FLAG_NO_CREATE);
            return pendingIntent != null;
        }
    }

    /**
     * Plain holder filled by its caller through the setters; only activityName can be derived, by
     * setNameFromMillis.
     */
    public static class ActivityData implements Serializable {
        /**
         * Fixed so that serialized instances stay readable while the fields remain compatible.
         */
        private static final long serialVersionUID = -454917711880532650L;

        private String activityName;
        private int duration;
        private int type;
        private int elapsedMillis;
        private int heading;
        private int confidence;
        private int velocity;
        private int accuracy;
        private int distance;
        private int altitude;

        public int getType(){
            return type;
        }

        /**
         * Example: type 4 returns "Walking". Any unlisted code, including negatives, falls through
         * to NAME_UNKNOWN.
         */
        public String getTypeName(){
            switch (type){
                case TYPE_ON_FOOT:
                    return NAME_ON_FOOT;
                case TYPE_WALKING:
                    return NAME_WALKING;
                case TYPE_STILL:
                    return NAME_STILL;
                case TYPE_BICYCLE:
                    return NAME_BICYCLE;
                case TYPE_RUNNING:
                    return NAME_RUNNING;
                case TYPE_TILTING:
                    return NAME_TILTING;
                case TYPE_VEHICLE:
                    return NAME_VEHICLE;
                case TYPE_UNKNOWN:
                default:
                    return NAME_UNKNOWN;
            }
        }

        public int getAccuracy(){
            return accuracy;
        }

        public int getVelocity(){
            return velocity;
        }

        public int getAltitude(){
            return altitude;
        }

        public int getConfidence(){
            return confidence;
        }

        public int getDuration(){
            return duration;
        }

        public String getActivityName(){
            return activityName;
        }

        public int getElapsedMillis(){
            return elapsedMillis;
        }

        public int getHeading(){
            return heading;
        }

        public int getDistance(){
            return distance;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAccuracy(int accuracy){
            this.accuracy = accuracy;
        }

        public void setVelocity(int velocity){
            this.velocity = velocity;
        }

        public void setAltitude(int altitude){
            this.altitude = altitude;
        }

        public void setConfidence(int confidence) {
            this.confidence = confidence;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * Replaces any name set before with the text DateTimes produces for the given millisecond
         * value.
         */
        public void setNameFromMillis(long millis){
            this.activityName = DateTimes.ofMillis(millis).toText();
        }

        public void setActivityName(String name){
            this.activityName = name;
        }

        public void setElapsedMillis(int elapsedMillis) {
            this.elapsedMillis = elapsedMillis;
        }

        public void setHeading(int heading) {
            this.heading = heading;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}

/*
 * Turns an activity-recognition intent into one ActivityData record and passes it to the subclass.
 * On the IntentService worker thread, onHandleIntent extracts the recognition result and copies
 * each probable activity's confidence into an ActivityData field chosen by activity type. It then
 * derives a numeric type code from those fields and calls onActivityDetected. Subclasses supply
 * the context, which is stored at creation, and the handler.
 */
package com.lib.fram.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.lib.with.util.ActivityRecognition.ActivityData;

public abstract class DetectedActivityService extends IntentService {

    /**
     * Filled from getContext() in onCreate, so it stays null until the service has been created.
     */
    public Context context;

    public DetectedActivityService(String name) {
        super(name);
    }

    public abstract Context getContext();

    public abstract void onActivityDetected(ActivityData data);

    public void onCreate() {
        context = getContext();
        super.onCreate();
    }

    protected void onHandleIntent(Intent intent) {

        String action = intent.getAction();

        // An intent with no action or an empty action is dropped before hasResult is ever
        // consulted.
        if (action == null || action.equals("")) return;

        if (ActivityRecognitionResult.hasResult(intent)) {

            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);

            ActivityData data = new ActivityData();
            data.setNameFromMillis(result.getTime());

            for (DetectedActivity activity : result.getProbableActivities()) {

                int type = activity.getType();
                int value = activity.getConfidence();

                // Each confidence goes into a field picked by type, e.g. WALKING into the
                // confidence field and STILL into the distance field. Types with no case are
                // skipped.
                switch (type) {
                    case DetectedActivity.IN_VEHICLE:
                        data.setElapsedMillis(value);
                        continue;

                    case DetectedActivity.ON_BICYCLE:
                        data.setVelocity(value);
                        continue;

                    case DetectedActivity.ON_FOOT:
                        data.setDuration(value);
                        continue;

                    case DetectedActivity.STILL:
                        data.setDistance(value);
                        continue;

                    case DetectedActivity.UNKNOWN:
                        data.setAltitude(value);
                        continue;

                    case DetectedActivity.TILTING:
                        data.setAccuracy(value);
                        continue;

                    case DetectedActivity.WALKING:
                        data.setConfidence(value);
                        continue;

                    case DetectedActivity.RUNNING:
                        data.setHeading(value);
                        continue;

                    default:
                        continue;
                }
            }

            // Takes the first field above 50 in this fixed order: walking 1, still 4, unknown 5,
            // tilting 6, running 7, on foot 2, otherwise 0. With walking 70 and still 60 the code
            // is 1, because walking is checked first. Walking 40 and still 60 gives 4, and a value
            // of exactly 50 never qualifies. The vehicle and bicycle values are stored but play no
            // part in the code.
            data.setType(
                    (data.getConfidence() > 50) ? 1 :
                            (data.getDistance() > 50) ? 4 :
                                    (data.getAltitude() > 50) ? 5 :
                                            (data.getAccuracy() > 50) ? 6 :
                                                    (data.getHeading() > 50) ? 7 :
                                                            (data.getDuration() > 50) ? 2 :
                                                                    0
            );

            onActivityDetected(data);
        }
    }
}

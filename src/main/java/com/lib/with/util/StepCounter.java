/*
 * Reads the step counter sensor once and reports its value, or -1 if no reading arrives before a
 * timeout. Construction starts both the sensor listener and the timeout; the first step event
 * cancels the timeout, reports and unregisters, while the timeout unregisters and reports -1.
 */
package com.lib.with.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

/**
 * 누적으로 걸었던 총 걸음수를 측정함수(안드로이드버전 4.4 이상에서만 동작가능)
 */
public class StepCounter {

    private StepCounter(){}

    public static final String TAG = "SensorStep";

    /**
     *
     * @param context 컨텍스트
     * @param timeoutSeconds 타임아웃 초
     * */
    public static StepTracker create(Context context, int timeoutSeconds){
        return new StepTracker(context, timeoutSeconds);
    }


    public static class StepTracker{

        private int timeoutSeconds;
        private SensorManager sensorManager;
        private SensorEventListener sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                if(sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) onStepEvent(sensorEvent);
            }

            public void onStepEvent(SensorEvent sensorEvent){
                if(stepListener != null){
                    timeout.stopTimer();
                    // Step counter values count steps since the last reboot, so this is a running
                    // total, not the steps taken while tracking.
                    stepListener.onStep(sensorEvent.values[0]);
                }
                // Runs even without a listener, so an event arriving before setListener ends
                // tracking with no report; set the listener right after create.
                stop();
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };



        private StepListener stepListener;
        private HandlerTimerFactory.RepeatTimer timeout;

        @SuppressLint("InlinedApi")
        private StepTracker(Context context, int timeoutSeconds){
            this.timeoutSeconds = timeoutSeconds;
            // Below KitKat no sensor is registered and sensorManager stays null, so only the
            // timeout can fire and the result is -1.
            if (DeviceInfoFactory.getInstance().isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
                // Use the API 19 step counter sensor
                sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
                sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_UI);
            }

            // A repeat timer with a total of 1 makes no tick and calls onFinish once,
            // timeoutSeconds after construction, on the main thread.
            this.timeout = HandlerTimerFactory.repeatSecondsInt(this.timeoutSeconds, 1)
                    .start(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                        @Override
                        public void onTick(int i) {

                        }

                        @Override
                        public void onFinish() {
                            stop();
                            if(stepListener != null) stepListener.onStep(-1); //실패
                        }
                    });
        }

        public void stop(){
            if(sensorManager != null) sensorManager.unregisterListener(sensorListener);
            if(timeout != null) timeout.stopTimer();
        }

        public interface StepListener{
            void onStep(float cntStep);
        }

        public StepTracker setListener(StepListener listener){
            this.stepListener = listener;
            return this;
        }
    }
}

/*
 * Takes a single barometer reading with a time limit. createSensorReader registers a pressure
 * listener and starts a repeat timer in the same step. The first pressure event stops the timer,
 * passes values[0] to the PressureListener and unregisters. A timer that finishes first
 * unregisters and reports -1 instead. The sensor is already live when the constructor returns, so
 * setListener belongs right after creation.
 */
package com.lib.with.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 기압 sensor reader
 */
public class PressureSensors {

    public static final String SENSOR_TAG = "SensorPressure";

    private PressureSensors() {
        // Intentionally empty
    }

    public static class PressureSensorReader {

        private SensorManager sensorManager;
        private PressureListener listener;
        private HandlerTimerFactory.RepeatTimer timer;
        private int timeoutSeconds;

        private PressureSensorReader(Context context, int timeoutSeconds) {

            this.timeoutSeconds = timeoutSeconds;

            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE); // sensor 매니저 획득

            // sensorListener is a field initializer, which Java runs before this constructor body,
            // so it is already set here. On a device without a pressure sensor getDefaultSensor
            // returns null and no events arrive, leaving only the timeout path.
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
                    SensorManager.SENSOR_DELAY_UI);


            // Built from timeoutSeconds and a step of 1; onTick does nothing, and only onFinish
            // matters.
            timer = HandlerTimerFactory.repeatSecondsInt(timeoutSeconds, 1)
                    .start(new HandlerTimerFactory.RepeatTimer.RepeatListener() {    // 타이머 연결

                        @Override
                        public void onTick(int tickCount) {
                        }

                        @Override
                        public void onFinish() {
                            stopListening();
                            if (listener != null) {
                                // -1 signals that no reading arrived in time.
                                listener.onPressureChanged(-1);
                            }
                        }
                    });
        }

        /**
         * 기압 sensor listener: 센서 등록
         */
        private SensorEventListener sensorListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {

                if (sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) { // 기압 sensor
                    if (listener != null) {
                        // With no listener set the reading is dropped and the timer keeps running,
                        // so a listener set later still gets -1 at the timeout.
                        timer.stopTimer();
                        // For TYPE_PRESSURE, values[0] is the air pressure in hPa.
                        listener.onPressureChanged(sensorEvent.values[0]);
                    }
                    stopListening();  // 한번만 sensing

                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }

        };

        /**
         * unregister sensor service
         */
        public void stopListening() {

            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        }

        /**
         * 기압 sensor listener callback
         */
        public interface PressureListener {
            void onPressureChanged(float data);
        }

        public PressureSensorReader setListener(PressureListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public static PressureSensorReader createSensorReader(Context context, int timeout) {
        return new PressureSensorReader(context, timeout);
    }
}

/*
 * Listens to the accelerometer and reports a shake when the horizontal acceleration, less one
 * standard gravity, passes a threshold, ignoring readings for a set time after each reported
 * shake. listen keeps reporting until stop; listenOnce reports one shake, then drops the listener
 * and unregisters.
 */
package com.lib.with.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Usage example:
 * ShakeDetector.create(context)
        .listen(new ShakeDetector.ShakeDetectorBuilder.ShakeListener() {
        @Override
        public void onShake(double accelerationValue) {

        }
        });
 * */
public class ShakeDetector {

    private ShakeDetector(){}


    public static ShakeDetectorBuilder create(Context context){
        return new ShakeDetectorBuilder(context);
    }


    public static class ShakeDetectorBuilder{
        SensorManager sensorManager;
        ShakeListener listener;
        /**
         * Starts at 0, so the first reading that passes the threshold is never held back by the
         * interval.
         */
        long lastShakeTime;
        boolean repeat;

        boolean debug = false;
        float threshold = 10; // 당기는 세기
        int intervalMillis = 2000;

        private SensorEventListener sensorListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                if(sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    long currentTime = System.currentTimeMillis();

                    if((currentTime - lastShakeTime) > intervalMillis) {

                        float[] values = sensorEvent.values;
                        float x = values[0];
                        float y = values[1];
                        float z = values[2];
                        // The magnitude uses x and y: x 15 and y 14 give about 20.52, minus 9.81
                        // is about 10.71, which passes the default threshold of 10.
                        double acceleration = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
                        acceleration = acceleration - SensorManager.GRAVITY_EARTH;

                        if(debug) Logger2.error("Acceleration is " + Statistics.of(acceleration).createValue(3));

                        if(acceleration > threshold) {
                            // The time is stamped only for readings that pass the threshold, so
                            // weaker readings do not extend the quiet period.
                            lastShakeTime = currentTime;

                            // The listener gets the value that Statistics.of(...).createValue(3)
                            // produces, not the raw double.
                            notifyListener(Statistics.of(acceleration).createValue(3));
                            if(debug) Logger2.error("forCall ==> Acceleration is " + Statistics.of(acceleration).createValue(3));
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };

        private ShakeDetectorBuilder(Context context){
            sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        }

        private void notifyListener(double accelerationValue){
            if(listener != null){
                listener.onShake(accelerationValue);
                // In one-shot mode the listener is cleared before unregistering, so a reading
                // still queued finds no listener and reports nothing.
                if(!repeat) {
                    listener = null;
                    stop();
                }
            }
        }

        public void stop(){
            try {
                if(sensorManager != null) sensorManager.unregisterListener(sensorListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ShakeDetectorBuilder listen(ShakeListener listener){
            this.listener = listener;
            this.repeat = true;
            // Registers at the UI delay rate; the given listener and mode replace any earlier
            // ones.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            return this;
        }
        public ShakeDetectorBuilder listenOnce(ShakeListener listener){
            this.listener = listener;
            this.repeat = false;
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            return this;
        }


        public interface ShakeListener{
            void onShake(double accelerationValue);
        }
    }
}

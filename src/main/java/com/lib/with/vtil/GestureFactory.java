/*
 * Turns a pair of touch events into a swipe description: direction, speed class, angle, vector
 * length and a screen-relative distance. obtain and obtainWithVelocity lazily create one shared
 * GestureFactory, which is the enclosing instance for each SwipeGesture. Each constructor stores
 * the events and runs computeDirection. That method fills the coordinate, delta, angle and
 * distance fields, then passes the dominant axis's velocity to computeSpeed. The getters only read
 * those stored results.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;

import com.lib.with.util.PercentFactory;

public class GestureFactory {

    /**
     * getSpeed reports one of the SPEED_ values, and getDirection reports one of the DIRECTION_
     * values.
     */
    public static int SPEED_SLOW = 0;
    public static int SPEED_NORMAL = 1;
    public static int SPEED_FAST = 2;

    public static int DIRECTION_LEFT = 0;
    public static int DIRECTION_RIGHT = 1;
    public static int DIRECTION_UP = 2;
    public static int DIRECTION_DOWN = 3;

    private static GestureFactory instance;

    private SwipeGesture createSwipe(Context context, MotionEvent start, MotionEvent end){
        return new SwipeGesture(context, start, end);
    }

    private SwipeGesture createSwipeWithVelocity(Context context, MotionEvent start, MotionEvent end, float velX, float velY){
        return new SwipeGesture(context, start, end, velX, velY);
    }

    /**
     * SwipeGesture is an inner class, so a shared factory instance must exist before any gesture
     * can be built.
     */
    public static SwipeGesture obtain(Context context, MotionEvent start, MotionEvent end){
        if(instance == null){
            instance = new GestureFactory();
        }

        return instance.createSwipe(context, start, end);
    }

    public static SwipeGesture obtainWithVelocity(Context context, MotionEvent start, MotionEvent end, float velX, float velY){
        if(instance == null){
            instance = new GestureFactory();
        }

        return instance.createSwipeWithVelocity(context, start, end, velX, velY);
    }

    public class SwipeGesture {

        private Context context;
        private MotionEvent start, end;
        private float velocityX, velocityY;
        private int direction, speed, angle;
        /**
         * slope holds the vector length, not a ratio. distance is derived from slope and the
         * screen width.
         */
        int slope, distance;
        int startX, startY, endX, endY, deltaX, deltaY;


        public SwipeGesture(Context context,MotionEvent start, MotionEvent end, float velocityX, float velocityY){
            this.context = context;
            this.start = start;
            this.end = end;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            computeDirection();
        }

        /**
         * Without velocities, velocityX and velocityY stay 0, so computeSpeed is handed 0.
         */
        public SwipeGesture(Context context,MotionEvent start, MotionEvent end){
            this.context = context;
            this.start = start;
            this.end = end;
            computeDirection();
        }

        /**
         * context stays null here, so computeSpeed skips its work and speed keeps its default 0,
         * which equals SPEED_SLOW.
         */
        public SwipeGesture(MotionEvent start, MotionEvent end){
            this.start = start;
            this.end = end;
            computeDirection();
        }

        private void computeDirection() {

            float velocity = 0;

            // Coordinates are truncated to whole pixels. getRawDeltaX and getRawDeltaY keep the
            // fractional parts.
            startX = (int)start.getX();
            startY = (int)start.getY();
            endX = (int)end.getX();
            endY = (int)end.getY();

            deltaX = endX - startX;
            deltaY = endY - startY;

            angle = VectorFactory.getVector(deltaX, deltaY).getAngle();
            slope = VectorFactory.getVector(deltaX, deltaY).getLength();

            // The screen width comes from ScreenHelper, so this line needs a context.
            distance = PercentFactory.create().percentOfInt(ScreenHelper.getScreenInfo(context).getWidth(), slope);

            // Per quadrant, the dominant axis decides the direction and which velocity counts
            if(deltaX >= 0 && deltaY >= 0) {
                // Screen y grows downward, so a positive deltaY means DOWN. A tie in this quadrant
                // falls to RIGHT, and a zero-length swipe (0,0) also lands here as RIGHT.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    direction = DIRECTION_DOWN;
                    velocity = velocityY;
                } else {
                    direction = DIRECTION_RIGHT;
                    velocity = velocityX;
                }
            }else if(deltaX >= 0 && deltaY < 0){
                // In this quadrant a tie goes to UP.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    direction = DIRECTION_RIGHT;
                    velocity = velocityX;
                } else {
                    direction = DIRECTION_UP;
                    velocity = velocityY;
                }
            }else if(deltaX < 0 && deltaY >= 0){
                // Example: start (100,100) and end (40,300) give deltaX -60 and deltaY 200. Since
                // 60 < 200, the result is DOWN with velocityY. A tie goes to LEFT.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    direction = DIRECTION_DOWN;
                    velocity = velocityY;
                } else {
                    direction = DIRECTION_LEFT;
                    velocity = velocityX;
                }
            }else if(deltaX < 0 && deltaY < 0) {
                // A tie goes to LEFT here too.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    direction = DIRECTION_UP;
                    velocity = velocityY;
                } else {
                    direction = DIRECTION_LEFT;
                    velocity = velocityX;
                }
            }

            // Only the velocity of the chosen axis decides the speed class.
            computeSpeed(velocity);

        }

        private void computeSpeed(float vel) {

            if(context != null) {
                // The absolute velocity is converted to dp. Below 800 is SLOW, above 1700 is FAST,
                // and 800 to 1700 inclusive is NORMAL, so a converted 1000 gives NORMAL.
                speed = (ScreenHelper.getDensityConverter(context, (int) Math.abs(vel)).toDp() < 800 ? SPEED_SLOW : ScreenHelper.getDensityConverter(context, (int) Math.abs(vel)).toDp() > 1700 ? SPEED_FAST : SPEED_NORMAL);
            }

        }

        public int getAngle(){ return this.angle;}

        public int getSlope(){ return this.slope;}

        /**
         * Reads the original float coordinates, unlike getDeltaX, which uses the truncated ints.
         */
        public float getRawDeltaX(){return end.getX() - start.getX();}

        public float getRawDeltaY(){return end.getY() - start.getY();}

        public int getDirection(){
            return this.direction;
        }

        public int getSpeed(){
            return this.speed;
        }

        public int getDistance(){
            return this.distance;
        }

        public int getStartX() { return this.startX; }

        public int getDeltaX() { return this.deltaX; }

        public int getEndX() {return this.endX; }

        public int getStartY() { return this.startY; }

        public int getDeltaY() { return this.deltaY; }

        public int getEndY() {return this.endY; }

    }

}

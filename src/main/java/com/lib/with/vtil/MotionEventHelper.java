/*
 * Wraps one MotionEvent with a Context so touch code can ask simple questions: integer
 * coordinates, whether the action is down, move or up, and whether the point lies in a square
 * around a centre or inside a rectangle. The static wrap method lazily creates one shared helper,
 * because MotionEventWrapper is an inner class and needs an enclosing instance.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;

import com.lib.with.util.Logger2;

public class MotionEventHelper {

    private static MotionEventHelper instance;

    private MotionEventHelper(){

    }

    private MotionEventWrapper newWrapper(Context context, MotionEvent event){
        return new MotionEventWrapper(context,event);
    }

    public static MotionEventWrapper wrap(Context context, MotionEvent event){
        if(instance == null)instance = new MotionEventHelper();

        return instance.newWrapper(context, event);
    }

    public class MotionEventWrapper{

        private Context context;
        private MotionEvent event;

        private MotionEventWrapper(Context context, MotionEvent event){
            this.context = context;
            this.event = event;
        }

        public void notifyTouch(){
            // Passes the action code and raw float coordinates to Logger2.error.
            Logger2.error(event.getAction(), event.getX(), event.getY());
        }

        public int getX(){
            // Truncates the float coordinate toward zero; getY below does the same.
            return (int)event.getX();
        }

        public int getY(){
            return (int)event.getY();
        }

        public boolean isDown(){
            return event.getAction() == MotionEvent.ACTION_DOWN;
        }

        public boolean isMove(){
            return event.getAction() == MotionEvent.ACTION_MOVE;
        }

        public boolean isUp(){
            return event.getAction() == MotionEvent.ACTION_UP;
        }

        /**
         * Tests a square, not a circle, of side 2*radius with inclusive edges; for cx=100, cy=50
         * and radius 10, any x from 90 to 110 and y from 40 to 60 passes, corners included.
         */
        public boolean isNearPoint(int cx, int cy, int radius){
            int r = radius;
            int cy1 = cy - r;
            int cy2 = cy + r;
            boolean cont1 = ((event.getX() >= cx - r) && (event.getX() <= cx + r));
            boolean cont2 = ((event.getY() >= cy1) && (event.getY() <= cy2));

            return cont2 ? cont1 : false;
        }

        /**
         * Bounds are inclusive, and the argument order is both x limits first, then both y limits;
         * each pair must be given low then high.
         */
        public boolean isInsideRect(int rx1, int rx2, int ry1, int ry2){
            boolean cont1 = ((event.getX() >= rx1) && (event.getX() <= rx2));
            boolean cont2 = ((event.getY() >= ry1) && (event.getY() <= ry2));
            
            return cont2 ? cont1 : false;
        }
    }
}

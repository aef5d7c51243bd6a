/*
 * Classifies a single-finger swipe as left, right, up or down by comparing the down and up
 * positions of the touch. A detector either attaches itself to a view, consuming all of its touch
 * events, or is created detached and fed events through handleEvent. The chosen direction is
 * reported to an OnSwipeListener.
 */
package com.lib.with.vtil;

import android.view.MotionEvent;
import android.view.View;

public class TouchDirectionDetector {

    /**
     * Uninitialised, so it takes the int default of 0; the other codes are 1 to 3.
     */
    public static int DIRECTION_LEFT;
    public static int DIRECTION_RIGHT = 1;
    public static int DIRECTION_UP = 2;
    public static int DIRECTION_DOWN = 3;

    private TouchDirectionDetector(){

    }

    public static SwipeDetector create(){
        return new SwipeDetector();
    }

    public static SwipeDetector attachTo(View target){
        return new SwipeDetector(target);
    }

    public static class SwipeDetector{

        private OnSwipeListener listener;

        private int startX;
        private int startY;

        private SwipeDetector(){

        }

        /**
         * The attached listener returns true, so the target view gets no other handling of its
         * touches.
         */
        private SwipeDetector(View target){
            target.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    handleEvent(motionEvent);

                    return true;
                }
            });
        }

        public SwipeDetector setListener(OnSwipeListener listener){
            this.listener = listener;

            return this;
        }

        /**
         * Down records the start point, move is ignored, and up compares the end point with it;
         * view y grows downward, so a negative y means up.
         */
        public boolean handleEvent(MotionEvent event){
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                startX = (int) event.getX();
                startY = (int) event.getY();
            } else if(event.getAction() == MotionEvent.ACTION_MOVE){

            } else if(event.getAction() == MotionEvent.ACTION_UP){
                int x = (int) (event.getX() - startX);
                int y = (int) (event.getY() - startY);

                // A release with no movement reports nothing.
                if(x == 0 && y == 0) return true;

                int direction;
                // The larger absolute component wins. Down at (100,100) and up at (40,80) gives
                // x=-60, y=-20, so the direction is LEFT. Ties go to LEFT when x is negative, to
                // UP when x>=0 and y<0, and to RIGHT when both are >=0.
                if(x < 0 && y < 0){
                    if(Math.abs(x) < Math.abs(y)) direction = DIRECTION_UP;
                    else direction = DIRECTION_LEFT;
                } else if(x >= 0 && y < 0){
                    if(Math.abs(x) > Math.abs(y)) direction = DIRECTION_RIGHT;
                    else direction = DIRECTION_UP;
                } else if(x < 0 && y >= 0){
                    if(Math.abs(x) < Math.abs(y)) direction = DIRECTION_DOWN;
                    else direction = DIRECTION_LEFT;
                } else if(x >= 0 && y >= 0){
                    if(Math.abs(x) < Math.abs(y)) direction = DIRECTION_DOWN;
                    else direction = DIRECTION_RIGHT;
                } else{
                    return true;
                }
                
                notifyDirection(direction);
            }

            return true;
        }

        public void notifyDirection(int direction){
            if(listener!=null) listener.onSwipe(direction);
        }

        public interface OnSwipeListener{
            void onSwipe(int direction);
        }
    }
}

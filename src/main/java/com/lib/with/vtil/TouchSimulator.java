/*
 * Injects synthetic touch events into a view after a delay, either one at a time or as a gesture
 * built from a list of points. Each sendTouch schedules its own delay timer and, when the timer
 * ends, builds a MotionEvent and dispatches it to the target view. sendGesture turns the points
 * into down, move and up events. The static factories lazily create one shared TouchSimulator,
 * because TouchSender is an inner class and needs an enclosing instance.
 */
package com.lib.with.vtil;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.util.CounterFactory;
import com.lib.with.util.HandlerTimerFactory;

import java.util.ArrayList;

public class TouchSimulator {

    private static TouchSimulator instance;

    private TouchSimulator(){

    }

    private TouchSender newSender(View target){
        return new TouchSender(target);
    }

    public static TouchSender forView(View target){
        if(instance == null)instance = new TouchSimulator();

        return instance.newSender(target);
    }

    /**
     * Targets the ViewGroup held by the builder.
     */
    public static TouchSender forChildLayout(ViewAnimationFactory.AnimatedViewBuilder builder){
        if(instance == null)instance = new TouchSimulator();

        return instance.newSender(builder.getViewGroup());
    }

    public class TouchSender{

        View target;
        /**
         * Delay in seconds before each event is dispatched; it is 0.0 until setDuration is called.
         */
        double duration;

        private TouchSender(View target){
            this.target = target;
        }

        public void sendTouch(final int action, final float x, final float y){
            // Each call starts its own timer with the same delay, counted from the moment of that
            // call.
            HandlerTimerFactory.delayTimerSeconds(duration).setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                @Override
                public void onFinish() {
                    int actionEvent;
                    // Codes 1 and 2 match MotionEvent.ACTION_UP and ACTION_MOVE, so callers can
                    // pass either those constants or plain numbers; anything else becomes
                    // ACTION_DOWN.
                    if(action == 1){
                        actionEvent = MotionEvent.ACTION_UP;
                    } else if(action == 2){
                        actionEvent = MotionEvent.ACTION_MOVE;
                    } else actionEvent = MotionEvent.ACTION_DOWN;

                    // The down time is now and the event time is 100 ms later, with the
                    // coordinates in the target's own space and no meta state.
                    MotionEvent event = MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            100L + SystemClock.uptimeMillis(),
                            actionEvent,
                            x,y,
                            0);
                    target.dispatchTouchEvent(event);
                }
            });

        }

        /**
         * The first point becomes DOWN, the last UP and any in between MOVE, using each
         * DualCounter's first and second values as x and y. A single point sends only DOWN, and no
         * points send nothing.
         */
        public void sendGesture(CounterFactory.DualCounter ... dualCounters){
            ArrayList<CounterFactory.DualCounter> dualCounterArrayList = new ArrayList<>();
            for(CounterFactory.DualCounter dualCounter : dualCounters){
                dualCounterArrayList.add(dualCounter);
            }

            for(int i=0;i<dualCounterArrayList.size();i++){
                if(i==0){
                    sendTouch(MotionEvent.ACTION_DOWN,
                            dualCounterArrayList.get(i).getFirst(),
                            dualCounterArrayList.get(i).getSecond());
                } else if(i==dualCounterArrayList.size()-1){
                    sendTouch(MotionEvent.ACTION_UP,
                            dualCounterArrayList.get(i).getFirst(),
                            dualCounterArrayList.get(i).getSecond());
                } else{
                    sendTouch(MotionEvent.ACTION_MOVE,
                            dualCounterArrayList.get(i).getFirst(),
                            dualCounterArrayList.get(i).getSecond());
                }
            }
        }

        public TouchSender setDuration(double duration){
            this.duration = duration;
            return this;
        }
    }
}

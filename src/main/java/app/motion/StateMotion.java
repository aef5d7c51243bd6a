/*
 * Drives only the y position through a cycle of states. Falling loses 10 speed per step and rising
 * gains 10. Rising ends by snapping to targetY and stopping. A fall turns into rising once speed
 * reaches zero or the next y drops below lowerBound. resetState starts a new fall.
 */
package app.motion;

import layout.Layouts.Layout;

/**
 * Vector with 3 states of motion.
 */
public class StateMotion extends VectorMotion {
    public static int STATE_STOPPED = 0;
    public static int STATE_RISING = 1;
    public static int STATE_FALLING = 2;

    public int counter;
    public int state;
    public int targetY;
    public int lowerBound;

    public StateMotion(int speed, int direction, int state, int targetY, int lowerBound){
        super(speed, direction);
        this.state = state;
        this.targetY = targetY;
        this.lowerBound = lowerBound;
    }

    @Override
    public Layout apply(Layout layout) {
        angle %= 360;

        // change speed according to state
        if(state == STATE_RISING)
        {
            speed += 10;
            // Angle 180 makes deltaY positive, so rising increases y; the falling branch's angle 0
            // makes it negative.
            angle = 180;
        }
        else if (state == STATE_FALLING)
        {
            speed -= 10;
            angle = 0;
        }

        // Y component
        int y = layout.y + deltaY();

        // are we rising to target
        if(state == STATE_RISING && y >= targetY )
        {
            layout.y = targetY;
            state = STATE_STOPPED;
        }
        else if(state == STATE_FALLING && y < lowerBound){
            // Speed restarts at zero and y is not moved on this step.
            state = STATE_RISING;
            speed = 0;
        }
        else {
            if(speed <= 0) {
                state =  STATE_RISING;
            }
            else if (state == STATE_STOPPED) {
                return layout;
            }

            layout.y+=deltaY();
        }
        return layout;
    }

    public void resetState(){
        // With an initialSpeed of 4 the fall starts at speed 100 and reaches 0 on the tenth apply,
        // which then switches to rising, unless lowerBound is crossed first.
        speed = initialSpeed*25;
        state = STATE_FALLING;
    }
}

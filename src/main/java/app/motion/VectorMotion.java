/*
 * Moves a layout at a constant velocity, adding deltaX and deltaY, derived from speed and angle,
 * to its position on each apply.
 */
package app.motion;

import layout.Layouts.Layout;
import display.Screen;

/**
 * 2D vector capable of describing motion.
 */
public class VectorMotion extends MotionFactory.Motion {

    public VectorMotion(int speed, int angle){
        super(speed, angle);
    }

    @Override
    public Layout apply(Layout layout) {
        angle = angle%360;
        layout.x += deltaX();
        layout.y += deltaY();
        return layout;
    }

    public void setAngle(int angle){
        this.angle  = angle;
        int normalized = angle % 360;
    }

    public int deltaX(){
        double progress = speed/(double)100;
        double dx = Screen.scale(progress) * Math.sin(Math.toRadians(angle));
        // A nonzero fraction below one pixel becomes 1 or -1 so that slow motion still moves. For
        // example, 0.3 gives 1, 2.7 truncates to 2, and anything within 0.0001 of zero gives 0.
        if(dx > 0.0001 && dx < 1) {
            return 1;
        }
        if(dx < -0.0001 && dx > -1) {
            return -1;
        }
        return (int)dx;
    }

    public int deltaY(){
        double progress = speed/(double)100;
        // cos(180-angle) equals -cos(angle): angle 0 gives a negative dy, angle 180 a positive
        // one.
        double dy = Screen.scale(progress) * Math.cos(Math.toRadians(180-angle));
        if(dy > 0.0001 && dy < 1) {
            return 1;
        }
        if(dy < -0.0001 && dy > -1) {
            return -1;
        }
        return (int)dy;
    }
}

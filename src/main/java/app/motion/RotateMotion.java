/*
 * Only turns the angle by speed degrees per apply, wrapping at 360, and leaves the layout's
 * position untouched.
 */
package app.motion;

import layout.Layouts.Layout;

public class RotateMotion extends MotionFactory.Motion {

    public RotateMotion(int speed, int angle) {
        super(speed, angle);
    }

    @Override
    public Layout apply(Layout layout) {
        angle = angle%360;
        angle += speed;
        angle = angle %360;
        return layout;
    }
}

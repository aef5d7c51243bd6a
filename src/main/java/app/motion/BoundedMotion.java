/*
 * Moves a layout like VectorMotion but bounces it off the screen edges. For each axis, if the next
 * position would leave the screen, the angle is mirrored so that axis's delta flips sign before
 * the step is taken.
 */
package app.motion;

import layout.Layouts.Layout;
import display.Screen;

public class BoundedMotion extends VectorMotion {

    public BoundedMotion(int speed, int angle) {
        super(speed, angle);
    }

    @Override
    public Layout apply(Layout layout) {
        angle %= 360;

        //check x
        if(!isInsideX(layout.x + deltaX(), layout.width))
        {
            mirrorHorizontal();
        }

        //apply change

        layout.x+= deltaX();


        //check y
        if(!isInsideY(layout.y + deltaY(), layout.height))
        {
            mirrorVertical();
        }
        //apply change
        layout.y += deltaY();

        return layout;
    }

    public boolean isInsideX(int x, int width)
    {
        // Strict bounds: an x of 0, or a right edge at Screen.width, already counts as outside.
        return x > 0 && x + width < Screen.width;
    }

    public boolean isInsideY(int y, int height)
    {
        return y > 0 && y+height < Screen.height;
    }
}

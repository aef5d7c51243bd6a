package app.motion;

import layout.Layouts.Layout;
import display.Screen;

public class ArcMotion extends MotionFactory.Motion{

    // distance below the limit at which a falling arc turns back
    public int margin;

    // limit that the far edge may not pass
    public int limit;

    /**
     * Constructor with arguments.
     * @param speed     inital speed
     * @param angle     inital angle
     * @param margin    distance below the limit at which a falling arc turns back
     * @param limit     limit that the far edge may not pass
     */
    public ArcMotion(int speed, int angle, int margin, int limit) {
        super(speed, angle);
        this.margin = margin;
        this.limit = limit;
    }

    /**
     * Change the sign of the vertical component of the motion
     */
    @Override
    public void mirrorVertical()
    {
        // Gives 180 minus the angle, which may be negative because Java's % keeps the sign: 0
        // becomes 180, 270 becomes -90.
        angle = 180 - (angle%360);
        angle %= 360;
    }

    @Override
    public Layout apply(Layout layout) {

        // normalise the angle
        angle = angle % 360;

        // adjust speed depending on the direction of travel
        if(angle == 0)
        {
            // Angle 0 moves toward smaller y and loses speed each step; angle 180 moves toward
            // larger y and gains it.
            speed--;
        }
        else if (angle == 180)
        {
            speed++;
        }

        // calculate delta based on speed, and angle
        layout.x += deltaX();

        // y position after this step
        int nextY = layout.y + deltaY();

        // The far edge is the next y plus the height.
        if(nextY + layout.height < limit)
        {
            if (angle == 0)
            {
                // passed the margin, so turn back with speed reset
                if(nextY <= (limit - margin))
                {
                    speed = 0;
                    mirrorVertical();
                }
            }
        }
        else // far edge reached the limit
        {
            mirrorVertical();
        }

        // Recomputed after any mirror, so this step already goes in the new direction.
        layout.y += deltaY();

        return layout;
    }

    public int deltaX(){
        // Divides by 10, not 100 as VectorMotion does, so the same speed moves ten times as far.
        double progress = (double)speed/10;
        double dx = Screen.scale(progress) * Math.sin(Math.toRadians(angle));
        // disambiguate zeros
        if(dx > 0.0001 && dx < 1) {
            return 1;
        }
        if(dx < -0.0001 && dx > -1) {
            return -1;
        }
        // The cast truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
        return (int)dx;
    }

    public int deltaY(){
        double progted =(double)speed/10;
        // cos(180 - angle) is -cos(angle), so angle 0 gives a negative dy.
        double dy = Screen.scale(progted) * Math.cos(Math.toRadians(180-angle));
        // disambiguate zeros
        if(dy > 0.0001 && dy < 1) {
            return 1;
        }
        if(dy < -0.0001 && dy > -1) {
            return -1;
        }
        return (int)dy;
    }
}

/*
 * Places a layout on a circle rather than moving it by a velocity. Each apply turns the angle by
 * angleStep degrees, then sets x and y absolutely from the center, radius and new angle.
 */
package app.motion;

import layout.Layouts.Layout;

public class CircleMotion extends MotionFactory.Motion {

    public int radius;
    public int angleStep;

    public int centerX;
    public int centerY;

    public int startX;
    public int startY;

    public int initialAngleStep;

    /**
     * Create circular motion object
     */
    public CircleMotion(int startAngle, int centerX, int centerY, int radius, int angleStep)
    {
        super(0, startAngle);
        this.centerX = centerX;
        this.centerY = centerY;
        this.startX = centerX;
        this.startY = centerY;
        this.radius = radius;
        this.angleStep = angleStep;
        this.initialAngleStep = angleStep;
    }

    @Override
    public Layout apply(Layout layout) {
        angle = angle%360;
        angle += angleStep;
        angle = angle%360;
        layout.x = computeX(angle, layout.width);
        layout.y = computeY(angle, layout.height);

        return layout;
    }


    public int computeX(double angle, int width){
        double shift = Math.sin(Math.toRadians(angle));
        int dx = centerX + (int)(shift * radius);
        // Subtracting half the width centers the layout on the point: angle 90, radius 50, centerX
        // 200 and width 20 give 200 + 50 - 10 = 240.
        return dx - (int)(width/2.0);
    }

    public int computeY(double angle, int height){
        // cos(180-angle) equals -cos(angle), so at angle 0 the y offset is -radius.
        double shift = Math.cos(Math.toRadians(180-angle));
        int dy = centerY + (int)(shift * radius);
        return dy - (int)(height/2.0);
    }
}

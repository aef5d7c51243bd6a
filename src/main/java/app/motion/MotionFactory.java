package app.motion;

import layout.Layouts.Layout;

/**
 * Only static factory methods; the private constructor keeps it from being instantiated.
 */
public class MotionFactory {

    private MotionFactory() {}

    /**
     * Create Motion
     * Motion does no movement
     */
    public static Motion createMotion()
    {
        // The base Motion's apply returns null instead of the layout.
        return new Motion();
    }

    /**
     *  ArcMotion
     * @param margin distance below the limit at which a falling arc turns back
     * @param limit limit that the far edge may not pass
     */
    public static Motion createArc(int speed, int angle, int margin, int limit)
    {
        return new ArcMotion(speed, angle, margin, limit);
    }

    /**
     * CircleMotion around a center point
     */
    public static Motion createCircle(int startAngle, int centerX, int centerY, int radius, int angleStep)
    {
        return new CircleMotion(startAngle, centerX, centerY, radius, angleStep);
    }

    /**
     * StateMotion that rises to a target and falls to a lower bound
     */
    public static Motion createState(int speed, int direction, int state, int targetY, int lowerBound)
    {
        // direction is passed on as the initial angle.
        return new StateMotion(speed, direction, state, targetY, lowerBound);
    }

    /**
     * VectorMotion at a fixed speed and angle
     */
    public static Motion createVector(int speed, int direction)
    {
        return new VectorMotion(speed, direction);
    }

    /**
     * DecayMotion whose speed drops step by step down to the initial speed
     */
    public static Motion createDecay(int speed, int angle)
    {
        return new DecayMotion(speed, angle);
    }

    /**
     * BoundedMotion that bounces off the screen edges
     */
    public static Motion createBounded(int speed, int angle)
    {
        return new BoundedMotion(speed, angle);
    }

    /**
     * Create PathMotion
     * @param centimeters size of the path
     * @param angle direction to go in
     */
    public static Motion createPathForAngle(double centimeters, int angle)
    {
        // The argument order selects the constructor: a double then an int picks the shape from
        // the angle.
        return new PathMotion(centimeters, angle);
    }

    /**
     * Create PathMotion
     * @param direction orientation of the path
     * @param centimeters size of the path
     */
    public static Motion createPathForShape(int direction, double centimeters)
    {
        // An int then a double takes the shape index 0 to 3 directly; any other index gives a path
        // that never moves.
        return new PathMotion(direction, centimeters);
    }

    /**
     * Static innner class with basic motion capability and default implementation.
     */
    public static class Motion
    {
        public int angle;
        public int speed;

        public int initialSpeed;
        public int initialAngle;

        /**
         * Leaves every field at 0.
         */
        public Motion(){
        }

        public Motion(int speed, int angle)
        {
            this.speed = speed;
            this.angle = angle;
            // Kept so that subclasses can reset to the starting values, as DecayMotion and
            // StateMotion do with initialSpeed.
            this.initialAngle = angle;
            this.initialSpeed = speed;
        }

        public Layout apply(Layout layout) {
            return null;
        }
        /**
         * Mirror the angle so that the sign of the horizontal component changes.
         */
        public void mirrorHorizontal()
        {
            // Flips the sign of sin for the x component: 90 becomes 270 and 0 stays 0; nonnegative
            // input gives 0 to 359.
            angle = 360 - (angle%360);
            angle %= 360;
        }

        /**
         * Mirror the angle so that the sign of the vertical component changes.
         */
        public void mirrorVertical()
        {
            // Equals 180 minus the angle, modulo 360, and flips the sign of the y component: 30
            // becomes 150 and 90 stays 90; nonnegative input gives 0 to 359.
            angle = 540 - (angle%360);
            angle %= 360;
        }
    }
}

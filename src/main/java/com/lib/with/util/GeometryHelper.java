/*
 * Converts between screen angles and x/y offsets on a circle, plus a few plain arithmetic helpers.
 * Angles are whole degrees measured clockwise from straight up, with y growing downward, so 0
 * points up and 90 points right; angleOf and the two offset methods follow the same convention.
 * The print methods log sample offsets through Logger2 so the math can be checked by eye.
 * GeometryUtil holds no state, so getHelper returning a new one on each call changes no result.
 */
package com.lib.with.util;

public class GeometryHelper {
    private static GeometryHelper instance;

    private GeometryHelper() { }

    private GeometryUtil createHelper() {
        return new GeometryUtil();
    }

    public static GeometryUtil getHelper() {
        if (instance == null) {
            instance = new GeometryHelper();
        }
        return instance.createHelper();
    }

    public class GeometryUtil {
        private GeometryUtil() {}

        /**
         * Both offsets go through Statistics.of(...).createValue(0) and then an int cast before
         * they are logged.
         */
        private void printPoint(int degree, int radius) {
            Logger2.error("X:", (int) Statistics.of(getHelper().xOffset(degree, radius)).createValue(0), "Y:", (int) Statistics.of(getHelper().yOffset(degree, radius)).createValue(0));
        }

        public void printAngles() {
            Logger2.error("x: ", "angle: ", 0, getHelper().xOffset(0, 1));
            Logger2.error("x: ", "angle: ", 45, getHelper().xOffset(45, 1));
            Logger2.error("x: ", "angle: ", 90, getHelper().xOffset(90, 1));
            Logger2.error("x: ", "angle: ", 135, getHelper().xOffset(135, 1));
            Logger2.error("x: ", "angle: ", 180, getHelper().xOffset(180, 1));
            Logger2.error("x: ", "angle: ", 225, getHelper().xOffset(225, 1));
            Logger2.error("x: ", "angle: ", 270, getHelper().xOffset(270, 1));
            Logger2.error("x: ", "angle: ", 315, getHelper().xOffset(315, 1));
            Logger2.error("x: ", "angle: ", 360, getHelper().xOffset(360, 1));
            Logger2.error("y: ", "angle: ", 0, getHelper().yOffset(0, 1));
            Logger2.error("y: ", "angle: ", 45, getHelper().yOffset(45, 1));
            Logger2.error("y: ", "angle: ", 90, getHelper().yOffset(90, 1));
            Logger2.error("y: ", "angle: ", 135, getHelper().yOffset(135, 1));
            Logger2.error("y: ", "angle: ", 180, getHelper().yOffset(180, 1));
            Logger2.error("y: ", "angle: ", 225, getHelper().yOffset(225, 1));
            Logger2.error("y: ", "angle: ", 270, getHelper().yOffset(270, 1));
            Logger2.error("y: ", "angle: ", 315, getHelper().yOffset(315, 1));
            Logger2.error("y: ", "angle: ", 360, getHelper().yOffset(360, 1));
        }

        /**
         * Logs the vertices of regular 3- to 6-sided polygons of radius 240, with a heading for
         * each side count, spacing the vertices 360/n degrees apart starting from 0 (straight up).
         */
        public void printPolygonTicks(){
            Logger2.error("3각형");
            printPoint(0, 240);
            printPoint(120, 240);
            printPoint(240, 240);
            Logger2.error("4각형");
            printPoint(0, 240);
            printPoint(90, 240);
            printPoint(180, 240);
            printPoint(270, 240);
            Logger2.error("5각형");
            printPoint(0, 240);
            printPoint(72, 240);
            printPoint(144, 240);
            printPoint(216, 240);
            printPoint(288, 240);
            Logger2.error("6각형");
            printPoint(0, 240);
            printPoint(60, 240);
            printPoint(120, 240);
            printPoint(180, 240);
            printPoint(240, 240);
            printPoint(300, 240);
        }

        /**
         * Splits by quadrant, measures atan2 against the nearer axis and adds that quadrant's base
         * angle; the cast truncates to whole degrees. Examples: (1,-1) gives 45, (1,0) gives 90,
         * (0,1) gives 180, (-1,0) gives 270, (-1,-1) gives 315. The final return 0 is reached only
         * when every comparison fails, as with NaN.
         */
        public int angleOf(float x, float y) {
            if(x >= 0 && y >= 0){
                return 90 + (int) (Math.atan2(Math.abs(y), Math.abs(x)) / (2 * Math.PI / 360));
            }
            if(x >= 0 && y < 0){
                return (int) (Math.atan2(Math.abs(x), Math.abs(y)) / (2 * Math.PI / 360));
            }
            if(x < 0 && y >= 0){
                return 180 + (int) (Math.atan2(Math.abs(x), Math.abs(y)) / (2 * Math.PI / 360));
            }
            if(x < 0 && y < 0){
                return 270 + (int) (Math.atan2(Math.abs(y), Math.abs(x)) / (2 * Math.PI / 360));
            }
            return 0;
        }

        public double xOffset(int angle, double radius) {
            // Rewriting the clockwise-from-up angle as 450 minus angle makes the cosine equal
            // sin(angle), so x = radius·sin(angle); angle 90 with radius 1 gives cos(360°) = 1.
            angle = 360 - angle;
            angle += 90;
            return Statistics.of(radius * Math.cos(Math.toRadians(angle))).createValue(2);
        }

        public double yOffset(int angle, double radius) {
            angle = 360 - angle;
            angle += 90;
            // The negation gives y = -radius·cos(angle), so angle 0 points up: radius 240 gives
            // -240. The sign is applied after createValue(2).
            return -Statistics.of(radius * Math.sin(Math.toRadians(angle))).createValue(2);
        }

        public double distance(int x1, int y1, int x2, int y2) {
            return Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow(y1 - y2, 2));
        }

        /**
         * Truncates instead of rounding, so 15 gives 3, not 4.
         */
        public int roundedSqrt(double value) {
            return (int) Math.sqrt(value);
        }

        public double quotient(double a, double b) {
            return a / b;
        }

        public double quotientOfDoubles(double a, double b) {
            return a / b;
        }
    }
}

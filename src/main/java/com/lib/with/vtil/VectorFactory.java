/*
 * Wraps an integer x/y difference in a Vector2D that reports a whole-degree direction and a
 * truncated length. getVector lazily creates one shared factory as the outer instance and returns
 * a new vector on each call.
 */
package com.lib.with.vtil;

public class VectorFactory {

    private static VectorFactory instance;

    private VectorFactory() {
    }

    private Vector2D createVector(int deltaX, int deltaY) {
        return new Vector2D(deltaX, deltaY);
    }

    public static Vector2D getVector(int deltaX, int deltaY) {
        if (instance == null) instance = new VectorFactory();
        return instance.createVector(deltaX, deltaY);
    }

    public class Vector2D {

        private int deltaX;
        private int deltaY;

        public Vector2D(int deltaX, int deltaY) {
            this.deltaX = deltaX;
            this.deltaY = deltaY;
        }

        /**
         * The angle runs from the negative y direction toward positive x, from 0 to 359: (0,-5)
         * gives 0, (5,0) gives 90, (0,5) gives 180 and (-5,0) gives 270. For (-1,-5), atan2(5,1)
         * is about 78.7, plus 270 truncates to 348. With y growing downward, as on screen, this is
         * clockwise from straight up. The zero vector falls into the third branch and returns 90.
         */
        public int getAngle() {

            int angleDeg = 0;

            // deltaX >= 0 AND deltaY < 0
            if (deltaX >= 0 && deltaY < 0)
                angleDeg = (int) (Math.atan2(Math.abs(deltaX), Math.abs(deltaY)) / (Math.PI / 180));
                // deltaX < 0 AND deltaY >= 0
            else if (deltaX < 0 && deltaY >= 0)
                angleDeg = (int) (Math.atan2(Math.abs(deltaX), Math.abs(deltaY)) / (Math.PI / 180) + 180);
                // deltaX >= 0 AND deltaY >= 0
            else if (deltaX >= 0 && deltaY >= 0)
                angleDeg = (int) (Math.atan2(Math.abs(deltaY), Math.abs(deltaX)) / (Math.PI / 180) + 90);
                // deltaX < 0 AND deltaY < 0
            else if (deltaX < 0 && deltaY < 0)
                angleDeg = (int) (Math.atan2(Math.abs(deltaY), Math.abs(deltaX)) / (Math.PI / 180) + 270);

            return angleDeg;
        }

        public int getLength() {

            int distance;

            double xx = Math.pow(Math.abs(deltaX), 2);
            double yy = Math.pow(Math.abs(deltaY), 2);

            // Truncated, not rounded: (3, 4) gives 5, and (1, 1) gives 1 from about 1.414.
            distance = (int) Math.sqrt(xx + yy);

            return distance;
        }
    }
}

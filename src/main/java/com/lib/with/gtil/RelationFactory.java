package com.lib.with.gtil;

import android.graphics.Rect;

public class RelationFactory
{
    private static RelationFactory instance;

    public static final int
            POSITION_LEFT = 0,
            POSITION_TOP = 1,
            POSITION_RIGHT = 2,
            POSITION_BOTTOM = 3;

    private RelationFactory(){}

    private RectRelation create(Rect p1, Rect p2)
    {
        return new RectRelation(p1, p2);
    }

    /**
     * Wraps two rectangles for getNearestSide; overlaps works on whatever rectangles it is given.
     */
    public class RectRelation
    {
        private Rect
                p1,
                p2;

        private RectRelation(Rect p1, Rect p2)
        {
            this.p1 = p1;
            this.p2 = p2;
        }

        // basic structure for Rect intersection

        public boolean overlaps(Rect r1, Rect r2)
        {
            // Android's Rect.intersects compares strictly, so rectangles that only share an edge
            // do not count as overlapping.
            if(r1.intersects(r2.left, r2.top, r2.right, r2.bottom)) return true;
            else return false;
        }

        // return the nearest side an object is to another's center, based on angle

        public int getNearestSide(double angle)
        {
            // 100000 marks a side that the angle rules out, so that side loses to any smaller
            // overlap depth.
            int
                    dist1 = 100000, dist2 = 100000, dist3 = 100000, dist4 = 100000;

            // Angle ranges are open: at exactly 0 or 360 all four sides stay at 100000 and the
            // result is POSITION_BOTTOM.
            if(overlaps(p1, p2))
            {
                // dist1 is distance from right of me to left of other

                if(angle > 180 && angle < 360)
                    if(p1.right >= p2.left) dist1 = (p1.right - p2.left);

                // dist2 is distance from right of other to left of me

                if(angle > 0 && angle < 180)
                    if(p2.right >= p1.left) dist2 = (p2.right - p1.left);

                // dist3 is distance from bottom of other to top of me

                if(angle > 90 && angle < 270)
                    if(p2.bottom >= p1.top) dist3 = (p2.bottom - p1.top);

                // dist4 is distance from bottom of me to top of other

                if((angle > 0 && angle < 90) || (angle > 270 && angle < 360))
                    if(p1.bottom >= p2.top) dist4 = (p1.bottom - p2.top);

                // The comparisons are strict, so ties resolve to RIGHT over LEFT and BOTTOM over
                // TOP, and top or bottom wins a tie against left or right.
                if(dist2 < dist1)
                {
                    if(dist3 < dist4)
                    {
                        if(dist2 < dist3) return POSITION_LEFT;
                        else return POSITION_TOP;
                    }

                    else
                    {
                        if(dist2 < dist4) return POSITION_LEFT;
                        else return POSITION_BOTTOM;
                    }
                }

                else
                {
                    if(dist3 < dist4)
                    {
                        if(dist1 < dist3) return POSITION_RIGHT;
                        else return POSITION_TOP;
                    }

                    else
                    {
                        if(dist1 < dist4) return POSITION_RIGHT;
                        else return POSITION_BOTTOM;
                    }
                }
            }

            // if no overlap, return 0

            return 0;
        }


    }


    public static RectRelation getRelation(Rect p1, Rect p2)
    {
        if(instance == null)
        {
            instance = new RelationFactory();
        }

        return instance.create(p1, p2);
    }
}

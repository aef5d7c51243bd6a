/*
 * Moves a layout through a fixed list of eight relative offsets, one per apply. The offsets swing
 * back and forth with halving amplitude in one of four orientations. The list is built once by
 * either constructor; after its last entry, apply leaves the layout unchanged.
 */
package app.motion;

import java.util.ArrayList;
import layout.Layouts.Layout;
import display.Screen;

/**
 * Path with shapes!
 */
public class PathMotion extends MotionFactory.Motion {

    /**
     * These are offsets, not positions: each Layout holds only the x and y to add on one step.
     */
    private ArrayList<Layout> points;

    public PathMotion(double centimeters, int direction){
        super(0,0);
        int dir = direction%360;
        // 46..135 gives shape 2, 136..225 gives 1 and 226..315 gives 0. Anything else, including
        // the negative remainder of a negative direction, gives 3.
        if(dir > 45 && dir <= 135)
        {
            buildPoints(2, centimeters);
        }
        else if ((dir > 135 && dir <= 225))
        {
            buildPoints(1, centimeters);
        }
        else if ((dir > 225 && dir <= 315))
        {
            buildPoints(0, centimeters);
        }
        else if (dir > 315 || dir <= 45){
            buildPoints(3, centimeters);
        }
    }

    /**
     * Index of the next offset to apply. It starts at 0 and is never reset, so the path plays once
     * per instance.
     */
    private int nextIndex;
    /**
     * Create the PathObject
     * @param shape
     * @param centimeters
     */
    public PathMotion(int shape, double centimeters){
        super(0, 0);
        buildPoints(shape, centimeters);
    }

    @Override
    public Layout apply(Layout layout) {
        // The null check covers a list that was never built. Past the last offset, or with the
        // empty list an unknown shape number leaves, the layout is returned unmoved.
        if(points != null && points.size() > nextIndex) {
            layout.x += points.get(nextIndex).x;
            layout.y += points.get(nextIndex).y;
            nextIndex++;
        }
        return layout;
    }

    public void buildPoints(int orientation, double centimeters)
    {
        this.points = new ArrayList<>();

        int size = Screen.toPixels(centimeters);
        // Integer halving: a size of 80 pixels gives 40, 20 and 10, and a size of 10 gives 5, 2
        // and 1.
        int half_size = size/2;
        int quarter = size/4;
        int eighth_size = size/8;


        // Each shape's offsets sum to zero on both axes, so after all eight steps the layout is
        // back where it started.
        if(orientation == 0){
            points.add(new Layout().setPosition(-size, 0));
            points.add(new Layout().setPosition(size, half_size));
            points.add(new Layout().setPosition(-half_size, -half_size));
            points.add(new Layout().setPosition(half_size, quarter));
            points.add(new Layout().setPosition(-quarter, -quarter));
            points.add(new Layout().setPosition(quarter, eighth_size));
            points.add(new Layout().setPosition(-eighth_size, -eighth_size));
            points.add(new Layout().setPosition(eighth_size, 0));
        }
        else if (orientation == 1)
        {
            points.add(new Layout().setPosition(0, size));
            points.add(new Layout().setPosition(-half_size, -size));
            points.add(new Layout().setPosition(half_size, half_size));
            points.add(new Layout().setPosition(-quarter, -half_size));
            points.add(new Layout().setPosition(quarter, quarter));
            points.add(new Layout().setPosition(-eighth_size, -quarter));
            points.add(new Layout().setPosition(eighth_size, eighth_size));
            points.add(new Layout().setPosition(0, -eighth_size));
        }
        else if (orientation == 2)
        {
            // Shape 2 is shape 0 with every x negated.
            points.add(new Layout().setPosition(size, 0));
            points.add(new Layout().setPosition(-size, half_size));
            points.add(new Layout().setPosition(half_size, -half_size));
            points.add(new Layout().setPosition(-half_size, quarter));
            points.add(new Layout().setPosition(quarter, -quarter));
            points.add(new Layout().setPosition(-quarter, eighth_size));
            points.add(new Layout().setPosition(eighth_size, -eighth_size));
            points.add(new Layout().setPosition(-eighth_size, 0));
        }
        else if (orientation == 3)
        {
            // Shape 3 is shape 1 with both x and y negated.
            points.add(new Layout().setPosition(0, -size));
            points.add(new Layout().setPosition(half_size, size));
            points.add(new Layout().setPosition(-half_size, -half_size));
            points.add(new Layout().setPosition(quarter, half_size));
            points.add(new Layout().setPosition(-quarter, -quarter));
            points.add(new Layout().setPosition(eighth_size, quarter));
            points.add(new Layout().setPosition(-eighth_size, -eighth_size));
            points.add(new Layout().setPosition(0, eighth_size));
        }
    }

}

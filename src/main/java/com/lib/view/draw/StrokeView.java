/*
 * Lets the user trace a path through registered candidate points, draws the path as connected line
 * segments, and reports the chosen candidates to a listener. setup creates the candidate list and
 * addCandidate fills it. onTouchEvent then picks a candidate on press, adds candidates or rolls
 * the path back on moves, and appends a trailing free point that follows the finger. Candidates
 * carry an id of zero or more while free touch points keep id -1, and notifyStrokesChanged sends
 * only candidates. With instantCommit the press alone commits one candidate; with locked, touches
 * are consumed but ignored.
 */
package com.lib.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.ctil.LineChecker;
import com.lib.with.vtil.MotionEventHelper;
import com.lib.with.vtil.MotionEventHelper.MotionEventWrapper;

import java.util.ArrayList;

public class StrokeView extends View {

    /**
     * Serves both as a candidate and as a free touch point. A candidate is built by the
     * ten-argument constructor; its left, top and right are used by isStraightContinuation, and
     * its bottom and width are hit radii. A free touch point is built by the four-argument
     * constructor and keeps id -1 with those fields zero.
     */
    public static class StrokePoint {
        private Paint paint;
        private int x;
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public Paint getPaint() {
            return paint;
        }

        private int left;
        private int top;
        private int right;
        private int bottom;
        private int width;
        private int id = -1;

        public int getId() {
            return id;
        }

        public int getTop() {
            return top;
        }

        public int getLeft() {
            return left;
        }

        public StrokePoint(int x, int y, int color, int width) {
            this.x = x;
            this.y = y;
            initPaint(color, width);
        }

        /**
         * Parameter order differs from field order: x and y come after right, and bottom comes
         * before the two widths. width2 sets only the paint's stroke width.
         */
        public StrokePoint(int id, int left, int top, int right, int x, int y, int bottom, int width, int color, int width2) {
            this.id = id;
            this.left = left;
            this.top = top;
            this.right = right;
            this.x = x;
            this.y = y;
            this.bottom = bottom;
            this.width = width;

            initPaint(color, width2);
        }

        private void initPaint(int color, int width) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStrokeWidth(width);
            paint.setStyle(Paint.Style.FILL);
        }

        public int getWidth2() {
            return width;
        }

        public int getBottom() {
            return bottom;
        }

        public int getRight() {
            return right;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setLeft(int left) {
            this.left = left;
        }
    }

    private ArrayList<StrokePoint> strokes = new ArrayList<>();
    private ArrayList<StrokePoint> candidates;

    public interface StrokeListener {
        void onStrokesChanged(int status, ArrayList<StrokePoint> points);

    }

    /**
     * Only candidates (id >= 0) are sent, in path order, and nothing is sent when the path holds
     * none. The listener receives a new list that holds the same point objects.
     */
    private void notifyStrokesChanged(int status)  {
        if (listener != null) {
            ArrayList<StrokePoint> points = new ArrayList<>();
            for (int i=0; i < strokes.size(); i++) {
                if (strokes.get(i).getId() >= 0) {
                    points.add(strokes.get(i));
                }
            }

            if (points.size() > 0) {
                listener.onStrokesChanged(status, points);
            }
        }
    }

    /**
     * Compares by identity, so only the exact candidate objects added earlier are found.
     */
    private int indexOfStroke(StrokePoint stroke) {
        for (int i=0; i < strokes.size(); i++) {
            if (strokes.get(i) == stroke) return i;
        }

        return -1;
    }

    /**
     * Returns the first candidate in list order whose hit circle contains the touch, skipping
     * those with a negative left. A press uses the width field as radius and a move uses the
     * bottom field, so with addCandidate a press tests its radius argument and a move its width
     * argument.
     */
    private StrokePoint findCandidate(MotionEventWrapper motionEventWrapper, boolean isForWidth) {
        for (int i=0; i < candidates.size(); i++) {
            if (candidates.get(i).getLeft() < 0) continue;
            int radius = candidates.get(i).getBottom();
            if (isForWidth) radius = candidates.get(i).getWidth2();

            if (motionEventWrapper.isNearPoint(candidates.get(i).getX(),
                    candidates.get(i).getY(),  radius)) {
                return candidates.get(i);
            }
        }
        return null;
    }

    /**
     * During a drag the last element is the free touch point added by appendTouch, so the
     * second-to-last element is the latest candidate. The next candidate must share that
     * candidate's left value, and LineChecker must accept its top and right against the latest
     * candidate's top and right.
     */
    private boolean isStraightContinuation(StrokePoint next) {

        // With one element, only the pressed candidate is present, so the first move can never add
        // a candidate.
        if (strokes.size() < 2) {
            return false;
        }

        if (next.getLeft() < 0) return false;


        StrokePoint last = strokes.get(strokes.size() -2);
        if (next.getLeft() != last.getLeft()) return false;


        return LineChecker.create(last.getTop(), last.getRight()).isStraight(next.getTop(), next.getRight());
    }

    // Drops every stroke point after index i.
    private void removeStrokes(int i) {
        // Walking down from the end keeps the remaining indices stable while removing; for i = 1
        // on a list of four, indices 3 and 2 go and two elements remain.
        for (int k = strokes.size()-1; k >= 0; k--) {
            if (k > i)
            strokes.remove(k);
        }
    }

    private Context context;

    private StrokeListener listener;
    private int groupId;

    private int viewWidth;
    private int viewHeight;
    private boolean locked;
    private boolean instantCommit;

    public StrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * With candidates null, onTouchEvent returns false, so touches are not consumed until setup
     * runs again.
     */
    public StrokeView release() {
        candidates = null;
        requestLayout();
        return this;
    }

    public StrokeView clearCandidates() {
        candidates.clear();
        return this;
    }

    public StrokeView setModes(boolean isLocked, boolean lineCommit) {
        locked = isLocked;
        instantCommit = lineCommit;

        requestLayout();
        return this;
    }

    public StrokeView addCandidate(int id, int left, int top, int right, int x, int y, int width, int radius, int groupColor) {

        // The view's groupId goes in as the paint width argument. The width and radius arguments
        // land in the bottom and width fields that findCandidate uses as hit radii.
        StrokePoint item = new StrokePoint(id, left, top, right, x, y, width, radius, groupColor, groupId);
        candidates.add(item);

        return this;
    }

    public StrokeView setup(int groupId, StrokeListener listener) {
        this.listener = listener;
        this.groupId = groupId;
        // Each setup starts a new empty candidate list; addCandidate and clearCandidates need it.
        this.candidates = new ArrayList<>();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
// Every segment uses the first point's paint, so the whole path is drawn in the pressed
// candidate's color.
if (strokes != null && strokes.size() > 1) {
            for (int i=0; i < strokes.size() - 1; i++) {
                canvas.drawLine(
                        strokes.get(i).getX(), strokes.get(i).getY(),
                        strokes.get(i+1).getX(), strokes.get(i+1).getY(), strokes.get(0).getPaint());
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (candidates == null) return false;

        // A locked view swallows touches without changing the path.
        if (locked) return true;

        MotionEventWrapper motionEventWrapper = MotionEventHelper.wrap(context, event);

        if (motionEventWrapper.isDown()) {

            StrokePoint stroke = findCandidate(motionEventWrapper, true);
            if (stroke != null) {
                // A press away from every candidate leaves the path empty, and later moves return
                // early.
                strokes.add(stroke);

                if (!instantCommit) {
                    notifyStrokesChanged(0);
                } else {
                    // In instant-commit mode the pressed candidate is reported with status 2 and
                    // cleared at once, and the move and up branches below are skipped.
                    notifyStrokesChanged(2);
                    strokes.clear();
                }

            }
       } else if (!instantCommit && motionEventWrapper.isMove()) {
            if (strokes.size() == 0) return true;

            StrokePoint stroke = findCandidate(motionEventWrapper, false);
            if (stroke != null && isStraightContinuation(stroke)) {

                // A candidate already in the path cuts the path back to it; for example, [A, B, C,
                // free] moving onto B leaves [A, B]. A new candidate replaces the trailing free
                // point or is appended.
                int i = indexOfStroke(stroke);
                if (i >= 0) {
                    removeStrokes(i);
                } else {
                    setTouch_orAdd(stroke);
                }

                notifyStrokesChanged(0);
            }

            // Runs on every move after any candidate change, so the path always ends at the
            // finger.
            appendTouch(motionEventWrapper);
        } else if (!instantCommit && motionEventWrapper.isUp()) {
            // A release reports the path with status 1 and empties it for the next gesture.
            notifyStrokesChanged(1);
            strokes.clear();
        }


        invalidate();
        return true;
    }

    /**
     * The free point takes the last point's color. A last element exists because the move branch
     * returns early when the path is empty.
     */
    private void appendTouch(MotionEventWrapper motionEventWrapper) {
        StrokePoint old = strokes.get(strokes.size() - 1);
        StrokePoint now = new StrokePoint(motionEventWrapper.getX(), motionEventWrapper.getY(), old.getPaint().getColor(), groupId);
        setTouch_orAdd(now);
    }

    // A trailing free touch point (id < 0) is replaced, otherwise the point is appended.
    private void setTouch_orAdd(StrokePoint now) {
        if (strokes.get(strokes.size() - 1).getId() < 0) {
            strokes.set(strokes.size() - 1, now);
        } else {
            strokes.add(now);
        }
    }
}

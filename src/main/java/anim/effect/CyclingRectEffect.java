/*
 * Draws a fixed rectangle, filled or outlined as the current paint's style decides, and moves to
 * the next paint each timer interval unless paused. The sprite argument is ignored.
 */
package anim.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import layout.Sprite;
import timer.UptimeClock;

public class CyclingRectEffect extends Effects.Effect {
    /**
     * Only the reference is stored, so changes made to this Rect elsewhere move the drawn
     * rectangle.
     */
    public Rect bounds;
    public ArrayList<Paint> paints;
    public boolean paused;
    public long duration;
    private int paintIndex;

    public CyclingRectEffect(Rect bounds, long duration, Paint... paints) {
        this.bounds = bounds;
        this.duration = duration;

        initPaints(paints);
    }

    private void initPaints(Paint... paints) {
        this.paints = new ArrayList<>();

        for (Paint paint : paints) {
            this.paints.add(paint);
        }
    }


    @Override
    public boolean release() {
        return true;
    }

    @Override
    public boolean draw(Canvas canvas, Sprite sprite) {
        try {
            // An empty paints list makes get throw, so draw returns false.
            canvas.drawRect(bounds, paints.get(paintIndex));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean update() {
        try {
            if (!paused) {
                if (UptimeClock.hasElapsed(duration, startTime)) {
                    startTime = UptimeClock.now;
                    // Wraps past the last paint back to index 0, for example 0, 1, 0 with two
                    // paints.
                    if (++paintIndex >= paints.size()) {
                        paintIndex = 0;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}

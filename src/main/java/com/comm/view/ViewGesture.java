/*
 * View built on BaseTagCloud that turns its gesture callbacks into one listener call carrying a
 * type and raw screen coordinates. A fling whose dy equals one of the four GestureFactory
 * direction constants reports type 2, 4, 6 or 8 with the raw points of both motion events. A
 * single tap reports -1 with the first event's raw point and zeros for the second. A scroll only
 * requests a new layout, and a double tap does nothing.
 */
package com.comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.lib.frag.tag.BaseTagCloud;
import com.lib.with.vtil.GestureFactory;

public class ViewGesture extends BaseTagCloud {

    private GestureListener listener;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ViewGesture(Context context) {
        super(context);
    }

    public ViewGesture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyListener(int type, int rawX1, int rawY1, int rawX2, int rawY2) {
        if (listener != null) {
            listener.onGesture(type, rawX1, rawY1, rawX2, rawY2);
        }
    }

    @Override
    public void onDoubleTap2() {
    }

    @Override
    public void onFling2(int dx, int dy, int signX, float velocityX, float velocityY) {
        int type = -1;

        // Fling types: 2 up, 4 right, 6 down, 8 left
        if (dy == GestureFactory.DIRECTION_UP) {
            type = 2;
        } else if (dy == GestureFactory.DIRECTION_RIGHT) {
            type = 4;
        } else if (dy == GestureFactory.DIRECTION_DOWN) {
            type = 6;
        } else if (dy == GestureFactory.DIRECTION_LEFT) {
            type = 8;
        } else {
            // Any other dy value reports nothing.
            return;
        }

        // Raw coordinates are relative to the screen, not to this view.
        notifyListener(type, (int) getMotionEvent1().getRawX(), (int) getMotionEvent1().getRawY()
                , (int) getMotionEvent2().getRawX(), (int) getMotionEvent2().getRawY());
    }

    @Override
    public void onScroll2(int dx, int dy, float distanceX, float distanceY, float postDistanceX, float postDistanceY) {
        // Scroll distances are not used; only a relayout is requested.
        requestLayout();
    }

    @Override
    public void onSingleTap() {
        // The second point is 0, 0 because a tap is reported from one event only.
        notifyListener(-1, (int) getMotionEvent1().getRawX(), (int) getMotionEvent1().getRawY()
                , 0, 0);
    }

    public ViewGesture setListener(GestureListener listener) {
        this.listener = listener;

        return this;
    }

    public interface GestureListener {
        void onGesture(int type, int rawX1, int rawY1, int rawX2, int rawY2);
    };

}

/*
 * A plain View that logs its geometry through Logger2.error at each measure, layout and draw, then
 * defers to the View defaults. Its sizing and drawing therefore match an ordinary View.
 */
package com.lib.view.group;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.lib.with.util.Logger2;

public class LoggingView extends View {

    /**
     * Constructor
     *
     * @param context
     */
    public LoggingView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public LoggingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getLeft(), top = getTop(), right = getRight();
        // Logs left, top, width, height, measured width and measured height, separated by spaces.
        Logger2.error("onDraw", left+" "+top+" "+getWidth()+" "+getHeight()+" "+getMeasuredWidth()+" "+getMeasuredHeight());
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger2.error("onLayout", left, top, right, bottom);
        // Uses the same tag and format as the onDraw entry, so both kinds of entry look alike in
        // the log.
        Logger2.error("onDraw", getLeft()+" "+getTop()+" "+getWidth()+" "+getHeight()+" "+getMeasuredWidth()+" "+getMeasuredHeight());
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // getSize strips the mode bits, so only the sizes are logged, not whether they are exact
        // or upper limits.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Logger2.error("onMeasure", width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

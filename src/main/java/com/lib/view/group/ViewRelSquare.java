/*
 * A RelativeLayout measured with its width spec in place of its height spec. setWillNotDraw(false)
 * lets onDraw run for this container.
 */
package com.lib.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ViewRelSquare extends RelativeLayout {

    public ViewRelSquare(Context context) {
        super(context);
        this.setWillNotDraw(false);
    }

    public ViewRelSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWillNotDraw(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // An exact 300 px width spec gives 300 x 300, whatever height spec was passed.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

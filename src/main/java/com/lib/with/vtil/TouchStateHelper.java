package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class TouchStateHelper {

    private TouchStateHelper() { }

    /**
     * 터치 동작(MotionEvent action: 0 down, 1 up, 2 move, 3 cancel)을 dispatch 로 넘긴다.
     */
    public static class StateTouchListener implements View.OnTouchListener {

        private Context context;

        public StateTouchListener(Context context) {
            this.context = context;
        }

        public void dispatch(int state) { }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            dispatch(event.getActionMasked());
            return true;
        }
    }
}

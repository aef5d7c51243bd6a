package com.lib.with.vtil;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.view.views.LinearContainer;
import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastGesturePopupTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aToastOnItsOwnBackgroundShowsItsMessage() {
        ToastHelper.getDelayedToast(activity, "저장했습니다", R.drawable.default_icon).showCustomBackground();
        ViewGroup shown = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("저장했습니다", ((TextView) shown.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFlingToTheRightReportsItsDirectionAndSpeed() {
        final int[] swipe = new int[4];
        View view = new View(activity);
        GestureHelper.GestureTouchListener listener = new GestureHelper.GestureTouchListener(activity) {
            @Override
            public void onSwipe(int angle, int direction, int distance, int pps) {
                swipe[0] = angle; swipe[1] = direction; swipe[2] = distance; swipe[3] = pps;
            }
        };
        long down = SystemClock.uptimeMillis();
        listener.onTouch(view, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 110, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 210, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 310, 100, 0));
        assertEquals(GestureFactory.DIRECTION_RIGHT, swipe[1]);
        assertEquals(GestureFactory.SPEED_FAST, swipe[3]);
    }

    @Test
    public void aPopupOnItsOwnContainerTakesTextThroughItsPanel() {
        LinearContainer content = new LinearContainer(activity) {
            @Override
            public int getLayoutId() {
                return R.layout.popup_container_panel;
            }
        };
        ViewAnimationFactory.AnimatedViewBuilder panel =
                ViewAnimationFactory.createBuilderType5(activity, content.container, R.id.popup_layout, R.id.popup_text);
        AnimatedPopupFactory.createWithView(activity, 1.0, content, panel).setText("정답").moveLeft(10).setPadding(4);
        assertEquals("정답", panel.getTextView().getText().toString());
        assertEquals(-DimensionHelper.get(activity).dpToPx(10), panel.getTextView().getTranslationX(), 0.01);
    }
}

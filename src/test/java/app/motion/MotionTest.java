package app.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import display.Screen;
import layout.Layouts;
import layout.Layouts.Layout;

@RunWith(RobolectricTestRunner.class)
public class MotionTest {

    @Before
    public void setUpScreen() {
        Screen.setMetrics(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void boundedMotionMovesTheLayoutAndKeepsItOnScreen() {
        Layout layout = Layouts.ofSize(20, 20).setPosition(100, 100);
        MotionFactory.Motion motion = MotionFactory.createBounded(1000, 90);

        motion.apply(layout);
        assertTrue(layout.x > 100);
        assertEquals(100 + (int) Screen.scale(10), layout.x);
        assertEquals(100, layout.y);

        for (int i = 0; i < 200; i++) {
            motion.apply(layout);
            assertTrue(layout.x > 0 && layout.getRight() < Screen.width);
        }
    }

    @Test
    public void risingStateMotionStopsAtItsTarget() {
        Layout layout = Layouts.ofSize(20, 20).setPosition(0, 0);
        StateMotion motion = (StateMotion) MotionFactory.createState(0, 180, StateMotion.STATE_RISING, 200, 0);

        for (int i = 0; i < 10; i++) {
            motion.apply(layout);
        }
        assertTrue(layout.y > 0 && layout.y < 200);

        for (int i = 0; i < 100; i++) {
            motion.apply(layout);
        }
        assertEquals(200, layout.y);
        assertEquals(StateMotion.STATE_STOPPED, motion.state);
    }
}

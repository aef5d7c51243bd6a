package com.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.sound.SoundManager;
import com.brivodor.stage.StageAct;
import com.mcu.game.word.remind.free.R;
import com.solvetro.act.GameAct;
import com.solvetro.act.GameActTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// The screens within three touches of the start on a phone of 360 by 740 dp, reached by touches at the
// middle of each control: every control and text shown has a size, lies on the screen and is not covered.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final StringBuilder faults = new StringBuilder();

    @Test
    public void everyScreenWithinThreeTouchesIsUsable() {
        ReflectionHelpers.setStaticField(SoundManager.class, "_PLAYER", null);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        idle();
        View home = check(main.getWindow().getDecorView(), "main");
        closeDialog(touch(home, R.id.groGold), "shop");
        closeDialog(touch(check(touch(home, R.id.groSetting), "menu"), R.id.groBad), "opinion");
        closeDialog(touch(home, R.id.groLicense), "license");
        touch(home, R.id.groRank);
        assertNotNull("Rank opens the leaderboard", shadowOf(main).getNextStartedActivityForResult());

        touch(home, R.id.groStart);
        GameAct game = started(main, GameAct.class);
        View play = check(game.getWindow().getDecorView(), "game");
        closeDialog(touch(play, R.id.groSetting), "game settings");
        closeDialog(touch(play, R.id.groHint), "hint");
        for (String letter : new String[] {"고", "양", "이"}) {
            for (int i = 0; i < 12; i++) {
                View panel = game.findViewById(game.getResources().getIdentifier("groPanel" + i, "id", game.getPackageName()));
                if (letter.equals(GameActTest.texts(panel))) {
                    touch(play, panel);
                    break;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog clear = ShadowDialog.getLatestDialog();
        assertTrue("the answer clears the stage", clear.isShowing() && clear.findViewById(R.id.groGoldAd) != null);
        check(clear.getWindow().getDecorView(), "stage clear");

        touch(home, R.id.groStage);
        StageAct stage = started(main, StageAct.class);
        View stages = check(stage.getWindow().getDecorView(), "stages");
        check(touch(stages, R.id.groTab2), "stages, second tab");
        touch(stages, ((ViewGroup) stage.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.groTitle));
        assertEquals(GameAct.class.getName(), shadowOf(stage).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", faults.toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        T act = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        idle();
        return act;
    }

    // a touch at the middle of the control; what shows then: the dialog it opened or the same window
    private static View touch(View window, int id) {
        return touch(window, window.findViewById(id));
    }

    private static View touch(View window, View control) {
        Dialog before = ShadowDialog.getLatestDialog();
        Rect at = rect(control);
        int[] origin = new int[2];
        window.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at.exactCenterX() - origin[0], at.exactCenterY() - origin[1], 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
        Dialog after = ShadowDialog.getLatestDialog();
        return after != null && after != before && after.isShowing() ? after.getWindow().getDecorView() : window;
    }

    private void closeDialog(View dialog, String name) {
        check(dialog, name);
        touch(dialog, R.id.groClose);
        assertFalse(name + " closes", dialog.isShown());
    }

    private View check(View window, String name) {
        List<View> shown = new ArrayList<>();
        collect(window, shown);
        Rect screen = rect(window);
        for (View view : shown) {
            boolean control = view.isClickable() && (view.getId() >>> 24) == 0x7f;
            boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
            Rect at = rect(view);
            if (!(control || text) || (at.isEmpty() && list(view) != null)) {
                continue;
            }
            String what = name + ": " + (text ? "\"" + ((TextView) view).getText() + "\"" : view.getResources().getResourceEntryName(view.getId()));
            if (at.isEmpty()) {
                faults.append(what).append(" is 0 px\n");
            } else if (!screen.contains(at)) {
                faults.append(what).append(" is off the screen at ").append(at).append('\n');
            } else if (control && !inside(hit(window, at.centerX(), at.centerY()), view)) {
                faults.append(what).append(" is not reached by a touch\n");
            } else if (text) {
                for (View other : shown.subList(shown.indexOf(view) + 1, shown.size())) {
                    if (drawn(other) && !inside(other, view) && Rect.intersects(at, rect(other))) {
                        faults.append(what).append(" is covered\n");
                        break;
                    }
                }
            }
        }
        return window;
    }

    // the shown views in drawing order
    private static void collect(View view, List<View> shown) {
        if (!view.isShown()) {
            return;
        }
        shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    // a word or a picture that would hide what lies under it
    private static boolean drawn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0;
        }
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null && !rect(view).isEmpty();
    }

    // the view a touch at a point lands on: the last drawn that holds it
    private static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.isShown() && rect(child).contains(x, y) && (child instanceof ViewGroup || drawn(child) || child.isClickable())) {
                    return hit(child, x, y);
                }
            }
        }
        return view;
    }

    private static boolean inside(View view, View group) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == group) {
                return true;
            }
        }
        return false;
    }

    private static View list(View view) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at instanceof AbsListView || at.getClass().getSimpleName().startsWith("RecyclerView")) {
                return (View) at;
            }
        }
        return null;
    }

    // the part of a view on the screen: a list shows only what lies within it
    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        View list = list(view);
        if (list != null && !rect.intersect(rect(list))) {
            rect.setEmpty();
        }
        return rect;
    }
}

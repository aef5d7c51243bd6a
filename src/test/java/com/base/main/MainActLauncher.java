package com.base.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the program in its host: Robolectric creates the Application named in the manifest and
 * the launcher activity MainAct, runs the main looper, then prints what the screen shows.
 * Run: mvn -B -ntp test -Dtest=MainActLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class MainActLauncher {

    @Test
    public void start() {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("== " + act.getApplication().getClass().getName() + " / " + act.getClass().getName());
        print(act.getWindow().getDecorView(), "");
    }

    // every shown group with an id, and the texts inside it
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + "\"" + text + "\"");
            }
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                name = "";
            }
        }
        if (name.length() > 0) {
            System.out.println(indent + name);
            indent = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}

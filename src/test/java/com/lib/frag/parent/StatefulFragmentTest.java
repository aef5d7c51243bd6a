package com.lib.frag.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StatefulFragmentTest {

    public static class BodyFragment extends BaseFragment {
        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            TextView view = new TextView(hostContext);
            view.setText("body");
            return view;
        }
    }

    public static class HostActivity extends StatefulFragment {
        final ArrayList<String> steps = new ArrayList<>();
        final BodyFragment body = new BodyFragment();

        @Override
        public Context resolveContext() {
            return getApplicationContext();
        }

        @Override
        public void onInit() {
            steps.add("init");
            setContentView(R.layout.a_act_body_adview);
        }

        @Override
        public void onLoad() {
            steps.add("load");
            new FragmentBinder(this) {
                @Override
                public void onBinderReady(Bundle savedInstanceState) {
                    steps.add("ready");
                }
            }.bind(body);
            navigator.replace(R.id.frameBody, body);
        }

        @Override
        public void onResult(int resultCode) {
        }
    }

    @Test
    public void initThenLoadPutsTheBodyFragmentIntoItsContainer() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertTrue(activity.steps.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("[init, load, ready]", activity.steps.toString());
        assertSame(activity.getApplicationContext(), activity.appContext);
        assertTrue(activity.body.isAdded());
        assertSame(activity, activity.body.hostActivity);
        assertSame(activity, activity.body.hostContext);
        assertSame(activity.findViewById(R.id.frameBody), activity.body.getView().getParent());
        assertEquals("body", ((TextView) activity.body.getView()).getText().toString());
    }
}

package com.lib.view.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InflatedLayoutTest {

    /** A screen part built the way the game's bodies are: a subclass that looks its views up in the inflated layout. */
    static class PinPart extends InflatedLayout {
        final EditText input;
        final Button confirm;

        PinPart(Context c, View body) {
            super(c, body, R.layout.fragment_pin);
            setWeight(1);
            input = (EditText) layout.findViewById(R.id.input);
            confirm = (Button) layout.findViewById(R.id.confirm_button);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesOnceIntoTheBodyAndFindsItsViews() {
        LinearLayout body = new LinearLayout(context);
        PinPart part = new PinPart(context, body);

        assertEquals(1, body.getChildCount());
        assertSame(part.layout, body.getChildAt(0));
        assertTrue(part.layout instanceof LinearLayout);
        assertEquals(R.id.input, part.input.getId());
        assertEquals(R.id.confirm_button, part.confirm.getId());
        assertEquals(1f, ((LinearLayout.LayoutParams) part.layout.getLayoutParams()).weight, 0f);

        part.hide();
        assertEquals(View.GONE, part.layout.getVisibility());
        part.show();
        assertEquals(View.VISIBLE, part.layout.getVisibility());
    }

    @Test
    public void relativeRootGoesIntoTheFirstChildWhenAsked() {
        FrameLayout body = new FrameLayout(context);
        LinearLayout holder = new LinearLayout(context);
        body.addView(holder);

        InflatedLayout row = new InflatedLayout(context, body, R.layout.list_row, 1);

        assertEquals(1, body.getChildCount());
        assertEquals(1, holder.getChildCount());
        assertTrue(row.layout instanceof RelativeLayout);
        assertSame(row.layout, holder.getChildAt(0));
        assertTrue(row.layout.findViewById(R.id.icon_view) instanceof android.widget.ImageView);
    }
}

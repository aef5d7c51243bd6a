package com.lib.with.vtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.view.views.ViewParams;
import com.mcu.game.word.remind.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationFactoryTest {

    /** A screen part made the way the game's bars are: ViewParams, then builders looked up in the parent. */
    static class RowPart extends ViewParams {
        final ViewAnimationFactory.AnimatedViewBuilder title;
        final ViewAnimationFactory.AnimatedViewBuilder image;
        final ViewAnimationFactory.AnimatedViewBuilder row;
        int clicks;

        RowPart(Context c, ViewGroup p) {
            super(c, p, R.layout.group_list_row);
            title = ViewAnimationFactory.createBuilderType5(c, p, R.id.content_layout, R.id.title_text)
                    .setTextViewText("사과");
            image = ViewAnimationFactory.createBuilderType6(c, p, R.id.image_container, R.id.image_view)
                    .setTextSizeInt(R.drawable.default_icon);
            row = ViewAnimationFactory.createBuilderForLayout(c, p, R.id.row_layout)
                    .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            clicks++;
                        }
                    });
        }
    }

    @Test
    public void buildsFromTheLayoutAndSetsTextImageAndClick() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup parent = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.group_list_row, null);

        RowPart part = new RowPart(context, parent);

        TextView titleText = (TextView) parent.findViewById(R.id.title_text);
        assertSame(titleText, part.title.getTextView());
        assertEquals("사과", titleText.getText().toString());

        ImageView imageView = (ImageView) parent.findViewById(R.id.image_view);
        assertEquals(R.drawable.default_icon, shadowOf(imageView.getDrawable()).getCreatedFromResId());

        LinearLayout row = (LinearLayout) parent.findViewById(R.id.row_layout);
        assertSame(row, part.row.getViewGroup());
        row.performClick();
        row.performClick();
        assertEquals(2, part.clicks);
    }
}

/*
 * Builds the top bar of the stage screen: a home button, a Stage title and one action button. The
 * home button finishes the hosting Activity. The action button reports id 2 to the
 * StageBarListener given to setListener, and the page owning the bar decides what that id means.
 */
package com.brivodor.stage;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.TypefaceManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

// ── Action bar ──
public class StageBar {

    private StageBar() {
    }

    public static StageBarView create(Context context, ViewGroup parent) {
        return new StageBarView(context, parent);
    }

    // ================================================================
    // Bar content view
    // ================================================================
    public static class StageBarView extends ViewParams {

        private StageBarListener listener;

        private StageBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.stage_bar);
            // The three builder fields below are initialized after super() returns and before this
            // line, using the inherited context and parent, so they are already non-null here.
            TypefaceManager.getHolder(this.context)
                    .apply(homeButton)
                    .apply(titleLabel)
                    .apply(wayButton);
        }

        /**
         * Casts context to Activity, so the bar must be created with an Activity context or a
         * click throws ClassCastException.
         */
        private AnimatedViewBuilder homeButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groHome)
                .setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        ((Activity) context).finish();
                    }
                });

        private AnimatedViewBuilder titleLabel = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTitle)
                .setTextViewText("Stage");

        private AnimatedViewBuilder wayButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBtn1)
                .setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        // Id 2 is the only value sent; StageContentView maps it to scrolling the
                        // grid to the current stage.
                        notifySelected(2);
                    }
                });

        private void notifySelected(int id) {
            if (listener != null) listener.onSelected(id);
        }

        public StageBarView setListener(StageBarListener listener) {
            this.listener = listener;
            return this;
        }

        public void refresh() {
        }

        // ── Listener interface ──
        public interface StageBarListener {
            void onSelected(int id);
        }

    }

}

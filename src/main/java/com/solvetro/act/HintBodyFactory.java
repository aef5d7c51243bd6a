/*
 * Builds the game_body screen view and wraps its groStart layout as an animated builder. Callers
 * get it through the static factory, register a HintBodyListener, and may call bind, which stores
 * nothing and returns the same view so calls can chain.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.GameEvents.EventFlow;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class HintBodyFactory {

    private HintBodyFactory() {
    }

    /**
     * This is the only way to get a view, since the constructor is private. Inflating game_body
     * happens inside.
     */
    public static HintBodyFactory.HintBodyView create(Context context, ViewGroup parent) {
        return new HintBodyFactory.HintBodyView(context, parent);
    }

    public static class HintBodyView extends ViewParams {

        AnimatedViewBuilder startButton;
        ArrayList<AnimatedViewBuilder> viewList = new ArrayList<>();
        HintBodyListener listener;

        private HintBodyView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body);

            startButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groStart);
        }

        /**
         * Forwards a click id to the registered listener. Ids are dropped while no listener is
         * set.
         */
        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        public HintBodyFactory.HintBodyView setListener(HintBodyListener listener) {
            this.listener = listener;
            return this;
        }

        public HintBodyFactory.HintBodyView bind(EventFlow event) {
            return this;
        }

        public interface HintBodyListener {
            void onClick(int id);
        }
    }
}

/*
 * Manages twelve tappable word panels on the panel6 layout. The constructor finds groPanel0 to
 * groPanel11, gives each the same images and red text, and wires a click that plays a sound and
 * reports the panel's index. bindData later writes the current round's hint words into the panels
 * in order.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.lib.with.vtil.ColorPalettes;
import com.solvetro.event.GameEvents;
import com.solvetro.game.PuzzleFactory;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.ViewParams;
import com.lib.with.util.ResourceHelperFactory;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class PanelGrid {
    private PanelGrid() {}

    public static Builder create(Context cont, ViewGroup panel) {
        return new Builder(cont, panel);
    }

    public static class Builder extends ViewParams {
        ArrayList<AnimatedViewBuilder> panels;
        PanelListener listener;

        public interface PanelListener {
            void onPanelClick(int idx);
        }

        private Builder(final Context cont, ViewGroup panel) {
            super(cont, panel, R.layout.game_body_panel6);
            // A panel's position in this list matches the number in its view id name and the index
            // sent to the listener.
            panels = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                panels.add(ViewAnimationFactory.createBuilderForLayout(cont, panel,
                        ResourceHelperFactory.getHelper(cont).getViewId("groPanel" + i)));
                // The loop counter can't be captured by the click handler, so each panel gets its
                // own final copy of its index.
                final int idx = i;
                panels.get(i).setTextSizeInt(R.drawable.way_back_main_full)
                        .setTextBackground(R.drawable.game_grid_center_select)
                        .setBackground(R.drawable.game_syll)
                        .setButtonTextColor(ColorPalettes.colorResolver().getColor(cont, R.color.red))
                        .setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                            @Override
                            public void onClick2() {
                                // The click sound plays even when no listener is set.
                                SoundManager.getInstance(cont).playClick();
                                notifyPanelClicked(idx);
                            }
                        });
            }
        }

        private void notifyPanelClicked(int idx) {
            if (listener != null) listener.onPanelClick(idx);
        }

        public Builder setListener(PanelListener ls) {
            this.listener = ls;
            return this;
        }

        public Builder bindData(GameEvents.EventFlow currentFlow) {
            ArrayList<PuzzleFactory.Word> words = currentFlow.getTypeHandle().getHints();
            // Hint i goes to panel i, so the hint list must hold at most twelve words; panels past
            // the last hint keep whatever text they had.
            for (int i = 0; i < words.size(); i++) {
                panels.get(i).setTextValue(words.get(i).getText());
            }
            return this;
        }
    }
}

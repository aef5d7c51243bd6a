/*
 * Runs the hint button on the game bar. A tap while the game has not ended opens an options popup,
 * and choosing option 0 passes id 1 to the listener. bind stores the event, resets the hint-used
 * flag when the event is in the Create state, and labels the button with the stock of item 1 from
 * ItemManager. bind must run before a tap, because the click handler reads the stored event.
 */
package com.solvetro.actbar;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.TypefaceManager;
import com.solvetro.alpha.GameState;
import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.score.ItemManager;
import com.solvetro.score.ItemManager.ItemInfo;
import com.solvetro.score.ResultPopupFactory;
import com.solvetro.score.ResultPopupFactory.ResultPopup;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class HintBarFactory {

    private HintBarFactory() {
    }

    public static HintBarFactory.HintBarView create(Context context, ViewGroup parent) {
        return new HintBarFactory.HintBarView(context, parent);
    }

    public static class HintBarView extends ViewParams {

        AnimatedViewBuilder hintButton;
        HintBarListener listener;
        /**
         * Passed to the popup as its third argument, and cleared whenever bind sees the Create
         * state.
         */
        boolean hintUsed;

        private HintBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);

            hintButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groHint)
                .setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        // Taps after the game has ended are ignored, and no popup is shown.
                        if(!event.isEnded()) {
                            ResultPopupFactory.create(context).showWithOptions(1, true, hintUsed, new ResultPopup.ResultListener() {
                                @Override
                                public void onResult(int option) {
                                    if(option==0) {
                                        dispatchClick(1);
                                    }
                                }
                            });
                        }
                    }
                })
            ;
            // Applies the shared typeface to the hint button once, at construction.
            TypefaceManager.getHolder(context).apply(hintButton);
        }

        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        public HintBarFactory.HintBarView setListener(HintBarListener listener) {
            this.listener = listener;
            return this;
        }

        EventFlow event;
        public void bind(EventFlow event) {
            this.event = event;
            if(event.isInState(GameState.Create)) {
                hintUsed = false;
            }
            ItemInfo itemInfo = ItemManager.getInstance(context).findItem(1);
            // Stock above zero shows as a count, so a quantity of 3 gives "x3". Zero or less shows
            // "+".
            if(itemInfo.getQuantity()>0) {
                hintButton.setTextViewText("x"+itemInfo.getQuantity());
            } else {
                hintButton.setTextViewText("+");
            }
        }

        public interface HintBarListener {
            void onClick(int id);
        }
    }
}

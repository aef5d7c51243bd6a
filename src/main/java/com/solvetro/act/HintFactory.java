/*
 * A hint button panel from `game_body_touch` that shows the player's count of item 1. A tap while
 * the flow is waiting opens a result popup, and choosing option 0 there sends action 1 to the
 * listener. `bindEvent` must run before any tap, since the click handler reads `event`. Each bind
 * also refreshes the count label.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.alpha.GameState;
import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.score.ItemManager;
import com.solvetro.score.ResultPopupFactory;
import com.comm.init.TypefaceManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class HintFactory {
    private HintFactory() {
    }

    public static HintView create(Context context, ViewGroup body) {
        return new HintView(context, body);
    }

    public static class HintView extends ViewParams {
        AnimatedViewBuilder hintButton;
        HintListener listener;
        EventFlow event;
        /**
         * Reset to false whenever a flow is bound in the Create state, and passed to the popup on
         * each tap.
         */
        boolean hintShown;

        private HintView(Context context, ViewGroup body) {
            super(context, body, R.layout.game_body_touch);
            hintButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groHint).setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    // Taps are ignored unless the flow reports it is waiting for input.
                    if (event.isWaiting()) {
                        ResultPopupFactory.create(context).showWithOptions(1, true, hintShown, new ResultPopupFactory.ResultPopup.ResultListener() {
                            @Override
                            public void onResult(int id) {
                                // Only popup result 0 is forwarded. Other results close the popup
                                // with no action.
                                if (id == 0) {
                                    notifyListener(1);
                                }
                            }
                        });
                    }
                }
            });
            // Applies the app typeface to the button's text after it is built.
            TypefaceManager.getHolder(context).apply(hintButton);
        }

        private void notifyListener(int which) {
            if (listener != null) {
                listener.onAction(which);
            }
        }


        public HintView setListener(HintListener listener) {
            this.listener = listener;
            return this;
        }

        public void bindEvent(EventFlow event) {
            this.event = event;
            if (event.isInState(GameState.Create)) {
                hintShown = false;
            }
            ItemManager.ItemInfo info = ItemManager.getInstance(context).findItem(1);
            // The count label shows "x" plus the quantity, so 3 gives "x3". A quantity of 0 or
            // less shows "+".
            if (info.getQuantity() > 0) {
                hintButton.setTextViewText("x" + info.getQuantity());
            } else {
                hintButton.setTextViewText("+");
            }
        }

        public interface HintListener {
            void onAction(int which);
        }
    }
}

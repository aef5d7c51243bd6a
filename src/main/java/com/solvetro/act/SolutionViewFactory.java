/*
 * Shows the player's current answer as up to five tiles and lets a tap on a tile clear that input.
 * bind hides every tile, then shows one per entry of the event's inputs, in order. onLetterTap
 * handles letter presses: it asks the event data to check and fill the letter, warns with a hand
 * hint and a toast when that returns true, submits once the answer is full, and always redraws.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.lib.with.vtil.ColorPalettes;
import com.solvetro.event.GameEvents.EventFlow;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class SolutionViewFactory {

    private SolutionViewFactory() {
    }

    public static SolutionViewFactory.SolutionView create(Context context, ViewGroup parent) {
        return new SolutionViewFactory.SolutionView(context, parent);
    }

    public static class SolutionView extends ViewParams {

        ArrayList<AnimatedViewBuilder> answerViews;
        SolutionListener listener;

        private SolutionView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body_sol5);

            answerViews = new ArrayList<>();
            // Tiles start hidden so nothing shows before the first bind.
            answerViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSol1).hide());
            answerViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSol2).hide());
            answerViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSol3).hide());
            answerViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSol4).hide());
            answerViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groSol5).hide());
            for(int i=0; i< answerViews.size(); ++i) {
                final int position = i;
                answerViews.get(i).setTextSizeInt(R.drawable.way_back_sol_full)
                    .setTextBackground(R.drawable.game_grid_center)
                    .setBackground(R.drawable.game_syll_select)
                    .setButtonTextColor(ColorPalettes.colorResolver().getColor(context, R.color.blue_dark))
                    .setClickListenerAlt(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            SoundManager.getInstance(context).playTapFirst();
                            event.getData().clearInput(position);
                            bind(event);
                        }
                    })
                ;
            }
        }

        EventFlow event;
        private void dispatchSelect(int sel, int listPosition, int letterIndex) {
            if(listener!=null) {
                listener.onSelect(sel, listPosition, letterIndex);
            }
        }
        public SolutionViewFactory.SolutionView setListener(SolutionListener listener) {
            this.listener = listener;
            return this;
        }

        public SolutionViewFactory.SolutionView bind(EventFlow event) {
            this.event = event;

            // Hiding all tiles first clears tiles left over from a longer earlier answer. For
            // example, inputs [A, B] after [A, B, C] show tiles 1-2 and hide 3-5. More than five
            // inputs would run past the tile list.
            for(int i=0; i< answerViews.size(); ++i) {
                answerViews.get(i).hide();
            }
            ArrayList<String> solution = event.getData().getInputs();
            for(int i=0; i<solution.size(); ++i) {
                answerViews.get(i).show().setTextValue(solution.get(i));
            }

            return this;
        }

        public SolutionViewFactory.SolutionView onLetterTap(int index) {
            if(event.getData().checkAndFill(index)) {
                // the letter was not taken: point at the answer tiles and ask to clear one first
                HandPanel.create(context, parent)
                    .animateFirstStep();
                ToastHelper.getSimpleToastWithText(context, "글자를 터치해서, 먼저 삭제해 주세요!")
                    .show();
            } else {
                // Submission happens only on the no-warning branch and only when every slot is
                // filled; a partial answer is just redrawn.
                if (event.getData().isAnswerFull()) {
                    event.submitAnswer();
                }
            }
            // The redraw runs on both branches, so the tiles always match the data after a tap.
            bind(event);
            return this;
        }

        public interface SolutionListener {
            void onSelect(int sel, int listPosition, int letterIndex);
        }
    }
}

/*
 * Writes the question prompt on the game bar. bind takes the board word from the event and shows
 * one "O" per character, followed by a fixed prompt text, in the groScore label.
 */
package com.solvetro.actbar;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.GameEvents.EventFlow;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class ScoreBarFactory {

    private ScoreBarFactory() {
    }

    public static ScoreBarFactory.ScoreBarView create(Context context, ViewGroup parent) {
        return new ScoreBarFactory.ScoreBarView(context, parent);
    }

    public static class ScoreBarView extends ViewParams {

        AnimatedViewBuilder scoreLabel;
        ScoreBarListener listener;

        private ScoreBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);

            scoreLabel = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groScore);
        }

        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        public ScoreBarFactory.ScoreBarView setListener(ScoreBarListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reads the event only for the word and does not keep it.
         */
        public ScoreBarFactory.ScoreBarView bind(EventFlow event) {
            // The word is used only for its length; its letters never reach the label.
            String solution = event.getData().getGameBoard().getWord();
            String mixText = "";
            // For example, a four-character word gives "OOOO" before the prompt, and an empty word
            // leaves just the prompt.
            for (int i=0; i<solution.length(); ++i) {
                mixText += "O";
            }
            scoreLabel.setTextViewText(mixText+"에 공통으로 들어갈 단어는?");

            return this;
        }

        public interface ScoreBarListener {
            void onClick(int id);
        }
    }
}

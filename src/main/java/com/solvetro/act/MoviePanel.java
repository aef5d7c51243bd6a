/*
 * Plays a short swinging move of the groMovie view from the quest layout between two screen
 * points, then plays an end sound and reports the finished move to an optional listener.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.brivodor.sound.SoundManager;
import com.lib.fram.anim.SwingAnim;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class MoviePanel {
    private MoviePanel() {}

    public static Builder create(Context cont, ViewGroup parent) {
        return new Builder(cont, parent);
    }

    public static class Builder extends ViewParams {
        MovieListener listener;
        AnimatedViewBuilder movieView;

        public interface MovieListener {
            void onMovieEnd(int index, int x, int y);
        }

        private Builder(Context cont, ViewGroup parent) {
            super(cont, parent, R.layout.game_body_quest);
            // Starts hidden until playMovie animates it.
            movieView = ViewAnimationFactory.createBuilderForLayout(cont, parent, R.id.groMovie).hide();
        }

        private void notifyMovieEnd(int index, int x, int y) {
            if (listener != null) listener.onMovieEnd(index, x, y);
        }

        public Builder setListener(MovieListener ls) {
            this.listener = ls;
            return this;
        }

        public Builder playMovie(int index, int x1, int y1, int x2, int y2) {
            movieView.startAnimationForBuilder(
                    SwingAnim.levelTwo()
                            .setDuration(0.5)
                            .slideBetween(x1 - 30, y1 - 100, x2 - 30, y2 - 100)
                    , new AnimatedViewBuilder.CompletionCheck() {
                        @Override
                        public boolean isComplete() {
                            SoundManager.getInstance(context).playEndSecond();
                            // Reports the start point, not the end point, together with the index
                            // given to playMovie.
                            notifyMovieEnd(index, x1, y1);
                            return false;
                        }
                    });
            return this;
        }
    }
}

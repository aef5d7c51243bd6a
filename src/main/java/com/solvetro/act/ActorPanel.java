/*
 * Sets up the actor area of the game body layout. The constructor finds the groActor view hidden
 * and loads the robot's sprites, and play later makes that view visible and attaches the standing
 * sprite to its text view. An optional listener receives three-int events.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.game.RobotFactory;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class ActorPanel {
    private ActorPanel() {}

    public static Builder create(Context cont, ViewGroup parent) {
        return new Builder(cont, parent);
    }

    public static class Builder extends ViewParams {
        ActorListener listener;
        RobotFactory.RobotSprites actorController;
        ViewAnimationFactory.AnimatedViewBuilder actorView;

        public interface ActorListener {
            void onEvent(int a, int b, int c);
        }

        private Builder(Context cont, ViewGroup parent) {
            super(cont, parent, R.layout.game_body);
            // Starts hidden, so nothing of the actor shows until play is called.
            actorView = ViewAnimationFactory.createBuilderForLayout(cont, parent, R.id.groActor).hide();
            actorController = RobotFactory.getRobot(cont).loadSprites();
        }

        private void notifyEvent(int a, int b, int c) {
            if (listener != null) listener.onEvent(a, b, c);
        }

        public Builder setListener(ActorListener ls) {
            this.listener = ls;
            return this;
        }

        public Builder show() {
            actorView.hide();
            return this;
        }

        public Builder clear() {
            return this;
        }

        public Builder play() {
            actorView.show();
            // Binds the stand sprite to the text view inside the same groActor view that was just
            // shown.
            actorController.attachStand(actorView.getTextView());
            return this;
        }
    }
}

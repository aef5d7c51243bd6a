/*
 * Owns the game fragment and the event binder. `createFragment` builds the fragment, whose
 * `createView` makes the `TypingHud`. `bindEvents` then creates the event controller bound to that
 * HUD. Back, pause and resume do nothing until that binder exists. `TypingHud` combines the top
 * bar and the action body and hands each new event flow to both.
 */
package com.solvetro.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvetro.act.ActionFactory.ActionView;
import com.solvetro.act.BarFactory.BarView;
import com.solvetro.alpha.TextTyping;
import com.solvetro.event.EventFactory;
import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.score.GoogleGameManager;
import com.brivodor.sound.SoundManager;
import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentBinder;
import com.lib.view.views.InflatedLayout;
import com.mcu.game.word.remind.free.R;

public class GameController extends FragmentBinder {
    GameFragment gameFragment;
    EventFactory.EventController eventBinder;

    public GameController(Context context) {
        super(context);
    }

    @Override
    public void onBinderReady(Bundle savedInstanceState) {
        // Sign-in starts as soon as the binder is ready, with a null argument.
        GoogleGameManager.getClient(context).signIn(null);
    }

    public void handleBack() {
        // Before `bindEvents` has run, back presses are ignored. After it, they open the settings
        // dialog instead of leaving the screen.
        if (eventBinder != null) {
            gameFragment.hud.showSettingDialog();
        }
    }

    public void pauseGame() {
        if (eventBinder != null) {
            // Pause and resume are skipped until a binder exists, so a lifecycle call before
            // binding does not touch the HUD.
            gameFragment.hud.pause();
        }
    }

    public void resumeGame() {
        if (eventBinder != null) {
            gameFragment.hud.resume();
        }
    }

    public BaseFragment createFragment() {
        gameFragment = GameFragment.newInstance(context);
        // `gameFragment` is kept so `bindEvents` can reach its HUD later.
        return super.bind(gameFragment);
    }

    public void bindEvents() {
        // Only the first call creates the binder. Repeat calls keep the existing one and do not
        // rebind.
        if (eventBinder == null) {
            eventBinder = EventFactory.create(context).bind(gameFragment.hud);
        }
    }

    public static class GameFragment extends BaseFragment {
        public HudFactory.TypingHud hud;

        public static GameFragment newInstance(Context context) {
            GameFragment fragment = new GameFragment();
            // The host context is stored before the view is created because `createView` needs it
            // to build the HUD.
            fragment.hostContext = context;
            return fragment;
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            View body = inflate(R.layout.a_body_linear);
            // `hud` exists only after the fragment's view is created, which `bindEvents` depends
            // on.
            this.hud = HudFactory.create(hostContext, body);
            return body;
        }
    }

    public static class HudFactory {
        private HudFactory() {
        }

        public static TypingHud create(Context context, View body) {
            return new TypingHud(context, body);
        }

        public static class TypingHud extends InflatedLayout {
            private TypingHud(Context context, View body) {
                super(context, body, R.layout.game);
                // A weight of 1 lets the HUD fill the remaining space in the linear body.
                setWeight(1);
                typingView = layout.findViewById(R.id.textTyping);
                // The bar and action listeners are empty here, so panel actions have no effect at
                // this level.
                bar = BarFactory.create(context, layout).setListener(new BarView.BarListener() {
                    @Override
                    public void onAction(int which) {
                    }
                });
                actionView = ActionFactory.create(context, layout).setListener(new ActionView.ActionListener() {
                    @Override
                    public void onAction(int which) {
                    }
                });
            }

            public void showSettingDialog() {
                bar.showSettingDialog();
            }

            public void pause() {
                // Pausing stops every sound and calls `onShow` on both panels. Resuming suspends
                // background music and calls `onHide`. Those panel methods are empty in the shown
                // panels.
                SoundManager.getInstance(context).stopAll();
                bar.onShow();
                actionView.onShow();
            }

            public void resume() {
                SoundManager.getInstance(context).suspendBgm();
                bar.onHide();
                actionView.onHide();
            }

            TextTyping typingView;
            BarView bar;
            ActionView actionView;
            EventFlow event;

            public void bindEvent(EventFlow event) {
                this.event = event;
                // The bar is bound before the action body, so its state handling, such as the end
                // dialog, runs first for the same flow.
                bar.bindEvent(event);
                actionView.bindEvent(event);
            }


            public void showHint() {
                actionView.showHint();
            }

            public void release() {

            }

            public TextTyping getTypingView() {
                return typingView;
            }
        }
    }
}

/*
 * Builds the top bar for the word-meaning screen, with a home button, a title and an action
 * button. Each control is created in a field initializer, which runs after the superclass
 * constructor has inflated the bar layout into parent. The constructor then applies the shared
 * typeface to all three controls. refreshTitle shows how many dictionary entries are stored.
 */
package com.brivodor.sim;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.AppDatabase;
import com.comm.init.TypefaceManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class WordMeanTopBarFactory {
    private WordMeanTopBarFactory() {

    }

    public static WordMeanTopBar create(Context context, ViewGroup parent) {
        return new WordMeanTopBar(context, parent);
    }

    public static class WordMeanTopBar extends ViewParams {
        private OnBarClickListener listener;

        /**
         * Casts the context to Activity in order to finish it, so this bar needs an Activity
         * context; any other Context fails with a ClassCastException on tap.
         */
        private ViewAnimationFactory.AnimatedViewBuilder homeButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groHome)
                .setClickListenerWithScaleSmall(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        ((Activity) context).finish();
                    }
                });

        private ViewAnimationFactory.AnimatedViewBuilder titleView = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTitle);

        /**
         * The action button has a click animation but does nothing on tap.
         */
        private ViewAnimationFactory.AnimatedViewBuilder actionButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBtn1)
                .setClickListenerWithScaleSmall(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                    }
                });

        private WordMeanTopBar(Context context, ViewGroup parent) {
            super(context, parent, R.layout.wordmean_bar);
            TypefaceManager.getHolder(this.context).apply(homeButton).apply(titleView).apply(actionButton);
        }

        /**
         * Click codes reach the listener only if one has been set.
         */
        private void notifyClick(int what) {
            if (listener != null) {
                listener.onClick(what);
            }
        }

        public WordMeanTopBar setListener(OnBarClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Loads every entry just to count them; with 12 stored entries the title reads "12", and
         * with none it reads "0".
         */
        public void refreshTitle() {
            ArrayList words = AppDatabase.getInstance(context).wordDicDao().findAllEntries();
            titleView.setTextViewText( words.size() + "");
        }


        public interface OnBarClickListener {
            void onClick(int what);
        }
    }
}

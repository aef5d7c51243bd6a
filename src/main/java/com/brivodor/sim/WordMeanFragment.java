/*
 * Wires the word-meaning list body and top bar into one fragment. createContent creates the inner
 * WordMeanBarFragment and binds it. That fragment's createView inflates a linear body and builds a
 * WordMeanBarView holding the word list and the bar. pause, resume and reload all reach through
 * barFragment.barView, so they work only after createContent has run and the view has been
 * created.
 */
package com.brivodor.sim;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentBinder;
import com.lib.view.views.InflatedLayout;
import com.mcu.game.word.remind.free.R;

public class WordMeanFragment extends FragmentBinder {

    WordMeanBarFragment barFragment;

    public WordMeanFragment(Context context) {
        super(context);
    }

    public void pause(){
        barFragment.barView.onStart();
    }

    @Override
    public void onBinderReady(Bundle savedInstanceState) {
    }

    public void resume(){
        barFragment.barView.onStop();
    }

    public BaseFragment createContent() {
        // Keeps the inner fragment as well as binding it, because pause, resume and reload need it
        // later.
        return bind(barFragment = WordMeanBarFragment.newInstance(context));
    }

    public void reload(){
        barFragment.barView.refresh();
    }

    public static class WordMeanBarFactory {

        private WordMeanBarFactory() {
        }

        public static WordMeanBarView create(Context context, View rootBody) {
            return new WordMeanBarView(context, rootBody);
        }

        public static class WordMeanBarView extends InflatedLayout {

            WordMeanBodyFactory.WordMeanBodyView body;
            WordMeanTopBarFactory.WordMeanTopBar bar;

            /**
             * Both the list body and the top bar are built inside the same inflated layout; the
             * bar's click listener ignores every click code.
             */
            private WordMeanBarView(Context context, View rootBody) {
                super(context, rootBody, R.layout.wordmean);
                setWeight(1);

                body = WordMeanBodyFactory.create(context, layout);
                bar = WordMeanTopBarFactory.create(context, layout).setListener(new WordMeanTopBarFactory.WordMeanTopBar.OnBarClickListener() {
                    @Override
                    public void onClick(int what) {

                    }
                });

            }

            public void onStart() {

            }

            public void onStop() {

            }

            /**
             * Reloads the list first, then sets the bar title to the number of stored entries;
             * each step queries the database separately.
             */
            public void refresh(){
                body.refresh();
                bar.refreshTitle();
            }
        }
    }

    public static class WordMeanBarFragment extends BaseFragment {

        WordMeanBarFactory.WordMeanBarView barView;

        public static WordMeanBarFragment newInstance(Context context) {
            WordMeanBarFragment barFragment = new WordMeanBarFragment();
            // hostContext is set here so that createView can later use it to build barView.
            barFragment.hostContext = context;
            return barFragment;
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            View rootView = inflate(R.layout.a_body_linear);
            // barView stays null until this runs.
            barView = WordMeanBarFactory.create(hostContext, rootView);
            return rootView;
        }
    }
}

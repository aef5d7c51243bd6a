/*
 * Wires the stage screen together. StagePage creates a StageFragment and binds it; the fragment
 * builds a StageContentView when its view is created, and that view holds the stage grid and the
 * top bar. pause, resume and refresh reach the content view through stageFragment, so they need
 * buildFragment to have run and createView to have set contentView; before that they throw
 * NullPointerException.
 */
package com.brivodor.stage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentBinder;
import com.lib.view.views.InflatedLayout;
import com.mcu.game.word.remind.free.R;

// ── Stage page ──
public class StagePage extends FragmentBinder {

    StageFragment stageFragment;

    public StagePage(Context context) {
        super(context);
    }

    @Override
    public void onBinderReady(Bundle state) {
    }

    public void pause() {
        stageFragment.contentView.pause();
    }

    public void resume() {
        stageFragment.contentView.resume();
    }

    public BaseFragment buildFragment() {
        // Keeps the new fragment in stageFragment so later calls can reach its content view.
        return bind(stageFragment = StageFragment.newInstance(context));
    }

    public void refresh() {
        stageFragment.contentView.refresh(); }

    // ================================================================
    // Factory for the stage content view
    // ================================================================
    public static class StageViews {

        private StageViews() {
        }

        public static StageContentView create(Context context, View parent) {
            return new StageContentView(context, parent);
        }

        public static class StageContentView extends InflatedLayout {

            StageGrid.StageGridView gridView;
            StageBar.StageBarView barView;

            private StageContentView(Context context, View parent) {
                super(context, parent, R.layout.stage);
                setWeight(1);
                // Grid and bar are built inside the inflated stage layout, and the bar's listener
                // is the only link between them.
                gridView = StageGrid.create(context, layout);
                barView = StageBar.create(context, layout)
                        .setListener(new StageBar.StageBarView.StageBarListener() {
                            @Override
                            public void onSelected(int id) {
                                // Only id 2 does anything, scrolling the grid to the current
                                // stage; StageBarView sends no other id.
                                if (id == 0) {
                                    // nothing to do
                                } else if (id == 1) {
                                    // nothing to do
                                } else if (id == 2) {
                                    gridView.scrollToCurrent();
                                }
                            }
                        });
            }

            public void pause() {
            }

            public void resume() {
            }

            public void refresh() {
                // Refreshes the bar, then rebuilds the grid's tabs and cells.
                barView.refresh();
                gridView.refresh();
            }

        }

    }

    // ================================================================
    // Fragment holding the stage content view
    // ================================================================
    public static class StageFragment extends BaseFragment {

        StageViews.StageContentView contentView;

        public static StageFragment newInstance(Context context) {
            StageFragment fragment = new StageFragment();
            // hostContext is assigned here rather than through a constructor and is read in
            // createView to build the content view.
            fragment.hostContext = context;
            return fragment;
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            View root = inflate(R.layout.a_body_linear);
            // contentView exists only from this point, which StagePage's pause, resume and refresh
            // depend on.
            contentView = StageViews.create(hostContext, root);
            return root;
        }

    }

}

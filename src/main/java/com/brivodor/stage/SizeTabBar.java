/*
 * Splits a stage list into four index ranges and shows one tab per range, labelled 5 * 5 to 8 * 8.
 * create builds a SizeTabView whose constructor wires the four tabs and preselects the range that
 * holds the current stage. Each tab stores its number in size and then tells the listener.
 * refreshTabs highlights the chosen tab and filterCells trims a list to its range. Both read the
 * shared size field, so a tab click changes only that field and leaves redrawing to whoever
 * listens.
 */
package com.brivodor.stage;

import android.content.Context;
import android.view.ViewGroup;

import com.base.data.GameDaoFactory.GameEntity;
import com.comm.init.TypefaceManager;
import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.score.StageManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

// ── Size tab bar ──
public class SizeTabBar {

    // Size boundaries
    public static final int FIVE_MAX = 60;
    /**
     * Each bound is an inclusive stage limit in selectFromScore and an exclusive list index in
     * filterCells. The index ranges are 0–59, 60–79, 80–89 and 90 onward.
     */
    public static final int SIX_MAX = 80;
    public static final int SEVEN_MAX = 90;
    public static final int EIGHT_MAX = 100;

    private SizeTabBar() {
    }

    public static SizeTabView create(Context context, ViewGroup parent) {
        return new SizeTabView(context, parent);
    }

    // Tab view
    public static class SizeTabView extends ViewParams {

        /**
         * Stays 0 until a tab or selectFromScore sets it to 1–4. With 0, filterCells returns the
         * list untouched and refreshTabs draws nothing.
         */
        int size;

        AnimatedViewBuilder tab5;
        AnimatedViewBuilder tab6;
        AnimatedViewBuilder tab7;
        AnimatedViewBuilder tab8;
        SizeListener listener;

        private SizeTabView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.stage_body_tab4);

            tab5 = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTab1)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            // Assigned before the listener runs, so any refresh it triggers reads
                            // the new range.
                            size = 1;
                            notifySelected(size);
                        }
                    })
                    .setTextViewText("5 * 5");


            tab6 = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTab2)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            size = 2;
                            notifySelected(size);
                        }
                    })
                    .setTextViewText("6 * 6");

            tab7 = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTab3)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            size = 3;
                            notifySelected(size);
                        }
                    })
                    .setTextViewText("7 * 7");

            tab8 = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTab4)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            size = 4;
                            notifySelected(size);
                        }
                    })
                    .setTextViewText("8 * 8");

            TypefaceManager.getHolder(context)
                    .apply(tab5, tab6, tab7, tab8);

            // Uses the current stage number to pick the starting tab.
            selectFromScore(StageManager.getInstance(context).getCurrentStage().getStage());
        }

        private void notifySelected(int size) {
            if (listener != null) listener.onSelected(size);
        }

        public SizeTabView setListener(SizeListener listener) {
            this.listener = listener;
            return this;
        }

        public SizeTabView attach(EventFlow flow) {
            return this;
        }

        // Filter cells by current size
        public ArrayList<GameEntity> filterCells(ArrayList<GameEntity> source) {
            // Removes entries in place and returns the same list; iterating from the end keeps
            // unvisited indices stable as items go. With 100 entries, size 3 removes 90–99 and
            // then 0–79, leaving the 10 entries that sat at 80–89. Size 4 keeps every index from
            // 90 up, with no upper cut.
            if (size == 1) {
                for (int i = source.size() - 1; i >= 0; i--) {
                    if (i >= FIVE_MAX) {
                        source.remove(i);
                    }
                }
            } else if (size == 2) {
                for (int i = source.size() - 1; i >= 0; i--) {
                    if (i >= SIX_MAX || i < FIVE_MAX) {
                        source.remove(i);
                    }
                }
            } else if (size == 3) {
                for (int i = source.size() - 1; i >= 0; i--) {
                    if (i >= SEVEN_MAX || i < SIX_MAX) {
                        source.remove(i);
                    }
                }
            } else if (size == 4) {
                for (int i = source.size() - 1; i >= 0; i--) {
                    if (i < SEVEN_MAX) {
                        source.remove(i);
                    }
                }
            }
            return source;
        }

        public void selectFromScore(int score) {
            // Thresholds are inclusive: 60 gives 1, 61 gives 2, 90 gives 3 and 100 gives 4.
            // Anything over 100 leaves size unchanged.
            if (score <= SizeTabBar.FIVE_MAX) {
                size = 1;
            } else if (score <= SizeTabBar.SIX_MAX) {
                size = 2;
            } else if (score <= SizeTabBar.SEVEN_MAX) {
                size = 3;
            } else if (score <= SizeTabBar.EIGHT_MAX) {
                size = 4;
            }
        }

        public void refreshTabs() {
            // The chosen tab gets stage_tab_now4 and the rest stage_tab_back4. Sizes 1 to 3 fall
            // through to reset tab8 at the end, size 4 returns after highlighting it, and any
            // other value returns without touching a tab.
            if (size == 1) {
                tab5.setTextSizeInt(R.drawable.stage_tab_now4);
                tab6.setTextSizeInt(R.drawable.stage_tab_back4);
                tab7.setTextSizeInt(R.drawable.stage_tab_back4);
            } else if (size == 2) {
                tab5.setTextSizeInt(R.drawable.stage_tab_back4);
                tab6.setTextSizeInt(R.drawable.stage_tab_now4);
                tab7.setTextSizeInt(R.drawable.stage_tab_back4);
            } else if (size == 3) {
                tab5.setTextSizeInt(R.drawable.stage_tab_back4);
                tab6.setTextSizeInt(R.drawable.stage_tab_back4);
                tab7.setTextSizeInt(R.drawable.stage_tab_now4);
            } else if (size == 4) {
                tab5.setTextSizeInt(R.drawable.stage_tab_back4);
                tab6.setTextSizeInt(R.drawable.stage_tab_back4);
                tab7.setTextSizeInt(R.drawable.stage_tab_back4);
                tab8.setTextSizeInt(R.drawable.stage_tab_now4);
                return;
            } else {
                return;
            }
            tab8.setTextSizeInt(R.drawable.stage_tab_back4);
        }

        // Listener interface
        public interface SizeListener {
            void onSelected(int size);
        }

    }

}

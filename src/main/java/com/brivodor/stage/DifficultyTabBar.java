/*
 * Splits a stage list into three index ranges and shows one tab per range. create builds a
 * DifficultyTabView whose constructor wires three tabs and preselects the range holding the
 * current stage. Each tab stores its number in difficulty and then tells the listener. The owner
 * then calls refreshTabs to highlight the chosen tab and filterCells to cut its stage list to that
 * range. Both read the same difficulty field, so a click only changes state and leaves redrawing
 * to the listener.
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

// ── Difficulty tab bar ──
public class DifficultyTabBar {

    // Difficulty boundaries
    public static final int EASY_MAX = 80;
    /**
     * Each bound is used twice: as an inclusive stage limit in selectFromScore and as an exclusive
     * list index in filterCells. So stage 80 picks Easy, whose list keeps indices 0 to 79.
     */
    public static final int MID_MAX = 160;
    public static final int HARD_MAX = 240;

    private DifficultyTabBar() {
    }

    public static DifficultyTabView create(Context context, ViewGroup parent) {
        return new DifficultyTabView(context, parent);
    }

    // Tab view
    public static class DifficultyTabView extends ViewParams {

        /**
         * Stays 0 until selectFromScore or a tab sets it to 1, 2 or 3. selectFromScore leaves it
         * unchanged for scores above HARD_MAX. With 0, filterCells keeps the whole list and
         * refreshTabs draws nothing.
         */
        int difficulty;

        AnimatedViewBuilder easyTab;
        AnimatedViewBuilder midTab;
        AnimatedViewBuilder hardTab;
        DifficultyListener listener;

        private DifficultyTabView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.stage_body_tab3);

            easyTab = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTab1)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            // Set before notifying, so a listener that calls refreshTabs or
                            // filterCells already sees the new range.
                            difficulty = 1;
                            notifySelected(difficulty);
                        }
                    })
                    .setTextViewText("Easy");

            midTab = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTab2)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            difficulty = 2;
                            notifySelected(difficulty);
                        }
                    })
                    .setTextViewText("Mid");

            hardTab = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groTab3)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            difficulty = 3;
                            notifySelected(difficulty);
                        }
                    })
                    .setTextViewText("Hard");

            TypefaceManager.getHolder(context)
                    .apply(easyTab, midTab, hardTab);

            // Preselects the tab from the current stage number, so the first list shown is the
            // range containing it.
            selectFromScore(StageManager.getInstance(context).getCurrentStage().getStage());
        }

        private void notifySelected(int difficulty) {
            if (listener != null) listener.onSelected(difficulty);
        }

        public DifficultyTabView setListener(DifficultyListener listener) {
            this.listener = listener;
            return this;
        }

        public DifficultyTabView attach(EventFlow flow) {
            return this;
        }

        // Filter cells by current difficulty
        public ArrayList<GameEntity> filterCells(ArrayList<GameEntity> source) {
            // Removes entries from the given list itself and returns that same list. It walks
            // backwards so each removal only shifts indices already visited. Easy keeps indices
            // 0–79, Mid keeps 80–159 and Hard keeps every index from 160 up; with 200 entries,
            // Hard leaves 40.
            if (difficulty == 1) {
                for (int i = source.size() - 1; i >= 0; i--) {
                    if (i >= EASY_MAX) {
                        source.remove(i);
                    }
                }
            } else if (difficulty == 2) {
                for (int i = source.size() - 1; i >= 0; i--) {
                    if (i >= MID_MAX || i < EASY_MAX) {
                        source.remove(i);
                    }
                }
            } else if (difficulty == 3) {
                for (int i = source.size() - 1; i >= 0; i--) {
                    if (i < MID_MAX) {
                        source.remove(i);
                    }
                }
            }
            return source;
        }

        public void selectFromScore(int score) {
            // Bounds are inclusive: 80 gives 1, 81 gives 2 and 240 gives 3. A score above 240
            // leaves difficulty as it was.
            if (score <= DifficultyTabBar.EASY_MAX) {
                difficulty = 1;
            } else if (score <= DifficultyTabBar.MID_MAX) {
                difficulty = 2;
            } else if (score <= DifficultyTabBar.HARD_MAX) {
                difficulty = 3;
            }
        }

        public void refreshTabs() {
            // The chosen tab gets stage_tab_now and the others stage_tab_back. Branches 1, 2 and 4
            // fall through to reset hardTab at the end, branch 3 returns after highlighting it,
            // and any other value changes nothing.
            if (difficulty == 1) {
                easyTab.setTextSizeInt(R.drawable.stage_tab_now);
                midTab.setTextSizeInt(R.drawable.stage_tab_back);
            } else if (difficulty == 2) {
                easyTab.setTextSizeInt(R.drawable.stage_tab_back);
                midTab.setTextSizeInt(R.drawable.stage_tab_now);
            } else if (difficulty == 3) {
                easyTab.setTextSizeInt(R.drawable.stage_tab_back);
                midTab.setTextSizeInt(R.drawable.stage_tab_back);
                hardTab.setTextSizeInt(R.drawable.stage_tab_now);
                return;
            } else if (difficulty == 4) {
                // Value 4 marks all three tabs as not chosen.
                easyTab.setTextSizeInt(R.drawable.stage_tab_back);
                midTab.setTextSizeInt(R.drawable.stage_tab_back);
            } else {
                return;
            }
            hardTab.setTextSizeInt(R.drawable.stage_tab_back);
        }

        // Listener interface
        public interface DifficultyListener {
            void onSelected(int difficulty);
        }

    }

}

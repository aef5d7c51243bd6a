/*
 * Shows the stages of one game as a four-column grid laid out as a winding path, with a difficulty
 * tab bar choosing which range is listed. refresh drives it all: it redraws the tabs, rebuilds
 * cells from the database through loadCells, and rebinds the pager with a binder that styles each
 * item by kind and score and draws the path piece via setWayIcon. Taps go through onCellClick,
 * which may ask for confirmation, and then enterStage, which records the stage in StageManager and
 * launches GameAct.
 */
package com.brivodor.stage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.base.cont.AppConfig;
import com.base.cont.AppDatabase;
import com.base.data.GameDaoFactory.GameEntity;
import com.comm.init.TypefaceManager;
import com.solvetro.act.GameAct;
import com.solvetro.score.MessageFactory;
import com.solvetro.score.ResultPopupFactory;
import com.solvetro.score.StageManager;
import com.solvetro.score.StageManager.StageInfo;
import com.lib.view.views.ViewParams;
import com.lib.with.util.ActivityLauncher;
import com.lib.with.vtil.ColorPalettes;
import com.lib.with.vtil.GridViews;
import com.lib.with.vtil.GridViews.GridController;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

// ── Grid: cells + difficulty tabs + pager ──
public class StageGrid {

    /**
     * The row reordering in loadCells and the row-end positions in setWayIcon assume four columns.
     * loadCells uses the literals 8, 3 and 1 rather than this constant, so changing it means
     * updating those as well.
     */
    public static final int COLUMNS = 4;

    private StageGrid() {
    }

    public static StageGridView create(Context context, ViewGroup parent) {
        return new StageGridView(context, parent);
    }

    // ── Cell data model ──
    public static class StageCell {

        private String label;
        /**
         * Holds the game id passed to loadCells, not the stage number; the stage number is kept in
         * number.
         */
        private int stage;
        /**
         * Stage number from the database entry. It is 0 for icon cells, which makes enterStage
         * ignore them.
         */
        private int number;
        /**
         * Either 100 or the level MessageFactory derives from the stored score. The binder draws
         * one to three stars for levels 1 to 3.
         */
        private int score;
        private int kind;
        /**
         * Drawable for icon cells, taken from the entry's state; 0 for every other cell.
         */
        private int icon;

        public StageCell(String label, int stage, int number, int score, int kind, int resID){
            this.label = label;
            this.stage = stage;
            this.number = number;
            this.score = score;
            this.kind = kind;
            this.icon = resID;
        }

        public int getKind() {
            return kind;
        }

        public int getStage() {
            return stage;
        }

        public int getIcon() {
            return icon;
        }

        public int getNumber() {
            return number;
        }

        public int getScore() {
            return score;
        }

        public String getLabel() {
            return label;
        }

    }

    // ── Grid view of stage cells ──
    public static class StageGridView extends ViewParams {

        ArrayList<StageCell> cells = new ArrayList<StageCell>();
        GridController pager;
        DifficultyTabBar.DifficultyTabView tabs;
        StageCellListener listener;

        private StageGridView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.stage_body);

            pager = GridViews.create(this.context, this.parent, R.id.gridView, R.layout.stage_body_adapt);

            // Shares this view's parent, so groTab1 to groTab3 are looked up there. A tab click
            // rebuilds the whole grid through refresh.
            tabs = DifficultyTabBar.create(this.context, this.parent)
                    .setListener(new DifficultyTabBar.DifficultyTabView.DifficultyListener() {
                        @Override
                        public void onSelected(int difficulty) {
                            refresh();
                        }
                    });
        }

        // ── Load stage cells from game data ──
        private void loadCells(int game) {
            // filterCells trims this list in place to the selected difficulty's range.
            ArrayList<GameEntity> data = AppDatabase.getInstance(context).gameDao().listByGame(game);
            data = tabs.filterCells(data);

            // reorder every second row so the path runs back and forth
            for (int i=0; i<data.size(); i++) {
                // Reverses every second row of four. If positions 4–7 hold A, B, C, D, the swap at
                // 4 gives D, B, C, A and the swap at 5 gives D, C, B, A. Each swap needs its
                // partner index to exist, so a short last row is left as is or only partly
                // swapped.
                if (i % 8 == 4) {
                    GameEntity temp = new GameEntity();
                    if (data.size() > i+3) {
                        temp = data.get(i+3);
                        data.set(i+3, data.get(i));
                        data.set(i, temp);
                    }
                } else if (i % 8 == 5) {
                    GameEntity temp = new GameEntity();
                    if (data.size() > i+1) {
                        temp = data.get(i+1);
                        data.set(i+1, data.get(i));
                        data.set(i, temp);
                    }
                }
            }

            // StageCell(label, stage, number, score, kind, resID)
            // kind: 2 current, 3 icon cell, 1 played, 0 locked
            cells = new ArrayList<StageCell>();
            for (int i=0; i<data.size(); i++) {
                // Depends only on game, so every entry is compared against the same current stage.
                StageInfo stageInfo = StageManager.getInstance(context).findStage(game);
                int level;
                // Order matters: the current stage is matched first, so it is kind 2 even when
                // played. Entries with stage 0 become icon cells before their score is checked.
                if (data.get(i).getStage() == stageInfo.getStage()) {
                    level = 2;
                } else if (data.get(i).getStage() == 0) {
                    level = 3;
                } else if (data.get(i).getScore() > 0) {
                    level = 1;
                } else {
                    level = 0;
                }

                int score;
                if (level == 3) {
                    cells.add(new StageCell("", game, 0, 0, level, data.get(i).getState()));
                } else {
                    // A perfect 100 is kept so the binder can show the groTop decoration; any
                    // other score becomes a star level.
                    if (data.get(i).getScore() == 100) {
                        score = 100;
                    } else {
                        score = MessageFactory.forScore(data.get(i).getScore()).getLevel();
                    }
                    cells.add(new StageCell(""+data.get(i).getStage(), game, data.get(i).getStage(), score, level, 0));
                }
            }
        }

        private void onCellClick(final int index) {
            // Locked cells need confirmation unless AppConfig.unlockAll is set. The popup's result
            // 0 enters the stage, and any other result does nothing; all other kinds enter
            // directly.
            if (cells.get(index).getKind() == 0 && !AppConfig.unlockAll) {
                ResultPopupFactory.create(context).showWithOptions(2, true, false, new ResultPopupFactory.ResultPopup.ResultListener() {
                    @Override
                    public void onResult(int result) {
                        if (result == 0) {
                            enterStage(index);
                        }
                    }
                });
            } else {
                enterStage(index);
            }
        }

        private void notifyCell(int kind, int stage) {
            if (listener != null) {
                listener.onCellPicked(kind, stage);
            }
        }

        private void setWayIcon(View view, int index) {
            AnimatedViewBuilder builder = ViewAnimationFactory.createBuilderForLayout(context, view, R.id.groWay);
            // With four columns, index % 8 gives the place within a pair of rows: 0 and 4 are
            // first-column cells, 3 and 7 last-column cells, the rest middle pieces. Indices above
            // cells.size() - 5, the last four, take the final-row pieces; with 14 cells that is 10
            // to 13.
            if (index > cells.size() - 1 - COLUMNS) {
                if (index % (COLUMNS*2) == 3) {
                    builder.setTextSizeInt(R.drawable.stage_way_9);
                } else if (index % (COLUMNS*2) == 7) {
                    builder.setTextSizeInt(R.drawable.stage_way_09);
                } else if (index % (COLUMNS*2) == 4) {
                    builder.setTextSizeInt(R.drawable.stage_way_3);
                } else if (index % (COLUMNS*2) == 0) {
                    builder.setTextSizeInt(R.drawable.stage_way_03);
                } else {
                    builder.setTextSizeInt(R.drawable.stage_way_center);
                }
            } else {
                if (index == cells.size() - 1) {
                    if (index % (COLUMNS*2) == 3) {
                        builder.setTextSizeInt(R.drawable.stage_way_9);
                    } else {
                        return;
                    }

                } else if (index == 0) {
                    // The first cell of a grid with more than four cells gets the start piece
                    // instead of the usual first-column piece.
                    builder.setTextSizeInt(R.drawable.stage_way_3);
                } else if (index % (COLUMNS*2) == 3) {
                    // Example with 20 cells: index 11 is not in the last four and 11 % 8 = 3, so
                    // it gets stage_way_69.
                    builder.setTextSizeInt(R.drawable.stage_way_69);
                } else if (index % (COLUMNS*2) == 7) {
                    builder.setTextSizeInt(R.drawable.stage_way_09);
                } else if (index % (COLUMNS*2) == 4) {
                    builder.setTextSizeInt(R.drawable.stage_way_36);
                } else if (index % (COLUMNS*2) == 0) {
                    builder.setTextSizeInt(R.drawable.stage_way_03);
                } else {
                    builder.setTextSizeInt(R.drawable.stage_way_center);
                }
            }
        }

        private void enterStage(int index) {
            // Icon cells have number 0, so tapping them does nothing.
            if (cells.get(index).getNumber() != 0) {
                // getStage returns the game id held by the cell and getNumber the stage within it.
                // Both are stored in StageManager before GameAct is launched.
                StageManager.getInstance(context).setCurrentGame(cells.get(index).getStage());
                StageManager.getInstance(context).setStageLevel(cells.get(index).getStage(), cells.get(index).getNumber());
                // CLEAR_TOP closes activities above an existing GameAct instead of stacking
                // another one. NO_HISTORY keeps GameAct out of the back stack once the user leaves
                // it.
                ActivityLauncher.getLauncher(context, new Intent(context, GameAct.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
                        .start();
            }
        }

        public StageGridView setListener(StageCellListener listener) {
            this.listener = listener;
            return this;
        }

        public void refresh() {
            // Tabs are redrawn first, then loadCells(1) rebuilds cells for game 1 with the
            // selected difficulty. Only after that is the adapter reset and the new list bound.
            tabs.refreshTabs();
            loadCells(1);
            pager.resetAdapter();
            pager.bindItems(cells, 4)
                    .setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() {
                        @Override
                        public void bind(final View view, ArrayList list, final int index) {

                            ViewAnimationFactory.createBuilderType2(context, view, R.id.groMain);

                            setWayIcon(view, index);

                            AnimatedViewBuilder groTop = ViewAnimationFactory.createBuilderForLayout(context, view, R.id.groTop);
                            final AnimatedViewBuilder stageText = ViewAnimationFactory.createBuilderForLayout(context, view, R.id.groTitle)
                                    .setScaleNinetyFive()
                                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                                        @Override
                                        public void onClick2() {
                                            onCellClick(index);
                                        }
                                    })
                                    .setLongClickListener(new AnimatedViewBuilder.LongClickListener() {
                                        @Override
                                        public boolean onLongClick2() {
                                            // A long press skips the lock check only when
                                            // unlockAll is set, and it returns true in every case,
                                            // consuming the event.
                                            if (AppConfig.unlockAll) {
                                                enterStage(index);
                                            }
                                            return true;
                                        }
                                    });

                            // Label, background and groTop are reset before the kind-specific
                            // styling, so a bound view never keeps a star or top decoration from
                            // an earlier binding.
                            stageText.setTextViewText(cells.get(index).getLabel()).setBackground(R.drawable.empty);
                            groTop.setTextSizeInt(R.drawable.empty);
                            if (cells.get(index).getKind() == 0) {
                                stageText.setTextSizeInt(R.drawable.stage_grix_close)
                                        .setTextColorValue(ColorPalettes.colorResolver().getColor(context, R.color.game_back_light));
                            } else if (cells.get(index).getKind() == 3) {
                                stageText.setTextSizeInt(cells.get(index).getIcon());
                            } else if (cells.get(index).getKind() == 1) {
                                stageText.setTextSizeInt(R.drawable.stage_grix_open)
                                        .setTextColorValue(ColorPalettes.colorResolver().getColor(context, R.color.yel_dark));
                                // Kind 1 cells show the star drawable matching their level, and a
                                // level outside 1–3 gets no star. A perfect 100 gets the groTop
                                // decoration plus three stars.
                                if (cells.get(index).getScore() != 100) {
                                    if (cells.get(index).getScore() == 1) {
                                        stageText.setBackground(R.drawable.stage_star1);
                                    } else if (cells.get(index).getScore() == 2) {
                                        stageText.setBackground(R.drawable.stage_star2);
                                    } else if (cells.get(index).getScore() == 3) {
                                        stageText.setBackground(R.drawable.stage_star3);
                                    }
                                } else {
                                    groTop.setTextSizeInt(R.drawable.stage_grix_top);
                                    stageText.setBackground(R.drawable.stage_star3);
                                }
                            } else {
                                // Reached for kind 2, the current stage, which also gets groTop
                                // when scored 100.
                                stageText.setTextSizeInt(R.drawable.stage_grix_now)
                                        .setTextColorValue(ColorPalettes.colorResolver().getColor(context, R.color.game_back_stage));
                                if (cells.get(index).getScore() == 100) {
                                    groTop.setTextSizeInt(R.drawable.stage_grix_top);
                                }
                            }
                            TypefaceManager.getHolder(context)
                                    .apply(stageText);
                        }
                    });
        }

        public void scrollToCurrent() {
            // Selecting the tab from the stage first makes the refreshed list contain it. For
            // example, stage 95 picks difficulty 2, so indices 80 to 159 are listed.
            int stage = StageManager.getInstance(context).getCurrentStage().getStage();
            tabs.selectFromScore(stage);
            refresh();
            for (int i = 0; i < cells.size(); i++) {
                // Scrolls to the first cell whose number matches. If none does, for example when a
                // stage above 240 left the tab unchanged, the grid stays where it is.
                if (stage == cells.get(i).getNumber()) {
                    pager.smoothScrollTo(i);
                    break;
                }
            }
        }

        public interface StageCellListener {
            void onCellPicked(int stage, int cell);
        }

    }

}

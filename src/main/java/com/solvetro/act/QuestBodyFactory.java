/*
 * Drives the quest board of five clue word tiles and five meaning lists. The constructor inflates
 * game_body_quest, wraps tiles groBodyWord1-5 and lists listMean1-5 in the same order, and gives
 * each tile a click handler. bind then paints every tile and list from the clues in the event and
 * hands each list a QuestItemBinder for its rows. Unlock taps open a gold-unlock popup, change the
 * clue's flags on option 0 and call bind again, so the screen is always redrawn from the event's
 * data. bind must run before any tap, because the handlers read the stored event.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvetro.event.GameEvents.EventFlow;
import com.solvetro.game.PuzzleFactory;
import com.solvetro.score.ResultPopupFactory;
import com.solvetro.score.ResultPopupFactory.ResultPopup;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class QuestBodyFactory {

    private QuestBodyFactory() {
    }

    public static QuestBodyFactory.QuestBodyView create(Context context, ViewGroup parent) {
        return new QuestBodyFactory.QuestBodyView(context, parent);
    }

    public static class QuestBodyView extends ViewParams {

        /**
         * Tile i and list i both serve clue i, and the order of the adds below sets that mapping.
         */
        ArrayList<AnimatedViewBuilder> wordViews = new ArrayList<>();
        ArrayList<ListViewBinder.ListViewBuilder> meanViews = new ArrayList<>();
        WordSelectListener listener;

        private QuestBodyView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body_quest);

            wordViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord1));
            wordViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord2));
            wordViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord3));
            wordViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord4));
            wordViews.add(ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord5));
            for(int i = 0; i< wordViews.size(); ++i) {
                // Copied into a final local so each anonymous handler keeps its own tile index.
                final int position = i;
                wordViews.get(i).setClickListenerAlt(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        // Only a closed word tile offers the unlock; taps on an open tile do
                        // nothing.
                        if(!event.getData().getClues().get(position).isWordOpen()){
                            // The popup gets argument 3 here, while meaning rows pass 4.
                            ResultPopupFactory.create(context).showGoldUnlock(3, new ResultPopup.ResultListener() {
                                @Override
                                public void onResult(int option) {
                                    // Option 0 is the only outcome acted on; any other option
                                    // leaves the clue unchanged.
                                    if(option==0) {
                                        SoundManager.getInstance(context).playEndFirst();
                                        event.getData().getClues().get(position).setHighlighted(true);
                                        // Rebinding redraws all tiles and rebuilds the row
                                        // binders, so the changed flag shows at once.
                                        bind(event);
                                    }
                                }
                            });
                        }
                    }
                });
            }
            meanViews.add(ListViewBinder.of(context, parent, R.id.listMean1, R.layout.game_body_quest_item_adapt));
            meanViews.add(ListViewBinder.of(context, parent, R.id.listMean2, R.layout.game_body_quest_item_adapt));
            meanViews.add(ListViewBinder.of(context, parent, R.id.listMean3, R.layout.game_body_quest_item_adapt));
            meanViews.add(ListViewBinder.of(context, parent, R.id.listMean4, R.layout.game_body_quest_item_adapt));
            meanViews.add(ListViewBinder.of(context, parent, R.id.listMean5, R.layout.game_body_quest_item_adapt));
        }

        /**
         * Set by bind and read by every click handler, including those in QuestItemBinder through
         * the body instance passed to it.
         */
        EventFlow event;
        private void dispatchSelect(int listIndex, int questIndex, int optionSize) {
            if(listener!=null) {
                listener.onSelect(listIndex, questIndex, optionSize);
            }
        }
        public QuestBodyView setListener(WordSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Paints clue i into tile i and list i. With five views, the event must hold at most five
         * clues or get(i) throws, and tiles beyond the clue count keep whatever they showed
         * before.
         */
        public QuestBodyView bind(EventFlow event) {
            this.event = event;

            ArrayList<PuzzleFactory.Clue> clues = event.getData().getClues();
            for(int i=0; i<clues.size(); ++i) {
                // An open word shows its label on the open background, and a closed one is
                // blanked. For example, a closed clue 2 gives an empty tile with game_word_close.
                if(clues.get(i).isWordOpen()) {
                    wordViews.get(i).setLayoutBackground(R.drawable.game_word_open)
                        .setTextValue(clues.get(i).getLabel());
                } else {
                    wordViews.get(i).setLayoutBackground(R.drawable.game_word_close).
                        setTextValue("");
                }
                if(clues.get(i).isMeanOpen()) {
                    meanViews.get(i).getListView().setBackgroundResource(R.drawable.game_mean_open);
                } else {
                    meanViews.get(i).getListView().setBackgroundResource(R.drawable.game_mean_close);
                }
                // Each call creates a fresh binder that captures this bind's event and clue list,
                // so rows never draw from an earlier event.
                meanViews
                    .get(i)
                    .setItems(clues.get(i).getTextList())
                    .setBinder(new QuestItemBinder(this, event, i, clues));
            }

            return this;
        }

        public QuestBodyView finish() {
            return this;
        }

        /**
         * Binds each row of meaning list index. The row's groMain opens the meaning-unlock popup,
         * and groTitle shows the clue's masked text once the meaning is open.
         */
        static class QuestItemBinder implements ListAdapters.LayoutListAdapter.ItemBinder {
            final QuestBodyFactory.QuestBodyView body;
            final EventFlow event;
            final int index;
            final ArrayList clues;
            QuestItemBinder(QuestBodyFactory.QuestBodyView body, EventFlow event, int index, ArrayList clues) {
                this.body = body;
                this.event = event;
                this.index = index;
                this.clues = clues;
            }
            @Override
            public void bind(View anchor, ArrayList datas, int listPosition) {
                ViewAnimationFactory.createBuilderForLayout(body.context, anchor, R.id.groMain)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        // This check reads the clue from the live event, while the title below
                        // reads the list captured at bind time.
                        if(!event.getData().getClues().get(index).isMeanOpen()) {
                            ResultPopupFactory.create(body.context).showGoldUnlock(4, new ResultPopup.ResultListener() {
                                @Override
                                public void onResult(int option) {
                                    if(option==0) {
                                        SoundManager.getInstance(body.context).playEndFirst();
                                        // Option 0 marks the clue answered and redraws the whole
                                        // body through bind.
                                        event.getData().getClues().get(index).setAnswered(true);
                                        body.bind(event);
                                    }
                                }
                            });
                        }
                    }
                });
                ViewAnimationFactory.createBuilderForLayout(body.context, anchor, R.id.groTitle)
                    .setTextValue(
                        ( ((PuzzleFactory.Clue) clues.get(index)).isMeanOpen() ? ((PuzzleFactory.Clue) clues.get(index)).getMaskedText() : "" ));
            }
        }

        public interface WordSelectListener {
            void onSelect(int listIndex, int questIndex, int optionSize);
        }
    }
}

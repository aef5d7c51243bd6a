/*
 * Builds the scrolling list of dictionary words. refresh reads every stored entry from the
 * database, wraps each one in a WordMeanItem and rebinds the list. Tapping a row opens a
 * WordMeanListFactory dialog that shows that word's meaning, example and pronunciation. The items
 * list belongs to the view and is rebuilt from scratch on each refresh. The row binders and click
 * handlers read it by position when they run.
 */
package com.brivodor.sim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.cont.AppDatabase;
import com.base.data.WordDicFactory;
import com.comm.init.TypefaceManager;
import com.zalvitia.list.ListBuilders;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class WordMeanBodyFactory {
    private WordMeanBodyFactory() {
    }

    public static WordMeanBodyView create(Context context, ViewGroup parent) {
        return new WordMeanBodyView(context, parent);
    }

    /**
     * Copies the fields of one dictionary entry, with this mapping: mean1 becomes the meaning,
     * mean2 the example and mean3 the pronunciation, while length becomes score and many becomes
     * total.
     */
    public static class WordMeanItem {

        String word;
        String meaning;
        String pronunciation;
        String example;
        int score;
        int total;


        public WordMeanItem(WordDicFactory.WordDicEntry entry) {
            this.word = entry.getWord();
            this.score = entry.getLength();
            this.total = entry.getMany();
            this.meaning = entry.getMean1();
            this.example = entry.getMean2();
            this.pronunciation = entry.getMean3();
        }


        public int getScore() {
            return score;
        }

        public int getTotal() {
            return total;
        }

        public String getMeaning() {
            return meaning;
        }

        public String getExample() {
            return example;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public String getWord() {
            return word;
        }
    }

    public static class WordMeanBodyView extends ViewParams {
        ArrayList<WordMeanItem> items = new ArrayList<>();

        /**
         * Field initializers run right after the superclass constructor returns, so this sees the
         * context and parent that constructor set up.
         */
        ListViewBinder.ListViewBuilder adapter = ListViewBinder.of(context, parent, R.id.listView, R.layout.wordmean_body_adapt);
        OnItemClickListener listener;

        private WordMeanBodyView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.wordmean_body);
            TypefaceManager.getHolder(this.context);
        }

        private void notifyItem(int position, int status) {
            if (listener != null) {
                listener.onItemClick(position, status);
            }
        }

        public WordMeanBodyView setListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Clears before loading, so calling this twice still shows each entry once; with no stored
         * entries the list binds empty.
         */
        public void refresh() {
            items.clear();

            ArrayList<WordDicFactory.WordDicEntry> words = AppDatabase.getInstance(context).wordDicDao().findAllEntries();

            for (int i = 0; i < words.size(); i++) {
                items.add(new WordMeanItem(words.get(i)));
            }

            adapter.resetAdapter();
            adapter.setItems(items).setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() {
                @Override
                public void bind(View parent, ArrayList dataSet, int position) {
                    // A row tap builds a three-entry list in the order meaning, example,
                    // pronunciation and shows it in a dialog titled with the word. The dialog's
                    // listener ignores both callbacks, so a selection there has no effect here.
                    // Even rows get the first gradient color and odd rows the second; for example,
                    // position 3 gets 0xfff8eee4.
                    ViewAnimationFactory.createBuilderType2(context, parent, R.id.groMain).setClickListenerAlt(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            ArrayList<ListBuilders.ListEntry> entries = new ArrayList<>();

                            entries.add(new ListBuilders.ListEntry(items.get(position).getMeaning()));
                            entries.add(new ListBuilders.ListEntry(items.get(position).getExample()));
                            entries.add(new ListBuilders.ListEntry(items.get(position).getPronunciation()));

                            WordMeanListFactory.create(context).setListener(new WordMeanListFactory.WordMeanListView.OnMeanListener() {
                                @Override
                                public void onMeanSelected(int position) {

                                }

                                @Override
                                public void onMeanBound(ListBuilders.ListEntry entry) {

                                }
                            }).bindItems(items.get(position).getWord(), "확인", entries).show();
                        }
                    }).setGradientColor(position % 2 == 0 ? 0xfff8e3b6 : 0xfff8eee4);

                    // The title reads "word (score)" and the value shows total; an entry "apple"
                    // with score 5 and total 12 shows "apple (5)" and "12".
                    ViewAnimationFactory.createBuilderForLayout(
                            context, parent, R.id.groTitle)
                            .setTextViewText(WordMeanBodyView.this.items.get(position).getWord() + " (" + WordMeanBodyView.this.items.get(position).getScore() + ")")
                            .setTextValue("" + WordMeanBodyView.this.items.get(position).getTotal());
                }
            });
        }

        /**
         * Callback for row events; notifyItem forwards a position and status only when a listener
         * is set.
         */
        public interface OnItemClickListener {
            void onItemClick(int position, int status);
        }
    }
}

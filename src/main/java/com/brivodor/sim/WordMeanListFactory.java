/*
 * Shows a dialog that lists selectable text entries and has close and confirm buttons. bindItems
 * sets the title, the confirm label and the entries, then binds the rows. Tapping a row makes it
 * the only selected entry, reports it through onMeanBound and rebinds so the marker moves. Close,
 * confirm and cancel all go through notifySelected, which plays a sound and reports a code: 0 for
 * close, 1 for confirm, 9 for cancel. Only the first two dismiss the dialog.
 */
package com.brivodor.sim;

import android.content.Context;
import android.view.View;

import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.solvetro.score.StageManager;
import com.zalvitia.list.ListBuilders;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class WordMeanListFactory {

    private WordMeanListFactory() {
    }

    public static WordMeanListView create(Context context) {
        return new WordMeanListView(context);
    }

    public static class WordMeanListView extends DialogView {
        ListViewBinder.ListViewBuilder adapter;
        ArrayList<ListBuilders.ListEntry> items;
        OnMeanListener listener;
        StageManager.StageStore stageStore;

        /**
         * Inflates the dialog layout and binds its list; a click on the main group is consumed
         * with no action.
         */
        private WordMeanListView(Context context) {
            super(context, R.layout.dit_list_select_wordmean, 0);
            adapter = ListViewBinder.of(context, contentView, R.id.listView, R.layout.dit_list_select_wordmean_adapt);

            mainGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                }
            });

            closeGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifySelected(0, true);
                }
            });

            yesGroup.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    notifySelected(1, true);

                }
            });
        }

        /**
         * Clears every entry's flag before setting one, so at most one entry is selected; tapping
         * row 2 after row 0 leaves only row 2 marked.
         */
        private void selectItem(int position) {
            for (int i = 0; i < items.size(); i++) {
                this.items.get(i).setSelected(false);
            }

            items.get(position).setSelected(true);

            notifyItemChosen(position);
            // rebind the kept items so the selection marker is redrawn
            bindItems(null, null, null);
        }

        /**
         * The sound plays and the listener is told before any dismissal; with isNotify false the
         * dialog stays open.
         */
        private void notifySelected(int position, boolean isNotify) {
            SoundManager.getInstance(context).playMiscZero();
            if (listener != null) {
                listener.onMeanSelected(position);
            }
            if (isNotify) {
                dismiss();
            }
        }

        private void notifyItemChosen(int position) {
            if (listener != null) {
                listener.onMeanBound(items.get(position));
            }
        }

        /**
         * Cancelling reports code 9 and does not call dismiss, since isNotify is false.
         */
        @Override
        public void onCancelled() {
            notifySelected(9, false);
        }

        /**
         * Also fetches the stage store; if the listener is null, selections are only drawn and
         * never reported.
         */
        public WordMeanListView setListener(OnMeanListener listener) {
            this.listener = listener;
            stageStore = StageManager.getInstance(context);
            return this;
        }

        public WordMeanListView bindItems(String title, String textYes, ArrayList<ListBuilders.ListEntry> items) {
            if (StringUtils.isNotEmpty(title)) {
                titleGroup.setTextViewText(title);
            }

            if (StringUtils.isNotEmpty(textYes)) {
                yesGroup.setTextViewText(textYes);
            }

            // Only the first call's list is kept; later calls, including the rebind from
            // selectItem, reuse this.items and ignore the argument.
            if (this.items == null) {
                this.items = items;
            }

            adapter.setItems(this.items).setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() {
                @Override
                public void bind(View row, ArrayList dataSet, int position) {
                    // Both the row group and its title group select the row on tap.
                    ViewAnimationFactory.createBuilderType2(context, row, R.id.groMain).setClickListenerAlt(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {
                            selectItem(position);
                        }
                    });
                    ViewAnimationFactory.AnimatedViewBuilder builderButton = ViewAnimationFactory.createBuilderForLayout(
                            context, row, R.id.groTitle).setClickListenerAlt(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                        @Override
                        public void onClick2() {

                            selectItem(position);
                        }


                    })
                            .setTextViewText(WordMeanListView.this.items.get(position).getTitle())
                            .setTextSizeInt(WordMeanListView.this.items.get(position).getImageRes());

                    // A selected entry gets its own text color value as background; the others get
                    // the empty drawable.
                    builderButton.setBackground(WordMeanListView.this.items.get(position).isSelected()?WordMeanListView.this.items.get(position).getTextColor():R.drawable.empty);
                    TypefaceManager.getHolder(context).apply(builderButton);
                }
            });

            return this;
        }

        public interface OnMeanListener {
            void onMeanSelected(int position);

            void onMeanBound(ListBuilders.ListEntry entry);
        }

    }
}

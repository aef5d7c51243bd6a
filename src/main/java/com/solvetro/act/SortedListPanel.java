/*
 * Shows a round's slots in two lists, with regular slots in the top list and extra ones in the
 * bottom list, each sorted by hint and with its selected row highlighted. setItems rebuilds both
 * entry lists from the slots and calls refreshLists, which rebinds both list views and selects the
 * flagged row; clearItems empties both and refreshes. Clicks report the slot's index in the list
 * given to setItems, not its row. setItems must run before clearItems or refreshLists, because it
 * creates the entry lists.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.with.vtil.ColorPalettes;
import com.solvetro.game.LevelFactory;
import com.zalvitia.list.ListBuilders;
import com.lib.view.views.ViewParams;
import com.lib.with.util.ComparableFactory;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortedListPanel {
    private SortedListPanel() {}

    public static Builder create(Context cont, ViewGroup panel) {
        return new Builder(cont, panel);
    }

    public static class Builder extends ViewParams {
        ItemListener itemListener;
        ListViewBinder.ListViewBuilder topList;
        ArrayList<ListBuilders.ListEntry> topItems;
        ArrayList<ListBuilders.ListEntry> bottomItems;
        ListViewBinder.ListViewBuilder bottomList;

        public interface ItemListener {
            void onItemClick(int itemId);
        }

        private Builder(Context cont, ViewGroup panel) {
            super(cont, panel, R.layout.game_body);
            // Both list views use the same row layout; only the entries bound to them differ.
            topList = ListViewBinder.of(cont, panel, R.id.listView1, R.layout.game_body_touch_adapt);
            bottomList = ListViewBinder.of(cont, panel, R.id.listView2, R.layout.game_body_touch_adapt);
        }

        private void notifyItemClicked(int itemId) {
            if (itemListener != null) itemListener.onItemClick(itemId);
        }

        public Builder setItemListener(ItemListener ls) {
            this.itemListener = ls;
            return this;
        }


        public void setItems(ArrayList<LevelFactory.Slot> list, int eventId) {
            topItems = new ArrayList<>();
            bottomItems = new ArrayList<>();
            // Each entry's id is its index in the slot list, so slots A (regular), B (extra), C
            // (regular) give top ids 0 and 2 and bottom id 1.
            for (int i = 0; i < list.size(); i++) {
                ArrayList<ListBuilders.ListEntry> targetList;
                if (list.get(i).isExtra()) {
                    bottomItems.add(new ListBuilders.ListEntry(list.get(i).getName())
                            .setId(i).setImageRes(list.get(i).getImageRes()));
                    targetList = bottomItems;
                } else {
                    topItems.add(new ListBuilders.ListEntry(list.get(i).getName())
                            .setId(i).setImageRes(list.get(i).getImageRes()));
                    targetList = topItems;
                }
                // Copies the selected flag onto the entry just added, whichever list it went to.
                targetList.get(targetList.size() - 1).setSelected(list.get(i).isSelected());
            }
            // Sorting reorders rows but keeps each entry's id, which is why clicks report ids
            // rather than positions.
            Collections.sort(topItems, new Comparator<ListBuilders.ListEntry>() {
                @Override
                public int compare(ListBuilders.ListEntry o1, ListBuilders.ListEntry o2) {
                    return ComparableFactory.getIntPair(o1.getHint(), o2.getHint()).compare();
                }
            });
            Collections.sort(bottomItems, new Comparator<ListBuilders.ListEntry>() {
                @Override
                public int compare(ListBuilders.ListEntry o1, ListBuilders.ListEntry o2) {
                    return ComparableFactory.getIntPair(o1.getHint(), o2.getHint()).compare();
                }
            });
            refreshLists();
        }

        public void clearItems() {
            // Removing a list from itself empties it while keeping the same list objects that the
            // binders read.
            topItems.removeAll(topItems);
            bottomItems.removeAll(bottomItems);
            refreshLists();
        }

        public void refreshLists() {
            int selectedTop = -1;
            // If several entries are selected, the last one in sorted order is the one highlighted
            // and selected.
            for (int i = 0; i < topItems.size(); i++) {
                if (topItems.get(i).isSelected()) {
                    selectedTop = i;
                }
            }
            final int topSel = selectedTop;
            topList.setItems(topItems)
                    .setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() {
                        @Override
                        public void bind(View item, ArrayList list, int idx) {

                            // topSel is -1 when nothing is selected, so no row index matches it
                            // and every row gets the plain colours.
                            if (topSel >= 0) {
                                // The binder reads the topItems field at the time each row is
                                // bound, not a copy taken here.
                                bindItem(item, idx, topSel, topItems);
                            } else {
                                bindItem(item, idx, -1, topItems);
                            }
                        }
                    });
            // selectPosition is called only when some entry is flagged.
            if (selectedTop >= 0) topList.selectPosition(selectedTop);

            // The bottom list repeats the same search, binding and selection with its own entries.
            int selectedBot = -1;
            for (int i = 0; i < bottomItems.size(); i++) {
                if (bottomItems.get(i).isSelected()) {
                    selectedBot = i;
                }
            }
            final int botSel = selectedBot;
            bottomList.setItems(bottomItems)
                    .setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() {
                        @Override
                        public void bind(View item, ArrayList list, int idx) {

                            if (botSel >= 0) {
                                bindItem(item, idx, botSel, bottomItems);
                            } else {
                                bindItem(item, idx, -1, bottomItems);
                            }
                        }
                    });
            if (selectedBot >= 0) bottomList.selectPosition(selectedBot);
        }

        private void bindItem(View item, int idx, int selIdx, ArrayList<ListBuilders.ListEntry> list) {

            // A click listener is set on each bind and reports the id of the entry at this row.
            AnimatedViewBuilder mainView = ViewAnimationFactory.createBuilderForLayout(context, item, R.id.groMain)
                    .setClickListener(new AnimatedViewBuilder.ClickListener() {

                        @Override
                        public void onClick2() {
                            notifyItemClicked(list.get(idx).getId());
                        }
                    });
            AnimatedViewBuilder titleView = ViewAnimationFactory.createBuilderForLayout(context, item, R.id.groTitle)
                    .setTextViewText(list.get(idx).getHint() + ". " + list.get(idx).getTitle());

            // The selected row gets the dark background with red_dark text; every other row gets
            // the light background with yel_dark text.
            if (idx == selIdx) {

                mainView.setGradientColor(ColorPalettes.colorResolver().getColor(context, R.color.list_dark));

                titleView.setTextColorValue(ColorPalettes.colorResolver().getColor(context, R.color.red_dark));

            } else {

                mainView.setGradientColor(ColorPalettes.colorResolver().getColor(context, R.color.list_light));

                titleView.setTextColorValue(ColorPalettes.colorResolver().getColor(context, R.color.yel_dark));
            }
        }
    }
}

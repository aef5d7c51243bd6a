/*
 * Renders a vertical stack of grouped sections, each inflated from a section layout and filled
 * with one row per ItemSlots entry. Instead of setting texts itself, the fragment attaches
 * ViewAnimationFactory builders for the section title, subtitle, item area and each row's parts to
 * the group and entry models, then asks each group to bindAll. createView finds the sections
 * container before calling populateGroups, and updateGroups clears and rebuilds the stack for a
 * new list.
 */
package com.lib.frag.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.vtil.LayoutInflaterFactory;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;
import com.mcu.game.word.remind.free.R;

/**
 * Fragment displaying a header and grouped sections, each with a title,
 * a subtitle and a column of rows.
 * <p/>
 * Factory method: {@link #newInstance(Context, java.util.ArrayList)}.
 * Builds row layouts via {@link #buildRow} and populates
 * the grouped sections via {@link #populateGroups}.
 */
public class GroupListFragment extends BaseFragment {
    /**
     * Set by newInstance or updateGroups; populateGroups iterates it, so it must be non-null when
     * createView runs.
     */
    private ArrayList<ItemSlotList> groups;
    public ViewAnimationFactory.AnimatedViewBuilder headerHolder;
    /**
     * Assigned in createView; updateGroups relies on it, so it can only be called once the view
     * exists.
     */
    private LinearLayout groupsContainer;

    /**
     * The background marks the row's place in its group: with three entries, index 0 gets
     * row_bg_top, 1 row_bg_middle and 2 row_bg_bottom; isSingle overrides the index and gives
     * row_bg_single.
     */
    private LinearLayout buildRow(ArrayList<ItemSlotList.ItemSlots> entries, int index,
                                  boolean isSingle) {
        LinearLayout row = LayoutInflaterFactory.getInflater(hostContext)
                .inflateLinear(
                        R.layout.group_list_row);
        if (isSingle) {
            row.setBackgroundResource(
                    R.drawable.row_bg_single);
        } else if (index == 0) {
            row.setBackgroundResource(
                    R.drawable.row_bg_top);
        } else if (index == entries.size() - 1) {
            row.setBackgroundResource(
                    R.drawable.row_bg_bottom);
        } else {
            row.setBackgroundResource(
                    R.drawable.row_bg_middle);
        }
        // Each builder is stored on the entry at index, so the model keeps handles to this row's
        // views; the data itself is pushed later through the group's bindAll.
        entries.get(index).setHeader(
                ViewAnimationFactory.createBuilderType2(hostContext, row,
                        R.id.row_layout));
        entries.get(index).setCover(
                ViewAnimationFactory.createBuilderType5(
                        hostContext, row,
                        R.id.content_layout,
                        R.id.title_text));
        entries.get(index).setIcon(
                ViewAnimationFactory.createBuilderType5(
                        hostContext, row,
                        R.id.content_layout,
                        R.id.subtitle_text));
        entries.get(index).setStatus(
                ViewAnimationFactory.createBuilderType5(
                        hostContext, row,
                        R.id.footer_container,
                        R.id.footer_text));
        entries.get(index).setFooter(
                ViewAnimationFactory.createBuilderType6(
                        hostContext, row,
                        R.id.image_container,
                        R.id.image_view));
        entries.get(index).setBadge(
                ViewAnimationFactory.createBuilderType6(
                        hostContext, row,
                        R.id.icon_container,
                        R.id.icon_view));
        row.setLongClickable(true);
        return row;
    }

    private void populateGroups() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each group gets its own inflated section, appended in list order with full width and
        // wrapped height.
        for (int g = 0; g < groups.size(); g++) {
            LinearLayout layout = LayoutInflaterFactory.getInflater(hostContext)
                    .inflateLinear(
                            R.layout.group_list_section);
            groups.get(g).setLeft(
                    ViewAnimationFactory.createBuilderType1(
                            hostContext, layout,
                            R.id.section_title));
            groups.get(g).setRight(
                    ViewAnimationFactory.createBuilderType1(
                            hostContext, layout,
                            R.id.section_subtitle));
            LinearLayout content = (LinearLayout) layout.findViewById(
                    R.id.section_items);
            groups.get(g).center =
                    ViewAnimationFactory.createBuilderType2(
                            hostContext, layout,
                            R.id.section_items);
            ArrayList<ItemSlotList.ItemSlots> items =
                    groups.get(g).getItems();
            // More than one entry gives positional backgrounds, exactly one gives the single
            // background, and a null or empty list yields a section with no rows that is still
            // bound and added.
            if (items != null && items.size() > 1) {
                for (int r = 0; r < items.size(); r++) {
                    content.addView(buildRow(items, r, false));
                }
            } else if (items != null && items.size() == 1) {
                content.addView(buildRow(items, 0, true));
            }
            // Runs after every row of the group has its builders attached, so the group's binding
            // can reach them.
            groups.get(g).bindAll();
            groupsContainer.addView(layout, lp);
        }
    }

    /**
     * Stores context and groups only; views are built in createView.
     */
    public static GroupListFragment newInstance(Context context,
                                                ArrayList<ItemSlotList> groups) {
        GroupListFragment fragment = new GroupListFragment();
        fragment.hostContext = context;
        fragment.groups = groups;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflate(
                R.layout.fragment_section_list,
                inflater, container);
        headerHolder = ViewAnimationFactory.createBuilderType2(hostContext,
                view, R.id.header_layout);
        groupsContainer = (LinearLayout) view.findViewById(
                R.id.sections_container);
        // Must follow the lookup of groupsContainer, since populateGroups adds every section to
        // it.
        populateGroups();
        return view;
    }

    /**
     * Old views are removed before the list is replaced; passing null leaves the container empty,
     * while a non-null list is rebuilt from scratch.
     */
    public void updateGroups(ArrayList<ItemSlotList> groups) {
        groupsContainer.removeAllViews();
        this.groups = groups;
        if (groups != null) {
            populateGroups();
        }
    }
}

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

/**
 * Fragment displaying a header and grouped sections, each with a title,
 * a subtitle and a column of rows.
 * <p/>
 * Factory method: {@link #newInstance(Context, java.util.ArrayList)}.
 * Builds row layouts via {@link #buildRow} and populates
 * the grouped sections via {@link #populateGroups}.
 */
public class GroupListFragment extends BaseFragment {
    private ArrayList<ItemSlotList> groups;
    public ViewAnimationFactory.AnimatedViewBuilder headerHolder;
    private LinearLayout groupsContainer;

    private LinearLayout buildRow(ArrayList<ItemSlotList.ItemSlots> entries, int index,
                                  boolean isSingle) {
        LinearLayout row = LayoutInflaterFactory.getInflater(hostContext)
                .inflateLinear(
                        resources.ResourceIds.LayoutIds.group_list_row);
        if (isSingle) {
            row.setBackgroundResource(
                    resources.ResourceIds.DrawableIds.row_bg_single);
        } else if (index == 0) {
            row.setBackgroundResource(
                    resources.ResourceIds.DrawableIds.row_bg_top);
        } else if (index == entries.size() - 1) {
            row.setBackgroundResource(
                    resources.ResourceIds.DrawableIds.row_bg_bottom);
        } else {
            row.setBackgroundResource(
                    resources.ResourceIds.DrawableIds.row_bg_middle);
        }
        entries.get(index).setHeader(
                ViewAnimationFactory.createBuilderType2(hostContext, row,
                        resources.ResourceIds.ViewIds.row_layout));
        entries.get(index).setCover(
                ViewAnimationFactory.createBuilderType5(
                        hostContext, row,
                        resources.ResourceIds.ViewIds.content_layout,
                        resources.ResourceIds.ViewIds.title_text));
        entries.get(index).setIcon(
                ViewAnimationFactory.createBuilderType5(
                        hostContext, row,
                        resources.ResourceIds.ViewIds.content_layout,
                        resources.ResourceIds.ViewIds.subtitle_text));
        entries.get(index).setStatus(
                ViewAnimationFactory.createBuilderType5(
                        hostContext, row,
                        resources.ResourceIds.ViewIds.footer_container,
                        resources.ResourceIds.ViewIds.footer_text));
        entries.get(index).setFooter(
                ViewAnimationFactory.createBuilderType6(
                        hostContext, row,
                        resources.ResourceIds.ViewIds.image_container,
                        resources.ResourceIds.ViewIds.image_view));
        entries.get(index).setBadge(
                ViewAnimationFactory.createBuilderType6(
                        hostContext, row,
                        resources.ResourceIds.ViewIds.icon_container,
                        resources.ResourceIds.ViewIds.icon_view));
        row.setLongClickable(true);
        return row;
    }

    private void populateGroups() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int g = 0; g < groups.size(); g++) {
            LinearLayout layout = LayoutInflaterFactory.getInflater(hostContext)
                    .inflateLinear(
                            resources.ResourceIds.LayoutIds.group_list_section);
            groups.get(g).setLeft(
                    ViewAnimationFactory.createBuilderType1(
                            hostContext, layout,
                            resources.ResourceIds.ViewIds.section_title));
            groups.get(g).setRight(
                    ViewAnimationFactory.createBuilderType1(
                            hostContext, layout,
                            resources.ResourceIds.ViewIds.section_subtitle));
            LinearLayout content = (LinearLayout) layout.findViewById(
                    resources.ResourceIds.ViewIds.section_items);
            groups.get(g).center =
                    ViewAnimationFactory.createBuilderType2(
                            hostContext, layout,
                            resources.ResourceIds.ViewIds.section_items);
            ArrayList<ItemSlotList.ItemSlots> items =
                    groups.get(g).getItems();
            if (items != null && items.size() > 1) {
                for (int r = 0; r < items.size(); r++) {
                    content.addView(buildRow(items, r, false));
                }
            } else if (items != null && items.size() == 1) {
                content.addView(buildRow(items, 0, true));
            }
            groups.get(g).bindAll();
            groupsContainer.addView(layout, lp);
        }
    }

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
                resources.ResourceIds.LayoutIds.fragment_section_list,
                inflater, container);
        headerHolder = ViewAnimationFactory.createBuilderType2(hostContext,
                view, resources.ResourceIds.ViewIds.header_layout);
        groupsContainer = (LinearLayout) view.findViewById(
                resources.ResourceIds.ViewIds.sections_container);
        populateGroups();
        return view;
    }

    public void updateGroups(ArrayList<ItemSlotList> groups) {
        groupsContainer.removeAllViews();
        this.groups = groups;
        if (groups != null) {
            populateGroups();
        }
    }
}

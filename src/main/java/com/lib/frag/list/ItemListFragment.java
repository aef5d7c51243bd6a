/*
 * Builds a stack of titled sections from ListSection models, inflating one row per ListItem with a
 * layout picked by the display mode and letting each item bind its own views. createView only
 * finds the sections container; nothing appears until refresh clears it and runs populateSections,
 * so sections must be set and the view created before refresh. Row taps, icon taps and long
 * presses are routed through small handler classes that capture the section and item index and
 * forward to an optional ItemListener.
 */
package com.lib.frag.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.LayoutInflaterFactory;

import java.util.ArrayList;
import com.mcu.game.word.remind.free.R;

/**
 * Fragment displaying a list of {@link ListSection} sections, each holding
 * {@link ListItem} rows, with a configurable row layout.
 * <p/>
 * Display modes:
 * <ul>
 *   <li>{@link #MODE_PLAIN} (0)</li>
 *   <li>{@link #MODE_SPLIT} (1)</li>
 *   <li>{@link #MODE_GRID} (2)</li>
 * </ul>
 * Set the listener via {@link #setListener(ItemListener)} to receive
 * tap, long-press, icon-click, and action callbacks.
 * Call {@link #setSections(java.util.ArrayList)} to assign sections
 * before refreshing.
 */
public class ItemListFragment extends BaseFragment {

    /**
     * Assigned in createView and refilled by populateSections on each refresh.
     */
    private LinearLayout sectionsContainer;
    /**
     * Defaults to 0, which equals MODE_PLAIN.
     */
    private int displayMode;
    private ArrayList<ListSection> sections;
    private ItemListener listener;

    public final static int MODE_PLAIN = 0;
    public final static int MODE_SPLIT = 1;
    public final static int MODE_GRID = 2;

    /**
     * Any mode other than MODE_PLAIN or MODE_GRID, including MODE_SPLIT and unknown values such as
     * 5, falls through to the split row layout.
     */
    private LinearLayout buildItemView(ArrayList<ListItem> items, int index, int section,
                                       boolean isSingle) {
        LayoutInflaterFactory.ViewInflater inflater;
        int layoutId;
        if (displayMode == MODE_PLAIN) {
            inflater = LayoutInflaterFactory.getInflater(hostContext);
            layoutId = R.layout.item_row_plain;
        } else if (displayMode == MODE_GRID) {
            inflater = LayoutInflaterFactory.getInflater(hostContext);
            layoutId = R.layout.item_row_grid;
        } else {
            inflater = LayoutInflaterFactory.getInflater(hostContext);
            layoutId = R.layout.item_row_split;
        }

        LinearLayout view = inflater.inflateLinear(layoutId);
        // Rows are styled by position: in a section of four items, index 0 gets row_bg_top, 1 and
        // 2 row_bg_middle, and 3 row_bg_bottom; a lone item gets row_bg_single whatever its index.
        if (isSingle) {
            view.setBackgroundResource(
                    R.drawable.row_bg_single);
        } else if (index == 0) {
            view.setBackgroundResource(
                    R.drawable.row_bg_top);
        } else if (index == items.size() - 1) {
            view.setBackgroundResource(
                    R.drawable.row_bg_bottom);
        } else {
            view.setBackgroundResource(
                    R.drawable.row_bg_middle);
        }
        LinearLayout backgroundLayout = (LinearLayout) view.findViewById(
                R.id.row_layout);
        RelativeLayout backgroundContainer = (RelativeLayout) view.findViewById(
                R.id.content_layout);
        ImageView backgroundView = (ImageView) view.findViewById(
                R.id.image_view);
        TextView titleView = (TextView) view.findViewById(
                R.id.title_text);
        TextView subtitleView = (TextView) view.findViewById(
                R.id.subtitle_text);
        TextView footerView = (TextView) view.findViewById(
                R.id.footer_text);
        RelativeLayout iconContainer = (RelativeLayout) view.findViewById(
                R.id.image_container);
        RelativeLayout iconBadge = (RelativeLayout) view.findViewById(
                R.id.icon_container);
        ImageView gearIcon = (ImageView) view.findViewById(
                R.id.icon_view);
        // The whole row reports a tap, while the icon container and icon view report an action;
        // each handler holds the section and index of this row.
        view.setOnClickListener(new ItemTapHandler(section, index));
        view.setLongClickable(true);
        view.setOnLongClickListener(new ItemLongClickHandler(section, index));
        iconBadge.setOnClickListener(new ItemClickHandler(section, index));
        gearIcon.setOnClickListener(new ItemClickHandler(section, index));
        // image_container is passed as the item's image container and icon_container as its icon
        // container, so ListItem decides the visibility of both areas.
        items.get(index).bindViews(backgroundView, iconContainer, titleView, subtitleView,
                footerView, iconBadge, gearIcon, hostContext);
        return view;
    }

    /**
     * Sections are appended in list order with full width and wrapped height; the index s is
     * passed down so callbacks can tell sections apart.
     */
    private void populateSections() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int s = 0; s < sections.size(); s++) {
            LinearLayout view = LayoutInflaterFactory.getInflater(hostContext)
                    .inflateLinear(
                            R.layout.item_section);
            // A null or empty title hides the title view instead of leaving blank space; the
            // subtitle below follows the same rule.
            if (StringUtils.isNotEmpty(sections.get(s).getTitle())) {
                ((TextView) view.findViewById(
                        R.id.section_title))
                        .setText(sections.get(s).getTitle());
                ((TextView) view.findViewById(
                        R.id.section_title))
                        .setVisibility(View.VISIBLE);
            } else {
                ((TextView) view.findViewById(
                        R.id.section_title))
                        .setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(sections.get(s).getSubtitle())) {
                ((TextView) view.findViewById(
                        R.id.section_subtitle))
                        .setText(sections.get(s).getSubtitle());
                ((TextView) view.findViewById(
                        R.id.section_subtitle))
                        .setVisibility(View.VISIBLE);
            } else {
                ((TextView) view.findViewById(
                        R.id.section_subtitle))
                        .setVisibility(View.GONE);
            }
            LinearLayout content = (LinearLayout) view.findViewById(
                    R.id.section_items);
            ArrayList<ListItem> items = sections.get(s).getItems();
            // More than one item gives positional backgrounds, exactly one gives the single
            // background, and a null or empty list leaves the section with only its headings.
            if (items != null && items.size() > 1) {
                for (int i = 0; i < items.size(); i++) {
                    content.addView(buildItemView(items, i, s, false));
                }
            } else if (items != null && items.size() == 1) {
                content.addView(buildItemView(items, 0, s, true));
            }
            sectionsContainer.addView(view, lp);
        }
    }

    /**
     * Creates the fragment without sections; setSections or withSections must be called before
     * refresh, since populateSections iterates the list.
     */
    public static ItemListFragment newInstance(Context context) {
        ItemListFragment fragment = new ItemListFragment();
        fragment.hostContext = context;
        return fragment;
    }

    /**
     * Stores the sections and display mode up front; rows are still built only on refresh.
     */
    public static ItemListFragment newInstance(Context context,
                                               ArrayList<ListSection> sections, int viewMode) {
        ItemListFragment fragment = new ItemListFragment();
        fragment.hostContext = context;
        fragment.setSections(sections);
        fragment.setDisplayMode(viewMode);
        return fragment;
    }

    /**
     * Only looks up the container; content appears after refresh.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflate(
                R.layout.fragment_section_list,
                inflater, container);
        sectionsContainer = (LinearLayout) view.findViewById(
                R.id.sections_container);
        return view;
    }

    /**
     * Same as setSections but returns this for chaining.
     */
    public ItemListFragment withSections(final ArrayList<ListSection> sections) {
        this.sections = sections;
        return this;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setSections(final ArrayList<ListSection> sections) {
        this.sections = sections;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Discards all existing section views and builds new ones, so changes to the sections, their
     * items or the display mode show only after this call; createView must have run first.
     */
    public void refresh() {
        sectionsContainer.removeAllViews();
        populateSections();
    }

    /**
     * Row taps report onItemPressed then onItemClicked, icon taps onItemPressed then onItemAction,
     * so onItemPressed arrives for both kinds of tap.
     */
    public interface ItemListener {
        public void onItemPressed(int section, int pos);

        public void onItemLongPressed(int section, int pos);

        public void onItemClicked(int section, int pos);

        public void onItemAction(int section, int pos);
    }

    public class ItemTapHandler implements View.OnClickListener {
        public int position;
        public int section;

        public ItemTapHandler(int section, int pos) {
            this.section = section;
            position = pos;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemPressed(section, position);
                listener.onItemClicked(section, position);
            }
        }
    }

    public class ItemClickHandler implements View.OnClickListener {
        public int position;
        public int section;

        public ItemClickHandler(int section, int pos) {
            this.section = section;
            position = pos;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemPressed(section, position);
                listener.onItemAction(section, position);
            }
        }
    }

    /**
     * Returns true only when a listener received onItemLongPressed; without one the long press is
     * left unhandled.
     */
    public class ItemLongClickHandler implements View.OnLongClickListener {
        public int position;
        public int section;

        public ItemLongClickHandler(int section, int pos) {
            this.section = section;
            position = pos;
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                listener.onItemLongPressed(section, position);
                return true;
            }
            return false;
        }
    }

    /**
     * Mirrors the parameters of AdapterView.OnItemClickListener.
     */
    public interface ItemSelectListener {
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id);
    }

}

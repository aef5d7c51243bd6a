/*
 * Shows ListItemBinder entries in a ListView through an inner BaseAdapter that inflates the
 * list_row layout and lets each entry bind its views. createView looks up the list and message
 * views and wires click and long-click listeners. refresh then sets the message, attaches the
 * adapter the first time and tells it the data changed. The adapter reads the fragment's items
 * field on every call, so replacing the list with setItems takes effect on the next refresh.
 */
package com.lib.frag.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

import com.mcu.game.word.remind.free.R;

/**
 * Simple fragment wrapping a {@link ListView} backed by a list of
 * {@link ListItemBinder} items and an optional message text.
 * <p/>
 * Rows use the default row layout in every display mode. Items are supplied
 * via {@link #setItems(java.util.ArrayList)} and the list is refreshed
 * with {@link #refresh()}. Callers set an optional listener via
 * {@link #setListener(ListItemListener)} for click/long-click callbacks.
 */
public class ListViewFragment extends BaseFragment {

    /**
     * Starts as an empty list so the adapter can count it before any items are set.
     */
    private ArrayList<ListItemBinder> items = new ArrayList<>();
    private ListView listView;
    /**
     * Shows the message text; it is the layout's section_subtitle view.
     */
    private TextView emptyView;
    private String emptyText;
    /**
     * Created lazily by the first refresh and reused afterwards.
     */
    private ListItemAdapter adapter;
    private int displayMode;
    private ListItemListener listener;

    public final static int DEFAULT_MODE = 0;

    /**
     * Creates the fragment with no items and no message.
     */
    public static ListViewFragment newInstance(Context context) {
        ListViewFragment fragment = new ListViewFragment();
        fragment.hostContext = context;
        return fragment;
    }

    /**
     * Stores items, list type and message; nothing is shown until createView and refresh run.
     */
    public static ListViewFragment newInstance(Context context,
                                               ArrayList<ListItemBinder> items, int listType, String message) {
        ListViewFragment fragment = new ListViewFragment();
        fragment.hostContext = context;
        fragment.setItems(items);
        fragment.setDisplayMode(listType);
        fragment.setEmptyText(message);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = (ListView) view.findViewById(R.id.list_view);
        emptyView = (TextView) view.findViewById(R.id.section_subtitle);
        // A row click reports onItemTapped then onItemClicked with the adapter position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (listener != null) {
                    listener.onItemTapped(position);
                    listener.onItemClicked(position);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent,
                                           View view, int position, long id) {
                // Returns true only when a listener received the long click.
                if (listener != null) {
                    listener.onItemLongClicked(position);
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Same as setItems but returns this for chaining.
     */
    public ListViewFragment withItems(final ArrayList<ListItemBinder> items) {
        this.items = items;
        return this;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setEmptyText(String message) {
        this.emptyText = message;
    }

    public void setItems(final ArrayList<ListItemBinder> items) {
        this.items = items;
    }

    public void setListener(ListItemListener listener) {
        this.listener = listener;
    }

    /**
     * The message is shown whenever emptyText is non-empty, regardless of how many items there
     * are. Must run after createView, since it uses listView and emptyView.
     */
    public void refresh() {
        if (StringUtils.isNotEmpty(emptyText)) {
            emptyView.setText(emptyText);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The adapter is attached once; later calls only notify it, which makes the ListView query
        // getCount and getView again.
        if (adapter == null) {
            adapter = new ListItemAdapter();
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public interface ListItemListener {
        public void onItemTapped(int pos);

        public void onItemLongClicked(int pos);

        public void onItemClicked(int pos);

        public void onButtonClicked(int pos);
    }

    private class ListItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Ids are positions, so they change whenever the list is reordered or resized.
            return pos;
        }

        @Override
        public View getView(int pos, View convert, ViewGroup parent) {
            // A recycled row is reused; inflation happens only when the ListView passes none.
            if (convert == null) {
                convert = View.inflate(hostContext,
                        R.layout.list_row, null);
            }
            // A null entry is returned without binding.
            if (items != null && items.get(pos) != null) {
                ImageView backgroundView = (ImageView) convert.findViewById(
                        R.id.row_background);
                ImageView foregroundView = (ImageView) convert.findViewById(
                        R.id.image_view);
                TextView titleView = (TextView) convert.findViewById(R.id.title_text);
                TextView subtitleView = (TextView) convert
                        .findViewById(R.id.subtitle_text);
                TextView footerView = (TextView) convert.findViewById(R.id.footer_text);
                RelativeLayout iconContainer = (RelativeLayout) convert
                        .findViewById(R.id.image_container);
                RelativeLayout iconBadge = (RelativeLayout) convert
                        .findViewById(R.id.icon_container);
                ImageView gearIcon = (ImageView) convert.findViewById(R.id.icon_view);
                // Handlers are recreated on every bind so a recycled row reports its current
                // position, not the one it was first built for.
                iconBadge.setOnClickListener(new ListItemButtonHandler(pos));
                gearIcon.setOnClickListener(new ListItemButtonHandler(pos));
                items.get(pos).bindViews(backgroundView, foregroundView,
                        iconContainer, titleView, footerView, iconBadge, gearIcon, hostContext);
            }
            return convert;
        }

    }

    /**
     * A tap on the icon container or icon view reports onItemTapped then onButtonClicked.
     */
    public class ListItemButtonHandler implements View.OnClickListener {

        public int position;

        public ListItemButtonHandler(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemTapped(position);
                listener.onButtonClicked(position);
            }
        }

    }

}

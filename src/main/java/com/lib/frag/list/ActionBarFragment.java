/*
 * Shows a model's holders in a list built by ListViewBinder, picking the row layout from the
 * model's type and forwarding row and icon clicks to an optional ActionListener. Callers create it
 * with newInstance, which only stores the context and model. createView then inflates the layout,
 * builds the title, subtitle and list builders and wires the row callbacks. bindItems must run
 * after createView, because it feeds the model's holders into listBuilder and attaches icon
 * handlers to each bound row.
 */
package com.lib.frag.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

import com.mcu.game.word.remind.free.R;

/**
 * Fragment showing the holders of a {@link ListHolderFactory.ItemHolderList}
 * in a list whose row layout depends on the model's type, with per-item
 * click, long-click and button callbacks.
 * <p/>
 * Factory method: {@link #newInstance(Context, ListHolderFactory.ItemHolderList)}
 * Bind data via {@link #bindItems()}; callbacks go to the listener set
 * with {@link #setListener(ActionListener)}.
 */
public class ActionBarFragment extends BaseFragment {

    /**
     * Null until createView runs; bindItems dereferences it, so bindItems must not be called
     * earlier.
     */
    public ListViewBinder.ListViewBuilder listBuilder;
    public ListHolderFactory.ItemHolderList model;
    /**
     * May stay null; every callback path checks it before forwarding, so without a listener events
     * are dropped silently.
     */
    private ActionListener listener;
    public ViewAnimationFactory.AnimatedViewBuilder titleView;
    public ViewAnimationFactory.AnimatedViewBuilder subtitleView;

    /**
     * Nothing is inflated here; hostContext and model are only stored for createView and bindItems
     * to use later.
     */
    public static ActionBarFragment newInstance(Context context, ListHolderFactory.ItemHolderList model) {
        ActionBarFragment fragment = new ActionBarFragment();
        fragment.hostContext = context;
        fragment.model = model;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_action_list, container, false);
        titleView = ViewAnimationFactory.createBuilderType1(hostContext, view,
                R.id.section_title);
        subtitleView = ViewAnimationFactory.createBuilderType1(hostContext, view,
                R.id.section_subtitle);
        // Row layout is chosen by the model's type
        int itemLayout = R.layout.action_list_item;
        // A type that matches none of the four constants keeps the default action_list_item
        // layout; for example typeGrid selects action_list_item_type3.
        if (model.getType() == ListHolderFactory.typeIcon) {
            itemLayout = R.layout.action_list_item_type1;
        } else if (model.getType() == ListHolderFactory.typeCompact) {
            itemLayout = R.layout.action_list_item_type2;
        } else if (model.getType() == ListHolderFactory.typeGrid) {
            itemLayout = R.layout.action_list_item_type3;
        } else if (model.getType() == ListHolderFactory.typeLarge) {
            itemLayout = R.layout.action_list_item_type21;
        }
        listBuilder = ListViewBinder.of(hostContext, view,
                R.id.list_view, itemLayout);
        // A row click reports onItemClicked followed by onItemPressed, so a listener sees both for
        // a single tap.
        listBuilder.setItemActionListener(new ListViewBinder.ListViewBuilder.ItemActionListener() {
            @Override
            public void onItemClicked(int index) {
                if (listener != null) {
                    listener.onItemClicked(index);
                    listener.onItemPressed(index);
                }
            }

            @Override
            public boolean onItemLongClicked(int index) {
                // The long click is marked handled only when a listener received it; otherwise
                // false leaves it unhandled.
                if (listener != null) {
                    listener.onItemLongClicked(index);
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ActionBarFragment setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ActionListener {
        public void onItemClicked(int index);

        public void onItemLongClicked(int pos);

        public void onButtonClicked(int index);

        public void onItemPressed(int index);
    }

    /**
     * Captures the row position at bind time; a click reports onItemClicked then onButtonClicked
     * with that position.
     */
    public class ActionClickHandler implements View.OnClickListener {
        public int position;

        public ActionClickHandler(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClicked(position);
                listener.onButtonClicked(position);
            }
        }
    }

    public void bindItems() {
        listBuilder.setItems(model.getHolders()).setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() {
            @Override
            public void bind(View item, ArrayList model, int position) {
                // Positions the model has no holder for are left unbound.
                if (ActionBarFragment.this.model.hasHolder(position)) {
                    ActionBarFragment.this.model.getHolder(position).bindContainer(item, R.id.header_layout);
                    ActionBarFragment.this.model.getHolder(position).bindBadge(item, R.id.image_container,
                            R.id.image_view);
                    ActionBarFragment.this.model.getHolder(position).bindTitle(item, R.id.title_text);
                    ActionBarFragment.this.model.getHolder(position).bindSubtitle(item, R.id.subtitle_text);
                    ActionBarFragment.this.model.getHolder(position).bindDetail(item, R.id.footer_text);
                    ActionBarFragment.this.model.getHolder(position).bindIconLayout(item, R.id.icon_container,
                            R.id.icon_view);
                    // The icon container and the icon view each get their own handler, so a tap on
                    // either reports the button callbacks for this position.
                    ActionBarFragment.this.model.getHolder(position).getIconContainer().setOnClickListener(new ActionClickHandler(position));
                    ActionBarFragment.this.model.getHolder(position).getIconView().setOnClickListener(new ActionClickHandler(position));
                }
            }
        });
    }

}

/*
 * Holds a fixed number of per-item groups of six AnimatedViewBuilder slots, plus three list-level
 * builders (center, left, right) that are shown or hidden together. Once the caller has filled
 * every slot of every item, bindAll wires click and long-click handlers so that each press reports
 * the item's index to whichever of the two listeners are set. Listeners are read when a press
 * happens, not when bindAll runs, so they may be set before or after binding. Several getters call
 * show on a slot before returning it, and the slot returned is the one named in the method body.
 */
package com.lib.frag.list;

import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

import java.util.ArrayList;

public class ItemSlotList {
    private ItemActionListener actionListener;
    private ItemStateListener stateListener;

    public AnimatedViewBuilder center;
    private AnimatedViewBuilder left;
    private AnimatedViewBuilder right;

    /**
     * One entry per item; an entry's index in this list is the position passed to the listeners.
     * setItems replaces the whole list.
     */
    private ArrayList<ItemSlots> items = new ArrayList<>();

    /**
     * All six slots start null and must be set, through the setters or the public fields, before
     * bindAll, which passes every one of them to a bind method.
     */
    public class ItemSlots {
        public AnimatedViewBuilder cover;
        public AnimatedViewBuilder header;
        public AnimatedViewBuilder footer;
        public AnimatedViewBuilder icon;

        public AnimatedViewBuilder badge;
        public AnimatedViewBuilder status;

        public ItemSlots() {
        }

        /**
         * Fetching the footer also makes it visible; a NullPointerException follows if setFooter
         * was never called.
         */
        public AnimatedViewBuilder getFooter() {
            footer.show();
            return footer;
        }

        public AnimatedViewBuilder getHeader() {
            return header;
        }

        /**
         * Shows and returns the badge slot.
         */
        public AnimatedViewBuilder getIconView() {
            badge.show();
            return badge;
        }

        /**
         * Shows and returns the status slot.
         */
        public AnimatedViewBuilder getValueText() {
            status.show();
            return status;
        }

        /**
         * Shows and returns the icon slot.
         */
        public AnimatedViewBuilder getDescriptionText() {
            icon.show();
            return icon;
        }

        /**
         * Returns cover without changing its visibility, the same way getHeader leaves header
         * untouched.
         */
        public AnimatedViewBuilder getTitleText() {
            return cover;
        }

        public void setFooter(AnimatedViewBuilder footer) {
            this.footer = footer;
        }

        public void setHeader(AnimatedViewBuilder header) {
            this.header = header;
        }

        public void setBadge(AnimatedViewBuilder badge) {
            this.badge = badge;
        }

        public void setStatus(AnimatedViewBuilder status) {
            this.status = status;
        }

        public void setIcon(AnimatedViewBuilder icon) {
            this.icon = icon;
        }

        public void setCover(AnimatedViewBuilder cover) {
            this.cover = cover;
        }
    }

    /**
     * Creates size empty slot groups; a size of zero or less leaves the list empty, so bindAll
     * then does nothing.
     */
    public ItemSlotList(int size) {
        for (int i = 0; i < size; i++) {
            items.add(new ItemSlots());
        }
    }

    /**
     * A short press reports onItemHidden and then onItemCleared; a long press reports onItemShown
     * and then onItemChanged. position is captured as final, so each handler keeps the index it
     * was bound with even if the list changes later.
     */
    private void bindActionButton(final int position, AnimatedViewBuilder button) {
        button.setClickListener(new AnimatedViewBuilder.ClickListener() {
            @Override
            public void onClick2() {
                if (actionListener != null) actionListener.onItemHidden(position);
                if (stateListener != null) stateListener.onItemCleared(position);
            }
        });

        button.setLongClickListener(new AnimatedViewBuilder.LongClickListener() {
            @Override
            public boolean onLongClick2() {
                if (actionListener != null) actionListener.onItemShown(position);
                if (stateListener != null) stateListener.onItemChanged(position);
                return false;
            }
        });
    }

    /**
     * Same as bindActionButton, except that a short press reports onItemStarted instead of
     * onItemCleared.
     */
    private void bindStateButton(final int position, AnimatedViewBuilder button) {
        button.setClickListener(new AnimatedViewBuilder.ClickListener() {
            @Override
            public void onClick2() {
                if (actionListener != null) actionListener.onItemHidden(position);
                if (stateListener != null) stateListener.onItemStarted(position);
            }
        });
        button.setLongClickListener(new AnimatedViewBuilder.LongClickListener() {
            @Override
            public boolean onLongClick2() {
                if (actionListener != null) actionListener.onItemShown(position);
                if (stateListener != null) stateListener.onItemChanged(position);
                return false;
            }
        });
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setStateListener(ItemStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void showCenter() {
        center.show();
    }


    /**
     * left, right and center must all be set; if one is null it throws before the rest are hidden,
     * so for example a null right leaves center visible.
     */
    public void hideAll() {
        left.hide();
        right.hide();
        center.hide();
    }


    /**
     * Returns the live list, so adding to it changes what bindAll walks.
     */
    public ArrayList<ItemSlots> getItems() {
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
     */
    public ItemSlots getItem(int position) {
        return items.get(position);
    }

    public AnimatedViewBuilder showRight() {
        right.show();
        return right;
    }

    public AnimatedViewBuilder showLeft() {
        left.show();
        return left;
    }

    /**
     * Header, footer, cover and icon get action handlers; badge and status get state handlers. For
     * example, with three items, a short press on item 2's badge calls onItemHidden(2) and then
     * onItemStarted(2).
     */
    public void bindAll() {
        for (int i = 0; i < items.size(); i++) {
            ItemSlots item = items.get(i);

            bindActionButton(i, item.header);
            bindActionButton(i, item.footer);
            bindActionButton(i, item.cover);
            bindActionButton(i, item.icon);

            bindStateButton(i, item.badge);
            bindStateButton(i, item.status);

        }
    }

    /**
     * Slots bound earlier keep their old position values until bindAll runs again over the new
     * list.
     */
    public void setItems(ArrayList<ItemSlots> items) {
        this.items = items;
    }


    public void setRight(AnimatedViewBuilder right) {
        this.right = right;
    }

    public void setLeft(AnimatedViewBuilder left) {
        this.left = left;
    }

    /**
     * onItemHidden fires on a short press of any slot and onItemShown on a long press of any slot.
     */
    public interface ItemActionListener {
        void onItemShown(int position);

        void onItemHidden(int position);
    }

    /**
     * onItemCleared comes from a short press on an action slot, onItemStarted from a short press
     * on a state slot, and onItemChanged from any long press.
     */
    public interface ItemStateListener {
        void onItemCleared(int position);

        void onItemStarted(int position);

        void onItemChanged(int position);
    }
}

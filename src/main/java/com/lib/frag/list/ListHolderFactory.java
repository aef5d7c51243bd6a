/*
 * Hands out ItemHolderList objects through a lazily created shared factory instance; the instance
 * is needed because ItemHolderList and ItemHolder are inner classes. A list keeps a context and a
 * type code and grows one holder at a time via addHolder. Each ItemHolder is configured first with
 * listener or style setters and then bound to views. Each bind method looks up views by id in the
 * given root and, if the matching listener is set and reports success, makes the view or its
 * layout visible, so binding before setting a listener leaves the view as it was.
 */
package com.lib.frag.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.with.vtil.ImageLoader.ImageLoadBuilder;
import com.lib.with.vtil.LayoutBackgroundHelper;
import com.lib.with.vtil.TextViewHelper;
import com.lib.with.vtil.TextViewHelper.TextViewBuilder;

import java.util.ArrayList;

public class ListHolderFactory {

    /**
     * Created on the first call to obtain and reused for every later call; it carries no state of
     * its own.
     */
    private static ListHolderFactory instance;

    private ListHolderFactory() {

    }

    private ItemHolderList newHolderList(Context context, int type) {
        return new ItemHolderList(context, type);
    }

    /**
     * Every call returns a new, empty list; only the factory is shared, so lists from separate
     * calls never share holders.
     */
    public static ItemHolderList obtain(Context context, int type) {

        if (instance == null) {
            instance = new ListHolderFactory();
        }
        return instance.newHolderList(context,type);
    }



    public class ItemHolderList {

        private ArrayList<ItemHolder> holders;
        private Context context;
        private int type;

        private ItemHolderList(Context context, int type) {
            this.context = context;
            holders = new ArrayList();
            this.type = type;
        }

        public void clear() {
            holders.clear();
        }

        /**
         * The new holder gets the list's context and is appended, so its index equals getCount()
         * before the call.
         */
        public ItemHolder addHolder() {
            ItemHolder itemHolder = new ItemHolder(context);
            holders.add(itemHolder);
            return itemHolder;
        }

        /**
         * For an index out of range this prints the stack trace and returns null instead of
         * throwing, so callers must check for null.
         */
        public ItemHolder getHolder(int index) {
            ItemHolder result = null;
            try {
                result = holders.get(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public ArrayList<ItemHolder> getHolders() {
            return holders;
        }

        public int getCount(){
            return holders.size();
        }

        public int getType() {
            return type;
        }

        // Indicates whether this list contains a holder at the specified position
        public boolean hasHolder(int position) {
            // The size check comes before get, so get runs only for positions below size; a stored
            // null entry counts as no holder.
            return holders != null
                    && position < holders.size()
                    && holders.get(position) != null;
        }
    }


    /**
     * Pairs content builders with the views they fill. The set methods store builders and return
     * this for chaining, and each bind method applies its builder once at bind time, so the
     * builders must be set before binding.
     */
    public class ItemHolder {
        private Context context;

        private LayoutBackgroundHelper.LayoutBackgroundBuilder containerListener;
        private ImageLoadBuilder iconListener;
        private ImageLoadBuilder badgeListener;
        private TextViewBuilder detailListener;
        private TextViewBuilder subtitleListener;
        private TextViewBuilder titleListener;

        private LinearLayout container;
        private RelativeLayout iconLayout;
        private RelativeLayout badgeLayout;

        private TextView detailText;
        private TextView subtitleText;
        private TextView titleText;

        private ImageView badgeIcon;
        private ImageView iconView;


        public ItemHolder(Context context) {
            this.context = context;
        }

        /**
         * Only looks up the image view; unlike bindIconLayout it applies no listener and changes
         * no visibility.
         */
        public ItemHolder bindIcon(View v, int res) {
            iconView = v.findViewById(res);
            return this;
        }

        /**
         * res is the badge layout and res2 the image inside it; the layout becomes visible only
         * when badgeListener.into returns true for that image, otherwise its visibility stays as
         * inflated.
         */
        public ItemHolder bindBadge(View v, int res, int res2) {
            badgeLayout = v.findViewById(res);
            badgeIcon = v.findViewById(res2);

            if (badgeListener != null) {
                if (badgeListener.into(badgeIcon)) {
                    badgeLayout.setVisibility(View.VISIBLE);
                }
            }

            return this;
        }

        /**
         * Applies containerListener, whether it came from setContainerListener or
         * setContainerStyle, to the layout found.
         */
        public ItemHolder bindContainer(View v, int res) {
            container = v.findViewById(res);

            if(containerListener!=null){
                containerListener.applyTo(container);
            }

            return this;
        }


        /**
         * Same pattern as bindBadge but with iconListener; it overwrites any iconView found
         * earlier by bindIcon.
         */
        public ItemHolder bindIconLayout(View v, int res, int res2) {
            iconLayout = v.findViewById(res);
            iconView = v.findViewById(res2);

            if (iconListener != null) {
                if (iconListener.into(iconView)) {
                    iconLayout.setVisibility(View.VISIBLE);
                }
            }


            return this;
        }

        /**
         * The text is shown only when applyTo returns true; a false result leaves its visibility
         * as in the layout.
         */
        public ItemHolder bindDetail(View v, int res) {
            detailText = v.findViewById(res);

            if (detailListener != null) {
                if (detailListener.applyTo(detailText)) {
                    detailText.setVisibility(View.VISIBLE);
                }
            }

            return this;
        }

        public ItemHolder bindSubtitle(View v, int res) {
            subtitleText = v.findViewById(res);

            if (subtitleListener != null) {
                if (subtitleListener.applyTo(subtitleText)) {
                    subtitleText.setVisibility(View.VISIBLE);
                }
            }

            return this;
        }

        public ItemHolder bindTitle(View v, int res) {
            titleText = v.findViewById(res);

            if (titleListener != null) {
                if (titleListener.applyTo(titleText)) {
                    titleText.setVisibility(View.VISIBLE);
                }
            }

            return this;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public RelativeLayout getIconContainer() {
            return iconLayout;
        }



        public ItemHolder setBadgeListener(ImageLoadBuilder badgeListener) {
            this.badgeListener = badgeListener;
            return this;
        }

        /**
         * Shares a field with setContainerListener, so whichever of the two is called last wins.
         * pressed and idle are passed to LayoutBackgroundHelper.setColors in that order.
         */
        public ItemHolder setContainerStyle(int pressed,int idle) {
            this.containerListener = LayoutBackgroundHelper.getInstance().setColors(pressed,idle);
            return this;
        }
        public ItemHolder setContainerListener(LayoutBackgroundHelper.LayoutBackgroundBuilder containerListener) {
            this.containerListener = containerListener;
            return this;
        }

        public ItemHolder setIconListener(ImageLoadBuilder iconListener) {
            this.iconListener = iconListener;
            return this;
        }

        public ItemHolder setDetailListener(TextViewBuilder detailListener) {
            this.detailListener = detailListener;
            return this;
        }

        public ItemHolder setSubtitleListener(TextViewBuilder subtitleListener) {
            this.subtitleListener = subtitleListener;
            return this;
        }


        public ItemHolder setTitleListener(TextViewBuilder titleListener) {
            this.titleListener = titleListener;
            return this;
        }

        /**
         * A null argument keeps the existing builder, so setTextKeys(null, "x", null) replaces
         * only the subtitle builder. Each non-null string gets a fresh builder from
         * TextViewHelper.withText, which replaces any builder set through the matching setter.
         */
        public ItemHolder setTextKeys(String title, String subtitle, String detail){

            if(title != null)
                this.titleListener = TextViewHelper.getInstance().withText(title);

            if(subtitle != null)
                this.subtitleListener = TextViewHelper.getInstance().withText(subtitle);

            if(detail != null)
                this.detailListener = TextViewHelper.getInstance().withText(detail);

            return this;
        }


    }


    /**
     * Type codes that ItemHolderList stores and returns from getType; nothing in this class
     * branches on them.
     */
    public static final int typeDefault = 0;
    public static final int typeLarge = 21;
    public static final int typeIcon = 1;
    public static final int typeCompact = 2;
    public static final int typeGrid = 3;
}

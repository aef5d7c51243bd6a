/*
 * Creates a FragmentPagerAdapter whose page count is fixed at construction and whose fragments
 * come from a caller-supplied PageItemProvider. createAdapter casts the Context to
 * FragmentActivity to obtain its support fragment manager, so it needs such an activity.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lib.with.util.Logger2;

/**
 * PagerAdapter 관련 Factory
 */
public class PagerAdapterFactory {

    private PagerAdapterFactory() { }

    public static TabPagerAdapter createAdapter(Context context, int count) {
        return new TabPagerAdapter(context, ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), count);
    }

    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private int count;
        private Context context;
        /**
         * Must be set through setItemProvider before the pager asks for pages; until then getItem
         * returns null.
         */
        private PageItemProvider itemProvider;

        public interface PageItemProvider {
            Fragment getItem(int position);
            void destroyItem(Object object);
        }

        public TabPagerAdapter(Context context, FragmentManager fm, int count) {
            super(fm);
            this.context = context;
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            if (itemProvider != null) {
                return itemProvider.getItem(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The superclass detaches the fragment first. The removal is then logged through
            // Logger2.error and passed on to the provider.
            super.destroyItem(container, position, object);
            Logger2.error("destroyItem", position, object.toString());
            if (itemProvider != null) {
                itemProvider.destroyItem(object);
            }
        }

        public TabPagerAdapter setItemProvider(PageItemProvider itemProvider) {
            this.itemProvider = itemProvider;
            return this;
        }
    }
}

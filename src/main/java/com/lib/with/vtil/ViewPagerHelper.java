/*
 * Finds a ViewPager2 inside a parent view and wraps it in a builder that attaches a
 * RecyclerAdapters item adapter, forwards page selection to a listener, and moves between pages.
 * The builder keeps the pager, the adapter it created, the item layout id and the current
 * listener. attachAdapter creates the adapter, and until it has run notifyDataChanged does
 * nothing.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static ViewPagerBuilder create(Context context, View parent, int id, int layoutId) {
        return new ViewPagerBuilder(context, parent, id, layoutId);
    }

    public static class ViewPagerBuilder {
        Context context;
        ViewPager2 pager;
        RecyclerAdapters.ItemAdapter adapter;
        OnPageSelectedListener pageListener;
        int itemLayout;

        private ViewPagerBuilder(Context context, View parent, int pagerId, int itemLayout) {
            this.context = context;
            this.itemLayout = itemLayout;
            // If no view has pagerId, pager is null and later calls throw; a view of another type
            // fails the cast here.
            pager = (ViewPager2) parent.findViewById(pagerId);
        }

        public RecyclerAdapters.ItemAdapter attachAdapter(ArrayList dataList, RecyclerAdapters.ItemAdapter.ViewBinder viewBinder) {
            // Only the first call builds and sets the adapter; later calls return it unchanged and
            // ignore the new list and binder until clearAdapter resets the field.
            if (adapter == null) {
                adapter = RecyclerAdapters.create(context, itemLayout, dataList, viewBinder);
                pager.setAdapter(adapter);
            }
            return adapter;
        }

        public ViewPagerBuilder setPageListener(OnPageSelectedListener listener) {
            this.pageListener = listener;
            // Each call registers one more callback, and every registered callback forwards to
            // whatever listener is stored at the moment a page is selected.
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (pageListener != null)
                        pageListener.onPageSelected(position);
                }
            });
            return this;
        }

        public ViewPagerBuilder notifyDataChanged() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return this;
        }

        public ViewPagerBuilder clearAdapter() {
            // Drops only this reference; the pager keeps its adapter until the next attachAdapter
            // sets a new one.
            this.adapter = null;
            return this;
        }


        public boolean isVertical() {
            return pager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL;
        }

        public int getCurrentPage() {
            return pager.getCurrentItem();
        }


        public ViewPagerBuilder setVertical(boolean isVertical) {
            pager.setOrientation(isVertical ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
            return this;
        }

        public ViewPagerBuilder setCurrentPage(int pageNum) {
            pager.setCurrentItem(pageNum);
            return this;
        }

        public ViewPagerBuilder nextPage() {
            // Adds one to the current item; this code does no range check here or in previousPage.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return this;
        }

        public ViewPagerBuilder previousPage() {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
            return this;
        }


        public interface OnPageSelectedListener {
            void onPageSelected(int pageNum);
        }
    }
}

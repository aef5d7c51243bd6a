/*
 * Wraps a ViewPager so screens can set its offscreen limit, lazily attach a tab adapter, follow
 * page selections and move between pages. The pager is either looked up by id in a parent view or
 * passed in directly. getAdapter creates and installs the adapter on first use, and clearAdapter
 * makes the next call build a fresh one.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerHelper {

	private PagerHelper() {
	}
	
	public static PagerBuilder createFromView(Context context, View parentView, int resourceId, int offscreenLimit){
		return new PagerBuilder(context, parentView, resourceId, offscreenLimit);
	}
	
	public static PagerBuilder createFromPager(Context context, ViewPager viewPager, int offscreenLimit){
		return new PagerBuilder(context, viewPager, offscreenLimit);
	}

	public static class PagerBuilder {

		private OnPageSelectedListener listener;
		
		private Context context;

		private ViewPager pager;

		private PagerAdapterFactory.TabPagerAdapter adapter;

		public interface OnPageSelectedListener {
			public void onPageSelected(int position);
		}

		private PagerBuilder(Context context, View parentView, int resourceId, int offscreenLimit) {
			this.context = context;
			// The id must name a ViewPager inside parentView; an id that is not found gives null,
			// and the next line then throws.
			pager = (ViewPager)parentView.findViewById(resourceId);
			pager.setOffscreenPageLimit(offscreenLimit);
		}
		
		public PagerBuilder(Context context, ViewPager pager, int offscreenLimit) {
			this.context = context;
			this.pager = pager;
			pager.setOffscreenPageLimit(offscreenLimit);
		}

		/**
		 * The count is used only when no adapter exists yet; later calls return the same adapter
		 * whatever count they pass, until clearAdapter is called.
		 */
		public PagerAdapterFactory.TabPagerAdapter getAdapter(int count) {
			if(adapter == null){
				adapter = PagerAdapterFactory.createAdapter(context, count);
				pager.setAdapter(adapter);
			}
			return adapter;
		}

		/**
		 * Each call adds another page-change listener, and all of them forward to the latest
		 * listener field, so calling this twice delivers each selection twice to the newest
		 * listener.
		 */
		public PagerBuilder setPageListener(OnPageSelectedListener pageListener){
			this.listener = pageListener;
			pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					if(listener != null){
						listener.onPageSelected(position);
					}
				}
				@Override
				public void onPageScrolled(int position, float off, int offPx) {}
				@Override
				public void onPageScrollStateChanged(int pageStatus) {}
			});
			return this;
		}
		
		public PagerBuilder clearAdapter(){
			// Only drops the reference; the pager keeps the old adapter until getAdapter installs
			// a replacement.
			adapter = null;
			return this;
		}

		public int getCurrentItem(){
			return pager.getCurrentItem();
		}

		public PagerBuilder setCurrentItem(int itemAt){
			pager.setCurrentItem(itemAt);
			return this;
		}
	}
}

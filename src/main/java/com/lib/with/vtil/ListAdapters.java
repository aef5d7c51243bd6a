/*
 * Adapter over a raw ArrayList that inflates one layout per row and hands the filling of each row
 * to an optional ItemBinder; GridController creates it through createAdapter.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ListAdapters {
	private ListAdapters(){
		
	}
	public static class LayoutListAdapter extends BaseAdapter {
		public static interface ItemBinder{
			public void bind(View view,ArrayList items,int position);
		}

		private ListAdapters.LayoutListAdapter.ItemBinder binder;
		private Context context;
		private int layoutId;
		private ArrayList items;
		private LayoutListAdapter(Context context, 
				            int layoutId,
				            ArrayList items) {
			this.context  = context;
			this.layoutId = layoutId;
			this.items = items;
		}
		public ListAdapters.LayoutListAdapter setBinder(ItemBinder binder) {
			this.binder = binder;
			return this;
		}
		/**
		 * Does not notify observers; callers must call notifyDataSetChanged, as bindItems does.
		 */
		public void setItems(ArrayList items) {
			this.items = items; 
		}
		@Override
		public int getCount() {
			return items != null ? items.size() : 0;
		}
		@Override
		public Object getItem(int position) {
			return items != null ? items.get(position) : null;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the list recycles one and otherwise inflates layoutId without a
		 * parent; without items or a binder the view is returned unfilled.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if(view == null){
				view = View.inflate(context, layoutId, null);
			}
			if(items != null && binder != null){
				binder.bind(view,items, position);
			}
			return view;
		}
	}
	public static ListAdapters.LayoutListAdapter createAdapter(Context context,
			int resourceId,
			ArrayList items) {
		return new ListAdapters.LayoutListAdapter(context, resourceId, items);
	}
}

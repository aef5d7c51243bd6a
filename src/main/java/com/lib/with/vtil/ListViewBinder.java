/*
 * Binds a ListView found inside a parent view to an adapter from ListAdapters and wires its click
 * callbacks through a chainable builder. The first setItems call creates the adapter and attaches
 * it; later calls swap in new items, and resetAdapter makes the next setItems start over. Click
 * and long-click events are forwarded as plain positions to small callback interfaces. The scroll
 * and select helpers act on the same ListView and assume setItems has already run.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class ListViewBinder {

    public static ListViewBuilder of(final Context context, View parent, int listViewResourceId, int adapterLayout) {
        return new ListViewBuilder(context, parent, listViewResourceId, adapterLayout);
    }

    private ListViewBinder(){}

    public static class ListViewBuilder {

        private Context context;
        private ListView listView;
        private ListAdapters.LayoutListAdapter adapter;
        private ItemClickListener clickListener;
        private ItemActionListener actionListener;
        private int layoutResId;

        private ListViewBuilder(Context context, View parent, int listViewResourceId, int adapterLayout){
            this.context = context;
            // The found view is cast straight to ListView, so the id must refer to a ListView
            // inside parent.
            this.listView = (ListView) parent.findViewById(listViewResourceId);
            this.layoutResId = adapterLayout;
        }

        /*-------------------------------Chain Methods------------------------------------------*/

        public ListAdapters.LayoutListAdapter setItems(ArrayList items){

            // On the first call, or after resetAdapter, a new adapter is created and attached.
            // Otherwise the existing adapter keeps its list binding and only its items change.
            if(this.adapter == null) {
                adapter = ListAdapters.createAdapter(context, layoutResId, items);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(items);

            }

            // Runs on both paths so the list redraws whether the adapter is new or reused.
            adapter.notifyDataSetChanged();

            return adapter;
        }

        public ListViewBuilder setItemClickListener(ItemClickListener listener){
            this.clickListener = listener;
            // Both listener setters install an OnItemClickListener on the same ListView, so
            // whichever runs last handles taps.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view , int i, long gID) {
                    if(clickListener != null)
                        clickListener.onItemClick3(i);
                }
            });
            return this;
        }

        public ListViewBuilder setItemActionListener(ItemActionListener listener){
            this.actionListener = listener;
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view , int i, long gID) {
                    if(actionListener != null)
                        actionListener.onItemClicked(i);
                }
            });
            this.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long gID) {
                    // Returning false when no action listener is set leaves the long press
                    // unconsumed.
                    if(actionListener != null)
                        return actionListener.onItemLongClicked(i);
                    return false;
                }
            });

            return this;
        }

        public void scrollToEnd(){
            // Scrolls toward position getCount(), one past the last row index. This needs an
            // adapter, so setItems must have run since the last resetAdapter.
            listView.smoothScrollToPosition(adapter.getCount());
        }

        public ListViewBuilder resetAdapter(){
            // The ListView keeps showing the old adapter until the next setItems attaches a new
            // one.
            adapter = null;
            return this;
        }

        public ListView getListView(){
            return this.listView;
        }

        public void scrollToPosition(int position) {
            listView.smoothScrollToPosition(position);
        }

        public void selectPosition(final int position) {
            // Posting defers setSelection until queued layout work, such as a pending adapter
            // update, has been handled.
            listView.post(new Runnable(){
                @Override
                public void run() {
                    listView.setSelection(position);
                }
            });
        }

        /*------------------------------Listeners-----------------------------------------------*/

        public static interface ItemClickListener{
            public void onItemClick3(int position);
        }

        public static interface ItemActionListener{
            public void onItemClicked(int position);
            public boolean onItemLongClicked(int position);
        }

    }
}

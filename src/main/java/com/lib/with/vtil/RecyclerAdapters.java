/*
 * Provides a RecyclerView adapter for one item layout over an ArrayList, with per-row filling
 * delegated to a ViewBinder. The RecyclerView calls onCreateViewHolder to inflate the layout into
 * an ItemViewHolder, then onBindViewHolder hands that view, the whole list and the position to the
 * binder.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerAdapters {

    private RecyclerAdapters(){

    }

    public static ItemAdapter create(Context context, int itemLayout, ArrayList items,
                                     ItemAdapter.ViewBinder binder){
        return new ItemAdapter(context, itemLayout, items, binder);
    }

    public static class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder>{

        Context context;
        int layoutId;
        ArrayList items;

        ViewBinder binder;

        public interface ViewBinder{
            /**
             * Receives the full list rather than a single item, so the binder indexes it with i.
             */
            void bind(View itemView, ArrayList items, int i);
        }

        public ItemAdapter(Context context, int layoutId, ArrayList items, ViewBinder binder){
            this.context = context;
            this.items = items;
            this.layoutId = layoutId;
            this.binder = binder;
        }

        /**
         * Swapping the binder does not rebind rows already on screen; they pick it up the next
         * time they are bound.
         */
        public ItemAdapter setBinder(ViewBinder binder){
            this.binder = binder;
            return this;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            if(holder instanceof ItemViewHolder){
                if(binder!=null)binder.bind(holder.getItemView(),items,position);
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with the parent for layout params but does not attach, since RecyclerView
            // attaches the view itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

            ItemViewHolder vh = new ItemViewHolder(v);

            return vh;
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            if(items!=null) return items.size();
            return 0;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept separately from the base class's own itemView field, and returned by getItemView.
         */
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public View getItemView(){
            return itemView;
        }
    }
}

/*
 * Builds a FragmentPagerAdapter whose page count is the size of an item list and whose fragments
 * come from a caller-supplied PageProvider. The static create method uses the context's support
 * FragmentManager, so the context must be a FragmentActivity.
 */
package com.lib.with.vtil;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagerFactory {

    private PagerFactory(){

    }

    public static ListPagerAdapter create(Context context, ArrayList items, ListPagerAdapter.PageProvider provider){
        // Throws ClassCastException when the context is not a FragmentActivity.
        return new ListPagerAdapter(context,
                ((FragmentActivity)context).getSupportFragmentManager(),
                items,
                provider);
    }

    public static class ListPagerAdapter extends FragmentPagerAdapter{

        private Context context;
        private ArrayList items;
        private PageProvider provider;

        public ListPagerAdapter(Context context, FragmentManager fm, ArrayList items, PageProvider provider) {
            super(fm);
            this.context = context;
            this.items = items;
            this.provider = provider;
        }

        @Override
        public Fragment getItem(int position) {
            // Only the position is given to the provider; it must look up any item data itself.
            // Without a provider, null is returned.
            if(provider!=null) return provider.createFragment(position);
            return null;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            if(items!=null) return items.size();
            return 0;
        }

        public interface PageProvider{
            Fragment createFragment(int pos);
        }
    }
}

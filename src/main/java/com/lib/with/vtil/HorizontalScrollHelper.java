/*
 * Turns a HorizontalScrollView into a paged list: the controller fills a child layout with one
 * inflated view per item, tracks the current page from the scroll offset, and snaps to the nearest
 * page boundary after the user lifts a finger. setScrollListener installs a ScrollTouchListener
 * that, on ACTION_UP, starts a delay timer whose ScrollEndCallback calls snapToPage. The listener
 * and callback read and write the controller's package-visible state (scrollX, userTouched,
 * touchEnabled, visiblePages, currentPage) directly. setChildrenListener and setScrollListener can
 * be called in either order, because the children wrapper looks up scrollTouchListener on each
 * touch.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.lib.with.util.ListOps;

import java.util.ArrayList;

public class HorizontalScrollHelper {

    private HorizontalScrollHelper(){

    }

    /**
     * root must contain both the scroll view and the child layout; childLayoutItemId is the layout
     * inflated once per item.
     */
    public static HorizontalScrollController create(Context context, ViewGroup root, int scrollViewId,
                                                    int childLayoutId, int childLayoutItemId){
        return new HorizontalScrollController(context, root, scrollViewId, childLayoutId, childLayoutItemId);
    }

    public static class HorizontalScrollController{

        ViewAnimationFactory.AnimatedViewBuilder childLayout;
        Context context;
        int layoutId;
        ViewFactory viewFactory;
        HorizontalScrollView scrollView;
        ChildrenChangeListener childrenListener;

        /**
         * Last horizontal offset reported by onScrollChange; snapToPage rounds from this value
         * rather than reading the view again.
         */
        int scrollX;
        /**
         * Set by ScrollTouchListener on every touch and cleared after each snap, so
         * page-visibility notifications only fire while a user drag is in progress.
         */
        boolean userTouched;
        int currentPage;
        /**
         * 1 means scroll to the right end after each item is added in setItems; 0 leaves the
         * position alone.
         */
        int autoScrollToEnd;
        /**
         * Stays 0 until setScrollListener runs, and updateCurrentPage skips its division while it
         * is 0.
         */
        int pageWidth;

        boolean touchEnabled = true;

        /**
         * Rebuilt through ListOps on each scroll change and cleared by snapToPage.
         */
        ArrayList<Integer> visiblePages = new ArrayList<>();

        PageListener pageListener;

        /**
         * Page-snapping touch listener, called directly or through the children wrapper installed
         * by setChildrenListener.
         */
        View.OnTouchListener scrollTouchListener;

        private HorizontalScrollController(Context context, ViewGroup root, int scrollViewId,
                                           int childLayoutId, int childLayoutItemId){
            this.context = context;
            this.layoutId = childLayoutItemId;
            scrollView = root.findViewById(scrollViewId);
            childLayout = ViewAnimationFactory.createBuilder(context,root,childLayoutId);
        }

        private LinearLayout createEmptyView(LinearLayout parent){
            if(viewFactory!=null)
                return viewFactory.createEmptyView(parent);
            return null;
        }

        private LinearLayout createItemView(ArrayList items, int pos, LinearLayout parent){
            if(viewFactory!=null)
                return viewFactory.createItemView(items,pos,parent);
            return null;
        }

        private void notifyPage(int index){
            if(pageListener!=null)
                pageListener.onPageChanged(index);
        }

        private void notifyPages(ArrayList<Integer> pages){
            if(pageListener!=null)
                pageListener.onVisiblePagesChanged(pages);
        }

        private void notifyChildren(ArrayList<View> views){
            if(childrenListener!=null)
                childrenListener.onChildrenChanged(views);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        public HorizontalScrollController setChildrenListener(ChildrenChangeListener childrenListener){
            this.childrenListener = childrenListener;
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ArrayList<View> views = new ArrayList<>();
                    for(int i=0;i<childLayout.getViewGroup().getChildCount();i++){
                        views.add(childLayout.getViewGroup().getChildAt(i));
                    }

                    notifyChildren(views);
                    // Without a snapping listener the event is not consumed, so the scroll view
                    // still scrolls normally.
                    return scrollTouchListener != null && scrollTouchListener.onTouch(v, event);
                }
            });

            return this;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        public HorizontalScrollController setScrollListener(int width, int itemCount, double duration, PageListener pageListener){
            pageWidth = width;
            this.pageListener = pageListener;
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int sx, int sy, int oldX, int oldY) {
                    scrollX = sx;
                    updateCurrentPage();
                    int lastSize = visiblePages.size();
                    visiblePages = ListOps.wrap(visiblePages).forPage(currentPage).build();
                    int size = visiblePages.size();

                    // Listeners are told only when the visible-page list has grown during a user
                    // drag, not when it shrinks.
                    if(lastSize < size && userTouched){
                        notifyPages(visiblePages);
                    }
                }
            });

            scrollTouchListener = new ScrollTouchListener(this,duration, width, itemCount);
            // If a children listener is already installed, its wrapper forwards to
            // scrollTouchListener, so it is not replaced here.
            if(childrenListener == null) scrollView.setOnTouchListener(scrollTouchListener);


            return this;
        }

        public HorizontalScrollController hide(){
            scrollView.setVisibility(View.GONE);
            return this;
        }

        /**
         * Rounds scrollX to the nearest page: with width 300, scrollX 1000 leaves 100 (below
         * half), so it goes to 900, page 3; scrollX 1160 leaves 260, so it goes to 1200, page 4.
         */
        final void snapToPage(int width, int itemCount){
            int maxPosition = width * itemCount;
            int leftOver = scrollX % width;
            int destination = 0;

            if(leftOver < (width / 2)){
                destination = scrollX - leftOver;
                if(destination < 0)destination = 0;
            } else {
                destination = scrollX + width - leftOver;
                // Rounding up past width*itemCount is pulled back to the start of the last page.
                if(destination > maxPosition)destination = maxPosition - width;
            }

            scrollView.isSmoothScrollingEnabled();
            scrollView.scrollTo(destination,0);

            // After the snap, the page index is recomputed from the destination, the visible-page
            // list and the touch flag are reset, and the page listener is notified.
            currentPage = destination / width;
            visiblePages.clear();
            userTouched = false;
            notifyPage(currentPage);
        }

        /**
         * Clears the child layout and adds one view per item, each built by viewFactory from a
         * freshly inflated item layout and added with wrap-content size.
         */
        public HorizontalScrollController setItems(final ArrayList items, ViewFactory viewFactory){
            this.viewFactory = viewFactory;
            childLayout.getViewGroup().removeAllViews();
            for(int i=0;i<items.size();i++){
                LinearLayout lastView = LayoutInflaterFactory.getInflater(context).inflateLinear(layoutId);
                final LinearLayout item = createItemView(items,i,lastView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                childLayout.getViewGroup().addView(item,params);
                // With scroll-to-end enabled, the scroll is requested after each added child
                // rather than once at the end.
                if(autoScrollToEnd==1)scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }

            // An empty list still gets one child, built by the factory's createEmptyView.
            if(items.size()==0){
                LinearLayout lastView = LayoutInflaterFactory.getInflater(context).inflateLinear(layoutId);
                final LinearLayout item = createEmptyView(lastView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                childLayout.getViewGroup().addView(item,params);
            }

            updateCurrentPage();
            return this;
        }

        private void updateCurrentPage(){
            try{
                // Page is the integer quotient of the live scroll offset; scrollX 650 with
                // pageWidth 300 gives page 2.
                if(pageWidth!=0) currentPage = scrollView.getScrollX() / pageWidth;
            } catch(Exception ex){ex.printStackTrace();}
        }

        public void scrollPrevious(){
            // Errors, such as having no children to measure, are printed instead of thrown;
            // scrollNext below does the same.
            try{
                toPrevious();
            } catch(Exception ex){ex.printStackTrace();}
        }

        public void scrollNext(){
            try{
                toNext();
            } catch(Exception ex){ex.printStackTrace();}
        }

        private void toNext(){
            // The step is the width of the first child, so paging assumes every child has that
            // width.
            View child = childLayout.getViewGroup().getChildAt(0);
            scrollView.scrollBy(child.getWidth(), 0);
        }

        private void toPrevious(){
            View child = childLayout.getViewGroup().getChildAt(0);
            scrollView.scrollBy(-child.getWidth(), 0);
        }

        public HorizontalScrollController show(){
            scrollView.setVisibility(View.VISIBLE);
            return this;
        }

        public HorizontalScrollView getScrollView(){
            return scrollView;
        }

        public int getCurrentPage(){
            return currentPage;
        }

        /**
         * Uses the pageWidth argument, not the stored field, and sets currentPage without
         * notifying the page listener.
         */
        public void setCurrentPage(int pageWidth, int page){
            try{
                currentPage = page;
                scrollView.scrollTo(pageWidth * page, 0);
            } catch(Exception ex){ex.printStackTrace();}
        }

        public HorizontalScrollController enableScrollToEnd(){
            autoScrollToEnd = 1;
            return this;
        }

        /**
         * Read by ScrollTouchListener; when false, touch events are consumed so the user cannot
         * scroll.
         */
        public void setTouchEnabled(boolean enabled){
            touchEnabled = enabled;
        }

        public interface ViewFactory {
            LinearLayout createEmptyView(LinearLayout parent);
            LinearLayout createItemView(ArrayList items, int pos, LinearLayout parent);
        }

        public interface PageListener{
            void onPageChanged(int newPage);
            void onVisiblePagesChanged(ArrayList<Integer> pages);
        }

        public interface ChildrenChangeListener{
            void onChildrenChanged(ArrayList<View> children);
        }
    }
}

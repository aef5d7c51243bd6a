/*
 * Finds a view inside a parent and wraps it in a chainable binder that attaches a click callback
 * and switches its visibility.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

public class ViewClickBinder {

    public static ViewBinder of(Context context, View parent, int viewId){
        return new ViewBinder(context, parent, viewId);
    }

    private ViewClickBinder(){}

    public static class ViewBinder {

        Context context;
        View v;
        ClickCallback clickListener;

        private ViewBinder(Context context, View parent, int viewId) {
            this.context  = context;
            // A missing id leaves v null, and every later call on this binder would then fail.
            this.v = parent.findViewById(viewId);
        }

        public ViewBinder setClickListener(ClickCallback listener){
            clickListener = listener;
            // The callback is read from the field at click time, so calling setClickListener again
            // replaces it.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null)
                        clickListener.onClick3();
                }
            });
            return this;
        }

        public ViewBinder hide(){
            // GONE frees the view's layout space, while makeInvisible's INVISIBLE only hides it
            // and keeps its space.
            v.setVisibility(View.GONE);
            return this;
        }

        public ViewBinder makeInvisible(){
            v.setVisibility(View.INVISIBLE);
            return this;
        }

        public ViewBinder show(){
            v.setVisibility(View.VISIBLE);
            return this;
        }

        public View getView(){
            return this.v;
        }

        public static interface ClickCallback {
            public void onClick3();
        }

    }
}

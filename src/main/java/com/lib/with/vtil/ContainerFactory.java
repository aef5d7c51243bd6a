/*
 * Builds ContainerLayout views: LinearLayouts that wrap a layout resource inflated through
 * LayoutInflaterFactory and can be added to a parent LinearLayout. Their methods return the layout
 * itself for chaining, and notifyComplete forwards to an optional CompleteListener.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class ContainerFactory {


	public static class ContainerLayout extends LinearLayout {

		
		private CompleteListener mListener;

		public ContainerLayout (Context context, int layoutId) {
			
			super(context);
			LinearLayout inflated = LayoutInflaterFactory.getInflater(context).inflateLinear(layoutId);
			// The inflated layout fills the container's width and wraps its height.
			addView(inflated, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			
		}

		public ContainerLayout setListener(CompleteListener listener) {
			this.mListener = listener;
			return asSelf();
		}
		
		public ContainerLayout attachTo(View view) {

			// The parent must be a LinearLayout; any other view fails the cast with
			// ClassCastException.
			LinearLayout rootLayout = (LinearLayout)view;
			rootLayout.addView(asSelf(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			
			return asSelf();
		}	
		
		public ContainerLayout attachToWithSize(View view, int width, int height) {
			((LinearLayout)view).addView(asSelf(), width, height);
			return asSelf();
		}	

		
		
		
		
		public void notifyComplete() {
			// instanceof is false for null, so with no listener set this does nothing.
			if ( mListener instanceof CompleteListener ) mListener.onComplete();
		}	
		
		public ContainerLayout asSelf() {
			return this;
		}						
		
		public static interface CompleteListener {
			public void onComplete();
		}		
	}
	
	private ContainerFactory(){
		
	}
	
	 private ContainerLayout createContainer(Context context, int layout) {
		 
		 return new ContainerLayout(context, layout);
		 
	 }
	 
	 public static ContainerLayout newContainer(Context context, int layout) {
		 
		 return new ContainerLayout(context, layout);
		 
	 }	

	
}

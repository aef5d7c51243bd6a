/*
 * Wraps a PopupWindow whose content is a LinearContainer's container, sized to full width and to
 * the height of its content. The builder places the window at the centre or below an anchor view.
 * Offsets are given in pixels or in dp converted through DimensionHelper, and the Negative
 * variants negate them. dismiss and the drop-down methods print or swallow Errors instead of
 * rethrowing them.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lib.view.views.LinearContainer;

public class PopupHelper {

	private static PopupHelper instance;
	
	private PopupHelper() {
	}
	
	/**
	 * Each call builds a new PopupBuilder, and with it a new PopupWindow; only the outer helper
	 * object is shared.
	 */
	private PopupBuilder newBuilder(Context context, LinearContainer anchor){
		return new PopupBuilder(context, anchor);
	}
	
	public static PopupBuilder getInstance(Context context, LinearContainer anchor){
		if(instance == null) instance = new PopupHelper();
		return instance.newBuilder(context, anchor);
	}
	
	public class PopupBuilder {
	
		private Context context;
		
		private PopupWindow popup;
		
		/**
		 * This is the popup's content, not a view to drop below; the showAsDropDown methods take
		 * their own anchor parameter, which shadows this field.
		 */
		private LinearContainer anchor;
		
		private PopupBuilder(Context context, LinearContainer anchor) {
			this.context = context;
			this.anchor = anchor;
			popup = new PopupWindow(this.anchor.getContainer(),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	
		public PopupBuilder dismiss(){
			try{
				popup.dismiss();
			}catch(Error err){}
			return this;
		}
		
		public PopupBuilder showAtCenter(int offset){
			// The content container is passed as the parent view, so showAtLocation takes its
			// window token from it; a positive offset moves the popup down from the centre.
			popup.showAtLocation(anchor.getContainer(), Gravity.CENTER, 0, offset);
			return this;
		}
		
		public PopupBuilder showAtCenterDp(int dp){
			popup.showAtLocation(
					anchor.getContainer(), 
					Gravity.CENTER, 0, 
					DimensionHelper.get(context).dpToPx(dp));
			return this;
		}
		
		public PopupBuilder showAtCenterNegative(int dp){
			popup.showAtLocation(
					anchor.getContainer(), 
					Gravity.CENTER, 0, 
					-DimensionHelper.get(context).dpToPx(dp));
			return this;
		}
		
		public PopupBuilder showAsDropDown(View anchor, int offset){
			try{
				popup.showAsDropDown(anchor, 0, offset);
			}catch(Exception e){
				e.printStackTrace();
			}catch(Error err){
				err.printStackTrace();
			}
			return this;
		}
		
		public PopupBuilder showAsDropDownDp(View anchor, int dp){
			try{
				popup.showAsDropDown(anchor, 0, DimensionHelper.get(context).dpToPx(dp));
			}catch(Error err){
				err.printStackTrace();
			}
			return this;
		}
		
		public PopupBuilder showAsDropDownNegative(View anchor, int dp){
			try{
				// The negative y offset pulls the popup up from the anchor's bottom edge by the
				// converted dp.
				popup.showAsDropDown(anchor, 0, -DimensionHelper.get(context).dpToPx(dp));
			}catch(Error err){
				err.printStackTrace();
			}
			return this;
		}
		
		public boolean isShowing(){
			return popup.isShowing();
		}
		
		public PopupBuilder setAnimated(boolean animated){
			// -1 keeps the default animation, 0 disables it
			popup.setAnimationStyle(animated ? -1 : 0);
			return this;
		}
	}
}

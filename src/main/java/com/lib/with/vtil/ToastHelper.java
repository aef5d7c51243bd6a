package com.lib.with.vtil;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast helpers that post to the UI thread when given an Activity.
 */
public class ToastHelper {
	
	/**
	 * Shared enclosing instance. The three toast classes are inner (non-static) classes, so each
	 * must be created through a ToastHelper. Every static factory creates this object on first use
	 * and then reuses it.
	 */
	private static ToastHelper instance = null;
	/**
	 * Private, so the static factories are the only way to build toasts.
	 */
	private ToastHelper(){
		
	}
	
	private SimpleToast newSimpleToast(Context cntx,int resId){
		return new SimpleToast(cntx,resId);
	}
	
	private SimpleToast newSimpleToastWithText(Context cntx,String text){
		return new SimpleToast(cntx,text);
	}
	
	private ConditionalToast newConditionalToast(Context cntx,int trueResId,int falseResId){
		return new ConditionalToast(cntx,trueResId,falseResId);
	}
	
	private ConditionalToast newConditionalToastWithText(Context cntx,
			String trueText,String falseText){
		return new ConditionalToast(cntx,trueText,falseText);
	}
	
	private DelayedToast newDelayedToast(Context cntx,String message,int backRes){
		return new DelayedToast(cntx,message,backRes);
	}
	
	/*
	 * Simple toast (message)
	 * ----------------------------------------------------------------------------
	 * ToastHelper.getSimpleToast(context, R.string.resIdString).show();
	 * ----------------------------------------------------------------------------
	 */
	public static SimpleToast getSimpleToast(Context cntx,int resId){
		// Creates the shared instance if needed before building. Strings are resolved or stored
		// now, and nothing appears until one of the toast's show methods is called.
		if(instance == null)instance = new ToastHelper();
		return instance.newSimpleToast(cntx,resId);
	}
	
	public static SimpleToast getSimpleToastWithText(Context cntx,String String){
		if(instance == null)instance = new ToastHelper();
		return instance.newSimpleToastWithText(cntx,String);
	}
	
	/*
	 * Conditional toast (message1 || message2 )
	 * ----------------------------------------------------------------------------
	 * ToastHelper.getConditionalToast(this, R.string.trueMessage, 
	 * R.string.falseMessage).showForCondition(boolean)
	 * ----------------------------------------------------------------------------
	 */
	public static ConditionalToast getConditionalToast(Context cntx,int trueResId,int falseResId){
		if(instance == null)instance = new ToastHelper();
		return instance.newConditionalToast(cntx,trueResId,falseResId);
	}
	
	public static ConditionalToast getConditionalToastWithText(Context cntx,String trueText,String falseText){
		if(instance == null)instance = new ToastHelper();
		return instance.newConditionalToastWithText(cntx,trueText,falseText);
	}
	
	/*
	 * Toast limited to one per 2 seconds, or with a custom background
	 * ----------------------------------------------------------------------------
	 * ToastHelper.getDelayedToast(this,"messageString", 
	 * R.drawable.background).showThrottled(this, "message")
	 * ----------------------------------------------------------------------------
	 */
	public static DelayedToast getDelayedToast(Context cntx,String message,int backRes){
		if(instance == null)instance = new ToastHelper();
		return instance.newDelayedToast(cntx,message,backRes);
	}

	/**
	 * Holds one message and one drawable resource for the two custom-view methods, plus throttle
	 * state used only by showThrottled.
	 */
	public class DelayedToast{
		/**
		 * Throttle window, in milliseconds, used by showThrottled.
		 */
		private static final int DELAY_MILLIS = 2000;
		/**
		 * Epoch-millisecond time of the last toast that showThrottled actually showed. It starts
		 * at zero, so the first call always shows.
		 */
		private long lastShownTime;
		/**
		 * Keeps the last toast made by showThrottled, so a call inside the window can cancel it.
		 */
		public Toast toast;
		private Context context;
		private Activity activity;
		private String message;
		private int backgroundRes;
		private DelayedToast(Context cntx,String message, int backRes){
			context = cntx;
			// Only an Activity can post work to its UI thread. For any other Context, activity
			// stays null and the show methods run on the calling thread.
			if(context instanceof Activity) 
			activity = (Activity) context;
			this.message = message;
			backgroundRes = backRes;
		}
		/*
		 * Returns true and cancels the last toast when called again within 2 seconds.
		 */
		public boolean showThrottled(Context context,String message){
			// Example: a toast shown at 10000 ms makes a call at 11500 see 12000 > 11500, so it
			// cancels that toast and returns true; a call at 12000 shows again. Blocked calls
			// leave lastShownTime alone, so the window counts from the last toast that appeared.
			if(lastShownTime + DELAY_MILLIS > System.currentTimeMillis()) {
				if(toast != null) toast.cancel();
				return true;
			}
	    	// Uses this method's own context and message arguments, not those given to the
	    	// constructor, and shows on the calling thread without posting.
	    	toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
	    	toast.show();
	    	lastShownTime = System.currentTimeMillis();
	    	return false;
	    }
	
		/**
		 * Shows the message as text centred in a layout whose background is the drawable
		 * backgroundRes, instead of the default toast look.
		 */
		public void showCustomBackground(){
			// Any exception from building or showing is caught and dropped, so a failure shows
			// nothing and is not reported to the caller.
			try{
				if(activity != null){
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
					    	LinearLayout linearLayout = new LinearLayout(context);
					    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					    			LinearLayout.LayoutParams.WRAP_CONTENT, 
					    			LinearLayout.LayoutParams.WRAP_CONTENT);
					    	linearLayout.setLayoutParams(params);
					    	linearLayout.setBackgroundResource(backgroundRes);
					    	linearLayout.setGravity(Gravity.CENTER);
					    	TextView textView = new TextView(context);
					    	textView.setText(message);
					    	linearLayout.addView(textView);
					    	
					    	// makeText supplies the duration; setView then swaps its default view
					    	// for the custom layout.
					    	Toast toast2 = Toast.makeText(context, message, Toast.LENGTH_SHORT);
					    	toast2.setView(linearLayout);
					    	toast2.show();
						}
					});
				}else{
			    	LinearLayout linearLayout = new LinearLayout(context);
			    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			    			LinearLayout.LayoutParams.WRAP_CONTENT, 
			    			LinearLayout.LayoutParams.WRAP_CONTENT);
			    	linearLayout.setLayoutParams(params);
			    	linearLayout.setBackgroundResource(backgroundRes);
			    	linearLayout.setGravity(Gravity.CENTER);
			    	TextView textView = new TextView(context);
			    	textView.setText(message);
			    	linearLayout.addView(textView);
			    	
			    	Toast toast2 = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			    	toast2.setView(linearLayout);
			    	toast2.show();
				}
			}catch(Exception e){}
		}
	
		public void showCustomImage(){
			// The pixel size comes from ScreenHelper and is read once on the calling thread before
			// any posting. The Runnable captures it, which is why it is final.
			final int size = ScreenHelper.getScreenInfo(context).getImageSize();
			try{
				if(activity != null){
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							LinearLayout linearLayout = new LinearLayout(context);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
							linearLayout.setLayoutParams(params);
							   
							ImageView imageView = new ImageView(context);
							imageView.setBackgroundResource(backgroundRes);
							// The image fills a size-by-size square with backgroundRes as its
							// picture; the message text is not put in the view.
							linearLayout.addView(imageView, new LinearLayout.LayoutParams(size, size));
							   
							Toast toast2 = Toast.makeText(context, message, Toast.LENGTH_SHORT);
							toast2.setView(linearLayout);
							// Centres the toast on screen with no offset.
							toast2.setGravity(Gravity.CENTER, 0, 0);
							toast2.show();
						}
					});
				}else{
					// Without an Activity, the drawable becomes the layout's own background at the
					// same size, and no ImageView is added.
					LinearLayout linearLayout = new LinearLayout(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
					linearLayout.setLayoutParams(params);
					   
					linearLayout.setBackgroundResource(backgroundRes);
					linearLayout.setGravity(Gravity.CENTER);
						
					Toast toast2 = Toast.makeText(context, message, Toast.LENGTH_SHORT);
					toast2.setView(linearLayout);
					toast2.setGravity(Gravity.CENTER, 0, 0);
					toast2.show();
				}
			}catch(Exception e){}
		}
	}

	/**
	 * Stores two messages and picks one of them on each call.
	 */
	public class ConditionalToast{
		private Context context;
		private Activity activity;
		private String trueMessage;
		private String falseMessage;
		/**
		 * Both strings are looked up here, so a bad resource id fails at construction rather than
		 * at show time.
		 */
		private ConditionalToast(Context cntx, int trueResId, int falseResId) {
			context = cntx;
			if(context instanceof Activity){
				activity = (Activity) context;
			}
			trueMessage = context.getResources().getString(trueResId);
			falseMessage = context.getResources().getString(falseResId);
		}
		private ConditionalToast(Context cntx, String trueText, String falseText) {
			context = cntx;
			if(context instanceof Activity){
				activity = (Activity) context;
			}
			trueMessage = trueText;
			falseMessage = falseText;
		}
		/**
		 * Shows trueMessage when condition is true and falseMessage otherwise, on the UI thread
		 * when an Activity was given.
		 */
		public boolean showForCondition(boolean condition){
			try{
				if(condition){
					if(activity != null){
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, trueMessage, Toast.LENGTH_SHORT).show();
							}
						});
					}else{
						Toast.makeText(context, trueMessage, Toast.LENGTH_SHORT).show();
					}	
				}else{
					if(activity != null){
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, falseMessage, Toast.LENGTH_SHORT).show();
							}
						});
					}else{
						Toast.makeText(context, falseMessage, Toast.LENGTH_SHORT).show();
					}
				}
			}catch(Exception e){}
			// Returning the input lets a caller test and notify in one expression, as in
			// if(t.showForCondition(ok)). The result is the same even if showing failed.
			return condition;
		}
	}

	/**
	 * Wraps one message string with several ways to show it; each call builds a new Toast.
	 */
	public class SimpleToast{
		private Context context;
		private Activity activity;
		private String message;
		private SimpleToast(Context cntx, int resId){
			context = cntx;
			if(context instanceof Activity){
				activity = (Activity) context;
			}
			// Resolved once here, so later shows reuse the same text.
			message = context.getResources().getString(resId);
		}
		private SimpleToast(Context cntx, String text){
			context = cntx;
			if(context instanceof Activity){
				activity = (Activity) context;
			}
			message = text;
		}
		public void show(){
			try{
				if(activity != null){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						}
					});
				}else{
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				}
			}catch(Exception e){}
		}
		public void showWithGravity(int gravity){
			try{
				// The toast is built and positioned on the calling thread; only show() is posted
				// to the UI thread.
				final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
				toast.setGravity(gravity, 0, 0);
				if(activity != null){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							toast.show();
						}
					});
				}else{
					toast.show();
				}
			}catch(Exception e){}
		}
		/**
		 * Shows the message only when condition is false and returns condition unchanged. A caller
		 * can therefore write if(!t.showUnless(valid)) return; to warn and stop in one step.
		 */
		public boolean showUnless(boolean condition) {
			if(!condition){
				show();
			}
			return condition;
		}
		/**
		 * Same as show, but with Toast.LENGTH_LONG.
		 */
		public void showLong(){
			try{
				if(activity != null){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(context, message, Toast.LENGTH_LONG).show();
						}
					});
				}else{
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				}
			}catch(Exception e){}
		}
	}
}

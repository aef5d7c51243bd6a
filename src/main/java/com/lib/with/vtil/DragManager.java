/*
 * Coordinates drag and drop between views. DragController starts drags whose clip label is a type
 * string, and on drop targets it recolors a ViewFinder.ViewBinder's text and reports numbered
 * stages to a DragIndexListener. At drag start the accepted type is also stored as a tag on the
 * dragged TextView, so that only the matching target reacts when the drag ends. DragShadow draws
 * the given drawable as the drag image, scaled relative to the dragged view's size. DragManager is
 * created lazily as the enclosing instance, and each obtain call makes a new controller.
 */
package com.lib.with.vtil;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import com.lib.with.util.DeviceInfoFactory;
import com.lib.with.util.StringUtil;
import com.mcu.game.word.remind.free.R;

public class DragManager {

	private static DragManager instance = null;
	
	private DragManager() {}
	
	
	private DragController createController(Context context, int defColor,
			ViewFinder.ViewBinder target) {
		return new DragController(context, defColor, target);
	}

	public static DragController obtain(Context context, int defColor, ViewFinder.ViewBinder target) {
		if(instance == null) {
			instance = new DragManager();
		}
		
		return instance.createController(context, defColor, target);
	}
	
	
	public class DragController {
		
		/**
		 * When true, onDrag returns false for every event and startDrag does nothing.
		 */
		boolean disabled = false;
		
		int defaultColor;
		Context context;
		
		ViewFinder.ViewBinder target;
		
		private DragController(Context context, int defaultColor, ViewFinder.ViewBinder target) {
			this.context = context;
			this.defaultColor = defaultColor;
			this.target = target;
			
			// Creating a controller immediately applies the default color to the bound view's
			// text.
			TextHelper.getStyler(target).setTextColor(defaultColor);
		}
		
		private DragShadow createShadow(View view, int res) {
			// The default shadow is 1.3 times the view's width and height.
			return new DragShadow(view, context.getResources().getDrawable(res), 1.3d);
		}
		
		private DragShadow createScaledShadow(View view, int res, double scale) {
			return new DragShadow(view, context.getResources().getDrawable(res), scale);
		}
		
		

		/**
		 * Returns true to keep receiving events for this drag. Listener indexes are 0 started, 1
		 * entered, 2 exited, 3 drop, 4 ended without success and 5 ended with success.
		 */
		public boolean onDrag(View change, DragEvent event, String type, int orgColor, ViewFinder.ViewBinder target, ViewAnimationFactory.AnimatedViewBuilder.DragIndexListener listener) {
			
			if(disabled){
				
				return false;
			}


			int action = event.getAction();

			switch (action) {

			case DragEvent.ACTION_DRAG_STARTED:
				
				try{
					// Accepts the drag only when the clip label equals this target's type; a
					// missing description or label throws, and the catch below rejects the drag.
					String targetType = event.getClipDescription().getLabel().toString();
					if(StringUtil.isEqual(targetType, type)){
						
						TextHelper.getStyler(target).setTextColor(R.color.HIGHLIGHT);
						change.invalidate();
						notifyListener(listener, 0);
						
						// Tags the dragged view with the accepted type so that ACTION_DRAG_ENDED
						// can match it; if the local state is not a TextView, the cast fails and
						// is only logged.
						try{
							((TextView)event.getLocalState()).setTag(type);
						}catch(Exception e){
							e.printStackTrace();
						}
						
						return true;
						
					}else{
						return false;
					}

				}catch(Exception e){
					e.printStackTrace();
				}
				
				return false;

			case DragEvent.ACTION_DROP:

				change.invalidate();
				notifyListener(listener, 3);
			
				// Drop falls through to the final return true, which reports the drop as handled.
				break;

			case DragEvent.ACTION_DRAG_ENTERED:

				change.invalidate();
				notifyListener(listener, 1);
			
				return true;

			case DragEvent.ACTION_DRAG_EXITED:
				change.invalidate();
				notifyListener(listener, 2);
			
				return true;

			case DragEvent.ACTION_DRAG_LOCATION:
				
				return true;

			case DragEvent.ACTION_DRAG_ENDED:

				// only the view whose type was tagged on the dragged view reacts to the result
				try{
					if(StringUtil.isEqual(type, ((TextView)event.getLocalState()).getTag().toString())){
						
						if(event.getResult()){
							TextHelper.getStyler(target).setTextColor(R.color.HIGHLIGHT);
							notifyListener(listener, 5);
						}else{
							TextHelper.getStyler(target).setTextColor(orgColor);
							notifyListener(listener, 4);
						}
						
					}
					
				}catch(Exception e){
					e.printStackTrace();
				}
				
				change.invalidate();
			
				
				return true;

			default:

				return false;

			}

			return true;
		}

		
		public void startDrag(String type, View view, int res) {
			
			if(disabled){
				return;
			}
			

			// Both the label and the text carry the type, and receiving targets compare the label
			// in ACTION_DRAG_STARTED.
			ClipData data = ClipData.newPlainText(type, type);
			
			int flag = 0;
			
			// An opaque shadow is requested only on API 27 and later.
			if(DeviceInfoFactory.getInstance().isSdkAtLeast(Build.VERSION_CODES.O_MR1)){
				flag = View.DRAG_FLAG_OPAQUE;
			}
			
			// The dragged view itself is passed as the local state, which onDrag reads back as a
			// TextView.
			view.startDrag(data, createShadow(view, res), view, flag);

		}
		
		public boolean isDisabled() {
			return disabled;
		}
		
		
		public void setDisabled(boolean disabled) {
			this.disabled = disabled;
			
			// Re-enabling restores the default text color and sets the background to the highlight
			// color; disabling changes no styling.
			if(!disabled){
				TextHelper.getStyler(target).setTextColor(defaultColor);
				TextHelper.getStyler(target).setBackgroundRes(R.color.HIGHLIGHT);
			}
			
		}

		
	}
	
	
	private void notifyListener(ViewAnimationFactory.AnimatedViewBuilder.DragIndexListener listener, int index) {
		if(listener != null)
			listener.onDragIndex(index);
	}

	
	/**
	 * Drag shadow drawn from a drawable, scaled by the given factor
	 */
	public class DragShadow extends View.DragShadowBuilder {

		Drawable drawable;
		double scale;
		
		public DragShadow(View view, Drawable drawable, double scale) {
			super(view);

			width = view.getWidth();
			height = view.getHeight();

			this.drawable = drawable;
			this.scale = scale;
		}

		int width;
		int height;

		@Override
		public void onDrawShadow(Canvas canvas) {
			// The drawable is drawn at the view size times the scale, so a 100x40 view with scale
			// 1.3 gives 130x52.
			drawable.setBounds(0, 0, (int) (width * scale),  (int) (height * scale));
			drawable.draw(canvas);
		}

		@Override
		public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
			outShadowSize.set( (int) (width *scale),  (int) (height *scale));
			// The touch point sits at half the unscaled width, on the bottom edge of the scaled
			// height.
			outShadowTouchPoint.set(width / 2,  (int) (height * scale));
		}

	}
	
}

/*
 * Builds short-lived popups that show a text panel, optionally run one of three panel animations,
 * and dismiss themselves when that animation or a plain timer ends. The static create methods
 * lazily make one shared factory, which serves only as the enclosing instance the inner builder
 * class needs. Each builder takes a popup from PopupHelper with the popup's own animation turned
 * off, so only the panel animation is seen. Text, size, padding and offset setters may be chained
 * in any order, but a show method must come last, because it starts runAnimation and then shows
 * the popup.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

import com.lib.fram.anim.ChainAnimation;
import com.lib.fram.anim.EnterAnimation;
import com.lib.fram.anim.ExitAnimation;
import com.lib.view.views.LinearContainer;
import com.lib.with.util.HandlerTimerFactory;

import com.mcu.game.word.remind.free.R;

public class AnimatedPopupFactory {

	/**
	 * Created on first use by any create method and kept for the process; no lock guards the null
	 * check.
	 */
	private static AnimatedPopupFactory instance;
	
	private static int defaultType;
	private static int TYPE_FIRST = 1;
	private static int TYPE_SECOND = 2;
	private static int TYPE_THIRD = 3;
	
	private AnimatedPopupFactory() {
	}
	
	private AnimatedPopupBuilder newBuilder(Context context, double distance){
		return new AnimatedPopupBuilder(context, distance);
	}
	
	private AnimatedPopupBuilder newBuilderWithView(Context context, double distance, LinearContainer contentView, ViewAnimationFactory.AnimatedViewBuilder panel){
		return new AnimatedPopupBuilder(context, distance, contentView, panel);
	}
	
	public static AnimatedPopupBuilder create(Context context){
		if(instance == null) instance = new AnimatedPopupFactory();
		// With no animation chosen, 1.3 becomes the delay in seconds, so the popup closes after
		// 1.3 s.
		return instance.newBuilder(context, 1.3);
	}
	
	public static AnimatedPopupBuilder createWithDistance(Context context, double distance){
		if(instance == null) instance = new AnimatedPopupFactory();
		return instance.newBuilder(context, distance);
	}
	
	public static AnimatedPopupBuilder createWithView(Context context, double distance, LinearContainer contentView, ViewAnimationFactory.AnimatedViewBuilder panel){
		if(instance == null) instance = new AnimatedPopupFactory();
		return instance.newBuilderWithView(context, distance, contentView, panel);
	}
	
	public class AnimatedPopupBuilder {
		
		private Context context;
		
		private LinearContainer contentView;
		
		private ViewAnimationFactory.AnimatedViewBuilder panel;
		
		private PopupHelper.PopupBuilder popup;
		
		private double distance;
		
		/**
		 * Nothing here assigns defaultType, so it stays 0 and, unless a use*Anim method is called,
		 * runAnimation takes the plain-delay branch.
		 */
		private int animType = defaultType;
		
		/**
		 * Uses a new AnimatedContentView as the popup content and animates its primary panel.
		 */
		private AnimatedPopupBuilder(Context context, double distance) {
			this.context = context;
			contentView = new AnimatedContentView(context);
			panel = ((AnimatedContentView)contentView).getPrimaryPanel();
			popup = PopupHelper.getInstance(context, contentView);
			popup.setAnimated(false);
			this.distance = distance;
		}
		
		/**
		 * Uses the caller's view as popup content; text, size, offset and animation calls act on
		 * the caller's panel.
		 */
		private AnimatedPopupBuilder(Context context, double distance, LinearContainer contentView, ViewAnimationFactory.AnimatedViewBuilder panel) {
			this.context = context;
			this.contentView = contentView;
			this.panel = panel;
			popup = PopupHelper.getInstance(context, contentView);
			popup.setAnimated(false);
			this.distance = distance;
		}
		
		// dismisses the popup once the chosen animation (or a plain delay) ends
		private void runAnimation(){
			// The same distance value is the animation distance in these branches and the delay in
			// seconds in the last one.
			if(animType == TYPE_FIRST){
				ChainAnimation.create(panel.getViewGroup(), distance).start(new ChainAnimation.ChainBuilder.ChainListener() {
					@Override
					public void onFinish() {
						popup.dismiss();
					}
				});
			}else if(animType == TYPE_SECOND){
				ExitAnimation.create(panel.getViewGroup(), distance).start(new ExitAnimation.ExitBuilder.ExitListener() {
					@Override
					public void onFinish() {
						popup.dismiss();
					}
				});
			}else if(animType == TYPE_THIRD){
				EnterAnimation.create(panel.getViewGroup(), distance).start(new EnterAnimation.EnterBuilder.EnterListener() {
					@Override
					public void onFinish() {
						popup.dismiss();
					}
				});
			}else{
				HandlerTimerFactory.delayTimerSeconds(distance).start(new HandlerTimerFactory.DelayTimer.DelayCallback() {
					@Override
					public void onFinish() {
						popup.dismiss();
					}
				});
			}
		}
	
		public AnimatedPopupBuilder useFirstAnim(){
			animType = TYPE_FIRST;
			return this;
		}
		
		public AnimatedPopupBuilder useSecondAnim(){
			animType = TYPE_SECOND;
			return this;
		}
		
		public AnimatedPopupBuilder useThirdAnim(){
			animType = TYPE_THIRD;
			return this;
		}
		
		public AnimatedPopupBuilder moveLeft(int dp){
			// The dp value is converted to pixels and negated, so moveLeft(10) shifts the text 10
			// dp left; a later moveLeft or moveRight replaces the offset.
			panel.getTextView().setTranslationX(-DimensionHelper.get(context).dpToPx(dp));
			return this;
		}
		
		public AnimatedPopupBuilder moveRight(int dp){
			panel.getTextView().setTranslationX(DimensionHelper.get(context).dpToPx(dp));
			return this;
		}
		
		public AnimatedPopupBuilder showAsDropDown(View anchor){
			// The animation or timer starts before the popup is shown, so its time counts from
			// here, and the dismiss still runs even if showing fails below.
			runAnimation();
			try{
				if(anchor == null){
					popup.showAtCenter(0);
				}else{
					popup.showAsDropDown(anchor, 0);
				}
			}catch(Error err){
				err.printStackTrace();
			}
			return this;
		}
		
		public AnimatedPopupBuilder showAsDropDownAt(View anchor, int dp){
			runAnimation();
			try{
				if(anchor == null){
					popup.showAtCenterDp(dp);
				}else{
					popup.showAsDropDownDp(anchor, dp);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return this;
		}
		
		public AnimatedPopupBuilder showAsDropDownNegative(View anchor, int dp){
			runAnimation();
			try{
				if(anchor == null){
					popup.showAtCenterNegative(dp);
				}else{
					popup.showAsDropDownNegative(anchor, dp);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return this;
		}
		
		public AnimatedPopupBuilder setText(String text){
			panel.setTextViewText(text);
			return this;
		}
		
		public AnimatedPopupBuilder setTextSize(int size){
			panel.getTextView().setTextSize(size);
			return this;
		}
		
		public AnimatedPopupBuilder setPadding(int padding){
			// With the built-in view, all three panels get the padding; with a caller's view, only
			// that panel's text does.
			if(contentView instanceof AnimatedContentView){
				((AnimatedContentView)contentView).setPadding(padding);
			}else{
				panel.setTextPadding(padding, padding, padding, padding);
			}
			return this;
		}
	}
	
	/**
	 * Supplies the default popup content from popup_container_panel, wrapping its layout, top and
	 * bottom regions as three panels.
	 */
	public class AnimatedContentView extends LinearContainer {
		
		private ViewAnimationFactory.AnimatedViewBuilder primaryPanel;
		private ViewAnimationFactory.AnimatedViewBuilder secondaryPanel;
		private ViewAnimationFactory.AnimatedViewBuilder tertiaryPanel;

		private AnimatedContentView(Context context) {
			super(context);
			
			// The primary panel is tied to both a layout and a text view; it is the panel that
			// builders animate and edit.
			primaryPanel = ViewAnimationFactory.createBuilderType5(context, container, R.id.popup_layout, R.id.popup_text);
			secondaryPanel = ViewAnimationFactory.createBuilder(context, container, R.id.popup_top);
			tertiaryPanel = ViewAnimationFactory.createBuilder(context, container, R.id.popup_bottom);
		}

		@Override
		public int getLayoutId() {
			return R.layout.popup_container_panel;
		}
		
		public ViewAnimationFactory.AnimatedViewBuilder getPrimaryPanel(){
			return primaryPanel;
		}
		
		public void setText(String text){
			primaryPanel.setTextViewText(text);
		}
		
		public void setTextSize(int size){
			primaryPanel.getTextView().setTextSize(size);
		}
		
		/**
		 * Applies the same padding to every side of all three panels.
		 */
		public void setPadding(int padding){
			primaryPanel.setTextPadding(padding, padding, padding, padding);
			secondaryPanel.setTextPadding(padding, padding, padding, padding);
			tertiaryPanel.setTextPadding(padding, padding, padding, padding);
		}
		
		public void setTextTranslationX(float transition){
			primaryPanel.getTextView().setTranslationX(transition);
		}
	}
}

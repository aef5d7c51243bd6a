/*
 * Builds and plays a step-by-step animation for a single view. A ViewAnimator collects parts
 * (alpha, rotation, scale, translation) into the current AnimationStep. Each part replaces any
 * earlier part of the same kind and is wrapped by InterpolatorAnimations with the caller's target
 * code. addStep applies the duration and start offset, adds the parts to the step's AnimationSet
 * and queues the step. The start methods then run the queued sets one by one, chaining them
 * through end listeners, and after the last set they apply the chosen visibility and call the
 * listener. DpRect converts dp offsets for the translate parts.
 */
package com.lib.fram.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.lib.with.vtil.DimensionHelper;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

import java.util.ArrayList;

public class ViewAnimatorFactory {
	
	private ViewAnimatorFactory(){}
	public static ViewAnimator of(Context context,AnimatedViewBuilder group){
		return new ViewAnimator(context,group);
	}
	public static ViewAnimator of(Context context,View v){
		return new ViewAnimator(context,v);
	}
	/**
	 * Holds the four edges, each converted once at construction through DimensionHelper's dpToPx,
	 * so the getters return the converted values.
	 */
	public static class DpRect {
		private int left,right,top,bottom;
		private Context context;
		

		/**
		 * The parameters are left, right, top and bottom; ViewAnimator.translate passes startX,
		 * endX, startY and endY into them, so right is the end x and bottom is the end y.
		 */
		public DpRect(Context context,int l,int r,int t,int b){
			this.context=context;
			left=toPixels(l);
			right=toPixels(r);
			top=toPixels(t);
			bottom=toPixels(b);
		}
		private int toPixels(int l) {
			return DimensionHelper.get(context).dpToPx(l);
		}

		public int getLeft() {
			return left;
		}

		public int getTop() {
			return top;
		}
		public int getRight() {
			return right;
		}
		public int getBottom() {
			return bottom;
		}
	}
	/**
	 * One step of a sequence: up to four animations that run together in a single AnimationSet.
	 */
	public static class AnimationStep {
		private Animation alphaAnimation,rotateAnimation,translateAnimation,scaleAnimation;
		/**
		 * false means the set does not share one interpolator, so each child keeps the
		 * interpolator that InterpolatorAnimations gave it.
		 */
		private AnimationSet animationSet = new AnimationSet(false);
		private double startOffset;
		
		/**
		 * Nulls are skipped, so a step holds only the parts that were set. Seconds become
		 * milliseconds: a duration of 0.5 with a startOffset of 0.2 gives 500 ms starting 200 ms
		 * into the step.
		 */
		private void applyAnimation(Animation ani, double d) {
			if (ani == null)return;
			ani.setDuration((int) (d * 1000));
			ani.setStartOffset((int) (startOffset * 1000));
			animationSet.addAnimation(ani);
		}
		/**
		 * Reads startOffset at this moment, so withStartOffset has to come before addStep to
		 * affect the step; the parts are added to the set in the order scale, translate, rotate,
		 * alpha.
		 */
		public void applyDuration(double duration) {
			applyAnimation(scaleAnimation, duration);
			applyAnimation(translateAnimation, duration);
			applyAnimation(rotateAnimation, duration);
			applyAnimation(alphaAnimation, duration);
		}
		public Animation getAlphaAnimation() {
			return alphaAnimation;
		}
		
		public Animation getRotateAnimation() {
			return rotateAnimation;
		}
		
		public Animation getScaleAnimation() {
			return scaleAnimation;
		}
		
		public Animation getTranslateAnimation() {
			return translateAnimation;
		}
		
		public AnimationSet getAnimationSet() {
			return animationSet;
		}
		public double getStartOffset() {
			return startOffset;
		}
		/**
		 * Each setter replaces the stored part; the wrapper sets a 100 ms duration and the
		 * interpolator for targetOption, and applyDuration later overrides that duration.
		 */
		public void setAlphaAnimation(int targetOption,Animation alpha) {
			alphaAnimation = alpha;
			this.alphaAnimation = InterpolatorAnimations.withInterpolator(alpha, targetOption).getAnimation();
		}
		public void setRotateAnimation(int targetOption,Animation rotate) {
			this.rotateAnimation = rotate;
			this.rotateAnimation = InterpolatorAnimations.withInterpolator(rotate, targetOption).getAnimation();
		}
		public void setScaleAnimation(int targetOption,Animation scale) {
			this.scaleAnimation = scale;
			this.scaleAnimation = InterpolatorAnimations.withInterpolator(scale, targetOption).getAnimation();
		}
		public void setTranslateAnimation(int targetOption,Animation translate) {
			this.translateAnimation = translate;
			this.translateAnimation = InterpolatorAnimations.withInterpolator(translate, targetOption).getAnimation();
		}
		public void setRepeatForever() {
			animationSet.setRepeatCount(Animation.INFINITE);
		}
		/**
		 * Replacing the set after applyDuration leaves the parts already added in the old set.
		 */
		public void setAnimationSet(AnimationSet as) {
			animationSet = as;
		}
		public void setStartOffset(double d) {
			startOffset = d;
		}
	}
	public static class ViewAnimator {
		public interface EndListener { void onEnd(); }
		
		private Context context;
		private ArrayList<AnimationStep> animations;
		private View view;
		/**
		 * The step being built; addStep queues it and starts a fresh one.
		 */
		private AnimationStep currentGroup;
		private ViewAnimator.EndListener endListener;
		/**
		 * Pixel offsets from the last translate call, kept so that translateInPlace can hold the
		 * view at that end point.
		 */
		private DpRect offset;
		private ViewAnimator(Context context,View v) {
			view = v;
			init(context);
		}
		private ViewAnimator(Context context,AnimatedViewBuilder vg) {
			view = vg.getViewGroup();
			init(context);
		}
		/**
		 * Makes the view visible at construction, before any step runs.
		 */
		private void init(Context context) {
			this.context = context;
			view.setVisibility(View.VISIBLE);
			animations = new ArrayList<AnimationStep>();
			currentGroup = new AnimationStep();
		}
		
		private void startWithVisibility(ViewAnimator.EndListener endListener,int viz) {
			this.endListener = endListener;
			this.playFrom(0,viz);
		}
		/**
		 * Walks up the parents, invalidating each one and requesting layout before recursing into
		 * it.
		 */
		private void invalidateParents(View v) {
			if (v.getParent() != null) {
				((View)v.getParent()).invalidate();
				((View)v.getParent()).requestLayout();
				invalidateParents((View)v.getParent());
			}
		}
		/**
		 * An index past the last step does nothing, so starting with no steps never calls the
		 * listener. The listener is attached before startAnimation, so the end of this step
		 * advances to index + 1.
		 */
		private void playFrom(final int index, final int visibility) {
			if (animations.size() > index) {
				animations.get(index).getAnimationSet().setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {}
					
					@Override
					public void onAnimationRepeat(Animation animation) {}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						if (animations.size() - 1 == index) {
							// visibility is the View constant passed straight through from
							// startVisible, startGone or startInvisible.
							view.setVisibility(visibility);
							if (endListener != null) endListener.onEnd();
						}
						else playFrom(index + 1, visibility);
					}
				});
				
				view.startAnimation(animations.get(index).getAnimationSet());
			}
		}
		public ViewAnimator startVisible(ViewAnimator.EndListener endListener) {
			startWithVisibility(endListener, View.VISIBLE);
			return this;
		}
		public ViewAnimator startGone(ViewAnimator.EndListener endListener) {
			startWithVisibility(endListener, View.GONE);
			return this;
		}
		public ViewAnimator startInvisible(ViewAnimator.EndListener endListener) {
			startWithVisibility(endListener, View.INVISIBLE);
			return this;
		}
		/**
		 * Finalises the current step: its durations and offsets are applied, the step is queued,
		 * and later part calls go into a new empty step.
		 */
		public ViewAnimator addStep(double duration) {
			currentGroup.applyDuration(duration);
			animations.add(currentGroup);
			currentGroup = new AnimationStep();
			return this;
		}
		/**
		 * Cancels and clears the view's current animation; any exception, such as one raised when
		 * the view has no animation, is swallowed so the call still returns this.
		 */
		public ViewAnimator cancel2() {
			try {
				view.getAnimation().cancel();
				view.clearAnimation();
			} catch (Exception e) {
			}
			return this;
		}
		/**
		 * Returns true when any queued set has started and not yet ended.
		 */
		public boolean isRunning() {
			for(int i = 0; i < animations.size(); i++) {
				if (animations.get(i).getAnimationSet().hasStarted() && !animations.get(i).getAnimationSet().hasEnded()) return true;
			}
			return false;
		}
		
		/**
		 * from and to are percentages: 100 to 30 fades from 1.0 to 0.3 opacity.
		 */
		public ViewAnimator alpha(int targetOption,int from, int to) {
			currentGroup.setAlphaAnimation(targetOption,new AlphaAnimation(from / 100f, to / 100f));
			return this;
		}
		public ViewAnimator withStartOffset(double offset) {
			currentGroup.setStartOffset(offset);
			return this;
		}
		/**
		 * Rotates through from and to degrees around the view's centre.
		 */
		public ViewAnimator rotate(int targetOption,int from, int to) {
			currentGroup.setRotateAnimation(targetOption,new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f));
			return this;
		}
		/**
		 * Scales by a percent of size on both axes about the centre; for example, 50 to 100 grows
		 * the view from half to full size.
		 */
		public ViewAnimator scale(int targetOption,int from, int to) {
			currentGroup.setScaleAnimation(targetOption,new ScaleAnimation(from / 100f, to / 100f, from / 100f, to / 100f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
			return this;
		}
		/**
		 * Values are in dp; for example, translate(t, 0, 40, 0, 0) moves the view from its place
		 * to 40 dp right, converted through DpRect.
		 */
		public ViewAnimator translate(int targetOption,int startX, int endX, int startY, int endY) {
			offset = new DpRect(context, startX, endX, startY, endY);
			currentGroup.setTranslateAnimation(targetOption,new TranslateAnimation(TranslateAnimation.ABSOLUTE, offset.getLeft(), 
					TranslateAnimation.ABSOLUTE, offset.getRight(),
					TranslateAnimation.ABSOLUTE, offset.getTop(), 
					TranslateAnimation.ABSOLUTE, offset.getBottom()));
			return this;
		}
		/**
		 * Without an earlier translate this adds nothing; otherwise it holds the view at the last
		 * end point (right, bottom) for the step, with no interpolator.
		 */
		public ViewAnimator translateInPlace() {
			if (offset != null) {
				currentGroup.setTranslateAnimation(AnimationTargets.NONE_TARGET,new TranslateAnimation(TranslateAnimation.ABSOLUTE, offset.getRight(), 
						TranslateAnimation.ABSOLUTE, offset.getRight(),
						TranslateAnimation.ABSOLUTE, offset.getBottom(), 
						TranslateAnimation.ABSOLUTE, offset.getBottom()));
			}
			return this;
		}
		/**
		 * pcOffset is a fraction of the view's width, and the view slides from there back to its
		 * place; slideInShifted builds the same motion.
		 */
		public ViewAnimator slideIn(int targetOption,float pcOffset) {
			currentGroup.setTranslateAnimation(targetOption,AnimationFactory.translate().slideToOrigin(pcOffset));
			return this;
		}
		/**
		 * Zero translation with no interpolator, useful for filling a pause step.
		 */
		public ViewAnimator noMove() {
			currentGroup.setTranslateAnimation(AnimationTargets.NONE_TARGET,AnimationFactory.translate().noMove());
			return this;
		}
		public ViewAnimator slideInShifted(int targetOption,float pcOffset) {
			currentGroup.setTranslateAnimation(targetOption,AnimationFactory.translate().slideInFromOffset(pcOffset));
			return this;
		}
		
	}
}

/*
 * Hands out chained animation builders that record an animation description into the fields
 * inherited from AnimParams: property names, durations, start values, a Path, an interpolator,
 * repeat settings and a target. Both static entry points lazily create one shared factory instance
 * and return a fresh MotionBuilder from it, so builders never share state with each other. A
 * typical chain picks a motion (translate, scale or arc), then easing, repeat and delay, then
 * setTarget. Each setter overwrites the fields it touches, so the last call for a field wins.
 */
package com.lib.fram.animator;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.lib.with.vtil.CodeTable;
import com.lib.with.vtil.ViewAnimationFactory;

public class AnimationBuilderFactory {

	/**
	 * Created on the first getAnimator or getReverseAnimator call and reused afterwards; it only
	 * serves as the outer instance that each inner MotionBuilder needs.
	 */
	private static AnimationBuilderFactory mInstance;
	
	private AnimationBuilderFactory(){}
	
	private MotionBuilder newBuilder(boolean reversed) {
		return new MotionBuilder(reversed);
	}
	
	public static MotionBuilder getAnimator(){
		if(mInstance==null){
			mInstance = new AnimationBuilderFactory();
		}
		// Starts the builder with reversed set to true, while getReverseAnimator below passes
		// false; either can be changed later with setReversed.
		return mInstance.newBuilder(true);
	}
	
	public static MotionBuilder getReverseAnimator() {
		if (mInstance == null) {
			mInstance = new AnimationBuilderFactory();
		}
		return mInstance.newBuilder(false);
	}
	
	
	public class MotionBuilder extends AnimParams{
		
		private MotionBuilder(boolean reversed){
			this.reversed = reversed;
		}

		private void setPropertyInt(String prop, double duration, int start){
			propertyName = prop;
			this.durationSeconds = duration;
			startXDimen = start;
		}
		
		/**
		 * Two-property form: the primary property takes the start value, the paired property's
		 * value is stored in endYDimen, and the paired duration copies the primary one so both
		 * parts run equally long.
		 */
		private void setPairedInt(String prop, double duration, int start, String pairedProp, int end){
			propertyName = prop;
			this.durationSeconds = duration;
			this.secondaryDurationSeconds = this.durationSeconds;
			startXDimen = start;
			secondaryPropertyName = pairedProp;
			endYDimen = end;
		}
		
		private void setPropertyFloat(String prop, double duration, float start){
			propertyName = prop;
			this.durationSeconds = duration;
			startX = start;
		}
		
		/**
		 * Float counterpart of setPairedInt; here the paired property's value lands in startY
		 * rather than in an end field.
		 */
		private void setPairedFloat(String prop, double duration, float start, String pairedProp, float end){
			propertyName = prop;
			this.durationSeconds = duration;
			this.secondaryDurationSeconds = this.durationSeconds;
			startX = start;
			secondaryPropertyName = pairedProp;
			startY = end;
		}
		
		public MotionBuilder translateX(double duration, int startXDimen){
			setPropertyInt("translationX", duration, startXDimen);
			return this;
		}
		
		public MotionBuilder translateY(double duration, int startYDimen) {
			setPropertyInt("translationY", duration, startYDimen);
			return this;
		}
		
		/**
		 * Negates the distance, so translateUp(0.5, 20) stores -20 for translationY; translateLeft
		 * does the same for translationX.
		 */
		public MotionBuilder translateUp(double duration, int startUpDimen) {
			setPropertyInt("translationY", duration, -1 * startUpDimen);
			return this;
		}
		
		public MotionBuilder translateLeft(double duration, int startLeftDimen) {
			setPropertyInt("translationX", duration, -1 * startLeftDimen);
			return this;
		}
		
		/**
		 * The primary property is translationY with the Y value; translationX with the X value is
		 * the paired one.
		 */
		public MotionBuilder translateXY(double duration, int startXDimen, int startYDimen) {
			setPairedInt("translationY", duration, startYDimen, "translationX", startXDimen);
			return this;
		}
		
		public MotionBuilder accelerateTranslateXY(double duration, int startXDimen, int startYDimen) {
			this.setEasing(ACCELERATE);
			setPairedInt("translationY", duration, startYDimen, "translationX", startXDimen);
			return this;
		}
		
		/**
		 * bounce 1 passes 0.3 and bounce 2 passes 0.5 to setEasing, both with repeat mode 2; any
		 * other value leaves the easing and repeat mode as they were before this call.
		 */
		public MotionBuilder bounceTranslate(double duration, int startXDimen, int startYDimen, int bounce) {
			switch (bounce) {
			case 1:
				this.setEasing(0.3f).setRepeatMode(2);
				break;

			case 2:
				this.setEasing(0.5f).setRepeatMode(2);
				break;
			}
			this.secondaryDurationSeconds = duration;
			setPairedInt("translationY", duration, startYDimen, "translationX", startXDimen);
			return this;
		}
		
		public MotionBuilder scaleXY(double duration, float startX, float startY) {
			setPairedFloat("scaleY", duration, startY, "scaleX", startX);
			return this;
		}
		
		/**
		 * Builds a new Path holding one arc on the oval whose pixel bounds come from the four
		 * dimension ids; forceMoveTo true starts the arc as a new contour. The property name is
		 * reset to null, and startXDimen is rewritten with its own current field value, since this
		 * method has no parameter of that name.
		 */
		public MotionBuilder arcPath(Context ctx, double duration, int x1Dimen, int y1Dimen, int x2Dimen, int y2Dimen, float startAngle, float sweepAngle) {
			path = new Path();
			path.arcTo(
					CodeTable.getResolver(ctx).toPixels(x1Dimen), 
					CodeTable.getResolver(ctx).toPixels(y1Dimen), 
					CodeTable.getResolver(ctx).toPixels(x2Dimen), 
					CodeTable.getResolver(ctx).toPixels(y2Dimen), 
					startAngle, 
					sweepAngle, true);
	        setPropertyInt(null, duration , startXDimen);
	        return this;
		}
		
		/**
		 * Each listed corner draws a 180-degree sweep from a different start angle (270, 0, 90 or
		 * 180). The oval is widened by radius horizontally for 2 and 6 and vertically for 4 and 8.
		 * Any other corner value leaves the Path empty. Like arcPath, it resets the property name
		 * to null.
		 */
		public MotionBuilder cornerArcPath(Context ctx, double duration, int radiusDimen, int x1Dimen, int y1Dimen, int x2Dimen, int y2Dimen, int corner) {
			path = new Path();
			
			float radius = CodeTable.getResolver(ctx).toPixels(radiusDimen);
			float x1 = CodeTable.getResolver(ctx).toPixels(x1Dimen);
			float x2 = CodeTable.getResolver(ctx).toPixels(x2Dimen);
			float y1 = CodeTable.getResolver(ctx).toPixels(y2Dimen);
			float y2 = CodeTable.getResolver(ctx).toPixels(y1Dimen);
			
			// corner (2, 4, 6 or 8) selects the arc bounds and start angle
			if (corner == 2) {
				path.arcTo(
						x2 - radius, 
						y1, 
						x1 + radius, 
						y2, 
						270.0f, 
						180.0f, true);
			}
			else if (corner == 4) {
				path.arcTo(
						x1, 
						y1 - radius, 
						x2, 
						y2 + radius, 
						0.0f, 
						180.0f, true);
			}
			else if (corner == 6) {
				path.arcTo(
						x2 - radius, 
						y2, 
						x1 + radius, 
						y1, 
						90.0f, 
						180.0f, true);
			}
			else if (corner == 8) {
				path.arcTo(
						x2, 
						y1 - radius, 
						x1, 
						y2 + radius, 
						180.0f, 
						180.0f, true);
			}
	        setPropertyInt(null, duration , startXDimen);
	        return this;
		}
		
		/**
		 * There is no lower bound: a count of 0 becomes -1.
		 */
		public MotionBuilder decrementRepeat() {
			this.repeatCount--;
			return this;
		}
		
		/**
		 * Applies the same settings as bounceTranslate with bounce 2.
		 */
		public MotionBuilder useDefaultEase() {
			this.setEasing(0.5f).setRepeatMode(2);
		    return this;
		}
		
		public MotionBuilder setTarget(ViewAnimationFactory.AnimatedViewBuilder target) {
			this.target = target;
			return this;
		}

		/**
		 * Values -1 to -8 select a preset interpolator; any other value is used
		 * as the cycle count of a <code>CycleInterpolator</code>.
		 */
		public MotionBuilder setEasing(float easing) {
			// Compared with == against each preset constant in turn, and the first match wins.
			// Only a value equal to none of them reaches the CycleInterpolator branch, where it is
			// the number of cycles. This writes the same field as setInterpolator, so whichever of
			// the two is called last decides the timing curve.
			if(easing==ACCELERATE_DECELERATE){
				this.interpolator = new AccelerateDecelerateInterpolator();
			}else if(easing==ACCELERATE){
				this.interpolator = new AccelerateInterpolator();
			}else if(easing==ANTICIPATE){
				this.interpolator = new AnticipateInterpolator();
			}else if(easing==ANTICIPATE_OVERSHOOT){
				this.interpolator = new AnticipateOvershootInterpolator();
			}else if(easing==BOUNCE){
				this.interpolator = new BounceInterpolator();
			}else if(easing==DECELERATE){
				this.interpolator = new DecelerateInterpolator();
			}else if(easing==LINEAR){
				this.interpolator = new LinearInterpolator();
			}else if(easing==OVERSHOOT){
				this.interpolator = new OvershootInterpolator();
			}else{
				this.interpolator = new CycleInterpolator(easing);
			}
			
			return this;
		}

		public MotionBuilder setRepeat(int repeat) {
			this.repeatCount = repeat;
			return this;
		}

		/**
		 * Writes the same startDelaySeconds field as setStartDelaySeconds but only accepts whole
		 * seconds; the later of the two calls wins.
		 */
		public MotionBuilder setDelay(int delay) {
			this.startDelaySeconds = delay;
			return this;
		}

		public MotionBuilder setRepeatMode(int repeatMode) {
			this.repeatMode = repeatMode;
			return this;
		}
		
		public MotionBuilder setStartDelaySeconds(double initial) {
			this.startDelaySeconds = initial;
			return this;
		}

		public MotionBuilder setInterpolator(TimeInterpolator timeInterpolator) {
			this.interpolator = timeInterpolator;
			return this;
		}
		
		public MotionBuilder setReversed(boolean reverse) {
			this.reversed = reverse;
			return this;
		}
	}
}

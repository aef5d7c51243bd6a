/*
 * Wraps an Animation so that it gets a default duration of 100 ms and, depending on an integer
 * code from AnimationTargets, one of the platform interpolators. Each named static helper picks a
 * fixed code, while withInterpolator lets the caller pass any code; that is how
 * ViewAnimatorFactory's steps apply their targetOption. The wrapper changes the Animation passed
 * in and hands the same object back through getAnimation.
 */
package com.lib.fram.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class InterpolatorAnimations {
	/**
	 * Enclosing instance needed to construct the inner InterpolatedAnimation; the first static
	 * call creates it lazily.
	 */
	private static InterpolatorAnimations instance;
	private InterpolatorAnimations() {}
	public class InterpolatedAnimation {
		private Animation animation;
		/**
		 * In milliseconds; every wrapped animation starts at 100 ms until setDurationSeconds
		 * changes it.
		 */
		private int duration = 100;
		private InterpolatedAnimation(Animation ani, int target) {
			animation=ani;
			// The duration is set before the code check, so even NONE_TARGET animations get 100
			// ms.
			animation.setDuration(duration);
			if (target==AnimationTargets.NONE_TARGET){
				
				return;
			}
			// The pairing of codes to interpolators is fixed here; for example, TARGET_ROTATE
			// gives AccelerateDecelerateInterpolator and TARGET_MOVE gives a CycleInterpolator of
			// half a cycle.
			BaseInterpolator bi;
			if(target==AnimationTargets.TARGET_ALPHA){
				bi=new AccelerateInterpolator();
			}else if(target==AnimationTargets.TARGET_SCALE){
				bi = new DecelerateInterpolator();
			}else if(target==AnimationTargets.TARGET_ROTATE){
				bi = new AccelerateDecelerateInterpolator();
			}else if(target==AnimationTargets.TARGET_TRANSLATE){
				bi = new AnticipateInterpolator();
			}else if(target==AnimationTargets.TARGET_X){
				bi=new OvershootInterpolator();
			}
			else if(target==AnimationTargets.TARGET_Y){
				bi=new AnticipateOvershootInterpolator();
			}else if(target==AnimationTargets.TARGET_Z){
				bi=new BounceInterpolator();
			}else if(target==AnimationTargets.TARGET_MOVE){
				bi=new CycleInterpolator(0.5f);
			}
			else {
				// A code that matches no branch returns here, leaving whatever interpolator the
				// animation already had.
				return;
			}
			
			animation.setInterpolator(bi);
		}
		public Animation getAnimation() {
			return animation;
		}
		/**
		 * Converts seconds to milliseconds with truncation: 0.25 gives 250 and 0.0015 gives 1.
		 */
		public InterpolatedAnimation setDurationSeconds(double seconds) {
			duration = (int) (seconds*1000);
			animation.setDuration(duration);
			return this;
		}
	}
	
	
	private InterpolatedAnimation wrap(Animation ani, int target) {
		return new InterpolatedAnimation(ani, target);
	}
	/**
	 * Applies only the 100 ms duration and no interpolator.
	 */
	public static InterpolatedAnimation plain(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.NONE_TARGET);
	}
	public static InterpolatedAnimation withInterpolator(Animation ani,int target){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, target);
	}
	/**
	 * The named helpers are matched to codes by interpolator, not by the code names: accelerate
	 * uses TARGET_ALPHA, overshoot uses TARGET_X, bounce uses TARGET_Z, and so on.
	 */
	public static InterpolatedAnimation accelerate(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_ALPHA);
	}
	public static InterpolatedAnimation accelerateDecelerate(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_ROTATE);
	}
	public static InterpolatedAnimation anticipate(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_TRANSLATE);
	}
	public static InterpolatedAnimation anticipateOvershoot(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_Y);
	}
	public static InterpolatedAnimation bounce(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_Z);
	}
	public static InterpolatedAnimation cycle(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_MOVE);
	}
	public static InterpolatedAnimation decelerate(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_SCALE);
	}
	public static InterpolatedAnimation overshoot(Animation ani){
		if (instance == null)
			instance = new InterpolatorAnimations();
		return instance.wrap(ani, AnimationTargets.TARGET_X);
	}
}

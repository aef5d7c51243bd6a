/*
 * Hands out four helper objects that build ready-made android.view.animation instances: alpha
 * fades, rotations about fixed pivot points, scales and translations. The helpers are inner
 * classes, so each one needs an enclosing AnimationFactory. The static accessors at the bottom
 * create one shared instance lazily on first use, then return a fresh helper on every call. No
 * builder method sets a duration, so callers set timing themselves, as ViewAnimatorFactory's steps
 * do.
 */
package com.lib.fram.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.lib.with.util.ExceptionReporter;

public class AnimationFactory {
	/**
	 * Shared enclosing object for the inner helper classes; whichever static accessor runs first
	 * creates it, and it is never replaced afterwards.
	 */
	private static AnimationFactory instance;
	private AnimationFactory(){}
	
	/**
	 * Each create method builds a new helper bound to this instance; the helpers keep no state, so
	 * handing out a fresh one per call costs only an allocation.
	 */
	private AlphaAnimations createAlpha() {
		return new AlphaAnimations();
	}
	private RotateAnimations createRotate() {
		return new RotateAnimations();
	}
	private ScaleAnimations createScale() {
		return new ScaleAnimations();
	}
	private TranslateAnimations createTranslate() {
		return new TranslateAnimations();
	}
	
	/**
	 * Opacity builders; values run from 0, fully transparent, to 1, opaque.
	 */
	public class AlphaAnimations {
		private AlphaAnimations() {}
		public Animation fade(float from, float to) {
			return new AlphaAnimation(from, to);
		}
		/**
		 * Fades from opaque down to 0.2, not to zero, so the last frame still shows the view at
		 * 0.2 opacity.
		 */
		public Animation fadeOut() {
			return new AlphaAnimation(1.0f, 0.2f);
		}
		public Animation fadeIn() {
			return new AlphaAnimation(0.0f, 1f);
		}
	}
	/**
	 * Every pivot is given RELATIVE_TO_SELF, as a fraction of the view's own size: for x, 0 is the
	 * left edge, 0.5 the middle and 1 the right; for y, 0 is the top and 1 the bottom. For
	 * example, rotateAroundBottomCenter uses (0.5, 1), the middle of the bottom edge.
	 */
	public class RotateAnimations {
		private RotateAnimations() {}
		public Animation rotateAroundBottomCenter(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 1);
		}
		public Animation rotateAroundBottomLeft(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 1);
		}
		public Animation rotateAroundBottomRight(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 1, RotateAnimation.RELATIVE_TO_SELF, 1);
		}
		public Animation rotateAroundLeftCenter(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		}
		public Animation rotateAroundRightCenter(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 1, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		}
		public Animation rotateAroundCenter(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		}
		public Animation rotateAroundTopCenter(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0);
		}
		public Animation rotateAroundTopLeft(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
		}
		public Animation rotateAroundTopRight(float fromDegrees,float toDegrees) {
			return new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 1, RotateAnimation.RELATIVE_TO_SELF, 0);
		}
		
	}
	/**
	 * Scale factors are multiples of the view's size, where 0 means collapsed and 1 means full
	 * size.
	 */
	public class ScaleAnimations {
		private ScaleAnimations(){}
		public Animation scaleUpCenter() {
			return new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		} 
		public Animation scaleDownCenter() {
			return new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		}
		/**
		 * Uses the constructor without pivot arguments, so growth starts from the view's top-left
		 * corner (pivot 0,0) rather than from its centre.
		 */
		public Animation scaleUp() {
			return new ScaleAnimation(0, 1, 0, 1);
		}
		/**
		 * Only the x factor changes, from 0 to 1, while y stays 1; the pivot sits on the left
		 * edge, so the view widens toward the right.
		 */
		public Animation scaleHorizontalFromLeft() {
			return new ScaleAnimation(0, 1, 1, 1, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 1);
		}
	}
	/**
	 * The value types mix here: ABSOLUTE values are pixels, while RELATIVE_TO_SELF values are
	 * fractions of the view's own width or height.
	 */
	public class TranslateAnimations {
		private TranslateAnimations() {}
		public Animation move(float startX, float toX, float startY, float toY) {
			return new TranslateAnimation(TranslateAnimation.ABSOLUTE, startX, TranslateAnimation.ABSOLUTE, toX, TranslateAnimation.ABSOLUTE, startY, TranslateAnimation.ABSOLUTE, toY);
		}
		/**
		 * The start is 0 relative to self, which is 0 px, so the view moves from its laid-out
		 * position to toX, toY pixels.
		 */
		public Animation translateFromOrigin(float toX, float toY) {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, toX, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.ABSOLUTE, toY);
		}
		/**
		 * Starts 30% of the view's height above its place (-0.3) and ends at 0.
		 */
		public Animation slideDownIn() {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,-0.3f,TranslateAnimation.RELATIVE_TO_SELF, 0.0f );
		}
		public Animation noMove() {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,0.0f,TranslateAnimation.RELATIVE_TO_SELF,0f,TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		}
		/**
		 * Takes percentages and divides them by 100 to get the fractions that RELATIVE_TO_SELF
		 * expects. For example, startX 50 and toX 0 slide the view from half its width to the
		 * right back into place.
		 */
		public Animation translatePercent(float startX, float toX, float startY, float toY) {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,startX / 100,TranslateAnimation.RELATIVE_TO_SELF,toX / 100,TranslateAnimation.RELATIVE_TO_SELF,startY / 100,TranslateAnimation.RELATIVE_TO_SELF, toY / 100);
		}
		public Animation translateHorizontalPercent(float startX,float toX) {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,startX / 100,TranslateAnimation.RELATIVE_TO_SELF,toX / 100,TranslateAnimation.RELATIVE_TO_SELF, 0,TranslateAnimation.RELATIVE_TO_SELF,0);
		}
		public Animation translateVerticalPercent(float startY, float toY) {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,TranslateAnimation.RELATIVE_TO_SELF, 0,TranslateAnimation.RELATIVE_TO_SELF, startY / 100,TranslateAnimation.RELATIVE_TO_SELF, toY / 100);
		}
		/**
		 * Moves from the resting place to 30% of the view's height upward.
		 */
		public Animation slideUpOut() {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.3f);
		}
		/**
		 * fromX and toX are fractions of the view's width. When fromX is less than toX the
		 * reporter is called, but the animation is still built and returned with the given values.
		 */
		public Animation slideRight(float fromX, float toX) {
			if (fromX < toX) ExceptionReporter.getReporter().report();
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromX , TranslateAnimation.RELATIVE_TO_SELF, toX, TranslateAnimation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		}
		/**
		 * Moves from fromX, a fraction of the width (for example -1 for one full width to the
		 * left), back to 0; it builds the same animation as slideInFromOffset.
		 */
		public Animation slideToOrigin(float fromX) {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromX , TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		}
		/**
		 * Mirrors slideRight: the reporter is called when fromX is greater than toX, and the
		 * animation is returned regardless.
		 */
		public Animation slideLeft(float fromX, float toX) {
			if (fromX > toX) ExceptionReporter.getReporter().report();
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromX , TranslateAnimation.RELATIVE_TO_SELF, toX, TranslateAnimation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);

		}
		public Animation slideInFromOffset(float fromX) {
			return new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, fromX , TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		}

	}
	
	/**
	 * Each accessor creates the shared instance on its first call, then returns a new helper from
	 * it.
	 */
	public static AlphaAnimations alpha() {
		if (instance == null) instance = new AnimationFactory();
		return instance.createAlpha();
	}
	public static RotateAnimations rotate() {
		if (instance == null) instance = new AnimationFactory();
		return instance.createRotate();
	}
	public static ScaleAnimations scale() {
		if (instance == null) instance = new AnimationFactory();
		return instance.createScale();
	}
	public static TranslateAnimations translate() {
		if (instance == null) instance = new AnimationFactory();
		return instance.createTranslate();
	}
	
}

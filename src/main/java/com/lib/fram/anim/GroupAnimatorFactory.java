/*
 * Builds a multi-step animation that plays one sequence on several views at once. A GroupAnimator
 * is filled by chaining builder calls. Each call adds one or more parts through the inherited add
 * methods and then closes the step with commitStep, passing it the step's duration. The start
 * methods then walk the committed steps in order: each step's AnimationSet gets a listener that
 * starts the next step when it ends, so steps run strictly one after another. After the last step,
 * the targets may be cleared and have their visibility set before the optional end listener runs.
 * The static factories differ only in the constructor and flag they use.
 */
package com.lib.fram.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.lib.with.util.RandomUtil;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

public class GroupAnimatorFactory {

	private GroupAnimatorFactory(){}
	
	
	/**
	 * Sequence builder whose step list and target list come from AnimationGroup; every builder
	 * method returns this for chaining.
	 */
	public static class GroupAnimator extends AnimationGroup {

		/**
		 * Callback run after the last step finishes and the visibilities have been applied.
		 */
		public interface GroupEndListener { void onEnd(); }
		
		/**
		 * When true, each target's animation is cleared at the end of the sequence, before its
		 * visibility is applied.
		 */
		private boolean clearOnEnd;
		private GroupEndListener endListener;
		/**
		 * Passed to commitStep where other builders pass a duration, so the instant steps (move,
		 * moveY, moveXY, resetAll and the Hidden variants) finish almost at once; 0.0001 is a tiny
		 * positive value rather than zero.
		 */
		private double defaultStartOffset = 0.0001d;

		/**
		 * Builds an animator without targets; within this file only create() calls it.
		 */
		private GroupAnimator(){};
		private GroupAnimator(Context c,boolean cumulative,View ... targets){
			super(c,cumulative,targets);
		}
		private GroupAnimator(Context c,boolean cumulative,AnimatedViewBuilder ... targets){
			super(c,cumulative,targets);
		}
		
		/**
		 * Stores the listener, then calls finishLastStep for any ending other than View.VISIBLE,
		 * before playback begins at step 0.
		 */
		private void startSequence(GroupEndListener end,int whenComplete) {
			endListener = end;
			if (whenComplete != View.VISIBLE) {
				finishLastStep();
			}
			playFrom(0, whenComplete);
		}
		/**
		 * Plays one step on the targets and arranges for the next one. An index at or past
		 * steps.size() returns at once, so an animator with no committed steps starts nothing and
		 * never calls the end listener.
		 */
		private void playFrom(final int stepNumber, final int whenComplete) {
			if (steps.size() <= stepNumber) return;
			// The listener is attached before the set is started on the views, so this step's end
			// callback is already in place when the animation runs.
			steps.get(stepNumber).getAnimationSet().setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
						// When the last step is reached, each target is finished; otherwise the
						// method recurses into the next step, which installs its own listener.
						if (steps.size() - 1 == stepNumber) {
							for(int i = 0; i < targets.size(); i++) {
								if (clearOnEnd) {
									targets.get(i).clearAnimation();
								}
								// whenComplete codes: 0 visible, 1 invisible, 2 gone
								switch (whenComplete) {
								// View.VISIBLE is 0, so start() and startWithListener land here;
								// any value other than 0, 1 or 2 falls to default and leaves
								// visibility as it is.
								case 0:
									targets.get(i).setVisibility(View.VISIBLE);
									break;
								case 1:
									targets.get(i).setVisibility(View.INVISIBLE);
									break;
								case 2:
									targets.get(i).setVisibility(View.GONE);
									break;
								default: break;
								}
							}
							if (endListener != null)endListener.onEnd();
						} 
						else 
							playFrom(stepNumber + 1,whenComplete);
				}
			});
			// Only targets visible at the moment the step starts are animated; the others skip
			// this step but still get the end-of-sequence handling.
			for(int i =0; i < targets.size(); i++) {
				if (targets.get(i).getVisibility() == View.VISIBLE)
				targets.get(i).startAnimation(steps.get(stepNumber).getAnimationSet());
			}
		}
		
		/**
		 * Builds an instant step with a zero move and an alpha part running from 0 to 0; the
		 * Hidden variants pair their move with the same alpha part.
		 */
		public GroupAnimator resetAll() {
			addRelativeMove(0, 0);
			addAlpha(0,0);
			commitStep(defaultStartOffset);
			return this;
		}
		public GroupAnimator move(int dx) {
			addRelativeMove(dx, 0);
			commitStep(defaultStartOffset);
			return this;
		}
		public GroupAnimator moveHidden(int dx) {
			addRelativeMove(dx, 0);
			addAlpha(0, 0);
			commitStep(defaultStartOffset);
			return this;
		}
		public GroupAnimator moveXY(int dx, int dy) {
			addRelativeMove(dx, dy);
			commitStep(defaultStartOffset);
			return this;
		}
		public GroupAnimator moveXYHidden(int dx, int dy) {
			addRelativeMove(dx, dy);
			addAlpha(0, 0);
			commitStep(defaultStartOffset);
			return this;
		}
		public GroupAnimator moveY(int dy) {
			addRelativeMove(0, dy);
			commitStep(defaultStartOffset);
			return this;
		}
		public GroupAnimator moveYHidden(int dy) {
			addRelativeMove(0, dy);
			addAlpha(0, 0);
			commitStep(defaultStartOffset);
			return this;
		}
		public GroupAnimator rotate(double duration, float from, float to) {
			addRotation(from, to);
			commitStep(duration);
			return this;
		}
		/**
		 * A zero move goes in alongside the scale, as in waitDuration and fadeDuration, so the
		 * step also holds a translation part.
		 */
		public GroupAnimator scale(double duration, int from, int to) {
			addRelativeMove(0, 0);
			addScale(from, to);
			commitStep(duration);
			return this;
		}
		/**
		 * The four start methods differ only in the ending code and listener they hand to
		 * startSequence; startDelayed passes its argument through as whenComplete.
		 */
		public GroupAnimator start() {
			startSequence(null, View.VISIBLE);
			return this;
		}
		public GroupAnimator startDelayed(int ending) {
			startSequence(null, ending);
			return this;
		}
		public GroupAnimator startDelayedWithListener(int ending,GroupEndListener listener) {
			startSequence(listener, ending);
			return this;
		}
		public GroupAnimator startWithListener(GroupEndListener listener) {
			startSequence(listener, View.VISIBLE);
			return this;
		}
		public GroupAnimator moveDuration(double duration, int dx) {
			addRelativeMove(dx, 0);
			commitStep(duration);
			return this;
		}
		public GroupAnimator moveFade(double duration, int dx, int from, int to) {
			addRelativeMove(dx, 0);
			addAlpha(from, to);
			commitStep(duration);
			return this;
		}
		public GroupAnimator moveFadeScale(double duration, int dx, int fromAlpha, int toAlpha, int fromScale, int toScale) {
			addRelativeMove(dx, 0);
			addAlpha(fromAlpha, toAlpha);
			addScale(fromScale, toScale);
			commitStep(duration);
			return this;
		}
		public GroupAnimator moveScale(double duration, int dx, int from, int to) {
			addRelativeMove(dx, 0);
			addScale(from, to);
			commitStep(duration);
			return this;
		}
		public GroupAnimator nudgeStep(double duration, int dx, int dy) {
			addRelativeMove(dx, dy);
			commitStep(duration);
			return this;
		}
		/**
		 * Delegates to nudgeStep with the same arguments, so the two build identical steps.
		 */
		public GroupAnimator swingStep(double duration, int dx, int dy) {
			return nudgeStep(duration, dx, dy);
		}
		public GroupAnimator moveXYFade(double duration, int dx, int dy, int from, int to) {
			addRelativeMove(dx, dy);
			addAlpha(from, to);
			commitStep(duration);
			return this;
		}
		public GroupAnimator moveXYFadeScale(double duration, int dx, int dy, int fromAlpha, int toAlpha, int fromScale, int toScale) {
			addRelativeMove(dx, dy);
			addAlpha(fromAlpha, toAlpha);
			addScale(fromScale, toScale);
			commitStep(duration);
			return this;
		}
		public GroupAnimator moveXYScale(double duration, int dx, int dy, int from, int to) {
			addRelativeMove(dx, dy);
			addScale(from, to);
			commitStep(duration);
			return this;
		}
		/**
		 * addMove takes from-x, to-x, from-y and to-y, matching the fx, tx, fy, ty order here.
		 */
		public GroupAnimator shift(double duration, int fx, int tx, int fy, int ty) {
			 addMove(fx, tx, fy, ty);
			 commitStep(duration);
			 return this;
		}
		public GroupAnimator shiftFade(double duration, int fx, int tx, int fy, int ty, int from, int to) {
			 addMove(fx, tx, fy, ty);
			 addAlpha(from, to);
			 commitStep(duration);
			 return this;
		}
		/**
		 * Passes fx and fy into addMove's first two slots, the ones shift fills with fx and tx,
		 * and puts zeros into the y slots.
		 */
		public GroupAnimator shiftDuration(double duration, int fx, int fy) {
			addMove(fx, fy, 0, 0);
			commitStep(duration);
			return this;
		}
		public GroupAnimator shiftFadeRelative(double duration, int fx, int fy, int fromAlpha, int toAlpha) {
			addMove(fx, fy, 0, 0);
			addAlpha(fromAlpha, toAlpha);
			commitStep(duration);
			return this;
		}
		public GroupAnimator moveYDuration(double duration, int dy) {
			addRelativeMove(0, dy);
			commitStep(duration);
			return this;
		}
		
		public GroupAnimator moveYFade(double duration, int dy, int fromAlpha, int toAlpha) {
			addRelativeMove(0, dy);
			addAlpha(fromAlpha, toAlpha);
			commitStep(duration);
			return this;
		}
		
		public GroupAnimator moveYScale(double duration, int dy, int fromScale, int toScale) {
			addRelativeMove(0, dy);
			addScale(fromScale, toScale);
			commitStep(duration);
			return this;
		}
		
		/**
		 * Uses addRelativeScroll rather than addRelativeMove, with a zero x component.
		 */
		public GroupAnimator nudgeDuration(double duration, int dy) {
			addRelativeScroll(0, dy);
			commitStep(duration);
			return this;
		}
		/**
		 * Puts zeros in addMove's first two slots and dx, dy in the last two, the slots that shift
		 * fills with fy and ty.
		 */
		public GroupAnimator slideDuration(double duration, int dx, int dy) {
			addMove(0, 0, dx, dy);
			commitStep(duration);
			return this;
		}
		public GroupAnimator slideFade(double duration, int dx, int dy, int from, int to) {
			addMove(0, 0, dx, dy);
			addAlpha(from, to);
			commitStep(duration);
			return this;
		}
		public GroupAnimator slideScale(double duration, int dx, int dy, int from, int to) {
			addMove(0, 0, dx, dy);
			addScale(from, to);
			commitStep(duration);
			return this;
		}
		public GroupAnimator setClearOnEnd(boolean clear) {
			clearOnEnd = clear;
			return this;
		}
		public GroupAnimator setStartOffset(double sec) {
			setDelay(sec);
			return this;
		}
		/**
		 * Draws one delay from RandomUtil's generator, bounded by from and to, at build time. Each
		 * animator therefore gets its own fixed random offset; for example, bounds 0.2 and 0.6
		 * might yield 0.43.
		 */
		public GroupAnimator setStartOffsetRange(double from, double to) {
			setDelay(RandomUtil.getGenerator().nextDouble(from, to));
			return this;
		}
		/**
		 * A zero move committed with a real duration acts as a pause between steps.
		 */
		public GroupAnimator waitDuration(double duration) {
			addRelativeMove(0, 0);
			commitStep(duration);
			return this;
		}
		public GroupAnimator fadeDuration(double duration, int from, int to) {
			addRelativeMove(0,0);
			addAlpha(from,to);
			commitStep(duration);
			return this;
		}
		public GroupAnimator fadeScaleDuration(double duration, int alphaFrom, int alphaTo, int scaleFrom, int scaleTo) {
			addRelativeMove(0,0);
			addAlpha(alphaFrom, alphaTo);
			addScale(scaleFrom, scaleTo);
			commitStep(duration);
			return this;
		}
		/**
		 * Hands the two points (mx1, my1) and (mx2, my2) to addCurve and commits the result as one
		 * step of the given duration.
		 */
		public GroupAnimator slideXY(double duration, int mx1, int my1, int mx2, int my2) {
			addCurve(mx1,my1,mx2,my2);
			commitStep(duration);
			return this;
		}
		public GroupAnimator slideXYScaleFade(double duration, int mx1, int my1, int mx2, int my2,int scaleFrom,int scaleTo,int alphaFrom,int alphaTo) {
			addCurve(mx1,my1,mx2,my2);
			addScale(scaleFrom, scaleTo);
			addAlpha(alphaFrom, alphaTo);
			commitStep(duration);
			return this;
		}
		public GroupAnimator nudgePercentDuration(double duration, int fx, int tx) {
			addPosition(fx, tx);
			commitStep(duration);
			return this;
		}
		
	}
	/**
	 * Untargeted animator built with the no-argument constructor.
	 */
	public static GroupAnimator create(){ return new GroupAnimator();}
	public static GroupAnimator ofViews(Context c,View ... targets) {
		return new GroupAnimator(c,false,targets);
	}
	public static GroupAnimator ofItems(Context c,AnimatedViewBuilder ... targets) {
		return new GroupAnimator(c,false,targets);
	}

	/**
	 * The Chained factories pass true as the superclass constructor's second argument, where
	 * ofViews and ofItems pass false.
	 */
	public static GroupAnimator ofViewsChained(Context c,View ... targets) {
		return new GroupAnimator(c,true,targets);
	}
	public static GroupAnimator ofItemsChained(Context c,AnimatedViewBuilder ... targets) {
		return new GroupAnimator(c,true,targets);
	}
}

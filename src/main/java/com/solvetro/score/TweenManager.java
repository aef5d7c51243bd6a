/*
 * Drives a step-based value animation through one shared Tween, which every getTween call reuses
 * and re-points at the caller's context. configure must be called first: it sets mode and base and
 * rewinds step and offset. After that, advance or seek recompute the value from the step. The
 * finished flag is only stored; configure clears it, and callers set it through setFinished.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.with.util.PercentFactory;
import com.lib.with.util.Statistics;

public class TweenManager {
	
	//singleton
	private static TweenManager instance;
	private TweenManager(){ }
	
	private static Tween tween;
	
	private Tween createTween(Context context){
		return new Tween(context);
	}
	
	public static Tween getTween(Context context){
		if(instance == null){
			instance = new TweenManager();
		}
		
		if(tween == null){
			tween = instance.createTween(context);
		}
		
		tween.attachContext(context);
		
		return tween;
	}
	
	public class Tween{
		
		int step;
		int mode;
		int value;
		int offset;
		int base;
		boolean finished;
		Context context;
		
		private Tween(Context context){
			this.context = context;
		}
		
		public boolean isFinished() {
			return finished;
		}

		public void setFinished(boolean finished) {
			this.finished = finished;
		}

		public Tween setValue(int value) {
			this.value = value;
			return this;
		}

		public int getStep() {
			return step;
		}		
		
		public int getOffset(){
			return offset;
		}		
		
		public int getValue(){
			return value;
		}
		
		public String formatValue(){
			return Statistics.of(value).format();
		}
		
		public Tween advance() {
			// The step is incremented before use, so the first advance already computes step 1.
			int currentStep = ++step;
			
			if(mode == 0){
				value = PercentFactory.create().percentOfInt(base, currentStep);
			}else if(mode == 1){
				value = PercentFactory.create().percentOfInt(base, base - currentStep);
			}else if(mode == 2){
				// Mode 2 holds its start value until the step passes base and then falls; with
				// base 10, step 12 computes from 2*10-12 = 8.
				if(currentStep > base){
			    	value = PercentFactory.create().percentOfInt(base, base + base - currentStep);
				}
			}
			return this;
		}		
		
		public void seek(int progress) {
			step = progress;
			if(mode == 0){
		    	value = PercentFactory.create().percentOfInt(base, progress);
			}else if(mode == 1){
		    	value = PercentFactory.create().percentOfInt(base, base - progress);
			}else if(mode == 2){
				if(progress > base){
			    	value = PercentFactory.create().percentOfInt(base, base + base - progress);
				}
			}			
		}		
		
		public Tween configure(int mode, int base) {
			finished = false;
			if(mode == 0){
				value = 0;
			}else if(mode == 1 || mode == 2){
				// A mode other than 0, 1 or 2 keeps the previous value.
				value = 100;
			}
			
			this.mode = mode;
			this.base = base;
			this.step = 0;
			this.offset = 0;
			return this;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		protected void attachContext(Context context) {
			this.context = context;			
		}

	}
}

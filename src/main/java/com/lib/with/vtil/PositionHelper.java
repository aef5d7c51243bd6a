/*
 * Resolves a target position for a view, keeping the view's current x or y for any coordinate
 * passed as exactly zero. Calculators come from a holder that is created on first use.
 */
package com.lib.with.vtil;

import android.view.View;

public class PositionHelper {

	private static PositionHelper instance = null;
	
	private PositionHelper() {}
	
	
	private PositionCalculator createCalculator() {
		return new PositionCalculator();
	}
	
	
	public static PositionCalculator getCalculator() {
		if(instance == null) {
			instance = new PositionHelper();
		}
		
		return instance.createCalculator();
	}
	
	
	
	public class PositionCalculator {
		
		private PositionCalculator() {
			
		}
		
		
		public float[] computePosition(float x, float y, View change) {
			float toX;
			float toY;
			
			float[] xy = new float[2];
			
	
			// Zero means keep the current value, so coordinate 0 itself cannot be requested; for
			// example, (0, 50) on a view at x 20 gives [20, 50].
			if(x == 0f) {
				
				toX = change.getX();
				
			}else {
				
				toX = x;
				
			}
			
			
			if(y == 0f) {
				
				toY = change.getY();
				
			}else {
				
				toY = y;
				
			}
			
			
			xy[0] = toX;
			xy[1] = toY;
			
			return xy;
		}
		
		
	}

	
}

/*
 * Applies text and layout styling to the button held by a ViewFinder.ViewBinder through the fluent
 * TextStyler, where every setter returns the same styler for chaining. getStyler creates the
 * holder on first use and a new styler on each call, so a styler keeps no state beyond its target.
 * Some setters skip a null button, while setTextSize, setTextSizePercent, setTextColor and setText
 * require a non-null button. setSize and setBackgroundRes catch and log failures, and setMargin
 * drops them silently.
 */
package com.lib.with.vtil;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lib.with.util.PercentFactory;

public class TextHelper {

	private static TextHelper instance = null;
	
	private TextHelper() {}
	

	private TextStyler createStyler(ViewFinder.ViewBinder target) {
		return new TextStyler(target);
	}

	public static TextStyler getStyler(ViewFinder.ViewBinder target) {
		if(instance == null) {
			instance = new TextHelper();
		}
		
		return instance.createStyler(target);
	}
	
	
	
	
	public class TextStyler {
		
		private ViewFinder.ViewBinder target;
		
		private TextStyler(ViewFinder.ViewBinder target) {
			this.target = target;
		}
		
		
		// grows or shrinks the size by the part above or below 100 percent; shrinking never goes to 10px or less
		private float computeTextSize(float orgSize, int percent) {
			
			float changeSize;
			int orgPercent;
			
			// Exactly 100 percent falls into the shrinking branch with a difference of 0.
			if(percent > 100) {
				
				orgPercent = percent - 100;
				
				changeSize = orgSize + (float) PercentFactory.create().percentOf(orgSize, orgPercent);
				
			}else {
				
				orgPercent = 100 - percent;
				
				changeSize = orgSize - (float) PercentFactory.create().percentOf(orgSize, orgPercent);
				
				// The floor is checked against the shrunk size only; when the result would be 10px
				// or less, the whole change is dropped, not clamped.
				if(changeSize <= 10) {
					changeSize = orgSize;
				}
				
			}
			
			return changeSize;
		}
		

		public TextStyler setTextSizePercent(int percent) {
			// Reads the current size in pixels and writes the result in pixels, so repeated calls
			// compound on the already changed size.
			target.getButton().setTextSize(TypedValue.COMPLEX_UNIT_PX, computeTextSize(target.getButton().getTextSize(), percent));
				
			return this;
		}
		
		
		public TextStyler setShadow(int radius, int dx, int dy, int bgColor) {
			
			if(target.getButton() != null)
				target.getButton().setShadowLayer(radius, dx, dy, bgColor);
			
			return this;
		}
		
				
		public TextStyler setTypeface(Typeface font) {

			if(target.getButton() != null)
				target.getButton().setTypeface(font);

			return this;
		}


		
		
		public TextStyler setItalic(boolean blind) {

			// setItalic and setBold both pass a null family with a single style, so the latest
			// call wins, the two styles do not combine, and any font set by setTypeface is
			// replaced.
			if(target.getButton() != null)
				target.getButton().setTypeface(null, blind ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL);

			return this;
		}
		
		
		public TextStyler setTextSize(int size) {
			// The size is in raw pixels, not scaled pixels.
			target.getButton().setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
					
			return this;
		}
		
		
		public TextStyler setTextColor(int color) {
			target.getButton().setTextColor(color);
					
			return this;
		}
		
		
		public TextStyler setBold(boolean toggle) {
			
			if(target.getButton() != null)
				target.getButton().setTypeface(null, toggle ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);

			
			return this;
		}
		
		
		public TextStyler setText(String message) {
			target.getButton().setText(message);
			
			return this;
		}
		
		
		
		public TextStyler setSize(int w, int h) {

			try {
				
				// Works with any layout params type; a view without params throws, and the error
				// is only logged.
				ViewGroup.LayoutParams params = target.getButton().getLayoutParams();
				
				params.width = w;
				params.height = h;

				target.getButton().requestLayout();
				
			}catch(Exception e) {
				e.printStackTrace();
			}

			return this;
		}
		
		
		// type: 0 top, 1 right, 2 bottom, 3 left; tries frame, linear and relative layout params in turn
		public TextStyler setMargin(int margin, int type) {
			
			try {
				// A failed cast throws ClassCastException and moves on to the next params type; if
				// no type matches, the margin stays unchanged and nothing is logged.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getButton().getLayoutParams();

				if(type == 0) {
					
					params.topMargin = margin;
					
				}else if(type == 1) {
					
					params.rightMargin = margin;
					
				}else if(type == 2) {
					
					params.bottomMargin = margin;
					
				}else if(type == 3) {
					
					params.leftMargin = margin;
					
				}
				
				target.getButton().setLayoutParams(params);
				
			}catch(Exception frame) {
				
				try {
					
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) target.getButton().getLayoutParams();

					if(type == 0) {
						
						params.topMargin = margin;
						
					}else if(type == 1) {
						
						params.rightMargin = margin;
						
					}else if(type == 2) {
						
						params.bottomMargin = margin;
						
					}else if(type == 3) {
						
						params.leftMargin = margin;
					}

					target.getButton().setLayoutParams(params);
					
					
				}catch(Exception linear) {
					
					try {
						
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getButton().getLayoutParams();
						
	
						if(type == 0) {
							
							params.topMargin = margin;
							
						}else if(type == 1) {
							
							params.rightMargin = margin;
							
						}else if(type == 2) {
							
							params.bottomMargin = margin;
							
						}else if(type == 3) {
							
							params.leftMargin = margin;
							
						}
						
						
						target.getButton().setLayoutParams(params);
						
					}catch(Exception relative) {}
					
				}
				
			}
			
			return this;
		}
		
		
		public TextStyler setBackgroundRes(int resId) {
			
			try {
				
				// A failure is only logged, and the styler is still returned for chaining.
				target.getButton().setBackgroundResource(resId);

			}catch(Exception e) {
				e.printStackTrace();
				
			}
			
			return this;
		}
		
	}
	
}

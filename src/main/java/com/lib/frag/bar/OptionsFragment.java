/*
 * Shows one of five option layouts, chosen by a mode number, and wraps a header plus six icon,
 * label and button rows in animated view builders. createPage stores the mode, and createView
 * later reads it to pick the layout before looking up the same row ids in whichever layout was
 * inflated.
 */
package com.lib.frag.bar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class OptionsFragment extends BaseFragment {
	
     /**
      * Mode values passed to createPage; each maps to its own layout in createView, for example
      * MODE_FOURTH (3) selects fragment_options_fourth.
      */
     public final static int MODE_FIRST = 0;
     
     public final static int MODE_SECOND = 1;
     
     public final static int MODE_THIRD = 2;
     
     public final static int MODE_FOURTH = 3;
     
     public final static int MODE_FIFTH = 4;
     
	 /**
	  * Read only in createView, so changing it after the view exists does not swap the layout.
	  */
	 public int pageType;
	
	 public AnimatedViewBuilder headerRow;
	    
	 public AnimatedViewBuilder firstRow;
	    
	 public AnimatedViewBuilder secondRow;
	    
	 public AnimatedViewBuilder thirdRow;
	    
	 public AnimatedViewBuilder fourthRow;
	    
	 public AnimatedViewBuilder fifthRow;
	    
	 public AnimatedViewBuilder sixthRow;

	public static OptionsFragment createPage(Context context, int mode) {
		OptionsFragment pageFragment = new OptionsFragment();
		// Both fields must be set here, before the fragment creates its view, because createView
		// uses them.
		pageFragment.hostContext = context;
		pageFragment.pageType = mode;
		return pageFragment;
	} 
	 
	    @Override
		public View createView(LayoutInflater inflater, ViewGroup container) {
			View view = null;
			
			// unknown page types leave the view null
			if (pageType == MODE_FOURTH) {
				view = inflate(R.layout.fragment_options_fourth, inflater, container);
			} else if (pageType == MODE_FIFTH) {
				view = inflate(R.layout.fragment_options_fifth, inflater, container);
			} else if (pageType == MODE_FIRST) { 
				view = inflate(R.layout.fragment_options_first, inflater, container);
			} else if (pageType == MODE_SECOND) {
				view = inflate(R.layout.fragment_options_second, inflater, container);
			} else if (pageType == MODE_THIRD) {
				view = inflate(R.layout.fragment_options_third, inflater, container);
			}
	        
	        // All seven builders are created for every mode, so each of the five layouts is
	        // searched for the header id and the row1 through row6 ids.
	        headerRow = ViewAnimationFactory.createBuilderType2(hostContext, view, R.id.header);
	        
	        // Every row builder is switched to source mode one, and the field keeps whatever
	        // setSourceModeOne returns.
	        firstRow = ViewAnimationFactory.createBuilderType8(hostContext, view, R.id.row1_icon, R.id.row1_layout, R.id.row1_label, R.id.row1_button)
	            .setSourceModeOne();
	        
	        secondRow = ViewAnimationFactory.createBuilderType8(hostContext, view, R.id.row2_icon, R.id.row2_layout, R.id.row2_label, R.id.row2_button)
	            .setSourceModeOne();
	        
	        thirdRow = ViewAnimationFactory.createBuilderType8(hostContext, view, R.id.row3_icon, R.id.row3_layout, R.id.row3_label, R.id.row3_button)
	            .setSourceModeOne();
	        
	        fourthRow = ViewAnimationFactory.createBuilderType8(hostContext, view, R.id.row4_icon, R.id.row4_layout, R.id.row4_label, R.id.row4_button)
	            .setSourceModeOne();
	        
	        fifthRow = ViewAnimationFactory.createBuilderType8(hostContext, view, R.id.row5_icon, R.id.row5_layout, R.id.row5_label, R.id.row5_button)
	            .setSourceModeOne();
	        
	        sixthRow = ViewAnimationFactory.createBuilderType8(hostContext, view, R.id.row6_icon, R.id.row6_layout, R.id.row6_label, R.id.row6_button)
	            .setSourceModeOne();
	        
			return view;
		}
		
	}

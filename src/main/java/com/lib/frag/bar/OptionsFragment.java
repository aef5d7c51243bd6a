package com.lib.frag.bar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.Builder;

public class OptionsFragment extends BaseFragment {
	
     public final static int MODE_FIRST = 0;
     
     public final static int MODE_SECOND = 1;
     
     public final static int MODE_THIRD = 2;
     
     public final static int MODE_FOURTH = 3;
     
     public final static int MODE_FIFTH = 4;
     
	 public int pageType;
	
	 public Builder headerRow;
	    
	 public Builder firstRow;
	    
	 public Builder secondRow;
	    
	 public Builder thirdRow;
	    
	 public Builder fourthRow;
	    
	 public Builder fifthRow;
	    
	 public Builder sixthRow;

	public static OptionsFragment createPage(Context context, int mode) {
		OptionsFragment pageFragment = new OptionsFragment();
		pageFragment.hostContext = context;
		pageFragment.pageType = mode;
		return pageFragment;
	} 
	 
	    @Override
		public View createView(LayoutInflater inflater, ViewGroup container) {
			View view = null;
			
			// unknown page types leave the view null
			if (pageType == MODE_FOURTH) {
				view = inflate(AppResources.ResourceIds.LayoutIds.fragment_options_fourth, inflater, container);
			} else if (pageType == MODE_FIFTH) {
				view = inflate(AppResources.ResourceIds.LayoutIds.fragment_options_fifth, inflater, container);
			} else if (pageType == MODE_FIRST) { 
				view = inflate(AppResources.ResourceIds.LayoutIds.fragment_options_first, inflater, container);
			} else if (pageType == MODE_SECOND) {
				view = inflate(AppResources.ResourceIds.LayoutIds.fragment_options_second, inflater, container);
			} else if (pageType == MODE_THIRD) {
				view = inflate(AppResources.ResourceIds.LayoutIds.fragment_options_third, inflater, container);
			}
	        
	        headerRow = ViewAnimationFactory.createBuilderType2(hostContext, view, AppResources.ResourceIds.ViewIds.header);
	        
	        firstRow = ViewAnimationFactory.createBuilderType8(hostContext, view, AppResources.ResourceIds.ViewIds.row1_icon, AppResources.ResourceIds.ViewIds.row1_layout, AppResources.ResourceIds.ViewIds.row1_label, AppResources.ResourceIds.ViewIds.row1_button)
	            .setSourceModeOne();
	        
	        secondRow = ViewAnimationFactory.createBuilderType8(hostContext, view, AppResources.ResourceIds.ViewIds.row2_icon, AppResources.ResourceIds.ViewIds.row2_layout, AppResources.ResourceIds.ViewIds.row2_label, AppResources.ResourceIds.ViewIds.row2_button)
	            .setSourceModeOne();
	        
	        thirdRow = ViewAnimationFactory.createBuilderType8(hostContext, view, AppResources.ResourceIds.ViewIds.row3_icon, AppResources.ResourceIds.ViewIds.row3_layout, AppResources.ResourceIds.ViewIds.row3_label, AppResources.ResourceIds.ViewIds.row3_button)
	            .setSourceModeOne();
	        
	        fourthRow = ViewAnimationFactory.createBuilderType8(hostContext, view, AppResources.ResourceIds.ViewIds.row4_icon, AppResources.ResourceIds.ViewIds.row4_layout, AppResources.ResourceIds.ViewIds.row4_label, AppResources.ResourceIds.ViewIds.row4_button)
	            .setSourceModeOne();
	        
	        fifthRow = ViewAnimationFactory.createBuilderType8(hostContext, view, AppResources.ResourceIds.ViewIds.row5_icon, AppResources.ResourceIds.ViewIds.row5_layout, AppResources.ResourceIds.ViewIds.row5_label, AppResources.ResourceIds.ViewIds.row5_button)
	            .setSourceModeOne();
	        
	        sixthRow = ViewAnimationFactory.createBuilderType8(hostContext, view, AppResources.ResourceIds.ViewIds.row6_icon, AppResources.ResourceIds.ViewIds.row6_layout, AppResources.ResourceIds.ViewIds.row6_label, AppResources.ResourceIds.ViewIds.row6_button)
	            .setSourceModeOne();
	        
			return view;
		}
		
	}

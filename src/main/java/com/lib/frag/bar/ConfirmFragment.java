package com.lib.frag.bar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.Builder;

public class ConfirmFragment extends BaseFragment {
	
	
	private ConfirmListener listener;
	
	
	//region Components
	
    public Builder headerRow;
    
    public Builder confirmRow;
    
    public Builder footerRow;
    
    public Builder firstRow;
    
    public Builder secondRow;
    
    public Builder thirdRow;
    
    //endregion
    
	
	//region Constructors
	
	public static ConfirmFragment createConfirm(Context context) {
		ConfirmFragment pageFragment = new ConfirmFragment(); 
		pageFragment.hostContext = context;
		return pageFragment;
	}
	
	//endregion
	
	
	//region Overrides
	
    @Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View view = inflate(AppResources.ResourceIds.LayoutIds.fragment_confirm, inflater, container);
		
        headerRow = ViewAnimationFactory.createBuilderType2(hostContext, view, AppResources.ResourceIds.ViewIds.header);
        
        confirmRow = ViewAnimationFactory.createBuilderType4(hostContext, view, AppResources.ResourceIds.ViewIds.confirm_layout, AppResources.ResourceIds.ViewIds.confirm_button)
        	.setClickListener(new Builder.ClickListener() {
	            @Override
	            public void onClick2() {
	            	if (listener != null) {
	            		listener.onConfirm();
	            	}
	            	
	            	hostActivity.finish();
	            }
        	});
        
        footerRow = ViewAnimationFactory.createBuilderType1(hostContext, view, AppResources.ResourceIds.ViewIds.footer);
        
        firstRow = ViewAnimationFactory.createBuilderType4(hostContext, view, AppResources.ResourceIds.ViewIds.row1_layout, AppResources.ResourceIds.ViewIds.row1_button);
        
        secondRow = ViewAnimationFactory.createBuilderType4(hostContext, view, AppResources.ResourceIds.ViewIds.row2_layout, AppResources.ResourceIds.ViewIds.row2_button);
        
        thirdRow = ViewAnimationFactory.createBuilderType4(hostContext, view, AppResources.ResourceIds.ViewIds.row3_layout, AppResources.ResourceIds.ViewIds.row3_button);
        
		return view;
	}
    
    //endregion
    
	
	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}
	

	public static interface ConfirmListener {
		
		
		void onConfirm();
	}

}

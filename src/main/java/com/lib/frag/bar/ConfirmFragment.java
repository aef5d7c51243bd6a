/*
 * Builds a confirmation page from the fragment_confirm layout and wraps its header, footer,
 * confirm row and three further rows in animated view builders. Tapping the confirm row notifies
 * an optional listener and then finishes the host activity; the other rows get no click handling
 * here.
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

public class ConfirmFragment extends BaseFragment {
	
	
	private ConfirmListener listener;
	
	
	//region Components
	
    public AnimatedViewBuilder headerRow;
    
    public AnimatedViewBuilder confirmRow;
    
    public AnimatedViewBuilder footerRow;
    
    public AnimatedViewBuilder firstRow;
    
    public AnimatedViewBuilder secondRow;
    
    public AnimatedViewBuilder thirdRow;
    
    //endregion
    
	
	//region Constructors
	
	public static ConfirmFragment createConfirm(Context context) {
		// hostContext is set right after construction because createView passes it to every
		// builder.
		ConfirmFragment pageFragment = new ConfirmFragment(); 
		pageFragment.hostContext = context;
		return pageFragment;
	}
	
	//endregion
	
	
	//region Overrides
	
    @Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View view = inflate(R.layout.fragment_confirm, inflater, container);
		
        headerRow = ViewAnimationFactory.createBuilderType2(hostContext, view, R.id.header);
        
        confirmRow = ViewAnimationFactory.createBuilderType4(hostContext, view, R.id.confirm_layout, R.id.confirm_button)
        	.setClickListener(new AnimatedViewBuilder.ClickListener() {
	            @Override
	            public void onClick2() {
	            	// setListener may never be called, so the callback is optional and the page
	            	// still closes without it.
	            	if (listener != null) {
	            		listener.onConfirm();
	            	}
	            	
	            	// Runs after onConfirm, so the listener acts before the host activity begins
	            	// finishing.
	            	hostActivity.finish();
	            }
        	});
        
        footerRow = ViewAnimationFactory.createBuilderType1(hostContext, view, R.id.footer);
        
        // These builders are public fields so callers can reach them once createView has run;
        // before that they are null.
        firstRow = ViewAnimationFactory.createBuilderType4(hostContext, view, R.id.row1_layout, R.id.row1_button);
        
        secondRow = ViewAnimationFactory.createBuilderType4(hostContext, view, R.id.row2_layout, R.id.row2_button);
        
        thirdRow = ViewAnimationFactory.createBuilderType4(hostContext, view, R.id.row3_layout, R.id.row3_button);
        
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

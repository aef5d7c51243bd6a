/*
 * Drives a single-field entry page. It inflates fragment_pin and sends each edit of the field to a
 * listener. A tap on either the confirm layout or the confirm button counts as confirmation: it
 * notifies the listener and finishes the host activity. The factories and setters hold text and
 * hint in fields, and these reach the field only when applyText runs after createView. selectItem
 * and the search key on the soft keyboard both hide the keyboard before calling the listener, and
 * PinItem bundles one row's key, label, index, checked state and views.
 */
package com.lib.frag.bar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.util.KeyboardHelper;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import com.mcu.game.word.remind.free.R;

public class PinFragment extends BaseFragment {
	
	
	//region Fields
	
	private PinListener listener;
	
	/**
	 * Stored values only; applyText copies one of them into editText.
	 */
	private String text;
	private String hint;
	
	//endregion
	
	
	//region Views
	
    private Button button;
    private EditText editText;
    
    private RelativeLayout confirmLayout;
    
    //endregion
	
	
	//region Constructors
	
	public static PinFragment create(Context context) {
		PinFragment pageFragment = new PinFragment(); 
		pageFragment.hostContext = context;
		return pageFragment;
	}
	
	/**
	 * text and hint are kept in fields rather than applied, because editText does not exist until
	 * createView runs.
	 */
	public static PinFragment createWithText(Context context, ArrayList<PinItem> items, String text, String hint) {
		PinFragment pageFragment = new PinFragment(); 
		pageFragment.hostContext = context;
		pageFragment.setText(text);
		pageFragment.setHint(hint);
		return pageFragment;
	}
	
	//endregion
	
	
	//region Overrides
	
    @Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View view = inflate(R.layout.fragment_pin, inflater, container);
    	
		confirmLayout = (RelativeLayout) view.findViewById(R.id.confirm_layout);
		
        // The layout and the button inside it share the same action, so a tap on either notifies
        // onConfirm and closes the host activity.
        confirmLayout.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View v) {
        		if (listener != null) {
        			listener.onConfirm();
        		}
        		
        		hostActivity.finish();
			}
		});
        
		button = (Button) view.findViewById(R.id.confirm_button);
		
        button.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View v) {
        		if (listener != null) {
        			listener.onConfirm();
        		} 
        			
        		hostActivity.finish();
			}
		});
		
		editText = (EditText) view.findViewById(R.id.input);
        
        editText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// s holds the whole current text, so typing 1 then 2 sends "1" and then "12".
				if (listener != null) {
					listener.onTextChanged2(s.toString());
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
        
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        // Only the search action is consumed; any other action returns false and keeps its
		        // default handling.
		        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// The keyboard is hidden only when a listener is set, yet true is returned
					// either way.
					if (listener != null) {
						KeyboardHelper.getInstance(hostContext).hideKeyboard(editText);
						listener.onTextChanged2(editText.getText().toString());
					}
		            
		            return true;
		        }
		        
		        return false;
			}
		});
        
		return view;
	}
    
    //endregion
    
    
    public void setListener(PinListener listener) { 
    	this.listener = listener;
    }

    /**
     * Without a listener nothing happens, not even hiding the keyboard.
     */
    public void selectItem(int index) {
    	if (listener != null) {
			KeyboardHelper.getInstance(hostContext).hideKeyboard(editText);
    		listener.onSelect(index);
    	}
    }
    
    /**
     * Call after createView, because editText is assigned there. A non-empty text wins and the
     * hint is then left untouched: text "1234" with hint "PIN" sets only the text.
     */
    public void applyText() {
    	if (StringUtils.isNotEmpty(text)) {
    		this.editText.setText(text);
    	} else if (StringUtils.isNotEmpty(hint)) {
    		this.editText.setHint(hint);
    	}
    }

	public void setHint(String hint) {
    	this.hint = hint;
	}

	public void setText(String text) {
    	this.text = text;
	}
    
	/**
	 * Returns this so the call can be chained after a factory.
	 */
	public PinFragment configure(ArrayList<PinItem> items, String text, String hint) {
		this.text = text;
		this.hint = hint;
		return this;
	}
	
	
	public static interface PinListener {
		
		
		void onSelect(int index);

		void onTextChanged2(String text);
		
		void onConfirm();
	}
	
	
	/**
	 * Inner class, so each PinItem needs an enclosing PinFragment to be created.
	 */
	public class PinItem {

		
		//region Fields
		
		private String key;
		
		private String label;
		
		private int index;
		
		private boolean checked;
		
		private View buttonView;
		
		private View rowView;
		
		private TextView labelView;
		
		//endregion
		
		
		//region Constructors
		
		public PinItem(String key, String label, boolean checked, int index) {
			this.key = key;
			this.label = label;
			this.checked = checked;
			this.index = index;
		}
		
		/**
		 * Constructors that skip a field leave it at its default: key null, index 0 and checked
		 * false, with all views null until their setters run.
		 */
		public PinItem(String label) {
			this.label = label;
		}
		
		public PinItem(String label, int index) {
			this.label = label;
			this.index = index;
		}
		
		public PinItem(String label, boolean checked) {
			this.label = label;
			this.checked = checked;
		}

		public PinItem(String label, boolean checked, int index) {
			this.label = label;
			this.index = index;
			this.checked = checked;
		}

		//endregion
		

		//region Getters and Setters
		
		public String getKey() {
			return key;
		}
		
		public String getLabel() {
			return label;
		}

		public int getIndex() {
			return index;
		}

		public View getRowView() {
			return rowView;
		}
		
		public View getButtonView() {
			return buttonView;
		}
		
		public TextView getLabelView() {
			return labelView;
		}

		public boolean isChecked() {
			return checked;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}
		
		public void setRowView(View rowView) {
			this.rowView = rowView;
		}
		
		public void setButtonView(View buttonView) {
			this.buttonView = buttonView;
		}
		
		public void setLabelView(TextView labelView) {
			this.labelView = labelView;
		}

		//endregion
	}

}

/*
 * EditText that hides the soft keyboard through KeyboardHelper when Back reaches it before the
 * input method does.
 */
package com.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lib.with.util.KeyboardHelper;

public class BackKeyEditText extends EditText {

    /**
     * Constructor context, kept so onKeyPreIme can look up KeyboardHelper.
     */
    private Context appContext;

    public BackKeyEditText(Context context) {
        super(context);

        this.appContext = context;
    }

    public BackKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.appContext = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // back event for keyboard
            KeyboardHelper.getInstance(appContext).hideKeyboard(BackKeyEditText.this);
        }

        // Returning false lets the IME and the normal key chain still handle Back, so this only
        // adds the hide.
        return false;
    }

}

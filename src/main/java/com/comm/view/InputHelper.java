/*
 * Wraps a BackKeyEditText found by id in a parent view and reports its keyboard Send action to a
 * listener. create builds the holder. setListener both stores the listener and installs the editor
 * action listener, so nothing is reported before it is called. On Send the text is checked with
 * StringUtils.isValid and reported with code 1 when valid and 0 otherwise, or 0 with null if
 * reading it throws. reset empties the field and hides the keyboard without firing a result.
 */
package com.comm.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lib.with.util.KeyboardHelper;
import com.lib.with.util.StringUtils;

public class InputHelper {

    /**
     * Not instantiable; holders come from create.
     */
    private InputHelper() {
    }

    public static InputHolder create (Context context, ViewGroup parent, int id) {
        return new InputHolder(context, parent, id);
    }

    public static class InputHolder {
        private Context context;
        private BackKeyEditText editText;

        private OnResultListener listener;

        private InputHolder(Context context, ViewGroup parent, int id) {
            this.context = context;

            // The view with this id must be a BackKeyEditText, or this assignment throws
            // ClassCastException.
            editText = parent.findViewById(id);
        }

        private void notifyResult(int resultCode, String newValue) {
            if (listener != null) {
                listener.onResult(resultCode, newValue);
            }
        }

        /**
         * Calling it again replaces both the stored listener and the editor action listener.
         */
        public InputHolder setListener(OnResultListener listener) {
            this.listener = listener;

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only Send is handled; any other action returns false and gets the default
                    // handling.
                    if(actionId == EditorInfo.IME_ACTION_SEND) {
                        try {
                            String newValue = editText.getText().toString();

                            if(StringUtils.isValid(newValue)) {
                                notifyResult(1, newValue);
                            } else {
                                notifyResult(0, newValue);
                            }
                        } catch (Exception e) {
                            // A null value with code 0 marks a failure to read the text, not empty
                            // input.
                            notifyResult(0, null);
                            e.printStackTrace();
                        }

                        // Send is consumed whether or not the text was valid.
                        return true;
                    }

                    return false;
                }
            });

            return this;
        }

        public void reset() {
            setText("");
            hideKeyboard();
        }

        public void hideKeyboard() {
            KeyboardHelper.getInstance(context).hideKeyboard(editText);
        }

        public InputHolder chain() {
            return this;
        }

        public BackKeyEditText getEditText() {
            return editText;
        }

        public String getText() {
            try {
                return editText.getText().toString();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // Reached only when reading the text throws.
            return null;
        }

        public void setText(String text) {
            editText.setText(text);
        }

        public void setHint(String hint) {
            editText.setHint(hint);
        }

        public interface OnResultListener {
            void onResult(int resultCode, String newValue);
        }
    }

}

/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager. The manager is looked up
 * once from the first context passed to getInstance, and that controller is cached and returned to
 * every later caller regardless of context.
 */
package com.lib.with.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {
    private static KeyboardHelper instance;
    private static KeyboardController cached;

    private KeyboardHelper() {
    }

    private KeyboardController createController(Context context) {
        return new KeyboardController(context);
    }

    public static KeyboardController getInstance(Context context) {
        if (instance == null)
            instance = new KeyboardHelper();
        if (cached == null)
            cached = instance.createController(context);
        return cached;
    }

    public class KeyboardController {
        private InputMethodManager inputMethodManager;

        private KeyboardController(Context context) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        public void hideKeyboard(View view) {
            // Hiding works through the view's window token, so the view must be attached to a
            // window. The flags value 0 puts no condition on the hide.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        public void toggleKeyboard() {
            // Toggles the keyboard, passing SHOW_FORCED as the flag used when the keyboard is
            // shown.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        public void showKeyboard(View view) {
            // The view passed in is expected to be the one that holds input focus.
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}

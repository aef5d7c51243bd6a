/*
 * Configures an EditText taken from a ViewFinder.ViewBinder: focus, hint text and color, and
 * numeric input types. getApplier lazily makes one shared helper to act as the outer instance and
 * returns a new applier on each call. Every setter returns the applier for chaining and requires
 * getEditText to be non-null.
 */
package com.lib.with.vtil;

import android.text.InputType;

public class EditTextHelper {
    private static EditTextHelper instance;

    private EditTextHelper() {
    }

    private EditTextApplier createApplier(ViewFinder.ViewBinder target) {
        return new EditTextApplier(target);
    }

    public static EditTextApplier getApplier(ViewFinder.ViewBinder target) {
        if (instance == null) instance = new EditTextHelper();
        return instance.createApplier(target);
    }

    public class EditTextApplier {
        private ViewFinder.ViewBinder target;

        private EditTextApplier(ViewFinder.ViewBinder target) {
            this.target = target;
        }

        public EditTextApplier requestFocus() {
            target.getEditText().requestFocus();
            return this;
        }

        public EditTextApplier setHint(String hint) {
            target.getEditText().setHint(hint);
            return this;
        }

        public EditTextApplier setHintColor(int color) {
            target.getEditText().setHintTextColor(color);
            return this;
        }

        public EditTextApplier setNumberInput() {
            // setInputType replaces the whole input type: digits with a decimal point, but no
            // minus sign.
            target.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            return this;
        }

        public EditTextApplier setSignedNumberInput(boolean signed) {
            // true allows a leading minus but no decimal point, and false allows digits only;
            // either way any earlier decimal setting is lost.
            target.getEditText().setInputType(signed ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_NUMBER);
            return this;
        }
    }
}

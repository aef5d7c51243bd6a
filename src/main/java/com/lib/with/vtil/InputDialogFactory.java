/*
 * Builds modal dialogs with one or two input fields, and hands the confirmed text back through a
 * callback, parsed as a double or an int, stripped of hyphens, or left as plain text. Each static
 * factory method picks an Android input type and the shared empty-input message, then calls a
 * private constructor that stores them. The caller then calls show with a callback. show fills a
 * layout, opens an AlertDialog, and on the confirm button runs validate before any parsing or
 * callback. Cancelling, or failing validation, closes the dialog without calling the callback.
 */
package com.lib.with.vtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lib.with.util.StringUtils;
import com.mcu.game.word.remind.free.R;

public class InputDialogFactory {
    private InputDialogFactory() {}

    /**
     * Returns false and shows errorMessage as a toast when text is null (checked only if a message
     * is given) or has length zero. Any other text passes, including whitespace only: "" gives
     * false, while " " gives true and goes on to parsing. Callers pass EditText content converted
     * with toString.
     */
    private static boolean validate(
            final Context context, final String text, final String errorMessage) {
        if ((errorMessage != null) && (text == null)) {
            ToastHelper.getSimpleToastWithText(
                    context, errorMessage)
                    .show();
            return false;
        }
        if (text.length() == 0) {
            ToastHelper.getSimpleToastWithText(
                    context, errorMessage)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * The initial value becomes text through String.valueOf, so 2 shows as "2.0" and 10000000
     * shows as "1.0E7". The decimal flag is set without the signed flag, so the field takes
     * unsigned decimals.
     */
    public static DoubleInputDialog createDoubleDialog(
            final Context context, final String hint, final double value) {
        return new DoubleInputDialog(
                context, hint, value,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                "값이 입력되지 않았습니다");
    }

    /**
     * No initial value is given, so the field starts empty under the default title. The signed
     * flag allows a leading minus, and the lack of a decimal flag keeps input to whole numbers.
     */
    public static IntInputDialog createIntDialog(
            final Context context, final String hint) {
        return new IntInputDialog(
                context, hint,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
                "값이 입력되지 않았습니다");
    }

    /**
     * The title goes through the StringUtils.hasText fallback in the constructor. The value is
     * shown as its decimal string, for example -5 as "-5".
     */
    public static IntInputDialog createIntDialogWithTitle(
            final Context context, final String title, final String hint, final int value) {
        return new IntInputDialog(
                context, title, hint, String.valueOf(value),
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
                "값이 입력되지 않았습니다");
    }

    /**
     * The phone input type only shapes the keyboard. On confirm the dialog removes hyphens, so
     * "12-34-56" is delivered as "123456".
     */
    public static PhoneDialog createPhoneDialog(
            final Context context, final String hint, final String value) {
        return new PhoneDialog(
                context, hint, value,
                InputType.TYPE_CLASS_PHONE,
                "값이 입력되지 않았습니다");
    }

    public static TextInputDialog createTextDialog(
            final Context context, final String hint, final String value) {
        return new TextInputDialog(
                context,
                hint,
                value,
                InputType.TYPE_CLASS_TEXT,
                "값이 입력되지 않았습니다");
    }

    /**
     * The URI variation changes only the keyboard layout. Validation and the delivered text are
     * the same as for createTextDialog.
     */
    public static TextInputDialog createTextDialogFlagged(
            final Context context, final String hint, final String value) {
        return new TextInputDialog(
                context, hint, value,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
                "값이 입력되지 않았습니다");
    }

    /**
     * Both fields take plain text, but only the first is checked by validate, so the second may be
     * confirmed empty.
     */
    public static DualInputDialog createDualInputDialog(
            final Context context,
            final String hint1, final String value1,
            final String hint2, final String value2) {
        return new DualInputDialog(
                context,
                hint1, value1, InputType.TYPE_CLASS_TEXT,
                hint2, value2, InputType.TYPE_CLASS_TEXT,
                "값이 입력되지 않았습니다");
    }

    /**
     * Holds the settings for a single numeric field. The value is kept as a string so show can put
     * it straight into the EditText.
     */
    public static class DoubleInputDialog {
        private Context context;
        private String label;
        private String value;
        private int inputType;
        private String errorMessage;

        /**
         * Set by show and read only when confirm is pressed. A null callback means confirm just
         * validates and closes.
         */
        private Callback listener;

        private DoubleInputDialog(
                final Context context,
                final String label,
                final double value,
                final int inputType,
                final String errorMessage) {
            this.context = context;
            this.label = label;
            this.value = String.valueOf(value);
            this.inputType = inputType;
            this.errorMessage = errorMessage;
        }

        /**
         * Returns this for chaining. Any exception from building or showing the dialog, or from
         * the window call, is caught and dropped, so in that case no dialog appears and the
         * callback never runs.
         */
        public DoubleInputDialog show(final Callback listener) {
            this.listener = listener;

            // The single_input_dialog layout must supply the inputLabel and inputEdit views that
            // the next lines fill.
            LinearLayout view = LayoutInflaterFactory.getInflater(context).inflateLinear(R.layout.single_input_dialog);
            final TextView textViewHint = view.findViewById(R.id.inputLabel);
            final EditText editTextHint = view.findViewById(R.id.inputEdit);

            textViewHint.setText(label);
            editTextHint.setText(value);
            editTextHint.setInputType(inputType);
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("알림")
                        .setView(view)
                        .setPositiveButton(
                                "확인",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Validation runs on the raw text before parsing, so an
                                        // empty field shows the empty-input message rather than
                                        // the number-format one.
                                        if (validate(
                                                context, editTextHint.getText().toString(), errorMessage)) {
                                            if (DoubleInputDialog.this.listener != null) {
                                                try {
                                                    // Double.parseDouble accepts surrounding whitespace.
                                                    // A lone "." passes validate but fails here, which
                                                    // shows the must-be-a-number toast instead of
                                                    // calling onConfirm.
                                                    double value = Double.parseDouble(editTextHint.getText().toString());
                                                    DoubleInputDialog.this.listener.onConfirm(value);
                                                } catch (NumberFormatException e) {
                                                    ToastHelper.getSimpleToastWithText(
                                                            context, "값을 숫자로 입력하셔야 합니다").show();
                                                }
                                            }
                                        }
                                    }
                                })
                        .setNegativeButton("취소", null).show();
                // The window exists only after show(), so the soft-input mode is set here to keep
                // the keyboard open as the dialog appears.
                alertDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } catch (Exception ignored) {}
            return this;
        }

        public interface Callback {
            void onConfirm(double confirmedValue);
        }
    }

    /**
     * Same flow as DoubleInputDialog, but the confirmed value stays a string and loses its
     * hyphens.
     */
    public static class PhoneDialog {
        private Context context;
        private String label;
        private String value;
        private int inputType;
        private String errorMessage;

        private Callback listener;

        private PhoneDialog(
                final Context context,
                final String label,
                final String value,
                final int inputType,
                final String errorMessage) {
            this.context = context;
            this.label = label;
            this.value = value;
            this.inputType = inputType;
            this.errorMessage = errorMessage;
        }

        /**
         * Returns this. Exceptions while building or showing the dialog are dropped, as in the
         * other dialogs.
         */
        public PhoneDialog show(final Callback listener) {
            this.listener = listener;

            LinearLayout view = LayoutInflaterFactory.getInflater(context).inflateLinear(R.layout.single_input_dialog);
            final TextView textViewHint = view.findViewById(R.id.inputLabel);
            final EditText editTextHint = view.findViewById(R.id.inputEdit);

            textViewHint.setText(label);
            editTextHint.setText(value);
            editTextHint.setInputType(inputType);
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("알림")
                        .setView(view)
                        .setPositiveButton(
                                "확인",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (validate(
                                                context, editTextHint.getText().toString(), errorMessage)) {
                                            if (PhoneDialog.this.listener != null) {
                                                // Every "-" is removed, not just the ones in fixed
                                                // positions. Other separators such as spaces or
                                                // parentheses are kept.
                                                PhoneDialog.this.listener.onConfirm(
                                                        editTextHint.getText().toString().replace("-", ""));
                                            }
                                        }
                                    }
                                })
                        .setNegativeButton("취소", null).show();
                alertDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } catch (Exception ignored) {}
            return this;
        }

        public interface Callback {
            void onConfirm(String confirmedValue);
        }
    }

    /**
     * Holds the labels, initial values and input types for two stacked fields, plus one error
     * message that is used only for the first field.
     */
    public static class DualInputDialog {
        private Context context;
        private String firstLabel;
        private String firstValue;
        private int firstInputType;
        private String secondLabel;
        private String secondValue;
        private int secondInputType;
        private String errorMessage;

        private Callback listener;

        private DualInputDialog(
                final Context context,
                final String firstLabel, final String firstValue, final int firstInputType,
                final String secondLabel, final String secondValue, final int secondInputType,
                final String errorMessage) {
            this.context = context;
            this.firstLabel = firstLabel;
            this.firstValue = firstValue;
            this.firstInputType = firstInputType;
            this.secondLabel = secondLabel;
            this.secondValue = secondValue;
            this.secondInputType = secondInputType;
            this.errorMessage = errorMessage;
        }

        /**
         * Uses double_input_dialog, which must contain inputLabel/inputEdit for the first field
         * and secondInputLabel/secondInputEdit for the second.
         */
        public DualInputDialog show(final Callback listener) {
            this.listener = listener;

            LinearLayout view = LayoutInflaterFactory.getInflater(context).inflateLinear(R.layout.double_input_dialog);
            final TextView textViewHintA = view.findViewById(R.id.inputLabel);
            final EditText editTextHintA = view.findViewById(R.id.inputEdit);

            textViewHintA.setText(this.firstLabel);
            editTextHintA.setText(this.firstValue);
            editTextHintA.setInputType(firstInputType);

            final TextView textViewHintB = view.findViewById(R.id.secondInputLabel);
            final EditText editTextHintB = view.findViewById(R.id.secondInputEdit);

            textViewHintB.setText(secondLabel);
            editTextHintB.setText(secondValue);
            editTextHintB.setInputType(secondInputType);
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("알림")
                        .setView(view)
                        .setPositiveButton(
                                "확인",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the first field decides whether onConfirm runs. An
                                        // empty second field passes through as "".
                                        if (validate(
                                                context, editTextHintA.getText().toString(), errorMessage)) {
                                            if (DualInputDialog.this.listener != null) {
                                                // Both texts go to the callback unparsed and in
                                                // field order, first then second.
                                                DualInputDialog.this.listener.onConfirm(
                                                        editTextHintA.getText().toString(),
                                                        editTextHintB.getText().toString());
                                            }
                                        }
                                    }
                                })
                        .setNegativeButton("취소", null).show();
                alertDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } catch (Exception ignored) {}
            return this;
        }

        public interface Callback {
            void onConfirm(String text1, String text2);
        }
    }

    /**
     * Like DoubleInputDialog but parses with Integer.parseInt, and it has a title that can be set
     * through the second constructor.
     */
    public static class IntInputDialog {
        private Context context;
        private String title;
        private String label;
        private String value;
        private int inputType;
        private String errorMessage;

        private Callback listener;

        /**
         * Used by createIntDialog. It uses the default title and an empty initial value.
         */
        private IntInputDialog(
                final Context context,
                final String label,
                final int inputType,
                final String errorMessage) {
            this.context = context;
            this.title = "알림";
            this.label = label;
            this.value = "";
            this.inputType = inputType;
            this.errorMessage = errorMessage;
        }

        private IntInputDialog(
                final Context context,
                final String title,
                final String label,
                final String value,
                final int inputType,
                final String errorMessage) {
            this.context = context;
            // A title that StringUtils.hasText rejects falls back to the default, so the dialog
            // keeps a visible title.
            this.title = (StringUtils.hasText(title)
                    ? title
                    : "알림");
            this.label = label;
            this.value = value;
            this.inputType = inputType;
            this.errorMessage = errorMessage;
        }

        public IntInputDialog show(final Callback listener) {
            this.listener = listener;

            LinearLayout view = LayoutInflaterFactory.getInflater(context).inflateLinear(R.layout.single_input_dialog);
            final TextView textViewHint = view.findViewById(R.id.inputLabel);
            final EditText editTextHint = view.findViewById(R.id.inputEdit);

            textViewHint.setText(label);
            editTextHint.setText(value);
            editTextHint.setInputType(inputType);
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setView(view)
                        .setPositiveButton(
                                "확인",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (validate(
                                                context, editTextHint.getText().toString(), errorMessage)) {
                                            if (IntInputDialog.this.listener != null) {
                                                try {
                                                    // Integer.parseInt takes "+5" as 5. Text outside the
                                                    // int range, such as "2147483648", or a lone "-"
                                                    // passes validate but throws here, which shows the
                                                    // toast and skips onConfirm.
                                                    int value = Integer.parseInt(editTextHint.getText().toString());
                                                    IntInputDialog.this.listener.onConfirm(value);
                                                } catch (NumberFormatException e) {
                                                    ToastHelper.getSimpleToastWithText(
                                                            context, "값을 숫자로 입력하셔야 합니다").show();
                                                }
                                            }
                                        }
                                    }
                                })
                        .setNegativeButton("취소", null).show();
                alertDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } catch (Exception ignored) {}
            return this;
        }

        public interface Callback {
            void onConfirm(int confirmedValue);
        }
    }

    /**
     * Single plain-text dialog. Unlike IntInputDialog, its title can be changed after
     * construction.
     */
    public static class TextInputDialog {
        private Context context;
        private String label;
        private String value;
        private int inputType;
        private String errorMessage;
        /**
         * Starts as the default title. show reads it when the dialog is built.
         */
        private String title;

        private Callback listener;

        private TextInputDialog(
                final Context context,
                final String label,
                final String value,
                final int inputType,
                final String errorMessage) {
            this.context = context;
            this.label = label;
            this.value = value;
            this.inputType = inputType;
            this.errorMessage = errorMessage;
            this.title = "알림";
        }

        /**
         * The entered text goes to the callback exactly as typed, with no trimming. Exceptions
         * during show are dropped, and this is returned.
         */
        public TextInputDialog show(final Callback listener) {
            this.listener = listener;

            LinearLayout view = LayoutInflaterFactory.getInflater(context).inflateLinear(R.layout.single_input_dialog);
            final TextView textViewHint = view.findViewById(R.id.inputLabel);
            final EditText editTextHint = view.findViewById(R.id.inputEdit);

            textViewHint.setText(label);
            editTextHint.setText(value);
            editTextHint.setInputType(inputType);
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setView(view)
                        .setPositiveButton(
                                "확인",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (validate(
                                                context, editTextHint.getText().toString(), errorMessage)) {
                                            if (TextInputDialog.this.listener != null) {
                                                TextInputDialog.this.listener.onConfirm(editTextHint.getText().toString());
                                            }
                                        }
                                    }
                                })
                        .setNegativeButton("취소", null).show();
                alertDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } catch (Exception ignored) {}
            return this;
        }

        /**
         * Takes effect only if called before show, because show reads the title once. No fallback
         * applies here, unlike IntInputDialog.
         */
        public TextInputDialog setTitle(final String title) {
            this.title = title;

            return this;
        }

        public interface Callback {
            void onConfirm(String confirmedValue);
        }
    }
}

/*
 * Applies text, style, size, padding, margins and long-press toasts to views held by a
 * ViewFinder.ViewBinder, through a chainable builder obtained from of(). Most setters pick one
 * target in a fixed order: the text view if present, otherwise the edit view, otherwise the
 * button, and they change only that view. setBackgroundRes, setGravity2, setMarginSide and setSize
 * act on the text view alone, setTitleAndSubtitle needs both the text view and the button, and
 * setLongClickCopy attaches to every view the holder provides. The holder is the builder's only
 * state and is queried again on each call. Scaling works in pixels: the current size is read,
 * adjusted by a percentage in adjustTextSize, and written back with COMPLEX_UNIT_PX.
 */
package com.lib.with.vtil;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lib.with.util.PercentFactory;
import com.lib.with.util.StringUtils;

public class TextStyler {
    /**
     * Needed only as the enclosing instance for the inner TextStyleBuilder; it is created on the
     * first call to of().
     */
    private static TextStyler instance;

    private TextStyler() {
    }

    private TextStyleBuilder newBuilder(ViewFinder.ViewBinder holder) {
        return new TextStyleBuilder(holder);
    }

    /**
     * Each call returns a new builder; only the outer instance is shared.
     */
    public static TextStyleBuilder of(ViewFinder.ViewBinder holder) {
        if (instance == null) {
            instance = new TextStyler();
        }
        return instance.newBuilder(holder);
    }


    public class TextStyleBuilder {
        private ViewFinder.ViewBinder holder;

        private TextStyleBuilder(ViewFinder.ViewBinder holder) {
            this.holder = holder;
        }


        /**
         * A sizeToAddOrRemove above 100 grows the size and 100 or below shrinks it. For 120,
         * newSize is 20 and the result is currentSize plus percentOf(currentSize, 20). For 80,
         * newSize is also 20, and that amount is subtracted instead. For exactly 100, newSize is
         * 0.
         */
        private float adjustTextSize(float currentSize, int sizeToAddOrRemove) {
            if (sizeToAddOrRemove > 100) {
                int newSize = sizeToAddOrRemove - 100;
                return currentSize + (float) PercentFactory.create().percentOf(currentSize, newSize);
            } else {
                int newSize = 100 - sizeToAddOrRemove;
                float tempTextSize = currentSize - (float) PercentFactory.create().percentOf(currentSize, newSize);
                // A shrunk size is kept only while it stays above 10 pixels; otherwise currentSize
                // is returned unchanged, so repeated shrinking stops before reaching 10.
                if (tempTextSize > 10) {
                    return tempTextSize;
                }
                return currentSize;
            }
        }

        public TextStyleBuilder setText4(String title) {
            // The button branch has no null check, so the holder must provide at least one of the
            // three views or this call throws; the same holds for every setter that uses this
            // fallback order.
            if (holder.textView() != null)
                holder.textView().setText(title);
            else if (holder.editView() != null)
                holder.editView().setText(title);
            else
                holder.button().setText(title);
            return this;
        }

        public TextStyleBuilder setTitleAndSubtitle(String title, String detail) {
            // The title goes to the text view and detail to the button, so both must be present.
            holder.textView().setText(title);
            holder.button().setText(detail);
            return this;
        }

        public TextStyleBuilder setBackgroundRes(int drawableId) {
            try {
                // Any failure, such as a missing text view, is printed and skipped so the chain
                // continues.
                holder.textView().setBackgroundResource(drawableId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public TextStyleBuilder setBold(boolean bold) {
            if (holder.textView() != null)
                holder.textView().setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            else if (holder.editView() != null)
                holder.editView().setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            else
                holder.button().setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            return this;
        }


        public TextStyleBuilder setTextColor3(int color) {
            if (holder.textView() != null)
                holder.textView().setTextColor(color);
            else if (holder.editView() != null)
                holder.editView().setTextColor(color);
            else
                holder.button().setTextColor(color);
            return this;
        }

        public TextStyleBuilder setTextSizePx(int textSize) {
            if (holder.textView() != null)
                holder.textView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            else if (holder.editView() != null)
                holder.editView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            else
                holder.button().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            return this;
        }


        public TextStyleBuilder setGravity2(int gravity) {
            try {
                holder.textView().setGravity(gravity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public TextStyleBuilder setTextStyle(boolean isItalic) {
            int style = isItalic ? Typeface.ITALIC : Typeface.NORMAL;
            if (holder.textView() != null)
                holder.textView().setTypeface(null, style);
            else if (holder.editView() != null)
                holder.editView().setTypeface(null, style);
            else holder.button().setTypeface(null, style);
            return this;
        }


        public TextStyleBuilder setMarginSide(int margin, int marginSide) {
            try {
                // marginSide selects the text view's edge: 0 top, 1 right, 2 bottom, 3 left, and
                // other values change nothing. The params are tried as FrameLayout, then
                // LinearLayout, then RelativeLayout types, and each failed cast falls to the next;
                // if none fits, or there is no text view, nothing changes.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.textView().getLayoutParams();
                if (marginSide == 0) params.topMargin = margin;
                else if (marginSide == 1) params.rightMargin = margin;
                else if (marginSide == 2) params.bottomMargin = margin;
                else if (marginSide == 3) params.leftMargin = margin;
                holder.textView().setLayoutParams(params);
            } catch (Exception ex) {
                try {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.textView().getLayoutParams();
                    if (marginSide == 0) params.topMargin = margin;
                    else if (marginSide == 1) params.rightMargin = margin;
                    else if (marginSide == 2) params.bottomMargin = margin;
                    else if (marginSide == 3) params.leftMargin = margin;
                    holder.textView().setLayoutParams(params);
                } catch (Exception e) {
                    try {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.textView().getLayoutParams();
                        if (marginSide == 0) params.topMargin = margin;
                        else if (marginSide == 1) params.rightMargin = margin;
                        else if (marginSide == 2) params.bottomMargin = margin;
                        else if (marginSide == 3) params.leftMargin = margin;
                        holder.textView().setLayoutParams(params);
                    } catch (Exception ignored) {
                    }
                }
            }
            return this;
        }


        public TextStyleBuilder setPadding2(int left, int top, int right, int bottom) {
            if (holder.textView() != null)
                holder.textView().setPadding(left, top, right, bottom);
            else if (holder.editView() != null)
                holder.editView().setPadding(left, top, right, bottom);
            else holder.button().setPadding(left, top, right, bottom);
            return this;
        }

        public TextStyleBuilder setScaleX(int scale) {
            // scale is a percentage: 100 gives 1.0f with no horizontal stretch, 150 gives 1.5f and
            // 50 gives 0.5f.
            float scaleValue = ((float) scale) / 100f;
            if (holder.textView() != null)
                holder.textView().setTextScaleX(scaleValue);
            else if (holder.editView() != null)
                holder.editView().setTextScaleX(scaleValue);
            else holder.button().setTextScaleX(scaleValue);
            return this;
        }

        public TextStyleBuilder setShadow(int glowWidth, int xOffset, int yOffset, int color) {
            // The int arguments widen to the float radius and offsets that setShadowLayer takes.
            if (holder.textView() != null)
                holder.textView().setShadowLayer(glowWidth, xOffset, yOffset, color);
            else if (holder.editView() != null)
                holder.editView().setShadowLayer(glowWidth, xOffset, yOffset, color);
            else holder.button().setShadowLayer(glowWidth, xOffset, yOffset, color);
            return this;
        }


        public TextStyleBuilder setSize(int width, int height) {
            try {
                // Writes width and height into the existing params object; a missing text view or
                // null params is caught and ignored.
                ViewGroup.LayoutParams params = holder.textView().getLayoutParams();
                params.width = width;
                params.height = height;
            } catch (Exception ignore) {
            }
            return this;
        }

        /**
         * Returns the pixel size that was applied, truncated to int. For example, a 30 px text
         * scaled with 120 gets 30 plus percentOf(30, 20), and only the returned value loses its
         * fraction.
         */
        public int scaleTextSize(int percent) {
            float textSize;
            if (holder.textView() != null) {
                // getTextSize reports pixels, which is why the adjusted value is written back with
                // COMPLEX_UNIT_PX and not sp.
                textSize = adjustTextSize(holder.textView().getTextSize(), percent);
                holder.textView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (holder.editView() != null) {
                textSize = adjustTextSize(holder.editView().getTextSize(), percent);
                holder.editView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                textSize = adjustTextSize(holder.button().getTextSize(), percent);
                holder.button().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            return (int) textSize;
        }

        public TextStyleBuilder setTextSizeSp(int textSize) {
            if (holder.textView() != null)
                holder.textView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            else if (holder.editView() != null)
                holder.editView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            else
                holder.button().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return this;
        }

        public TextStyleBuilder setLongClickCopy(String text) {
            // Unlike the other setters, each of the four views is checked on its own, and every
            // one that is present gets its own listener.
            if (holder.textView() != null)
                holder.textView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // text is captured when the listener is created, so later changes to the
                        // view's content do not change the toast.
                        if (StringUtils.isNotEmpty(text)) {
                            ToastHelper.getSimpleToastWithText(holder.context(), text).show();
                        }
                        // Returning false leaves the long click unconsumed, so other long-press
                        // handling on the view still runs.
                        return false;
                    }
                });
            if (holder.button() != null)
                holder.button().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (StringUtils.isNotEmpty(text)) {
                            ToastHelper.getSimpleToastWithText(holder.context(), text).show();
                        }
                        return false;
                    }
                });
            if (holder.layout() != null)
                holder.layout().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (StringUtils.isNotEmpty(text)) {
                            ToastHelper.getSimpleToastWithText(holder.context(), text).show();
                        }
                        return false;
                    }
                });
            if (holder.imageView() != null)
                holder.imageView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (StringUtils.isNotEmpty(text)) {
                            ToastHelper.getSimpleToastWithText(holder.context(), text).show();
                        }
                        return false;
                    }
                });
            return this;
        }


        public TextStyleBuilder setTypeface3(Typeface typeface) {
            // Applies the typeface object as given, with whatever style it already carries.
            if (holder.textView() != null)
                holder.textView().setTypeface(typeface);
            else if (holder.editView() != null)
                holder.editView().setTypeface(typeface);
            else holder.button().setTypeface(typeface);
            return this;
        }
    }
}

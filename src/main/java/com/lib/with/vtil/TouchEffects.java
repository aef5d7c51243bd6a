/*
 * Adds press feedback and layout tweaks to the views held by a ViewFinder.ViewBinder. The feedback
 * can be dimming, scaling, shifting children or swapping background and text color. of returns a
 * builder tied to one binder, created through a lazily made TouchEffects instance. Each effect
 * method sets an OnTouchListener on whichever of the binder's layout, text view, button and image
 * view are non-null, then returns the builder for chaining. A view keeps only one OnTouchListener,
 * so a later effect call on the same views replaces the earlier listeners. Every listener returns
 * false, so the touch goes on to normal handling such as click listeners.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TouchEffects {
    /**
     * Created on the first call to of and reused after that. TouchEffectBuilder is an inner class,
     * so it needs an enclosing TouchEffects instance, and this supplies it.
     */
    private static TouchEffects instance;

    private TouchEffects() {}

    private TouchEffectBuilder createBuilder(ViewFinder.ViewBinder target) {
        return new TouchEffectBuilder(target);
    }

    public static TouchEffectBuilder of(ViewFinder.ViewBinder target) {
        if (instance == null) {
            instance = new TouchEffects();
        }
        return instance.createBuilder(target);
    }

    /**
     * Fluent builder for composing touch effects.
     */
    public class TouchEffectBuilder {
        /**
         * The views every listener reads on each touch event. Listeners call its getters at touch
         * time, so they see whatever views the binder returns then.
         */
        private ViewFinder.ViewBinder target;

        private TouchEffectBuilder(ViewFinder.ViewBinder target) {
            this.target = target;
        }

        /**
         * The listener can sit on any of the binder's views, but the alpha always changes on
         * target's layout, so touching a child button dims the whole layout. DOWN and MOVE set the
         * alpha; UP and CANCEL set it back to 1.
         */
        private void bindAlphaTouch(View view, final float alpha) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (target.getLayout() == null) {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        target.getLayout().setAlpha(1f);
                    } else {
                        target.getLayout().setAlpha(alpha);
                    }
                    return false;
                }
            });
        }

        /**
         * Only ACTION_DOWN shifts, and MOVE leaves the offset as it is. Every child of target's
         * layout moves, not just the touched view. For example, translate 4f moves all children
         * down 4 px until UP or CANCEL sets them back to 0.
         */
        private void bindTranslateTouch(View view, final float translate) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (target.getLayout() == null) {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        for (int i = 0; i < target.getLayout().getChildCount(); i++) {
                            target.getLayout().getChildAt(i).setTranslationY(0f);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        for (int i = 0; i < target.getLayout().getChildCount(); i++) {
                            target.getLayout().getChildAt(i).setTranslationY(translate);
                        }
                    }
                    return false;
                }
            });
        }

        /**
         * Scales target's layout on both axes for any event other than UP or CANCEL. For example,
         * 0.95f shrinks it to 95% while pressed and restores 1f on release.
         */
        private void bindScaleTouch(View view, final float scale) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (target.getLayout() == null) {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        target.getLayout().setScaleX(1f);
                        target.getLayout().setScaleY(1f);
                    } else {
                        target.getLayout().setScaleX(scale);
                        target.getLayout().setScaleY(scale);
                    }
                    return false;
                }
            });
        }

        /**
         * Works like bindScaleTouch but scales the given pair view instead of the layout. A null
         * pair makes the listener do nothing.
         */
        private void bindScalePairTouch(View view, final float scale, final View pair) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (pair == null) {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        pair.setScaleX(1f);
                        pair.setScaleY(1f);
                    } else {
                        pair.setScaleX(scale);
                        pair.setScaleY(scale);
                    }
                    return false;
                }
            });
        }

        /**
         * viewType chooses whose background changes: 0 the layout, 1 the text view, 2 the button,
         * 3 the image view. Other values change no background. A text color of 0 means the text
         * color is left alone. The normal state is applied at once, and any exception is printed
         * and ignored.
         */
        private void bindBackgroundTouch(View view, final int normalBg, final int pressedBg,
                                         final int viewType, final int normalTextColor, final int pressedTextColor) {
            try {
                if (viewType == 0) {
                    target.getLayout().setBackgroundResource(normalBg);
                } else if (viewType == 1) {
                    target.getTextView().setBackgroundResource(normalBg);
                } else if (viewType == 2) {
                    target.getButton().setBackgroundResource(normalBg);
                } else if (viewType == 3) {
                    target.getImageView().setBackgroundResource(normalBg);
                }
                if (normalTextColor != 0) {
                    target.getTextView().setTextColor(normalTextColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // Only the layout case is checked for null. For the other view types, a
                        // missing view raises an exception that the catch below prints.
                        if (viewType == 0 && target.getLayout() == null) {
                            return false;
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            if (viewType == 0) {
                                target.getLayout().setBackgroundResource(normalBg);
                            } else if (viewType == 1) {
                                target.getTextView().setBackgroundResource(normalBg);
                            } else if (viewType == 2) {
                                target.getButton().setBackgroundResource(normalBg);
                            } else if (viewType == 3) {
                                target.getImageView().setBackgroundResource(normalBg);
                            }
                            if (normalTextColor != 0) {
                                target.getTextView().setTextColor(normalTextColor);
                            }
                        } else {
                            if (viewType == 0) {
                                target.getLayout().setBackgroundResource(pressedBg);
                            } else if (viewType == 1) {
                                target.getTextView().setBackgroundResource(pressedBg);
                            } else if (viewType == 2) {
                                target.getButton().setBackgroundResource(pressedBg);
                            } else if (viewType == 3) {
                                target.getImageView().setBackgroundResource(pressedBg);
                            }
                            if (pressedTextColor != 0) {
                                target.getTextView().setTextColor(pressedTextColor);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        }

        /**
         * Sets only the layout's background and adds no touch effect. Any failure is ignored.
         */
        public TouchEffectBuilder setBackground(int normalBg) {
            try {
                target.getLayout().setBackgroundResource(normalBg);
            } catch (Exception ignored) {}
            return this;
        }

        /**
         * Uses a fixed pressed alpha of 0.75.
         */
        public TouchEffectBuilder setPressedBackground(int pressedBg) {
            return setBackgroundAlpha(pressedBg, 0.75f);
        }

        public TouchEffectBuilder setBackgroundAlpha(int normalBg, float alpha) {
            try {
                target.getLayout().setBackgroundResource(normalBg);
            } catch (Exception ignored) {}

            // Each non-null view gets its own listener, and each listener dims the layout.
            // Pressing the text view or the layout therefore gives the same result.
            if (target.getLayout() != null) {
                bindAlphaTouch(target.getLayout(), alpha);
            }
            if (target.getTextView() != null) {
                bindAlphaTouch(target.getTextView(), alpha);
            }
            if (target.getButton() != null) {
                bindAlphaTouch(target.getButton(), alpha);
            }
            if (target.getImageView() != null) {
                bindAlphaTouch(target.getImageView(), alpha);
            }
            return this;
        }

        /**
         * Uses a fixed pressed scale of 0.95.
         */
        public TouchEffectBuilder setScaleBackground(int normalBg) {
            return setBackgroundScale(normalBg, 0.95f);
        }

        /**
         * A failure to set the background is printed, and the scale listeners are still attached.
         */
        public TouchEffectBuilder setBackgroundScale(int normalBg, float scale) {
            try {
                target.getLayout().setBackgroundResource(normalBg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (target.getLayout() != null) {
                bindScaleTouch(target.getLayout(), scale);
            }
            if (target.getTextView() != null) {
                bindScaleTouch(target.getTextView(), scale);
            }
            if (target.getButton() != null) {
                bindScaleTouch(target.getButton(), scale);
            }
            if (target.getImageView() != null) {
                bindScaleTouch(target.getImageView(), scale);
            }
            return this;
        }

        /**
         * The layout's own listener uses 0, so pressing the layout outside any child leaves the
         * children in place. Each child gets a listener with the given offset, and any listener a
         * child already had is replaced.
         */
        public TouchEffectBuilder setChildTranslation(float translate) {
            if (target.getLayout() != null) {
                bindTranslateTouch(target.getLayout(), 0f);
            }
            for (int i = 0; i < target.getLayout().getChildCount(); i++) {
                bindTranslateTouch(target.getLayout().getChildAt(i), translate);
            }

            return this;
        }

        /**
         * Uses a fixed pressed scale of 0.95 and sets no background.
         */
        public TouchEffectBuilder setScale() {
            return setScaleTo(0.95f);
        }

        public TouchEffectBuilder setScaleTo(float scale) {
            if (target.getLayout() != null) {
                bindScaleTouch(target.getLayout(), scale);
            }
            if (target.getTextView() != null) {
                bindScaleTouch(target.getTextView(), scale);
            }
            if (target.getButton() != null) {
                bindScaleTouch(target.getButton(), scale);
            }
            if (target.getImageView() != null) {
                bindScaleTouch(target.getImageView(), scale);
            }
            return this;
        }

        /**
         * pairType picks the view to scale: 0 layout, 1 text view, 2 image view, 3 button. Types 2
         * and 3 are in the opposite order from viewType in bindBackgroundTouch. Any other value
         * leaves pairView null, and the listeners then do nothing.
         */
        public TouchEffectBuilder setScalePair(float scale, int pairType) {
            View pairView = null;
            if (pairType == 0) {
                pairView = target.getLayout();
            } else if (pairType == 1) {
                pairView = target.getTextView();
            } else if (pairType == 2) {
                pairView = target.getImageView();
            } else if (pairType == 3) {
                pairView = target.getButton();
            }

            if (target.getLayout() != null) {
                bindScalePairTouch(target.getLayout(), scale, pairView);
            }
            if (target.getTextView() != null) {
                bindScalePairTouch(target.getTextView(), scale, pairView);
            }
            if (target.getButton() != null) {
                bindScalePairTouch(target.getButton(), scale, pairView);
            }
            if (target.getImageView() != null) {
                bindScalePairTouch(target.getImageView(), scale, pairView);
            }
            return this;
        }

        /**
         * Tries FrameLayout, then LinearLayout, then RelativeLayout params. A cast failure moves
         * on to the next type. If none fits, the margin is left unchanged. The value is in pixels,
         * and setLayoutParams applies it.
         */
        public TouchEffectBuilder setBottomMargin(int bottomMargin) {
            try {
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayout().getLayoutParams();
                params.bottomMargin = bottomMargin;
                target.getLayout().setLayoutParams(params);
            } catch (Exception ex0) {
                try {
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) target.getLayout().getLayoutParams();
                    params.bottomMargin = bottomMargin;
                    target.getLayout().setLayoutParams(params);
                } catch (Exception ex1) {
                    try {
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayout().getLayoutParams();
                        params.bottomMargin = bottomMargin;
                        target.getLayout().setLayoutParams(params);
                    } catch (Exception ignored) {}
                }
            }
            return this;
        }

        /**
         * Same three-step params fallback as setBottomMargin, applied to the left margin in
         * pixels.
         */
        public TouchEffectBuilder setLeftMargin(int leftMargin) {
            try {
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayout().getLayoutParams();
                params.leftMargin = leftMargin;
                target.getLayout().setLayoutParams(params);
            } catch (Exception ex0) {
                try {
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) target.getLayout().getLayoutParams();
                    params.leftMargin = leftMargin;
                    target.getLayout().setLayoutParams(params);
                } catch (Exception ex1) {
                    try {
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayout().getLayoutParams();
                        params.leftMargin = leftMargin;
                        target.getLayout().setLayoutParams(params);
                    } catch (Exception ignored) {}
                }
            }
            return this;
        }

        /**
         * Same three-step params fallback as setBottomMargin, applied to the right margin in
         * pixels.
         */
        public TouchEffectBuilder setRightMargin(int rightMargin) {
            try {
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayout().getLayoutParams();
                params.rightMargin = rightMargin;
                target.getLayout().setLayoutParams(params);
            } catch (Exception ex0) {
                try {
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) target.getLayout().getLayoutParams();
                    params.rightMargin = rightMargin;
                    target.getLayout().setLayoutParams(params);
                } catch (Exception ex1) {
                    try {
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayout().getLayoutParams();
                        params.rightMargin = rightMargin;
                        target.getLayout().setLayoutParams(params);
                    } catch (Exception ignored) {}
                }
            }
            return this;
        }

        /**
         * Same three-step params fallback as setBottomMargin, applied to the top margin in pixels.
         */
        public TouchEffectBuilder setTopMargin(int topMargin) {
            try {
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayout().getLayoutParams();
                params.topMargin = topMargin;
                target.getLayout().setLayoutParams(params);
            } catch (Exception ex0) {
                try {
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) target.getLayout().getLayoutParams();
                    params.topMargin = topMargin;
                    target.getLayout().setLayoutParams(params);
                } catch (Exception ex1) {
                    try {
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayout().getLayoutParams();
                        params.topMargin = topMargin;
                        target.getLayout().setLayoutParams(params);
                    } catch (Exception ignored) {}
                }
            }
            return this;
        }

        /**
         * widthPercent is a percentage of the display width in pixels, cut down to an int. For
         * example, a 1080 px wide display and 50 give 540. The width is written into the existing
         * params without calling setLayoutParams. Any failure is ignored.
         */
        public TouchEffectBuilder setWidthPercent(Context context, double widthPercent) {
            try {
                final DisplayInfoProvider.DisplayInfo displayProvider =
                        DisplayInfoProvider.getInstance(context);
                final int targetWidth =
                        (int) ((displayProvider.getWidthPixels() * widthPercent) / 100.0);
                target.getLayout().getLayoutParams().width = targetWidth;
            } catch (Exception ignored) {}
            return this;
        }

        /**
         * Writes width and height in pixels, or ViewGroup.LayoutParams constants, into the
         * layout's existing params. Any failure is ignored.
         */
        public TouchEffectBuilder setSize(int width, int height) {
            try {
                final ViewGroup.LayoutParams layoutParams =
                        target.getLayout().getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
            } catch (Exception ignored) {}
            return this;
        }

        /**
         * The same viewType and color settings go to every non-null view. Pressing any of them
         * swaps the one view that viewType picks and the text view's color.
         */
        public TouchEffectBuilder setTextBackgroundAndColor(int normalBg, int pressedBg, int viewType,
                                                            int normalTextColor, int pressedTextColor) {
            if (target.getLayout() != null) {
                bindBackgroundTouch(target.getLayout(), normalBg, pressedBg, viewType, normalTextColor, pressedTextColor);
            }
            if (target.getTextView() != null) {
                bindBackgroundTouch(target.getTextView(), normalBg, pressedBg, viewType, normalTextColor, pressedTextColor);
            }
            if (target.getButton() != null) {
                bindBackgroundTouch(target.getButton(), normalBg, pressedBg, viewType, normalTextColor, pressedTextColor);
            }
            if (target.getImageView() != null) {
                bindBackgroundTouch(target.getImageView(), normalBg, pressedBg, viewType, normalTextColor, pressedTextColor);
            }
            return this;
        }

        /**
         * Passes viewType 2 and text colors 0. Pressing any view therefore swaps the button's
         * background between bg1 and bg2 and leaves the text color unchanged.
         */
        public TouchEffectBuilder setTextColors(int bg1, int bg2) {
            if (target.getLayout() != null) {
                bindBackgroundTouch(target.getLayout(), bg1, bg2, 2, 0, 0);
            }
            if (target.getTextView() != null) {
                bindBackgroundTouch(target.getTextView(), bg1, bg2, 2, 0, 0);
            }
            if (target.getButton() != null) {
                bindBackgroundTouch(target.getButton(), bg1, bg2, 2, 0, 0);
            }
            if (target.getImageView() != null) {
                bindBackgroundTouch(target.getImageView(), bg1, bg2, 2, 0, 0);
            }
            return this;
        }
    }
}

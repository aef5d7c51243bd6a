/*
 * Builds GradientHelper drawables from colors and applies them as backgrounds to the views held by
 * a ViewFinder.ViewBinder. getApplier lazily creates one shared factory, whose only role is to be
 * the outer instance of BackgroundApplier, and returns a new applier on each call holding the
 * target, mode and gradientType. Each setter picks the builder shape from the mode and sets colors
 * and stroke. It then hands the builder either to applyFirstAvailable, which sets one static
 * background, or to applyBackground, which also installs touch listeners that swap between the
 * normal and pressed drawables. Setters return the applier, so calls chain.
 */
package com.lib.with.vtil;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

public class BackgroundFactory {
    /**
     * The setters test only for the value 1. Mode 1 selects GradientHelper.createOval, while
     * MODE_STATIC or any other value selects createRing with the stored gradientType.
     */
    public static final int MODE_STATIC = 0;
    public static final int MODE_DYNAMIC = 1;

    /**
     * Created on the first getApplier call and kept afterwards; it carries no state of its own.
     */
    private static BackgroundFactory instance;

    private BackgroundFactory() {
    }

    private BackgroundApplier createApplier(ViewFinder.ViewBinder target, int mode, int gradientType) {
        return new BackgroundApplier(target, mode, gradientType);
    }

    /**
     * Each call returns a fresh applier, so different targets never share settings; gradientType
     * is read only when mode is not 1.
     */
    public static BackgroundApplier getApplier(ViewFinder.ViewBinder target, int mode, int gradientType) {
        if (instance == null) instance = new BackgroundFactory();
        return instance.createApplier(target, mode, gradientType);
    }


    /**
     * The target and shape settings are fixed at construction and nothing changes them later, so
     * every setter on one applier builds the same kind of shape.
     */
    public class BackgroundApplier {
        private ViewFinder.ViewBinder target;
        private int mode;
        private int gradientType;

        private BackgroundApplier(ViewFinder.ViewBinder target, int mode, int gradientType) {
            this.target = target;
            this.mode = mode;
            this.gradientType = gradientType;
        }


        /**
         * The layout takes precedence. When getLayout is non-null, the layout gets the background,
         * and the layout plus every non-null text view, button and image view get a listener that
         * changes the layout's background, so touching a child highlights the whole layout.
         * Without a layout, only the first non-null of text view, button and image view gets the
         * background and its own listener, and later ones are ignored. If all four are null,
         * nothing changes.
         */
        private BackgroundApplier applyBackground(GradientHelper.GradientBuilder gb) {

            if (target.getLayout() != null) {

                // The normal drawable is set up front because the listener only swaps drawables
                // once a touch event arrives.
                target.getLayout().setBackground(gb.getNormalDrawable());
                setTouchBackground(target.getLayout(), target.getLayout(), gb.getNormalDrawable(), gb.getPressedDrawable());

                if (target.getTextView() != null) {
                    // Each child gets its own listener, so a press that lands on the child still
                    // switches the layout's background.
                    setTouchBackground(target.getTextView(), target.getLayout(), gb.getNormalDrawable(), gb.getPressedDrawable());
                }

                if (target.getButton() != null) {
                    setTouchBackground(target.getButton(), target.getLayout(), gb.getNormalDrawable(), gb.getPressedDrawable());
                }


                if (target.getImageView() != null) {
                    setTouchBackground(target.getImageView(), target.getLayout(), gb.getNormalDrawable(), gb.getPressedDrawable());
                }


            } else if (target.getTextView() != null) {

                target.getTextView().setBackground(gb.getNormalDrawable());
                setTouchBackground(target.getTextView(), target.getTextView(), gb.getNormalDrawable(), gb.getPressedDrawable());

            } else if (target.getButton() != null) {

                target.getButton().setBackground(gb.getNormalDrawable());
                setTouchBackground(target.getButton(), target.getButton(), gb.getNormalDrawable(), gb.getPressedDrawable());

            } else if (target.getImageView() != null) {

                target.getImageView().setBackground(gb.getNormalDrawable());
                setTouchBackground(target.getImageView(), target.getImageView(), gb.getNormalDrawable(), gb.getPressedDrawable());
            }

            return this;
        }


        /**
         * a child view (e.g. an image view inside the layout) can receive the touch
         *
         * @param tappableComponent        component which able to get touch
         * @param componentWithBackground component that background assign to
         */
        private void setTouchBackground(View tappableComponent, View componentWithBackground, Drawable normalDrawable, Drawable pressDrawable) {
            // setOnTouchListener keeps one listener per view, so this replaces any listener set
            // earlier on the tappable view, including one from an earlier setter call.
            tappableComponent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_UP and ACTION_CANCEL restore the normal drawable, and every other
                    // action, such as ACTION_DOWN or ACTION_MOVE, shows the pressed one. For
                    // example, a down followed by an up gives pressed, then normal.
                    componentWithBackground.setBackground(
                            event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                                    ? normalDrawable
                                    : pressDrawable
                    );
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling, such as its click listener, still runs.
                    return false;
                }
            });
        }

        /**
         * Unlike applyBackground, this sets only the normal drawable and adds no touch listener,
         * so any pressed color in the builder goes unused. The precedence is the same (layout,
         * then text view, button, image view), and only the first non-null view is changed.
         */
        private BackgroundApplier applyFirstAvailable(GradientHelper.GradientBuilder gb) {
            if (target.getLayout() != null) {
                target.getLayout().setBackground(gb.getNormalDrawable());
            } else if (target.getTextView() != null) {
                target.getTextView().setBackground(gb.getNormalDrawable());
            } else if (target.getButton() != null) {
                target.getButton().setBackground(gb.getNormalDrawable());
            } else if (target.getImageView() != null) {
                target.getImageView().setBackground(gb.getNormalDrawable());
            }
            return this;
        }

        public BackgroundApplier setSolidColor(int color) {
            // The result is a static single-color background: an oval for mode 1, or a ring with
            // gradientType otherwise.
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType)).withNormalColor(color);
            applyFirstAvailable(gb);
            return this;
        }

        public BackgroundApplier setGradient(GradientDrawable.Orientation startAngle, int... colors) {
            // Always a rectangle, regardless of mode and gradientType; the orientation and the
            // colors vararg go straight to withGradient.
            GradientHelper.GradientBuilder gb = GradientHelper.createRectangle(target.getContext()).withGradient(startAngle, colors);
            applyFirstAvailable(gb);
            return this;
        }

        public BackgroundApplier setColorWithTint(int pressedColor) {
            // The normal state is fully transparent, taken from ColorResolver.getTransparent, so
            // the background stays invisible until a press shows pressedColor.
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType))
                    .withNormalColor(ColorPalettes.colorResolver().getTransparent()).withPressedColor(pressedColor);
            applyBackground(gb);
            return this;
        }

        public BackgroundApplier setColorAndAlpha(int normalColor, int pressedColor) {
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType))
                    .withNormalColor(normalColor).withPressedColor(pressedColor);
            applyBackground(gb);
            return this;
        }

        public BackgroundApplier setColorAlphaTint(int normalColor, int strokeColor, float strokeWidthDp) {
            // strokeColor is passed twice, once as the pressed color and once as the stroke color.
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType))
                    .withNormalColor(normalColor).withPressedColor(strokeColor).withStrokeDp(strokeWidthDp, strokeColor);
            applyBackground(gb);
            return this;
        }

        public BackgroundApplier setColorsAndTint(int normalColor, int pressedColor, int strokeColor, float strokeDp) {
            GradientHelper.GradientBuilder gb;
            // Both branches set the same normal, pressed and stroke values; only the shape
            // differs.
            if (mode == 1) {
                gb = GradientHelper.createOval(target.getContext()).withNormalColor(normalColor).withPressedColor(pressedColor).withStrokeDp(strokeDp, strokeColor);
            } else {
                gb = GradientHelper.createRing(target.getContext(), gradientType).withNormalColor(normalColor).withStrokeDp(strokeDp, strokeColor).withPressedColor(pressedColor);
            }
            applyBackground(gb);
            return this;
        }

        // Sets the background of the button only
        public BackgroundApplier setPrimaryBackground(int normalColor) {
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType)).withNormalColor(normalColor);
            // This writes only to getButton, with no touch listener and no layout check, so the
            // button must be non-null or the call throws NullPointerException.
            target.getButton().setBackground(gb.getNormalDrawable());
            return this;
        }

        // Sets the background of the image view only
        public BackgroundApplier setSecondaryBackground(int normalColor) {
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType)).withNormalColor(normalColor);
            // Same as setPrimaryBackground but writes to getImageView, which must be non-null.
            target.getImageView().setBackground(gb.getNormalDrawable());
            return this;
        }

        // Applies a background with a stroke given in dp
        public BackgroundApplier setTintedBackground(int normalColor, int strokeColor, float strokeWidthDp) {
            // A static background with a stroke width in dp; no pressed state is set, and only the
            // first available view changes.
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType)).withNormalColor(normalColor).withStrokeDp(strokeWidthDp, strokeColor);
            applyFirstAvailable(gb);
            return this;
        }

        // Applies a background with a stroke given as an integer width
        public BackgroundApplier setGradientBackground(int normalColor, int strokeColor, int strokeWidthDp) {
            // The int width goes to withStrokeWidth rather than withStrokeDp, so its unit is
            // whatever withStrokeWidth uses; otherwise this matches setTintedBackground.
            GradientHelper.GradientBuilder gb = (mode == 1 ? GradientHelper.createOval(target.getContext()) : GradientHelper.createRing(target.getContext(), gradientType)).withNormalColor(normalColor).withStrokeWidth(strokeWidthDp, strokeColor);
            applyFirstAvailable(gb);
            return this;
        }
    }
}

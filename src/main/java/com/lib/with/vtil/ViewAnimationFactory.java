/*
 * Builds fluent AnimatedViewBuilder objects that bind a handful of Android views found under a
 * root view and then style, animate and wire input on them. Each static factory picks a ViewFinder
 * binding (by kind, by a run of ids, by layout children or by an explicit group) and the resulting
 * ViewFinder.ViewBinder is fixed for the builder's life, since only the constructors assign it.
 * Styling calls are handed to helpers (TextHelper, TextStyler, TouchEffects, ImageAnimator,
 * BackgroundFactory, EditTextHelper) that take the binder on every call. Android click, touch,
 * drag, key and text events are routed to the builder's own callback interfaces through listener
 * fields that are read when the event fires. A small state machine (state, per-state values,
 * targetType) lets callers switch a background, image or text resource by changing state.
 * Per-state values, targetType and the background source must be set before the state change or
 * background call that reads them.
 */
package com.lib.with.vtil;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.fram.anim.ViewAnimator;
import com.lib.fram.animator.AnimParams;
import com.lib.fram.animator.AnimatorFactory;
import com.lib.view.drawnew.ShapeRect;
import com.lib.with.util.CounterFactory;
import com.lib.with.util.Logger2;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.ResourceHelperFactory;
import com.mcu.game.word.remind.free.R;

/**
 * Holder for the static factory methods only; all builder behaviour lives in the nested
 * AnimatedViewBuilder.
 */
public class ViewAnimationFactory {

    /**
     * Private so the class is used only through its static factories.
     */
    private ViewAnimationFactory() {
    }

    /**
     * The argument order (context, root, id) selects the builder constructor that calls
     * bindAnyView, not the one that binds layout children; compare createBuilderForLayout, which
     * swaps root and id to reach bindChildren.
     */
    public static AnimatedViewBuilder createBuilder(Context context, View root, int layoutId) {
        return new AnimatedViewBuilder(context, root, layoutId);
    }

    /**
     * Resolves to the (Context, View, int, int) constructor, so both ids go to bindTwo with no
     * view kind.
     */
    public static AnimatedViewBuilder createBuilderWithTwo(Context context, View root, int layoutId, int idA) {
        return new AnimatedViewBuilder(context, root, layoutId, idA);
    }

    /**
     * Three plain ids, bound through bindThree.
     */
    public static AnimatedViewBuilder createBuilderWithThree(Context context, View root, int layoutId, int idA, int idB) {
        return new AnimatedViewBuilder(context, root, layoutId, idA, idB);
    }

    /**
     * Four plain ids, bound through bindFour.
     */
    public static AnimatedViewBuilder createBuilderWithFour(Context context, View root, int layoutId, int idA, int idB, int idC) {
        return new AnimatedViewBuilder(context, root, layoutId, idA, idB, idC);
    }

    /**
     * Five plain ids, bound through bindFive.
     */
    public static AnimatedViewBuilder createBuilderWithFive(Context context, View root, int layoutId, int idA, int idB, int idC, int idD) {
        return new AnimatedViewBuilder(context, root, layoutId, idA, idB, idC, idD);
    }

    /**
     * Binds a single id as the button kind through bindByKind.
     */
    public static AnimatedViewBuilder createBuilderForButton(Context context, View root, int buttonId) {
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_BUTTON, root, buttonId);
    }

    /**
     * Putting layoutId before root selects the constructor that calls bindChildren on the layout.
     */
    public static AnimatedViewBuilder createBuilderForLayout(Context context, View root, int layoutId) {
        return new AnimatedViewBuilder(context, layoutId, root);
    }

    /**
     * Binds the children of an already inflated group instead of looking one up by id.
     */
    public static AnimatedViewBuilder createBuilderForGroup(Context context, View root, ViewGroup group) {
        return new AnimatedViewBuilder(context, root, group);
    }

    public static AnimatedViewBuilder createBuilderByName(Context context, View root, String name) {
        // Turns a layout resource name into its id through the resource helper, then binds that
        // layout's children exactly as createBuilderForLayout does.
        int id = ResourceHelperFactory.getHelper(context).getLayoutId(name);
        return new AnimatedViewBuilder(context, id, root);
    }

    public static AnimatedViewBuilder createBuilderType10(Context context, View root, int position) {
        // The position argument is handed to bindByKind as the view id for the edit-text kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_EDIT_TEXT, root, position);
    }

    public static AnimatedViewBuilder createBuilderType2(Context context, View root, int idA) {
        // Single id bound as the layout kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_LAYOUT, root, idA);
    }

    public static AnimatedViewBuilder createBuilderType4(Context context, View root, int idA, int idB) {
        // Two ids go to bindLayoutWith together with the layout-and-button kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_LAYOUT_BUTTON, root, idA, idB);
    }

    public static AnimatedViewBuilder createBuilderType9(Context context, View root, int idA, int idB, int idC) {
        // Passes 0 as the third id so the seven-argument constructor and bindLayoutTextButton are
        // reused; idC arrives in the fourth id slot.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_TEXT_LAYOUT, root, idA, idB, 0, idC);
    }

    public static AnimatedViewBuilder createBuilderType8(Context context, View root, int idA, int idB, int idC, int idD) {
        // All four ids go to bindLayoutTextButton with the layout-text-button kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_LAYOUT_TEXT_BUTTON, root, idA, idB, idC, idD);
    }

    public static AnimatedViewBuilder createBuilderType6(Context context, View root, int idA, int idB) {
        // Two ids go to bindLayoutWith with the layout-and-image kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_LAYOUT_IMAGE, root, idA, idB);
    }

    public static AnimatedViewBuilder createBuilderType5(Context context, View root, int idA, int idB) {
        // Two ids go to bindLayoutWith with the layout-and-text kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_LAYOUT_TEXT, root, idA, idB);
    }

    public static AnimatedViewBuilder createBuilderType7(Context context, View root, int idA, int idB, int idC) {
        // Three ids reach bindLayoutPair with the text-and-button kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_TEXT_BUTTON, root, idA, idB, idC);
    }

    public static AnimatedViewBuilder createBuilderType11(Context context, View root, int idA, int idB, int idC) {
        // Three ids reach bindLayoutPair with the image-and-text kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_IMAGE_TEXT, root, idA, idB, idC);
    }

    public static AnimatedViewBuilder createBuilderType3(Context context, View root, int idA) {
        // Single id bound as the image kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_IMAGE, root, idA);
    }

    public static AnimatedViewBuilder createBuilderType1(Context context, View root, int idA) {
        // Single id bound as the text kind.
        return new AnimatedViewBuilder(context, ViewFinder.VIEW_KIND_TEXT, root, idA);
    }

    /**
     * Fluent wrapper around one bound view set; almost every setter returns this so calls can be
     * chained, and the fields below carry the small amount of state shared between calls and event
     * handlers.
     */
    public static class AnimatedViewBuilder {
        private Context context;
        /**
         * Bound layout, text, image, button and edit-text views; getters can return null for views
         * the chosen binding did not include, which is why several methods check before attaching
         * listeners.
         */
        private ViewFinder.ViewBinder views;

        /**
         * Read inside the finish callback of startAnimation and startAnimationForBuilder; cleared
         * once it reports completion.
         */
        private CompletionCheck completionCheck;
        /**
         * Listener fields like this one are read at event time by the anonymous Android listeners,
         * so replacing the field retargets views that already have a dispatcher attached.
         */
        private AnimationUpdateListener animationUpdateListener;
        private AnimationEndListener animationEndListener;
        private LongClickListener longClickListener;
        private ClickListener clickListener;
        private IndexClickListener indexClickListener;
        private DragIndexListener dragListener;
        private DragMoveListener moveListener;
        private TouchStateListener touchStateListener;
        private TouchMoveListener touchMoveListener;
        private TextChangeListener textListener;
        private KeyListener keyListener;
        private ActionListener actionListener;
        private PairTouchListener pairTouchListener;
        private TouchActionListener touchActionListener;
        /**
         * Receives the view index (0 text, 1 image, 2 button) from setTouchPositionListener.
         */
        private TouchPositionListener touchPositionListener;
        /**
         * Caller-owned integer; the builder only stores and returns it.
         */
        private int tag;
        /**
         * Current state; 0, 1, 5, 8, 9 and -1 to -9 have stored values, and any other value
         * applies nothing.
         */
        int state;
        /**
         * Caller-managed counter changed by setCount, incrementCount, both decrement methods and
         * reset.
         */
        int count;
        /**
         * Selector passed with sourceValue to BackgroundFactory.getApplier on every background
         * call; 0 is set by setSourceResource, setSourceId and setSourceAndPressedColorRes, 1 by
         * setSourceModeOne.
         */
        private int sourceType;
        /**
         * Value read by BackgroundFactory together with sourceType; setSourceId stores it as a
         * pixel size, setSourceResource stores it raw.
         */
        private int sourceValue;
        /**
         * Per-state values used by applyStateValue; 0 means nothing to apply because applyToTarget
         * skips zero.
         */
        int valueForState1;
        int valueForState5;
        int valueForState0;
        int valueForState8;
        int valueForState9;
        int valueForMinusOne;
        int valueForMinusTwo;
        int valueForMinusThree;
        int valueForMinusFour;
        int valueForMinusFive;
        int valueForMinusSix;
        int valueForMinusSeven;
        int valueForMinusEight;
        int valueForMinusNine;
        /**
         * Chooses the property applyToTarget changes; -1, the default, matches none of 0 to 3, so
         * state changes apply nothing until setTargetType is called.
         */
        int targetType = -1;
        /**
         * Position recorded before the first move; 0 doubles as not yet recorded, so a view really
         * at 0 is read again on a later move.
         */
        float originX;
        float originY;
        /**
         * Difference between the view position and the raw touch point taken at ACTION_DOWN, kept
         * so a drag does not jump the view under the finger.
         */
        float offsetX;
        float offsetY;
        /**
         * Boolean flipped by toggle and set by setToggled; nothing else in the builder reads it.
         */
        private boolean toggled;
        String label;
        /**
         * Created by the attachDrag methods; null until then, which setDragDisabled and
         * isDragDisabled guard against.
         */
        DragManager.DragController dragger;
        /**
         * Most recent animator started by animateGroup, animateButton, animateImage or
         * animateTextView; cancel, pause, resume and reset act only on this one.
         */
        AnimatorFactory.AnimatorBuilder animator;
        /**
         * Obtained from DragHelper.getInstance() when the builder is constructed;
         * setDragMoveListener writes size, offset and position into it on every touch event.
         */
        DragHelper.DragState touchHelper = DragHelper.getInstance().getState();

        /**
         * Views are resolved once here; each constructor differs only in which binder method it
         * calls.
         */
        private AnimatedViewBuilder(Context context, int layoutId, View root) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindChildren(layoutId);
        }

        private AnimatedViewBuilder(Context context, int type, View root, int id) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindByKind(type, id);
        }

        private AnimatedViewBuilder(Context context, int type, View root, int idA, int idB) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindLayoutWith(type, idA, idB);
        }

        private AnimatedViewBuilder(Context context, int type, View root, int idA, int idB, int idC) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindLayoutPair(type, idA, idB, idC);
        }

        private AnimatedViewBuilder(Context context, int type, View root, int idA, int idB, int idC, int idD) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindLayoutTextButton(type, idA, idB, idC, idD);
        }

        private AnimatedViewBuilder(Context context, View root, int id) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindAnyView(id);
        }

        private AnimatedViewBuilder(Context context, View root, int idA, int idB) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindTwo(idA, idB);
        }

        private AnimatedViewBuilder(Context context, View root, int idA, int idB, int idC) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindThree(idA, idB, idC);
        }

        private AnimatedViewBuilder(Context context, View root, int idA, int idB, int idC, int idD) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindFour(idA, idB, idC, idD);
        }

        private AnimatedViewBuilder(Context context, View root, int idA, int idB, int idC, int idD, int idE) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindFive(idA, idB, idC, idD, idE);
        }

        private AnimatedViewBuilder(Context context, View root, ViewGroup target) {
            this.context = context;
            this.views = ViewFinder.getViewBinder(context, root).bindChildrenOf(target);
        }

        /**
         * Applies the value registered for the current state to the property chosen by targetType.
         */
        private void applyStateValue() {
            int value = 0;
            if (this.isStateZero()) {
                value = this.valueForState0;
            } else if (this.isStateOne()) {
                value = this.valueForState1;
            } else if (this.isStateEight()) {
                value = this.valueForState8;
            } else if (this.isStateNine()) {
                value = this.valueForState9;
            } else if (this.isStateFive()) {
                value = this.valueForState5;
            } else {
                // Negative states come from setNegativeState; setNegativeState(4) stores -4 and
                // selects valueForMinusFour.
                if (this.state == -1) {
                    value = this.valueForMinusOne;
                } else if (this.state == -2) {
                    value = this.valueForMinusTwo;
                } else if (this.state == -3) {
                    value = this.valueForMinusThree;
                } else if (this.state == -4) {
                    value = this.valueForMinusFour;
                } else if (this.state == -5) {
                    value = this.valueForMinusFive;
                } else if (this.state == -6) {
                    value = this.valueForMinusSix;
                } else if (this.state == -7) {
                    value = this.valueForMinusSeven;
                } else if (this.state == -8) {
                    value = this.valueForMinusEight;
                } else if (this.state == -9) {
                    value = this.valueForMinusNine;
                }
            }
            // Uses the stored targetType, so setTargetType must be called before the state change
            // for the value to land anywhere.
            this.applyToTarget(this.targetType, value);
        }

        /**
         * A zero value is skipped so unset per-state slots leave the view unchanged; target 0 sets
         * the layout background, 1 the text background, 2 goes to setTextSizeInt (which sets the
         * image resource) and 3 sets the background through TextHelper. With targetType 1, state 8
         * and valueForState8 holding a drawable id, setStateEight ends in setTextBackground with
         * that id.
         */
        private void applyToTarget(int target, int value) {
            if (value != 0) {
                if (target == 0) {
                    this.setLayoutBackground(value);
                } else if (target == 1) {
                    this.setTextBackground(value);
                } else if (target == 2) {
                    this.setTextSizeInt(value);
                } else if (target == 3) {
                    this.setBackground(value);
                }
            }
        }

        private AnimatedViewBuilder startAnimatorWithUpdate(AnimParams params, View view, AnimationUpdateListener listener) {
            // The listener is stored even when params is null, so a later animation started with
            // params still reports to it.
            this.animationUpdateListener = listener;
            if (params == null) {
                return this;
            } else {
                // The new animator replaces the field, so any animator started earlier by this
                // builder can no longer be cancelled, paused or resumed through it.
                this.animator = AnimatorFactory.createForView(this.context, view).setUpdateListener(new AnimatorFactory.AnimatorBuilder.EventListener() {
                    @Override
                    public void onEvent(int value, ValueAnimator v, Animator o) {
                        // Reads the field rather than the argument, so swapping the listener
                        // mid-animation redirects later updates.
                        if (AnimatedViewBuilder.this.animationUpdateListener != null) {
                            AnimatedViewBuilder.this.animationUpdateListener.onAnimationUpdate(value, v, o);
                        }

                    }
                }).start(params);
                return this;
            }
        }

        private AnimatedViewBuilder startAnimatorWithEnd(AnimParams params, View view, AnimationEndListener listener) {
            // Same storing and replacement rules as startAnimatorWithUpdate, but only the end of
            // the animation is reported.
            this.animationEndListener = listener;
            if (params == null) {
                return this;
            } else {
                this.animator = AnimatorFactory.createForView(this.context, view).setEndListener(new AnimatorFactory.AnimatorBuilder.EndListener() {
                    @Override
                    public void onEnd() {
                        if (AnimatedViewBuilder.this.animationEndListener != null) {
                            AnimatedViewBuilder.this.animationEndListener.onAnimationEnd();
                        }

                    }
                }).start(params);
                return this;
            }
        }

        private AnimatedViewBuilder setTextShadow(int size) {
            // The one size is passed for all three numeric shadow arguments, with a black shadow
            // colour.
            TextStyler.of(this.views).setShadow(size, size, size, Color.BLACK);
            return this;
        }

        private AnimatedViewBuilder setTextShadowWithColor(int size, int color) {
            // Like setTextShadow but with a caller-chosen shadow colour.
            TextStyler.of(this.views).setShadow(size, size, size, color);
            return this;
        }

        /**
         * which selects the view: 0 layout, 1 text, 2 image, 3 button; any other value leaves the
         * array untouched, so callers read 0.
         */
        private void locateOnScreen(int which, int[] location) {
            if (which == 0) {
                this.views.getLayout().getLocationOnScreen(location);
            } else if (which == 1) {
                this.views.getTextView().getLocationOnScreen(location);
            } else if (which == 2) {
                this.views.getImageView().getLocationOnScreen(location);
            } else if (which == 3) {
                this.views.getButton().getLocationOnScreen(location);
            }

        }

        private void setLongClickAction(View view) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns the listener's answer; with no listener it returns false so the long
                    // press is not consumed and the view's normal handling continues.
                    if (AnimatedViewBuilder.this.longClickListener != null) {
                        return AnimatedViewBuilder.this.longClickListener.onLongClick2();
                    } else {
                        return false;
                    }
                }
            });
        }

        private void setClickAction(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null check lets the click dispatcher stay attached while the listener field
                    // is cleared.
                    if (AnimatedViewBuilder.this.clickListener != null) {
                        AnimatedViewBuilder.this.clickListener.onClick2();
                    }

                }
            });
        }

        private AnimatedViewBuilder startAnimation(ViewAnimator animator, View view, CompletionCheck completion) {
            // Stored before the null check, so a null animator still replaces any earlier
            // completion check.
            this.completionCheck = completion;
            if (animator == null) {
                return this;
            } else {
                animator.startOnView(this.context, view, new ViewAnimator.ViewAnimatorListener() {
                    @Override
                    public void onFinish() {
                        // The check is dropped only once it reports complete; returning false
                        // keeps it for the next finish callback.
                        if (AnimatedViewBuilder.this.completionCheck != null && AnimatedViewBuilder.this.completionCheck.isComplete()) {
                            AnimatedViewBuilder.this.completionCheck = null;
                        }

                    }
                });
                return this;
            }
        }

        /**
         * Only the first call records coordinates; later moves keep the original so returnToOrigin
         * and reset can go back to it.
         */
        private void saveOriginalPosition(View view) {
            if (this.originX == 0.0F) {
                this.originX = view.getX();
            }

            if (this.originY == 0.0F) {
                this.originY = view.getY();
            }

        }

        public AnimatedViewBuilder moveToPoint(ShapeRect point, double duration) {
            // Records the text view's start position before the move so it can be restored.
            this.saveOriginalPosition(this.views.getTextView());
            // Centres the text view on the point by subtracting half its width and height; with
            // point left 300 and a width of 101, 101 / 2 is 50 in integer division, so x becomes
            // 250. Duration is in seconds: 0.25 becomes 250 ms.
            this.views.getTextView().animate().x((float) (point.getLeft() - this.views.getTextView().getWidth() / 2)).y((float) (point.getTop() - this.views.getTextView().getHeight() / 2)).setDuration((long) (duration * 1000.0D)).start();
            return this;
        }

        /**
         * Returns the centre of the layout, in screen coordinates when isEdge is true and window
         * coordinates otherwise; a layout at screen x 40 and width 200 gives a left edge of 140.
         */
        public ShapeRect computeEdgePoint(boolean isEdge) {
            ShapeRect point = new ShapeRect();
            if (isEdge) {
                point.setLeftEdge(this.getScreenX() + this.views.getLayout().getWidth() / 2);
                point.setTopEdge(this.getScreenY() + this.views.getLayout().getHeight() / 2);
            } else {
                point.setLeftEdge(this.getWindowX() + this.views.getLayout().getWidth() / 2);
                point.setTopEdge(this.getWindowY() + this.views.getLayout().getHeight() / 2);
            }

            return point;
        }

        public AnimatedViewBuilder setButtonSizeRes(final int widthDimenId, final int heightDimenId) {
            // Both dimension resources are turned into pixels by the CodeTable resolver before the
            // styler sets the size.
            TextHelper.getStyler(this.views).setSize(CodeTable.getResolver(this.context).toPixels(widthDimenId), CodeTable.getResolver(this.context).toPixels(heightDimenId));
            return this;
        }

        public AnimatedViewBuilder startFrameAnimationWithFade(final int resId, final double fadeDuration) {
            // Hands the resource id and fade duration to ImageAnimator, which drives the image
            // view.
            ImageAnimator.of(this.views).startFadingAnimation(resId, fadeDuration);
            return this;
        }

        /**
         * Value applied when the state becomes -1, which setNegativeState(1) produces.
         */
        public AnimatedViewBuilder setValueForMinusOne(int value) {
            this.valueForMinusOne = value;
            return this;
        }

        /**
         * Moves the layout to the recorded origin; if nothing was recorded yet the origin is still
         * 0,0 and the layout moves there. Duration is in seconds.
         */
        public AnimatedViewBuilder returnToOrigin(double duration) {
            this.views.getLayout().animate().x(this.originX).y(this.originY).setDuration((long) (duration * 1000.0D)).start();
            return this;
        }

        /**
         * Window coordinates of the layout, converted to dp.
         */
        public ShapeRect getCurrentPoint() {
            ShapeRect point = new ShapeRect();
            point.setLeftEdge(this.getWindowXDp());
            point.setTopEdge(this.getWindowYDp());
            return point;
        }

        /**
         * Goes through TextHelper; setTextViewText sets text through TextStyler instead.
         */
        public AnimatedViewBuilder setTextValue(final String text) {
            TextHelper.getStyler(this.views).setText(text);
            return this;
        }

        public AnimatedViewBuilder loadImageFromPath(final String imagePath) {
            ImageAnimator.of(this.views).loadImageFromPath(imagePath);
            return this;
        }

        public AnimatedViewBuilder setValueForMinusTwo(int value) {
            this.valueForMinusTwo = value;
            return this;
        }

        public AnimatedViewBuilder bringToFront2() {
            this.views.getLayout().bringToFront();
            return this;
        }

        /**
         * Can be null when the binding has no edit text.
         */
        public EditText getEditText() {
            return this.views.getEditText();
        }

        public AnimatedViewBuilder setButtonBold(final boolean bold) {
            TextHelper.getStyler(this.views).setBold(bold);
            return this;
        }

        public AnimatedViewBuilder loadImageFromAsset(final String imageUrl) {
            ImageAnimator.of(this.views).setImageUrl(imageUrl);
            return this;
        }

        public AnimatedViewBuilder setValueForMinusThree(int value) {
            this.valueForMinusThree = value;
            return this;
        }

        /**
         * Changes only sourceType; sourceValue keeps whatever was set last and both are read by
         * later background calls.
         */
        public AnimatedViewBuilder setSourceModeOne() {
            this.sourceType = 1;
            return this;
        }

        /**
         * Any exception, including the one thrown when no edit text is bound, yields an empty
         * string.
         */
        public String getEditTextValue() {
            try {
                return this.getEditText().getText().toString();
            } catch (Exception ignored) {
                return "";
            }
        }

        public AnimatedViewBuilder setButtonTextColor(final int color) {
            TextHelper.getStyler(this.views).setTextColor(color);
            return this;
        }

        public AnimatedViewBuilder setContentWithFlag(final String imageUrl, final boolean compress) {
            ImageAnimator.of(this.views).loadImageWithCache(imageUrl, compress);
            return this;
        }

        public AnimatedViewBuilder setValueForMinusFour(int value) {
            this.valueForMinusFour = value;
            return this;
        }

        /**
         * The same dispatcher is attached to each bound view present; because a view holds one
         * click listener, this replaces click handlers set earlier by setIndexClickListener or the
         * attachDrag methods on those views.
         */
        public AnimatedViewBuilder setClickListener(ClickListener listener) {
            this.clickListener = listener;
            if (this.views.getLayout() != null) {
                this.setClickAction(this.views.getLayout());
            }

            if (this.views.getImageView() != null) {
                this.setClickAction(this.views.getImageView());
            }

            if (this.views.getTextView() != null) {
                this.setClickAction(this.views.getTextView());
            }

            if (this.views.getButton() != null) {
                this.setClickAction(this.views.getButton());
            }

            return this;
        }

        /**
         * Pixel height of the layout; 0 before the layout has been measured.
         */
        public int getGroupHeight() {
            return this.views.getLayout().getHeight();
        }

        public AnimatedViewBuilder setButtonTextColorResource(int colorResId) {
            TextHelper.getStyler(this.views).setTextColor(ColorPalettes.colorResolver().getColor(this.context, colorResId));
            return this;
        }

        /**
         * A fresh applier is created with the current sourceType and sourceValue, so those must be
         * set before this call.
         */
        public AnimatedViewBuilder setImageBackgroundColor(int normalColor) {
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setSecondaryBackground(normalColor);
            return this;
        }

        /**
         * Value applied when the state becomes -5.
         */
        public AnimatedViewBuilder setValueForMinusFive(int value) {
            this.valueForMinusFive = value;
            return this;
        }

        /**
         * Each bound view reports its own index: 0 layout, 1 text, 2 image, 3 button; these
         * indices differ from setTouchPositionListener's.
         */
        public AnimatedViewBuilder setIndexClickListener(IndexClickListener listener) {
            this.indexClickListener = listener;
            if (this.views.getLayout() != null) {
                this.views.getLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AnimatedViewBuilder.this.indexClickListener != null) {
                            AnimatedViewBuilder.this.indexClickListener.onIndexClick(0);
                        }

                    }
                });
            }

            if (this.views.getTextView() != null) {
                this.views.getTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AnimatedViewBuilder.this.indexClickListener != null) {
                            AnimatedViewBuilder.this.indexClickListener.onIndexClick(1);
                        }

                    }
                });
            }

            if (this.views.getImageView() != null) {
                this.views.getImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AnimatedViewBuilder.this.indexClickListener != null) {
                            AnimatedViewBuilder.this.indexClickListener.onIndexClick(2);
                        }

                    }
                });
            }

            if (this.views.getButton() != null) {
                this.views.getButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AnimatedViewBuilder.this.indexClickListener != null) {
                            AnimatedViewBuilder.this.indexClickListener.onIndexClick(3);
                        }

                    }
                });
            }

            return this;
        }

        /**
         * Layout height converted from pixels to dp.
         */
        public int getGroupHeightDp() {
            return CodeTable.getResolver(this.context).toDp(this.views.getLayout().getHeight());
        }

        public AnimatedViewBuilder setTextSize(final int dimenId) {
            // getDimension gives a float pixel size and the cast truncates it, so 14.7 becomes 14.
            TextHelper.getStyler(this.views).setTextSize((int) DimensionHelper.get(this.context).getDimension(dimenId));
            return this;
        }

        public AnimatedViewBuilder loadImageFromUrl(final String imageUrl) {
            ImageAnimator.of(this.views).loadImageFromUrl(imageUrl);
            return this;
        }

        public AnimatedViewBuilder setValueForMinusSix(int value) {
            this.valueForMinusSix = value;
            return this;
        }

        /**
         * Width and height are handed to TouchEffects unchanged.
         */
        public AnimatedViewBuilder setSize(final int width, final int height) {
            TouchEffects.of(this.views).setSize(width, height);
            return this;
        }

        /**
         * Returns the value last passed to setTag, 0 if never set.
         */
        public int getTag() {
            return this.tag;
        }

        public AnimatedViewBuilder setButtonItalic(final boolean italic) {
            TextHelper.getStyler(this.views).setItalic(italic);
            return this;
        }

        /**
         * ImageAnimator loads the image and applies the radius.
         */
        public AnimatedViewBuilder loadRoundedImage(final String imageUrl, final int radius) {
            ImageAnimator.of(this.views).loadRoundedImage(imageUrl, radius);
            return this;
        }

        public AnimatedViewBuilder setValueForMinusSeven(int value) {
            this.valueForMinusSeven = value;
            return this;
        }

        /**
         * Styles 1 to 5 choose one of five dimension resources; the chosen dimension, in pixels,
         * becomes the child translation set by TouchEffects.
         */
        public AnimatedViewBuilder setAnimationStyle(int style) {
            int dimenId = 0;
            if (style == 1) {
                dimenId = R.dimen.SIZE_1;
            } else if (style == 2) {
                dimenId = R.dimen.SIZE_2;
            } else if (style == 3) {
                dimenId = R.dimen.SIZE_3;
            } else if (style == 4) {
                dimenId = R.dimen.SIZE_4;
            } else if (style == 5) {
                dimenId = R.dimen.SIZE_5;
            }

            TouchEffects.of(this.views).setChildTranslation(DimensionHelper.get(this.context).getDimension(dimenId));
            return this;
        }

        /**
         * Can be null when the binding has no image view.
         */
        public ImageView getImageView() {
            return this.views.getImageView();
        }

        public AnimatedViewBuilder setButtonTextSizeRes(final int dimenId) {
            // Converts the dimension resource to pixels through the CodeTable resolver rather than
            // DimensionHelper.
            TextHelper.getStyler(this.views).setTextSize(CodeTable.getResolver(this.context).toPixels(dimenId));
            return this;
        }

        /**
         * Calls the same ImageAnimator.setImageUrl as loadImageFromAsset.
         */
        public AnimatedViewBuilder setContentDescription(final String imageUrl) {
            ImageAnimator.of(this.views).setImageUrl(imageUrl);
            return this;
        }

        public AnimatedViewBuilder setValueForMinusEight(int value) {
            this.valueForMinusEight = value;
            return this;
        }

        /**
         * Passes 0 for both text colours, so only the normal and pressed backgrounds are set for
         * the chosen view type.
         */
        public AnimatedViewBuilder setPressedBackgroundFor(int viewType, int normalBg, int pressedBg) {
            TouchEffects.of(this.views).setTextBackgroundAndColor(normalBg, pressedBg, viewType, 0, 0);
            return this;
        }

        /**
         * Null until setLabel is called.
         */
        public String getLabel() {
            return this.label;
        }

        public AnimatedViewBuilder setButtonTextSizePercent(final int percent) {
            TextHelper.getStyler(this.views).setTextSizePercent(percent);
            return this;
        }

        /**
         * Side code 2 is the one this builder's bottom-margin methods pass; top uses 0, right 1
         * and left 3, for the image, text and button margin methods alike.
         */
        public AnimatedViewBuilder setImageBottomMarginRes(final int dimenId) {
            ImageAnimator.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 2);
            return this;
        }

        public AnimatedViewBuilder setValueForMinusNine(int value) {
            this.valueForMinusNine = value;
            return this;
        }

        /**
         * Full form of setPressedBackgroundFor that also sets normal and pressed text colours.
         */
        public AnimatedViewBuilder setPressedBackgroundAndTextColorFor(int viewType, int normalBg, int pressedBg, int normalTextColor, int pressedTextColor) {
            TouchEffects.of(this.views).setTextBackgroundAndColor(normalBg, pressedBg, viewType, normalTextColor, pressedTextColor);
            return this;
        }

        /**
         * Any exception, including one from an unbound text view, yields an empty string.
         */
        public String getTextViewText() {
            try {
                return this.getTextView().getText().toString();
            } catch (Exception ignored) {
                return "";
            }
        }

        public AnimatedViewBuilder setButtonShadowRes(int dimenId) {
            // One pixel value feeds all three numeric shadow arguments, with a black colour.
            int px = CodeTable.getResolver(this.context).toPixels(dimenId);
            TextHelper.getStyler(this.views).setShadow(px, px, px, Color.BLACK);
            return this;
        }

        public AnimatedViewBuilder setImageLeftMarginRes(final int dimenId) {
            ImageAnimator.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 3);
            return this;
        }

        /**
         * Value applied when the state becomes 5.
         */
        public AnimatedViewBuilder setValueForState5(int value) {
            this.valueForState5 = value;
            return this;
        }

        public AnimatedViewBuilder setClickListenerWithScaleSmall(ClickListener listener) {
            // Installs the 0.9 press scale for pair type 0 before attaching the click listener to
            // every bound view.
            this.setScaleSmallFor(0);
            this.setClickListener(listener);
            return this;
        }

        /**
         * Can be null when the binding has no text view.
         */
        public TextView getTextView() {
            return this.views.getTextView();
        }

        public AnimatedViewBuilder setTypeface(Typeface typeface) {
            TextHelper.getStyler(this.views).setTypeface(typeface);
            return this;
        }

        public AnimatedViewBuilder setImageRightMarginRes(final int dimenId) {
            ImageAnimator.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 1);
            return this;
        }

        /**
         * Value applied when the state becomes 9, which cycleState reaches from 1.
         */
        public AnimatedViewBuilder setValueForState9(int value) {
            this.valueForState9 = value;
            return this;
        }

        public AnimatedViewBuilder setScaleSmall() {
            // Scales to 0.9 through TouchEffects; setScaleNinetyFive uses 0.95.
            TouchEffects.of(this.views).setScaleTo(0.9F);
            return this;
        }

        /**
         * Returns the bound layout; the geometry methods dereference it without a null check.
         */
        public ViewGroup getViewGroup() {
            return this.views.getLayout();
        }

        public AnimatedViewBuilder setGradientColor(int color) {
            // Uses the current sourceType and sourceValue, like every BackgroundFactory call here.
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setSolidColor(color);
            return this;
        }

        public AnimatedViewBuilder setImageTopMarginRes(final int dimenId) {
            ImageAnimator.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 0);
            return this;
        }

        /**
         * Does not reapply anything; the new target is used on the next state change.
         */
        public AnimatedViewBuilder setTargetType(int targetType) {
            this.targetType = targetType;
            return this;
        }

        public AnimatedViewBuilder setClickListenerAlt(ClickListener listener) {
            // Same as setClickListenerWithScaleSmall but with the 0.95 scale.
            this.setScaleNinetyFiveFor(0);
            this.setClickListener(listener);
            return this;
        }

        public int getGroupWidth() {
            return this.views.getLayout().getWidth();
        }

        /**
         * Any number of colours are passed with the orientation to the current background applier.
         */
        public AnimatedViewBuilder setGradientColors(GradientDrawable.Orientation orientation, int... colors) {
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setGradient(orientation, colors);
            return this;
        }

        /**
         * Sets text through TextStyler, unlike setTextValue, which uses TextHelper.
         */
        public AnimatedViewBuilder setTextViewText(final String title) {
            TextStyler.of(this.views).setText4(title);
            return this;
        }

        /**
         * Value applied when the state becomes 8, which cycleState reaches from 0.
         */
        public AnimatedViewBuilder setValueForState8(int value) {
            this.valueForState8 = value;
            return this;
        }

        public AnimatedViewBuilder setScaleNinetyFive() {
            TouchEffects.of(this.views).setScaleTo(0.95F);
            return this;
        }

        public int getGroupWidthDp() {
            // Layout width converted from pixels to dp.
            return CodeTable.getResolver(this.context).toDp(this.views.getLayout().getWidth());
        }

        public AnimatedViewBuilder setButtonBackgroundColor(int normalColor) {
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setPrimaryBackground(normalColor);
            return this;
        }

        /**
         * Both strings go to TextStyler together.
         */
        public AnimatedViewBuilder setTitleAndSubtitle(final String title, final String detail) {
            TextStyler.of(this.views).setTitleAndSubtitle(title, detail);
            return this;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Same effect as setScaleNinetyFiveFor: a 0.95 scale for the given pair type.
         */
        public AnimatedViewBuilder setScaleWithDuration(int pairType) {
            TouchEffects.of(this.views).setScalePair(0.95F, pairType);
            return this;
        }

        /**
         * Left edge of the layout in screen coordinates; getLocationOnScreen fills x then y.
         */
        public int getScreenX() {
            int[] location = new int[2];
            this.views.getLayout().getLocationOnScreen(location);
            return location[0];
        }

        /**
         * Normal and pressed colours go to the current background applier.
         */
        public AnimatedViewBuilder setGradientColorAndPressedColor(int normalColor, int pressedColor) {
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setColorAndAlpha(normalColor, pressedColor);
            return this;
        }

        public AnimatedViewBuilder setTextBackground(final int drawableId) {
            TextStyler.of(this.views).setBackgroundRes(drawableId);
            return this;
        }

        public AnimatedViewBuilder setToggled(boolean toggled) {
            this.toggled = toggled;
            return this;
        }

        /**
         * A random 7-character token ties the drag started on this text view to the drop listener
         * installed on dropTarget's layout; each call makes a new token and a new dragger,
         * replacing the field.
         */
        public AnimatedViewBuilder attachDragHandler(int sourceX, AnimatedViewBuilder dropTarget, DragIndexListener listener) {
            this.dragListener = listener;
            String token = RandomUtil.getGenerator().randomString(7);
            this.dragger = DragManager.obtain(this.context, sourceX, this.views);
            this.views.getTextView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN starts the drag; returning false leaves the event
                    // unconsumed so the text view's other handling still runs.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        AnimatedViewBuilder.this.dragger.startDrag(token, v, sourceX);
                    }

                    return false;
                }
            });
            // The drop target calls back into this builder's current dragger and listener fields,
            // not the dropTarget's.
            dropTarget.getViewGroup().setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    return AnimatedViewBuilder.this.dragger.onDrag(v, event, token, sourceX, AnimatedViewBuilder.this.views, AnimatedViewBuilder.this.dragListener);
                }
            });
            return this;
        }

        /**
         * which has the same meaning as in locateOnScreen; 0 to 3 pick layout, text, image or
         * button.
         */
        public int getScreenXForSide(int which) {
            int[] location = new int[2];
            this.locateOnScreen(which, location);
            return location[0];
        }

        /**
         * Colour, stroke colour and stroke width in dp go to the current background applier.
         */
        public AnimatedViewBuilder setGradientStrokeWithPress(int normalColor, int strokeColor, float strokeWidthDp) {
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setColorAlphaTint(normalColor, strokeColor, strokeWidthDp);
            return this;
        }

        public AnimatedViewBuilder setTextBackgroundByName(final String drawableName) {
            // Resolves the drawable name to an id before setting it through TextStyler.
            TextStyler.of(this.views).setBackgroundRes(ResourceHelperFactory.getHelper(this.context).getDrawableId(drawableName));
            return this;
        }

        /**
         * Stores 1 and immediately applies valueForState1 to the current targetType.
         */
        public AnimatedViewBuilder setStateOne() {
            this.state = 1;
            this.applyStateValue();
            return this;
        }

        /**
         * Text, image and button are all dereferenced without null checks, so the binding must
         * include all three; the image view is the drop zone for drags begun on the text view.
         */
        public AnimatedViewBuilder attachDragAndClickListeners(int sourceX, DragIndexListener listener) {
            this.dragListener = listener;
            String token = RandomUtil.getGenerator().randomString(7);
            this.dragger = DragManager.obtain(this.context, sourceX, this.views);
            this.views.getTextView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        AnimatedViewBuilder.this.dragger.startDrag(token, v, sourceX);
                    }

                    return false;
                }
            });
            this.views.getImageView().setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    return AnimatedViewBuilder.this.dragger.onDrag(v, event, token, sourceX, AnimatedViewBuilder.this.views, AnimatedViewBuilder.this.dragListener);
                }
            });
            // An image click reports 8 and a button click reports 9 through the same drag
            // listener, replacing any earlier click handlers on those views.
            this.views.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AnimatedViewBuilder.this.dragListener != null) {
                        AnimatedViewBuilder.this.dragListener.onDragIndex(8);
                    }

                }
            });
            this.views.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AnimatedViewBuilder.this.dragListener != null) {
                        AnimatedViewBuilder.this.dragListener.onDragIndex(9);
                    }

                }
            });
            return this;
        }

        public int getScreenXDp() {
            return CodeTable.getResolver(this.context).toDp(this.getScreenX());
        }

        public AnimatedViewBuilder setGradientColorsAndStroke(int normalColor, int pressedColor, int strokeColor, float strokeDp) {
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setColorsAndTint(normalColor, pressedColor, strokeColor, strokeDp);
            return this;
        }

        public AnimatedViewBuilder setTextShadowRes(int dimenId) {
            this.setTextShadow(CodeTable.getResolver(this.context).toPixels(dimenId));
            return this;
        }

        /**
         * Stores 0 and applies valueForState0; reset also sets state 0 but does not apply.
         */
        public AnimatedViewBuilder setStateZero() {
            this.state = 0;
            this.applyStateValue();
            return this;
        }

        /**
         * Like attachDragAndClickListeners without the image click, so only the button reports 9.
         */
        public AnimatedViewBuilder attachDragAndOneClick(int sourceX, DragIndexListener listener) {
            this.dragListener = listener;
            String token = RandomUtil.getGenerator().randomString(7);
            this.dragger = DragManager.obtain(this.context, sourceX, this.views);
            this.views.getTextView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        AnimatedViewBuilder.this.dragger.startDrag(token, v, sourceX);
                    }

                    return false;
                }
            });
            this.views.getImageView().setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    return AnimatedViewBuilder.this.dragger.onDrag(v, event, token, sourceX, AnimatedViewBuilder.this.views, AnimatedViewBuilder.this.dragListener);
                }
            });
            this.views.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AnimatedViewBuilder.this.dragListener != null) {
                        AnimatedViewBuilder.this.dragListener.onDragIndex(9);
                    }

                }
            });
            return this;
        }

        /**
         * reset and setState(0) both make this true.
         */
        public boolean isStateZero() {
            return this.state == 0;
        }

        /**
         * Horizontal centre of the layout on screen; screen x 40 and width 201 give 40 + 100 = 140
         * by integer division.
         */
        public int getCenterX() {
            return this.getScreenX() + this.getGroupWidth() / 2;
        }

        public AnimatedViewBuilder setGradientColorRes(int colorResId) {
            // Resolves the colour resource first, then sets it as a solid colour on the current
            // applier.
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setSolidColor(ColorPalettes.colorResolver().getColor(this.context, colorResId));
            return this;
        }

        public AnimatedViewBuilder setTextShadowResWithColor(int dimenId, int color) {
            // Pixel size from the dimension resource, with a caller-chosen shadow colour.
            this.setTextShadowWithColor(CodeTable.getResolver(this.context).toPixels(dimenId), color);
            return this;
        }

        /**
         * Stores the negated argument: 3 gives state -3 and applies valueForMinusThree, while 0
         * gives state 0 and applies valueForState0.
         */
        public AnimatedViewBuilder setNegativeState(int sourceX) {
            this.state = -sourceX;
            this.applyStateValue();
            return this;
        }

        /**
         * Makes the text view draggable: every event refreshes the tracked width and height, and
         * the listener is told 0 on down, 1 on move and 2 on up. Returning true consumes all
         * events, so clicks on the text view no longer fire.
         */
        public AnimatedViewBuilder setDragMoveListener(final DragHelper.DragState dragState, DragMoveListener listener) {
            this.moveListener = listener;
            this.views.getTextView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int[] location = new int[2];
                    AnimatedViewBuilder.this.views.getTextView().getLocationOnScreen(location);
                    AnimatedViewBuilder.this.touchHelper.setWidth(AnimatedViewBuilder.this.views.getTextView().getWidth());
                    AnimatedViewBuilder.this.touchHelper.setHeight(AnimatedViewBuilder.this.views.getTextView().getHeight());
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Takes its offset from dragState and records the start point that the
                            // release animation later returns to.
                            AnimatedViewBuilder.this.touchHelper.setOffset(dragState.getOffsetX(), dragState.getOffsetY()).trackTouch(view, event, location);
                            if (AnimatedViewBuilder.this.moveListener != null) {
                                AnimatedViewBuilder.this.moveListener.onDragMove(0, AnimatedViewBuilder.this.touchHelper, dragState);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Starts a scale change to getScaleY; when dragState is enabled, the
                            // next chain returns the view to full scale at the start point over
                            // getRotation() seconds, so 0.3 gives 300 ms.
                            view.animate().scaleX(dragState.getScaleY()).scaleY(dragState.getScaleY());
                            if (dragState.isEnabled()) {
                                view.animate().scaleX(1.0F).scaleY(1.0F).x(AnimatedViewBuilder.this.touchHelper.getStartX()).y(AnimatedViewBuilder.this.touchHelper.getStartY()).setDuration((long) (dragState.getRotation() * 1000.0D)).start();
                            }
                            if (AnimatedViewBuilder.this.moveListener != null) {
                                AnimatedViewBuilder.this.moveListener.onDragMove(2, AnimatedViewBuilder.this.touchHelper, dragState);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Updates the tracked position from the event, then moves the view
                            // there at once with zero duration, scaled by getScaleX.
                            AnimatedViewBuilder.this.touchHelper.updatePosition(event);
                            float targetX = AnimatedViewBuilder.this.touchHelper.getPosX();
                            float targetY = AnimatedViewBuilder.this.touchHelper.getPosY();
                            view.animate().scaleX(dragState.getScaleX()).scaleY(dragState.getScaleX()).x(targetX).y(targetY).setDuration(0L).start();
                            if (AnimatedViewBuilder.this.moveListener != null) {
                                AnimatedViewBuilder.this.moveListener.onDragMove(1, AnimatedViewBuilder.this.touchHelper, dragState);
                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
            return this;
        }

        /**
         * Left edge of the layout relative to its window rather than the screen.
         */
        public int getWindowX() {
            int[] location = new int[2];
            this.views.getLayout().getLocationInWindow(location);
            return location[0];
        }

        public AnimatedViewBuilder setColorByParity(int evenColor, int oddColor, int position) {
            // Java's remainder keeps the sign, so position 3 gives 1 and takes oddColor, while -3
            // gives -1 and falls to evenColor. Both arguments are colour resource ids, resolved by
            // setGradientColorRes.
            if (position % 2 == 1) {
                this.setGradientColorRes(oddColor);
            } else {
                this.setGradientColorRes(evenColor);
            }

            return this;
        }

        public AnimatedViewBuilder setTextBold(final boolean bold) {
            // Bold flag for the text view through TextStyler; setButtonBold goes through
            // TextHelper.
            TextStyler.of(this.views).setBold(bold);
            return this;
        }

        /**
         * Stores 5 and applies valueForState5; cycleState moves 5 to 0.
         */
        public AnimatedViewBuilder setStateFive() {
            this.state = 5;
            this.applyStateValue();
            return this;
        }

        /**
         * Drags the text view under the finger and reports 0 on down, 1 on up, and 2 or 3 while
         * the view lies fully inside the image view or button; image and button must both be
         * bound. Returning true consumes every event.
         */
        public AnimatedViewBuilder setTouchStateListener(TouchStateListener listener) {
            this.touchStateListener = listener;
            this.views.getTextView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            AnimatedViewBuilder.this.saveOriginalPosition(v);
                            // With the view at x 100 and a touch at raw x 130 the offset is -30,
                            // so a move to raw x 180 puts the view at 150, keeping the finger at
                            // the same spot on the view.
                            AnimatedViewBuilder.this.offsetX = v.getX() - event.getRawX();
                            AnimatedViewBuilder.this.offsetY = v.getY() - event.getRawY();
                            if (AnimatedViewBuilder.this.touchStateListener != null) {
                                AnimatedViewBuilder.this.touchStateListener.onTouchState(0);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (AnimatedViewBuilder.this.touchStateListener != null) {
                                AnimatedViewBuilder.this.touchStateListener.onTouchState(1);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float targetX = event.getRawX() + AnimatedViewBuilder.this.offsetX;
                            float targetY = event.getRawY() + AnimatedViewBuilder.this.offsetY;
                            v.animate().x(targetX).y(targetY).setDuration(0L).start();
                            // Report when the dragged view lies fully inside the image view or the button
                            if (targetX >= AnimatedViewBuilder.this.views.getImageView().getX() && targetX <= AnimatedViewBuilder.this.views.getImageView().getX() + (float) AnimatedViewBuilder.this.views.getImageView().getWidth() - (float) v.getWidth() && targetY >= AnimatedViewBuilder.this.views.getImageView().getY() && targetY <= AnimatedViewBuilder.this.views.getImageView().getY() + (float) AnimatedViewBuilder.this.views.getImageView().getHeight() - (float) v.getHeight() && AnimatedViewBuilder.this.touchStateListener != null) {
                                AnimatedViewBuilder.this.touchStateListener.onTouchState(2);
                            }

                            // Checked independently of the image test, so one move can report both
                            // 2 and 3 when the areas overlap.
                            if (targetX >= AnimatedViewBuilder.this.views.getButton().getX() && targetX <= AnimatedViewBuilder.this.views.getButton().getX() + (float) AnimatedViewBuilder.this.views.getButton().getWidth() - (float) v.getWidth() && targetY >= AnimatedViewBuilder.this.views.getButton().getY() && targetY <= AnimatedViewBuilder.this.views.getButton().getY() + (float) AnimatedViewBuilder.this.views.getButton().getHeight() - (float) v.getHeight() && AnimatedViewBuilder.this.touchStateListener != null) {
                                AnimatedViewBuilder.this.touchStateListener.onTouchState(3);
                            }
                    }

                    return true;
                }
            });
            return this;
        }

        public int getWindowXDp() {
            // Window x of the layout converted to dp.
            return CodeTable.getResolver(this.context).toDp(this.getWindowX());
        }

        public AnimatedViewBuilder setGradientStroke(int normalColor, int strokeColor, float strokeWidthDp) {
            // Colour, stroke colour and stroke width go to the current background applier.
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setTintedBackground(normalColor, strokeColor, strokeWidthDp);
            return this;
        }

        public AnimatedViewBuilder setTextColor(final int color) {
            // setTextColorValue forwards here unchanged.
            TextStyler.of(this.views).setTextColor3(color);
            return this;
        }

        public AnimatedViewBuilder setTextColorValue(int color) {
            return this.setTextColor(color);
        }

        /**
         * Stores 9 and applies valueForState9.
         */
        public AnimatedViewBuilder setStateNine() {
            this.state = 9;
            this.applyStateValue();
            return this;
        }

        /**
         * Same dragging as setTouchStateListener without the containment checks, and each handled
         * action is also written to Logger2.
         */
        public AnimatedViewBuilder setTouchListenerSimple(TouchStateListener listener) {
            this.touchStateListener = listener;
            this.views.getTextView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            AnimatedViewBuilder.this.saveOriginalPosition(v);
                            Logger2.error("ACTION_DOWN");
                            AnimatedViewBuilder.this.offsetX = v.getX() - event.getRawX();
                            AnimatedViewBuilder.this.offsetY = v.getY() - event.getRawY();
                            if (AnimatedViewBuilder.this.touchStateListener != null) {
                                AnimatedViewBuilder.this.touchStateListener.onTouchState(0);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            Logger2.error("ACTION_UP");
                            if (AnimatedViewBuilder.this.touchStateListener != null) {
                                AnimatedViewBuilder.this.touchStateListener.onTouchState(1);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            Logger2.error("ACTION_MOVE");
                            float targetX = event.getRawX() + AnimatedViewBuilder.this.offsetX;
                            float targetY = event.getRawY() + AnimatedViewBuilder.this.offsetY;
                            v.animate().x(targetX).y(targetY).setDuration(0L).start();
                            break;
                        default:
                            break;
                    }

                    return true;
                }
            });
            return this;
        }

        /**
         * Pairs the layout's window x and y in dp through a CounterFactory counter.
         */
        public CounterFactory.CounterPair getBounds() {
            return CounterFactory.newCounter(getWindowXDp(), getWindowYDp()).getPair();
        }

        public AnimatedViewBuilder setGradientStrokeRes(int normalColor, int strokeColor, int strokeWidthDp) {
            // Same as setGradientStroke but takes the stroke width as an int.
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setGradientBackground(normalColor, strokeColor, strokeWidthDp);
            return this;
        }

        public AnimatedViewBuilder setTextColorResource(final int colorResId) {
            // Resolves the colour resource, then sets it through TextStyler like setTextColor.
            TextStyler.of(this.views).setTextColor3(ColorPalettes.colorResolver().getColor(this.context, colorResId));
            return this;
        }

        /**
         * Stores 8 and applies valueForState8.
         */
        public AnimatedViewBuilder setStateEight() {
            this.state = 8;
            this.applyStateValue();
            return this;
        }

        /**
         * Each call adds another watcher rather than replacing one, so text changes reach every
         * listener registered so far.
         */
        public AnimatedViewBuilder setTextChangeListener(TextChangeListener listener) {
            this.textListener = listener;
            this.views.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Uses the captured listener argument, not the field, so later changes to the
                    // field do not affect this watcher; changes are passed on only while the edit
                    // text is focusable.
                    if (AnimatedViewBuilder.this.views.getEditText().isFocusable() && s != null && listener != null) {
                        listener.onTextChanged3(s.toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            return this;
        }

        /**
         * Top edge of the layout on screen.
         */
        public int getScreenY() {
            int[] location = new int[2];
            this.views.getLayout().getLocationOnScreen(location);
            return location[1];
        }

        /**
         * Replaces every existing input filter with one length filter; failures, such as having no
         * edit text, are swallowed.
         */
        public void setMaxLength(int maxLength) {
            try {
                this.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            } catch (Exception ignored) {
            }

        }

        public AnimatedViewBuilder setTextSizeRes(final int dimenId) {
            // Dimension in float pixels, truncated to an int before TextStyler applies it.
            TextStyler.of(this.views).setTextSizePx((int) DimensionHelper.get(this.context).getDimension(dimenId));
            return this;
        }

        /**
         * Pairs states so repeated calls alternate: 0 and 8 swap, 1 and 9 swap, and 5 drops to 0
         * and then joins the 0 and 8 pair. Any other state, including negatives, is left as is,
         * but its value is still reapplied.
         */
        public AnimatedViewBuilder cycleState() {
            if (this.state == 8) {
                this.state = 0;
            } else if (this.state == 9) {
                this.state = 1;
            } else if (this.state == 1) {
                this.state = 9;
            } else if (this.state == 0) {
                this.state = 8;
            } else if (this.state == 5) {
                this.state = 0;
            }

            this.applyStateValue();
            return this;
        }

        /**
         * Enter is consumed on both key down and key up but reported only on key down; every other
         * key returns false so the edit text handles it normally.
         */
        public AnimatedViewBuilder setKeyListener(KeyListener listener) {
            this.keyListener = listener;
            this.views.getEditText().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && AnimatedViewBuilder.this.keyListener != null) {
                            AnimatedViewBuilder.this.keyListener.onKey2(KeyEvent.KEYCODE_ENTER);
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            });
            return this;
        }

        /**
         * Same view selection as getScreenXForSide but returns the y coordinate.
         */
        public int getScreenYForSide(int which) {
            int[] location = new int[2];
            this.locateOnScreen(which, location);
            return location[1];
        }

        /**
         * Failures such as a missing edit text are swallowed.
         */
        public void setText2(String text) {
            try {
                this.getEditText().setText(text);
            } catch (Exception ignored) {
            }

        }

        public AnimatedViewBuilder setTextGravity(final int gravity) {
            // Gravity is handed to TextStyler unchanged.
            TextStyler.of(this.views).setGravity2(gravity);
            return this;
        }

        /**
         * Applies caller-supplied values instead of the stored ones, for states 0, 1, 5, 8 and 9
         * only; negative states do nothing. Unlike applyToTarget, a zero value is not skipped;
         * with target 2 and state 9, setTextSizeInt receives stateNineValue.
         */
        public AnimatedViewBuilder applyStateValues(int target, int stateZeroValue, int stateOneValue, int stateFiveValue, int stateEightValue, int stateNineValue) {
            if (target == 0) {
                if (this.isStateZero()) {
                    this.setLayoutBackground(stateZeroValue);
                } else if (this.isStateOne()) {
                    this.setLayoutBackground(stateOneValue);
                } else if (this.isStateEight()) {
                    this.setLayoutBackground(stateEightValue);
                } else if (this.isStateNine()) {
                    this.setLayoutBackground(stateNineValue);
                } else if (this.isStateFive()) {
                    this.setLayoutBackground(stateFiveValue);
                }
            } else if (target == 1) {
                if (this.isStateZero()) {
                    this.setTextBackground(stateZeroValue);
                } else if (this.isStateOne()) {
                    this.setTextBackground(stateOneValue);
                } else if (this.isStateEight()) {
                    this.setTextBackground(stateEightValue);
                } else if (this.isStateNine()) {
                    this.setTextBackground(stateNineValue);
                } else if (this.isStateFive()) {
                    this.setTextBackground(stateFiveValue);
                }
            } else if (target == 2) {
                if (this.isStateZero()) {
                    this.setTextSizeInt(stateZeroValue);
                } else if (this.isStateOne()) {
                    this.setTextSizeInt(stateOneValue);
                } else if (this.isStateEight()) {
                    this.setTextSizeInt(stateEightValue);
                } else if (this.isStateNine()) {
                    this.setTextSizeInt(stateNineValue);
                } else if (this.isStateFive()) {
                    this.setTextSizeInt(stateFiveValue);
                }
            } else if (target == 3) {
                if (this.isStateZero()) {
                    this.setBackground(stateZeroValue);
                } else if (this.isStateOne()) {
                    this.setBackground(stateOneValue);
                } else if (this.isStateEight()) {
                    this.setBackground(stateEightValue);
                } else if (this.isStateNine()) {
                    this.setBackground(stateNineValue);
                } else if (this.isStateFive()) {
                    this.setBackground(stateFiveValue);
                }
            }

            return this;
        }

        public AnimatedViewBuilder hide() {
            // Delegates to the binder, which decides which bound views are hidden.
            this.views.hide();
            return this;
        }

        /**
         * Screen y of the layout converted to dp.
         */
        public int getScreenYDp() {
            return CodeTable.getResolver(this.context).toDp(this.getScreenY());
        }

        public AnimatedViewBuilder requestEditTextFocus() {
            EditTextHelper.getApplier(this.views).requestFocus();
            return this;
        }

        public AnimatedViewBuilder setTextItalic(final boolean italic) {
            // The italic flag goes to TextStyler.setTextStyle.
            TextStyler.of(this.views).setTextStyle(italic);
            return this;
        }

        public AnimatedViewBuilder makeInvisible() {
            this.views.makeInvisible();
            return this;
        }

        public int getCenterY() {
            // Vertical centre of the layout on screen, using integer division of the height.
            return this.getScreenY() + this.getGroupHeight() / 2;
        }

        public AnimatedViewBuilder setEditTextHint(String hint) {
            // Hint text is set through EditTextHelper.
            EditTextHelper.getApplier(this.views).setHint(hint);
            return this;
        }

        public AnimatedViewBuilder setTextBottomMarginRes(final int dimenId) {
            TextStyler.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 2);
            return this;
        }

        /**
         * Attaches the long-click dispatcher to each bound view present, replacing their earlier
         * long-click listeners.
         */
        public AnimatedViewBuilder setLongClickListener(LongClickListener listener) {
            this.longClickListener = listener;
            if (this.views.getLayout() != null) {
                this.setLongClickAction(this.views.getLayout());
            }

            if (this.views.getImageView() != null) {
                this.setLongClickAction(this.views.getImageView());
            }

            if (this.views.getTextView() != null) {
                this.setLongClickAction(this.views.getTextView());
            }

            if (this.views.getButton() != null) {
                this.setLongClickAction(this.views.getButton());
            }

            return this;
        }

        /**
         * Top edge of the layout relative to its window.
         */
        public int getWindowY() {
            int[] location = new int[2];
            this.views.getLayout().getLocationInWindow(location);
            return location[1];
        }

        public AnimatedViewBuilder setEditTextHintColor(int color) {
            EditTextHelper.getApplier(this.views).setHintColor(color);
            return this;
        }

        public AnimatedViewBuilder setTextLeftMarginRes(final int dimenId) {
            TextStyler.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 3);
            return this;
        }

        /**
         * Does nothing before one of the attachDrag methods has created the dragger.
         */
        public AnimatedViewBuilder setDragDisabled(boolean disabled) {
            if (this.dragger != null) {
                this.dragger.setDisabled(disabled);
            }

            return this;
        }

        public AnimatedViewBuilder setTouchMoveListener(TouchMoveListener listener) {
            this.touchMoveListener = listener;
            // Swipes detected by GestureHelper on the image view are forwarded with direction, end
            // point and velocity; the image view must be bound.
            this.views.getImageView().setOnTouchListener(new GestureHelper.GestureTouchListener(this.context) {
                @Override
                public void onSwipe(int direction, int endX, int endY, int velocity) {
                    if (AnimatedViewBuilder.this.touchMoveListener != null) {
                        AnimatedViewBuilder.this.touchMoveListener.onTouchMove(direction, endX, endY, velocity);
                    }

                }
            });
            return this;
        }

        public int getWindowYDp() {
            return CodeTable.getResolver(this.context).toDp(this.getWindowY());
        }

        public AnimatedViewBuilder setDecimalNumberInput() {
            // Number input configuration is left to EditTextHelper.
            EditTextHelper.getApplier(this.views).setNumberInput();
            return this;
        }

        public AnimatedViewBuilder setTextRightMarginRes(final int dimenId) {
            TextStyler.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 1);
            return this;
        }

        /**
         * Inclusive bounds test in screen coordinates; a layout at (10, 20) sized 100 by 50
         * accepts x from 10 to 110 and y from 20 to 70.
         */
        public boolean isPointInside(int x, int y) {
            int[] location = new int[2];
            this.views.getLayout().getLocationOnScreen(location);
            return location[0] <= x && x <= location[0] + this.views.getLayout().getWidth() && location[1] <= y && y <= location[1] + this.views.getLayout().getHeight();
        }

        public AnimatedViewBuilder setUnsignedNumberInput() {
            EditTextHelper.getApplier(this.views).setSignedNumberInput(false);
            return this;
        }

        public AnimatedViewBuilder setTextTopMarginRes(final int dimenId) {
            TextStyler.of(this.views).setMarginSide(CodeTable.getResolver(this.context).toPixels(dimenId), 0);
            return this;
        }

        /**
         * Same inclusive screen test, using the point's maxX and maxY.
         */
        public boolean isPointInsideView(ShapeRect point) {
            int[] location = new int[2];
            this.views.getLayout().getLocationOnScreen(location);
            return location[0] <= point.getMaxX() && point.getMaxX() <= location[0] + this.views.getLayout().getWidth() && location[1] <= point.getMaxY() && point.getMaxY() <= location[1] + this.views.getLayout().getHeight();
        }

        /**
         * Counterpart of setUnsignedNumberInput with the signed flag true.
         */
        public AnimatedViewBuilder setSignedNumberInput() {
            EditTextHelper.getApplier(this.views).setSignedNumberInput(true);
            return this;
        }

        public AnimatedViewBuilder setTextPadding(final int left, final int top, final int right, final int bottom) {
            TextStyler.of(this.views).setPadding2(left, top, right, bottom);
            return this;
        }

        /**
         * Animates the layout and reports each update value to the listener.
         */
        public AnimatedViewBuilder animateGroup(AnimParams params, AnimationUpdateListener listener) {
            this.startAnimatorWithUpdate(params, this.views.getLayout(), listener);
            return this;
        }

        public boolean isToggled() {
            return this.toggled;
        }

        /**
         * Sets the layout background through TouchEffects; applyToTarget's target 0 routes here.
         */
        public AnimatedViewBuilder setLayoutBackground(final int normalBg) {
            TouchEffects.of(this.views).setBackground(normalBg);
            return this;
        }

        public AnimatedViewBuilder setTextSizePx(final int textSize) {
            TextStyler.of(this.views).setTextSizePx(textSize);
            return this;
        }

        /**
         * Animates the layout and reports only its end.
         */
        public AnimatedViewBuilder animateGroupWithEnd(AnimParams params, AnimationEndListener listener) {
            this.startAnimatorWithEnd(params, this.views.getLayout(), listener);
            return this;
        }

        public boolean isStateOne() {
            return this.state == 1;
        }

        /**
         * Passes view type 0 and zero text colours, so only the normal and pressed backgrounds are
         * set.
         */
        public AnimatedViewBuilder setLayoutPressedBackground(int normalBg, int pressedBg) {
            TouchEffects.of(this.views).setTextBackgroundAndColor(normalBg, pressedBg, 0, 0, 0);
            return this;
        }

        public AnimatedViewBuilder setTextScaleX(final int scale) {
            // The int scale goes to TextStyler unchanged; the size presets below pass 105, 110 and
            // 120.
            TextStyler.of(this.views).setScaleX(scale);
            return this;
        }

        /**
         * Animates the button; its animator replaces any earlier one in the field.
         */
        public AnimatedViewBuilder animateButton(AnimParams params, AnimationUpdateListener listener) {
            this.startAnimatorWithUpdate(params, this.views.getButton(), listener);
            return this;
        }

        public AnimatedViewBuilder setLayoutBackgroundByName(final String drawableName) {
            TouchEffects.of(this.views).setBackground(ResourceHelperFactory.getHelper(this.context).getDrawableId(drawableName));
            return this;
        }

        /**
         * Animates the image view with the same update reporting as the other animate methods.
         */
        public AnimatedViewBuilder animateImage(AnimParams params, AnimationUpdateListener listener) {
            this.startAnimatorWithUpdate(params, this.views.getImageView(), listener);
            return this;
        }

        /**
         * True when the state was set by setNegativeState with the same argument, for example 4
         * and -4.
         */
        public boolean isNegativeState(int sourceX) {
            return this.state == -sourceX;
        }

        /**
         * Sets only the pressed background through TouchEffects.
         */
        public AnimatedViewBuilder setLayoutBackgroundWithPressAlpha(final int pressedBg) {
            TouchEffects.of(this.views).setPressedBackground(pressedBg);
            return this;
        }

        public AnimatedViewBuilder animateTextView(AnimParams params, AnimationUpdateListener listener) {
            this.startAnimatorWithUpdate(params, this.views.getTextView(), listener);
            return this;
        }

        public boolean isStateFive() {
            return this.state == 5;
        }

        public AnimatedViewBuilder setLayoutBackgroundWithScaleNinetyFive(final int normalBg) {
            // Background handed to TouchEffects.setScaleBackground.
            TouchEffects.of(this.views).setScaleBackground(normalBg);
            return this;
        }

        public AnimatedViewBuilder setTextSizeDp(final int dp) {
            // dp is converted to pixels by the CodeTable resolver before TextStyler applies it.
            TextStyler.of(this.views).setTextSizePx(CodeTable.getResolver(this.context).toPx(dp));
            return this;
        }

        /**
         * Acts only on the last animator started; without one it does nothing.
         */
        public AnimatedViewBuilder cancelAnimation() {
            if (this.animator != null) {
                this.animator.cancel();
            }

            return this;
        }

        public boolean isStateNine() {
            return this.state == 9;
        }

        public AnimatedViewBuilder setLayoutBackgroundWithScaleSmall(int normalBg) {
            // Background set together with a 0.9 press scale.
            TouchEffects.of(this.views).setBackgroundScale(normalBg, 0.9F);
            return this;
        }

        public AnimatedViewBuilder setTextViewSizeRes(final int widthDimenId, final int heightDimenId) {
            // Both dimension resources are converted to pixels before the size is set on the text
            // view.
            TextStyler.of(this.views).setSize(CodeTable.getResolver(this.context).toPixels(widthDimenId), CodeTable.getResolver(this.context).toPixels(heightDimenId));
            return this;
        }

        public boolean pauseAnimation() {
            if (this.animator != null) {
                this.animator.isRunning();
            }

            return false;
        }

        public boolean isStateEight() {
            return this.state == 8;
        }

        /**
         * Hands the reset to TouchEffects.setScale.
         */
        public AnimatedViewBuilder resetScale() {
            TouchEffects.of(this.views).setScale();
            return this;
        }

        public AnimatedViewBuilder setTextViewSize(final int width, final int height) {
            TextStyler.of(this.views).setSize(width, height);
            return this;
        }

        /**
         * Like cancelAnimation, affects only the most recent animator.
         */
        public AnimatedViewBuilder pauseAnimator() {
            if (this.animator != null) {
                this.animator.pause();
            }

            return this;
        }

        /**
         * False when no drag handler has been attached.
         */
        public boolean isDragDisabled() {
            return this.dragger != null ? this.dragger.isDisabled() : false;
        }

        public AnimatedViewBuilder setLayoutLeftMargin(final int leftMargin) {
            // Margin value is passed to TouchEffects unchanged; the Res variant converts a
            // dimension first.
            TouchEffects.of(this.views).setLeftMargin(leftMargin);
            return this;
        }

        /**
         * Returns the int that TextStyler computes for the given percent.
         */
        public int scaleTextSize(int percent) {
            return TextStyler.of(this.views).scaleTextSize(percent);
        }

        /**
         * Does nothing when no animator has been started.
         */
        public AnimatedViewBuilder resetAnimatedView() {
            if (this.animator != null) {
                this.animator.reset();
            }

            return this;
        }

        public boolean isInView() {
            // Delegates visibility to the binder's isShown.
            return this.views.isShown();
        }

        public AnimatedViewBuilder setLayoutLeftMarginRes(final int dimenId) {
            TouchEffects.of(this.views).setLeftMargin(CodeTable.getResolver(this.context).toPixels(dimenId));
            return this;
        }

        /**
         * The size is handed to TextStyler as an sp value.
         */
        public AnimatedViewBuilder setTextSizeSp(final int textSize) {
            TextStyler.of(this.views).setTextSizeSp(textSize);
            return this;
        }

        /**
         * Resumes only the animator held in the field.
         */
        public AnimatedViewBuilder resumeAnimator() {
            if (this.animator != null) {
                this.animator.resume();
            }

            return this;
        }

        /**
         * Same inclusive test as isPointInside, but in window coordinates.
         */
        public boolean isPointInWindow(int x, int y) {
            int[] location = new int[2];
            this.views.getLayout().getLocationInWindow(location);
            return location[0] <= x && x <= location[0] + this.views.getLayout().getWidth() && location[1] <= y && y <= location[1] + this.views.getLayout().getHeight();
        }

        public AnimatedViewBuilder setLayoutTopMargin(final int topMargin) {
            TouchEffects.of(this.views).setTopMargin(topMargin);
            return this;
        }

        /**
         * Shadow size from the SIZE_1 dimension, truncated to int, with a text scale of 120;
         * setSizeMedium uses 110 and setSizeLarge a different shadow dimension with 105.
         */
        public AnimatedViewBuilder setSizeSmall() {
            this.setTextShadow((int) DimensionHelper.get(this.context).getDimension(R.dimen.SIZE_1));
            this.setTextScaleX(120);
            return this;
        }

        /**
         * Sets source type 0 with the raw value for later background calls.
         */
        public AnimatedViewBuilder setSourceResource(int sourceValue) {
            this.sourceType = 0;
            this.sourceValue = sourceValue;
            return this;
        }

        public AnimatedViewBuilder setLayoutTopMarginRes(final int dimenId) {
            TouchEffects.of(this.views).setTopMargin(CodeTable.getResolver(this.context).toPixels(dimenId));
            return this;
        }

        public AnimatedViewBuilder setSizeMedium() {
            this.setTextShadow((int) DimensionHelper.get(this.context).getDimension(R.dimen.SIZE_1));
            this.setTextScaleX(110);
            return this;
        }

        /**
         * Same source type as setSourceResource, but the value is the dimension's pixel size
         * truncated to int.
         */
        public AnimatedViewBuilder setSourceId(int dimenId) {
            this.sourceType = 0;
            this.sourceValue = (int) DimensionHelper.get(this.context).getDimension(dimenId);
            return this;
        }

        public AnimatedViewBuilder setLayoutRightMargin(final int rightMargin) {
            TouchEffects.of(this.views).setRightMargin(rightMargin);
            return this;
        }

        public AnimatedViewBuilder setSizeLarge() {
            this.setTextShadow((int) DimensionHelper.get(this.context).getDimension(R.dimen.SIZE_SHADOW));
            this.setTextScaleX(105);
            return this;
        }

        /**
         * Each bound view reports its own index, 0 text, 1 image, 2 button, with the touch id,
         * long-press flag and press duration from SwipeTouchHelper; the layout gets no listener.
         */
        public AnimatedViewBuilder setTouchPositionListener(TouchPositionListener listener) {
            this.touchPositionListener = listener;
            if (this.views.getTextView() != null) {
                this.views.getTextView().setOnTouchListener(new SwipeTouchHelper.SwipeTouchListener(this.context) {
                    @Override
                    public void onSwipe(int touchId, boolean isLongPress, int pressDuration) {
                        if (AnimatedViewBuilder.this.touchPositionListener != null) {
                            AnimatedViewBuilder.this.touchPositionListener.onTouchPosition(0, touchId, isLongPress, pressDuration);
                        }

                    }
                });
            }

            if (this.views.getImageView() != null) {
                this.views.getImageView().setOnTouchListener(new SwipeTouchHelper.SwipeTouchListener(this.context) {
                    @Override
                    public void onSwipe(int touchId, boolean isLongPress, int pressDuration) {
                        if (AnimatedViewBuilder.this.touchPositionListener != null) {
                            AnimatedViewBuilder.this.touchPositionListener.onTouchPosition(1, touchId, isLongPress, pressDuration);
                        }

                    }
                });
            }

            if (this.views.getButton() != null) {
                this.views.getButton().setOnTouchListener(new SwipeTouchHelper.SwipeTouchListener(this.context) {
                    @Override
                    public void onSwipe(int touchId, boolean isLongPress, int pressDuration) {
                        if (AnimatedViewBuilder.this.touchPositionListener != null) {
                            AnimatedViewBuilder.this.touchPositionListener.onTouchPosition(2, touchId, isLongPress, pressDuration);
                        }

                    }
                });
            }

            return this;
        }

        public AnimatedViewBuilder setLayoutRightMarginRes(final int dimenId) {
            TouchEffects.of(this.views).setRightMargin(CodeTable.getResolver(this.context).toPixels(dimenId));
            return this;
        }

        public AnimatedViewBuilder setLongClickToast(final String text) {
            // The text is handed to TextStyler.setLongClickCopy.
            TextStyler.of(this.views).setLongClickCopy(text);
            return this;
        }

        public AnimatedViewBuilder setScaleSmallFor(int pairType) {
            // Press scale 0.9 for the given pair type; setScaleNinetyFiveFor uses 0.95.
            TouchEffects.of(this.views).setScalePair(0.9F, pairType);
            return this;
        }

        /**
         * Flips the flag and returns the new value, so two calls from false return true and then
         * false.
         */
        public boolean toggle() {
            this.toggled = !this.toggled;
            return this.toggled;
        }

        public AnimatedViewBuilder setLayoutBottomMargin(final int bottomMargin) {
            TouchEffects.of(this.views).setBottomMargin(bottomMargin);
            return this;
        }

        public AnimatedViewBuilder setTextTypeface(Typeface typeface) {
            TextStyler.of(this.views).setTypeface3(typeface);
            return this;
        }

        public AnimatedViewBuilder setScaleNinetyFiveFor(int pairType) {
            TouchEffects.of(this.views).setScalePair(0.95F, pairType);
            return this;
        }

        public AnimatedViewBuilder setBackground(final int resId) {
            // Goes through TextHelper; applyToTarget's target 3 routes here.
            TextHelper.getStyler(this.views).setBackgroundRes(resId);
            return this;
        }

        public AnimatedViewBuilder setLayoutBottomMarginRes(final int dimenId) {
            TouchEffects.of(this.views).setBottomMargin(CodeTable.getResolver(this.context).toPixels(dimenId));
            return this;
        }

        /**
         * Stores the state without applying any value, unlike setStateOne and the other named
         * state setters.
         */
        public AnimatedViewBuilder setState(int state) {
            this.state = state;
            return this;
        }

        /**
         * Like startAnimation but hands the whole builder to ViewAnimator.startOnContent instead
         * of one view.
         */
        public AnimatedViewBuilder startAnimationForBuilder(ViewAnimator animator, CompletionCheck completion) {
            this.completionCheck = completion;
            if (animator == null) {
                return this;
            } else {
                animator.startOnContent(this.context, this, new ViewAnimator.ViewAnimatorListener() {
                    @Override
                    public void onFinish() {
                        if (AnimatedViewBuilder.this.completionCheck != null && AnimatedViewBuilder.this.completionCheck.isComplete()) {
                            AnimatedViewBuilder.this.completionCheck = null;
                        }

                    }
                });
                return this;
            }
        }

        /**
         * The layout is dereferenced without a null check while the other views are optional; each
         * reports its index (0 layout, 1 text, 2 image, 3 button) with the state from
         * TouchStateHelper.
         */
        public AnimatedViewBuilder setPairTouchListener(PairTouchListener listener) {
            this.pairTouchListener = listener;
            this.views.getLayout().setOnTouchListener(new TouchStateHelper.StateTouchListener(this.context) {
                @Override
                public void dispatch(int state) {
                    if (AnimatedViewBuilder.this.pairTouchListener != null) {
                        AnimatedViewBuilder.this.pairTouchListener.onPairTouch(state, 0);
                    }

                }
            });
            if (this.views.getTextView() != null) {
                this.views.getTextView().setOnTouchListener(new TouchStateHelper.StateTouchListener(this.context) {
                    @Override
                    public void dispatch(int state) {
                        if (AnimatedViewBuilder.this.pairTouchListener != null) {
                            AnimatedViewBuilder.this.pairTouchListener.onPairTouch(state, 1);
                        }

                    }
                });
            }

            if (this.views.getImageView() != null) {
                this.views.getImageView().setOnTouchListener(new TouchStateHelper.StateTouchListener(this.context) {
                    @Override
                    public void dispatch(int state) {
                        if (AnimatedViewBuilder.this.pairTouchListener != null) {
                            AnimatedViewBuilder.this.pairTouchListener.onPairTouch(state, 2);
                        }

                    }
                });
            }

            if (this.views.getButton() != null) {
                this.views.getButton().setOnTouchListener(new TouchStateHelper.StateTouchListener(this.context) {
                    @Override
                    public void dispatch(int state) {
                        if (AnimatedViewBuilder.this.pairTouchListener != null) {
                            AnimatedViewBuilder.this.pairTouchListener.onPairTouch(state, 3);
                        }

                    }
                });
            }

            return this;
        }

        public AnimatedViewBuilder setButtonBackgroundByName(final String drawableName) {
            // Resolves the drawable name to an id, then sets it through TextHelper.
            TextHelper.getStyler(this.views).setBackgroundRes(ResourceHelperFactory.getHelper(this.context).getDrawableId(drawableName));
            return this;
        }

        public AnimatedViewBuilder setRotationXY(int sourceX, int sourceY) {
            // Both arguments are converted from dimension resources to pixels before
            // TouchEffects.setTextColors receives them.
            TouchEffects.of(this.views).setTextColors(CodeTable.getResolver(this.context).toPixels(sourceX), CodeTable.getResolver(this.context).toPixels(sourceY));
            return this;
        }

        /**
         * Overwrites the counter; no range is enforced.
         */
        public AnimatedViewBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Runs the view animation on the button through startAnimation.
         */
        public AnimatedViewBuilder startButtonAnimation(ViewAnimator animator, CompletionCheck completion) {
            return this.startAnimation(animator, this.views.getButton(), completion);
        }

        public AnimatedViewBuilder show() {
            this.views.show();
            return this;
        }

        public AnimatedViewBuilder setGradientPressedColor(int pressedColor) {
            // Colour goes to the current background applier.
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setColorWithTint(pressedColor);
            return this;
        }

        public AnimatedViewBuilder setWidthPercent(double widthPercent) {
            // The context is passed along so TouchEffects can size the view as a share of the
            // width.
            TouchEffects.of(this.views).setWidthPercent(this.context, widthPercent);
            return this;
        }

        /**
         * Can go below zero; decrementCountSafe clamps at 0.
         */
        public void decrementCount() {
            --this.count;
        }

        public AnimatedViewBuilder startImageAnimation(ViewAnimator animator, CompletionCheck completion) {
            // Runs the view animation on the image view.
            return this.startAnimation(animator, this.views.getImageView(), completion);
        }

        /**
         * Touch states from ScaleGestureHelper on the text view are forwarded; the scalable flag
         * is passed to the helper.
         */
        public AnimatedViewBuilder setTouchActionListener(boolean scalable, TouchActionListener listener) {
            this.touchActionListener = listener;
            this.views.getTextView().setOnTouchListener(new ScaleGestureHelper.ScaleTouchListener(this.context, scalable) {
                @Override
                public void onScaleStateChanged(int state) {
                    if (AnimatedViewBuilder.this.touchActionListener != null) {
                        AnimatedViewBuilder.this.touchActionListener.onTouchAction(state);
                    }

                }
            });
            return this;
        }

        public AnimatedViewBuilder setGradientPressedColorRes(int colorResId) {
            // Resolves the colour resource before handing it to the current applier.
            BackgroundFactory.getApplier(this.views, this.sourceType, this.sourceValue).setColorWithTint(ColorPalettes.colorResolver().getColor(this.context, colorResId));
            return this;
        }

        public AnimatedViewBuilder clearContent() {
            // Hands off to ImageAnimator.stopAnimation.
            ImageAnimator.of(this.views).stopAnimation();
            return this;
        }

        /**
         * From a count of 0 the decrement gives -1 and is clamped back to 0.
         */
        public void decrementCountSafe() {
            --this.count;
            if (this.count < 0) {
                this.count = 0;
            }

        }

        /**
         * Runs the view animation on the text view.
         */
        public AnimatedViewBuilder startTextAnimation(ViewAnimator animator, CompletionCheck completion) {
            return this.startAnimation(animator, this.views.getTextView(), completion);
        }

        /**
         * Any exception, including a missing button, yields an empty string.
         */
        public String getButtonText() {
            try {
                return this.getButton().getText().toString();
            } catch (Exception ignored) {
                return "";
            }
        }

        public AnimatedViewBuilder setButtonBottomMarginRes(int dimenId) {
            // Bottom side code 2, converted from a dimension resource to pixels.
            TextHelper.getStyler(this.views).setMargin(CodeTable.getResolver(this.context).toPixels(dimenId), 2);
            return this;
        }

        public AnimatedViewBuilder loadImageById(int drawableId) {
            // Drawable id is handed to ImageAnimator.
            ImageAnimator.of(this.views).loadImageById(drawableId);
            return this;
        }

        public AnimatedViewBuilder incrementCount() {
            ++this.count;
            return this;
        }

        /**
         * Zeroes count and state without applying valueForState0, re-enables dragging, and snaps
         * the text view back to any recorded origin; the origin is kept, so later moves do not
         * record a new one.
         */
        public AnimatedViewBuilder reset() {
            this.count = 0;
            this.state = 0;
            this.setDragDisabled(false);
            if ((this.originX != 0.0F || this.originY != 0.0F) && this.views.getTextView() != null) {
                this.views.getTextView().animate().x(this.originX).y(this.originY).setDuration(0L).start();
            }

            (new ViewAnimator(0)).start(this.context, this);
            return this;
        }

        /**
         * Can be null when the binding has no button.
         */
        public Button getButton() {
            return this.views.getButton();
        }

        public AnimatedViewBuilder setButtonLeftMarginRes(int dimenId) {
            // Left side code 3, converted from a dimension resource to pixels.
            TextHelper.getStyler(this.views).setMargin(CodeTable.getResolver(this.context).toPixels(dimenId), 3);
            return this;
        }

        public AnimatedViewBuilder setBackgroundDrawable(Drawable drawable) {
            // Drawable goes to ImageAnimator for the image view's background.
            ImageAnimator.of(this.views).setBackgroundDrawable(drawable);
            return this;
        }

        public AnimatedViewBuilder setTag(int tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Records the layout's own position as origin on first use, then moves the layout to
         * absolute x and y over the duration in seconds.
         */
        public AnimatedViewBuilder moveViewTo(int x, int y, double duration) {
            if (this.originX == 0.0F) {
                this.originX = this.views.getLayout().getX();
            }

            if (this.originY == 0.0F) {
                this.originY = this.views.getLayout().getY();
            }

            this.views.getLayout().animate().x((float) x).y((float) y).setDuration((long) (duration * 1000.0D)).start();
            return this;
        }

        public int getState() {
            return this.state;
        }

        /**
         * Right side code 1, converted from a dimension resource to pixels.
         */
        public AnimatedViewBuilder setButtonRightMarginRes(int dimenId) {
            TextHelper.getStyler(this.views).setMargin(CodeTable.getResolver(this.context).toPixels(dimenId), 1);
            return this;
        }

        /**
         * Sets the image resource through ImageAnimator; applyToTarget's target 2 routes here.
         */
        public AnimatedViewBuilder setTextSizeInt(int resId) {
            ImageAnimator.of(this.views).setImageRes(resId);
            return this;
        }

        /**
         * Moves the text view without recording an origin, so returnToOrigin and reset are not
         * affected.
         */
        public AnimatedViewBuilder moveTextTo(int x, int y, double duration) {
            this.views.getTextView().animate().x((float) x).y((float) y).setDuration((long) (duration * 1000.0D)).start();
            return this;
        }

        public int getCount() {
            return this.count;
        }

        public AnimatedViewBuilder setButtonTopMarginRes(int dimenId) {
            // Top side code 0, converted from a dimension resource to pixels.
            TextHelper.getStyler(this.views).setMargin(CodeTable.getResolver(this.context).toPixels(dimenId), 0);
            return this;
        }

        public AnimatedViewBuilder setContentFromName(String drawableName) {
            // Resolves the drawable name to an id before setting it as the image resource.
            ImageAnimator.of(this.views).setImageRes(ResourceHelperFactory.getHelper(this.context).getDrawableId(drawableName));
            return this;
        }

        /**
         * Value applied when the state becomes 1, which cycleState reaches from 9.
         */
        public AnimatedViewBuilder setValueForState1(int value) {
            this.valueForState1 = value;
            return this;
        }

        /**
         * A null point leaves everything untouched; otherwise the origin is recorded and the text
         * view's top-left corner, not its centre as in moveToPoint, goes to the point.
         */
        public AnimatedViewBuilder moveToPointIfNotNull(ShapeRect point, double duration) {
            if (point == null) {
                return this;
            } else {
                this.saveOriginalPosition(this.views.getTextView());
                this.views.getTextView().animate().x(point.getLeft()).y(point.getTop()).setDuration((long) (duration * 1000.0D)).start();
                return this;
            }
        }

        /**
         * Modes: 0 window pixels, 1 window dp, 2 screen pixels, 3 screen dp; any other mode
         * returns the new ShapeRect unchanged.
         */
        public ShapeRect getPointForMode(int mode) {
            ShapeRect point = new ShapeRect();
            if (mode == 0) {
                point.setLeftEdge(this.getWindowX());
                point.setTopEdge(this.getWindowY());
            } else if (mode == 1) {
                point.setLeftEdge(this.getWindowXDp());
                point.setTopEdge(this.getWindowYDp());
            } else if (mode == 2) {
                point.setLeftEdge(this.getScreenX());
                point.setTopEdge(this.getScreenY());
            } else if (mode == 3) {
                point.setLeftEdge(this.getScreenXDp());
                point.setTopEdge(this.getScreenYDp());
            }

            return point;
        }

        /**
         * Records source type 0 and the value for later calls, then applies the colour once using
         * that same source.
         */
        public AnimatedViewBuilder setSourceAndPressedColorRes(int colorResId, int sourceValue) {
            this.sourceType = 0;
            this.sourceValue = sourceValue;
            BackgroundFactory.getApplier(this.views, 0, sourceValue).setColorWithTint(ColorPalettes.colorResolver().getColor(this.context, colorResId));
            return this;
        }

        public AnimatedViewBuilder startFrameAnimation(final int resId) {
            // Resource id is passed to ImageAnimator.startAnimation.
            ImageAnimator.of(this.views).startAnimation(resId);
            return this;
        }

        /**
         * Value applied when the state becomes 0, which reset does not trigger.
         */
        public AnimatedViewBuilder setValueForState0(int value) {
            this.valueForState0 = value;
            return this;
        }

        public interface TextChangeListener {
            /**
             * Receives the full current text after each change while the edit text is focusable.
             */
            void onTextChanged3(String text);
        }

        public interface KeyListener {
            /**
             * Called only for the Enter key on key down.
             */
            void onKey2(int keyCode);
        }

        public interface ActionListener {
            void onAction(int action);
        }

        /**
         * The second argument carries the view index 0 to 3 used by setPairTouchListener.
         */
        public interface PairTouchListener {
            void onPairTouch(int touchState, int direction);
        }

        public interface TouchActionListener {
            void onTouchAction(int action);
        }

        /**
         * The first argument carries the view index 0 text, 1 image or 2 button.
         */
        public interface TouchPositionListener {
            void onTouchPosition(int state, int direction, boolean isDrag, int distance);
        }

        /**
         * Arguments arrive as the swipe's direction, end x, end y and velocity.
         */
        public interface TouchMoveListener {
            void onTouchMove(int state, int direction, int position, int index);
        }

        /**
         * Index 0 layout, 1 text, 2 image, 3 button.
         */
        public interface IndexClickListener {
            void onIndexClick(int index);
        }

        /**
         * Receives 8 for an image click and 9 for a button click, plus whatever DragManager passes
         * from drops.
         */
        public interface DragIndexListener {
            void onDragIndex(int type);
        }

        /**
         * action is 0 on down, 1 on move, 2 on up.
         */
        public interface DragMoveListener {
            DragHelper.DragState onDragMove(int action, DragHelper.DragState touchState, DragHelper.DragState currentState);
        }

        public interface ClickListener {
            void onClick2();
        }

        /**
         * Returning true after an animation finishes clears the stored check.
         */
        public interface CompletionCheck {
            boolean isComplete();
        }

        /**
         * Called on each animator update with the value and both animator objects.
         */
        public interface AnimationUpdateListener {
            void onAnimationUpdate(int value, ValueAnimator animator, Animator animation);
        }

        public interface AnimationEndListener {
            void onAnimationEnd();
        }

        /**
         * Return true to consume the long press.
         */
        public interface LongClickListener {
            boolean onLongClick2();
        }

        /**
         * 0 down, 1 up, 2 fully inside the image view, 3 fully inside the button.
         */
        public interface TouchStateListener {
            void onTouchState(int type);
        }
    }
}

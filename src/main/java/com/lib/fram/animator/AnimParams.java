/*
 * Holds the settings for one or two property animations, which AnimatorFactory's builder reads
 * when it creates ObjectAnimators. The primary fields drive the first animator. The secondary
 * fields drive a second one that runs alongside it when secondaryPropertyName is non-empty.
 * Getters turn seconds into milliseconds and fill in unset start values through the CodeTable
 * resolver. The fields are protected, so only subclasses and classes in this package can assign
 * them.
 */
package com.lib.fram.animator;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;

import com.lib.with.vtil.CodeTable;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;

public class AnimParams {

    /**
     * Interpolator codes matched by ViewAnimatorFactory's setInterpolator; a float equal to none
     * of them is used there as a CycleInterpolator cycle count, so 2.0F gives two cycles.
     */
    public static final float LINEAR        = -7.0F;
    public static final float OVERSHOOT     = -8.0F;
    public static final float ACCELERATE_DECELERATE = -1.0F;
    public static final float ACCELERATE    = -2.0F;
    public static final float ANTICIPATE    = -3.0F;
    public static final float ANTICIPATE_OVERSHOOT = -4.0F;
    public static final float BOUNCE        = -5.0F;
    public static final float DECELERATE    = -6.0F;
    protected String propertyName;
    protected float startX;
    protected float startY;
    protected String secondaryPropertyName;
    protected double durationSeconds;
    protected double secondaryDurationSeconds;
    protected double startDelaySeconds;
    protected double secondaryStartDelaySeconds;
    protected int repeatCount;
    protected int secondaryRepeatCount;
    protected int repeatMode;
    protected int secondaryRepeatMode;
    protected TimeInterpolator interpolator;
    protected TimeInterpolator secondaryInterpolator;
    protected Path path;
    protected boolean reversed;
    protected int startXDimen;
    protected int endYDimen;
    protected AnimatedViewBuilder target;
    protected int priority;

    /**
     * Truncates rather than rounds: 1.2345 s gives 1234 ms, and anything under 0.001 s gives 0.
     */
    protected long getDurationMillis() {
        return (long) ( durationSeconds * 1000.0);
    }

    protected long getSecondaryDurationMillis() {
        return (long) (secondaryDurationSeconds * 1000.0);
    }

    public AnimatedViewBuilder getTarget() {
        return target;
    }

    public int getPriority() {
        return priority;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Zero means unset, so an explicit 0 is never returned; startXDimen resolved for the given
     * Context is used instead. AnimatorFactory passes this as the single ObjectAnimator value for
     * the primary property.
     */
    public float getStartX(Context targetActivity) {
        return (startX != 0.0f) ? startX : CodeTable.getResolver(targetActivity).resolve(startXDimen);
    }

    /**
     * Same rule as getStartX, but the fallback comes from endYDimen; AnimatorFactory uses it for
     * the secondary property.
     */
    public float getStartY(Context targetActivity) {
        return (startY != 0.0f) ? startY : CodeTable.getResolver(targetActivity).resolve(endYDimen);
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getSecondaryPropertyName() {
        return secondaryPropertyName;
    }

    /**
     * Both branches yield repeatCount, so ValueAnimator.INFINITE (-1) and finite counts pass
     * through unchanged.
     */
    protected int getRepeatCount() {
        return (repeatCount == ValueAnimator.INFINITE) ? ValueAnimator.INFINITE : repeatCount;
    }

    public int getRepeatCountValue() {
        return repeatCount;
    }

    protected int getSecondaryRepeatCount() {
        return (secondaryRepeatCount == ValueAnimator.INFINITE) ? ValueAnimator.INFINITE : secondaryRepeatCount;
    }

    /**
     * Returns the stored mode in every case, including values that are neither RESTART nor
     * REVERSE.
     */
    protected int getRepeatMode() {
        if (repeatMode == ValueAnimator.RESTART)
            return ValueAnimator.RESTART;
        if (repeatMode == ValueAnimator.REVERSE)
            return ValueAnimator.REVERSE;
        return repeatMode;
    }

    public int getRepeatModeValue() {
        return repeatMode;
    }

    protected int getSecondaryRepeatMode() {
        if (secondaryRepeatMode == ValueAnimator.RESTART)
            return ValueAnimator.RESTART;
        if (secondaryRepeatMode == ValueAnimator.REVERSE)
            return ValueAnimator.REVERSE;
        return secondaryRepeatMode;
    }

    protected long getStartDelayMillis() {
        return (long) (startDelaySeconds * 1000.0);
    }

    protected long getSecondaryStartDelayMillis() {
        return (long) (secondaryStartDelaySeconds * 1000.0);
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public TimeInterpolator getSecondaryInterpolator() {
        return secondaryInterpolator;
    }

    public boolean isReversed() {
        return reversed;
    }
}

/*
 * Binds an animation type id and a GroupAnimator to views and relays the group's end to a
 * ViewAnimatorListener. startOnView and startOnContent store the listener, hand the views to
 * animator and start it with type. When the group reports its end, notifyFinished calls the
 * listener. animator must be assigned before either call.
 */
package com.lib.fram.anim;

import android.content.Context;
import android.view.View;

import com.lib.with.vtil.ViewAnimationFactory;

public class ViewAnimator {

    public int type;
    public boolean clearOnEnd;
    public double duration;
    public double waitTime;
    public double secondDuration;
    public double startOffset;
    public GroupAnimatorFactory.GroupAnimator animator;
    public ViewAnimatorListener listener;

    public static interface ViewAnimatorListener {

        public void onFinish();
    }

    public ViewAnimator(int type) {

        this.type = type;
    }

    public void notifyFinished() {

        // A null listener is allowed and is skipped.
        if (listener != null) {

            listener.onFinish();
        }
    }

    public void start(Context context, ViewAnimationFactory.AnimatedViewBuilder... builders) {

        // Builds a separate group over the builders' views and cancels their animations; it does
        // not use animator and starts nothing.
        AnimationGroup group = GroupAnimatorFactory.create();
        group.assignTargets(context, builders);
        group.cancelAll();
    }

    public void startOnView(Context context, View view, ViewAnimatorListener animatorListener) {

        listener = animatorListener;
        animator.assignViews(context, view);
        animator.startDelayedWithListener(type, new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {

            @Override
            public void onEnd() {

                notifyFinished();
            }
        });
    }

    public void startOnContent(
        Context context,
        ViewAnimationFactory.AnimatedViewBuilder builder,
        ViewAnimatorListener animatorListener) {

        listener = animatorListener;
        // The simple variant adds only one view from the builder.
        animator.assignTargetsSimple(context, builder);
        animator.startDelayedWithListener(
            type,
            new GroupAnimatorFactory.GroupAnimator.GroupEndListener() {

                @Override
                public void onEnd() {

                    notifyFinished();
                }
            });
    }
}

/*
 * Collects animation steps for a set of views. Protected add methods fill the current
 * AnimationStep; commitStep fixes its duration, pushes it onto steps and replaces it with a fresh
 * step. Fade and scale values are given as percentages and divided by 100. Moves track the end
 * point in currentX and currentY, so relative moves chain from where the last one ended. Each
 * constructor makes its targets visible before recording them.
 */
package com.lib.fram.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class AnimationBatch {

    protected boolean visible;
    protected ArrayList<View> targets;
    protected Context context;
    protected ArrayList<ViewAnimatorFactory.AnimationStep> steps;
    protected ViewAnimatorFactory.AnimationStep current;
    protected float currentX;
    protected float currentY;

    public AnimationBatch(Context context, View... vs) {

        targets = new ArrayList<>();

        for (View v : vs) {

            v.setVisibility(View.VISIBLE);
            targets.add(v);
        }

        init(context);
    }

    public AnimationBatch(Context context, ViewAnimationFactory.AnimatedViewBuilder... vs) {

        targets = new ArrayList<>();

        for (ViewAnimationFactory.AnimatedViewBuilder b : vs) {

            // Each builder contributes one view, the first non-null of its view group, image view,
            // text view and button; a builder with none adds nothing.
            b.show();

            if (b.getViewGroup() != null) {

                targets.add(b.getViewGroup());

            } else if (b.getImageView() != null) {

                targets.add(b.getImageView());

            } else if (b.getTextView() != null) {

                targets.add(b.getTextView());

            } else if (b.getButton() != null) {

                targets.add(b.getButton());
            }
        }

        init(context);
    }

    private void init(Context context) {

        this.context = context;
        // Both constructors reset visible to false and start with no steps and an empty current
        // step.
        visible = false;
        steps = new ArrayList<>();
        current = new ViewAnimatorFactory.AnimationStep();
    }

    public void cancelAll() {

        // The try wraps the whole loop and swallows any exception, so the method never throws.
        try {

            for (int i = 0; i < targets.size(); i++) {

                targets.get(i).getAnimation().cancel();
                targets.get(i).clearAnimation();
            }

        } catch (Exception ignored) {

        }
    }

    public boolean isRunning() {

        int i = 0;

        // Only committed steps are checked; the step still being built in current is ignored. True
        // means at least one set has started and not yet ended.
        while (i < steps.size()) {

            if (steps.get(i).getAnimationSet().hasStarted() &&
                !steps.get(i).getAnimationSet().hasEnded()) {

                return true;
            }

            i++;
        }

        return false;
    }

    protected void addFade(int targetID, float start, float end) {

        // Percent to fraction: start 0 and end 100 give an AlphaAnimation from 0f to 1f.
        current.setAlphaAnimation(targetID, new AlphaAnimation(start / 100, end / 100));
    }

    protected void finishLastStep() {

        if (steps.size() > 0) {

            // Makes the last committed step drop its end state, unlike commitStep, which sets
            // fillAfter to true; with no steps it does nothing.
            steps.get(steps.size() - 1).getAnimationSet().setFillEnabled(true);
            steps.get(steps.size() - 1).getAnimationSet().setFillAfter(false);
        }
    }

    public void setDelay(double offset) {

        // Applies to the step being built, so it must come before the commitStep that closes it.
        current.setStartOffset(offset);
    }

    protected void addScale(int targetID, float start, float end) {

        // The same factor is used on both axes, pivoting on the view's centre: 50 to 100 scales
        // from half size to full size.
        current.setScaleAnimation(
            targetID,
            new ScaleAnimation(
                start / 100, end / 100,
                start / 100, end / 100,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    protected void addMove(int targetID, float dx, float dy) {

        // Relative move from the last end point: starting at currentX 0, dx 20 and then dx 10 give
        // moves from 0 to 20 and then from 20 to 30.
        float startx = currentX;
        float starty = currentY;
        float endx = currentX + dx;
        float endy = currentY + dy;

        current.setTranslateAnimation(targetID, AnimationFactory.translate().move(startx, endx, starty, endy));
        currentX = endx;
        currentY = endy;
    }

    protected void addMoveTo(int targetID, float startx, float endx, float starty, float endy) {

        // Absolute move; its end point still becomes the base for the next relative move.
        current.setTranslateAnimation(targetID, AnimationFactory.translate().move(startx, endx, starty, endy));
        currentX = endx;
        currentY = endy;
    }

    public void commitStep(double duration) {

        current.applyDuration(duration);

        // fillAfter keeps each committed step's final values once it ends.
        current.getAnimationSet().setFillEnabled(true);
        current.getAnimationSet().setFillAfter(true);

        steps.add(current);

        current = new ViewAnimatorFactory.AnimationStep();
    }
}

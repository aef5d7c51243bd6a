/*
 * Variant of the step recorder in which every add method writes to the current AnimationStep with
 * no per-view target id, except addRelativeScroll, which uses TARGET_MOVE. Targets can be given at
 * construction or later through assignTargets, assignTargetsSimple or assignViews, each of which
 * replaces the whole list. The no-argument constructor leaves targets and context null until one
 * of those is called. Views are made visible or builders shown only when the visible flag is
 * false. currentX and currentY carry the last end point between moves.
 */
package com.lib.fram.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class AnimationGroup {

    protected Context context;
    protected ArrayList<View> targets;
    protected ArrayList<ViewAnimatorFactory.AnimationStep> steps;
    protected ViewAnimatorFactory.AnimationStep current;
    protected boolean visible;
    protected float currentX;
    protected float currentY;

    public AnimationGroup() {

        // Only steps and current are set here; visible stays false, so a later assign call shows
        // its views.
        steps = new ArrayList<>();
        current = new ViewAnimatorFactory.AnimationStep();
    }

    public AnimationGroup(Context context, boolean visible, View... views) {

        targets = new ArrayList<>();

        for (View v : views) {

            // Views passed with visible false are forced to VISIBLE; with true they keep their
            // current visibility.
            if (!visible) {

                v.setVisibility(View.VISIBLE);
            }

            targets.add(v);
        }

        init(context, visible);
    }

    public AnimationGroup(Context context, boolean visible, ViewAnimationFactory.AnimatedViewBuilder... builders) {

        targets = new ArrayList<>();

        for (ViewAnimationFactory.AnimatedViewBuilder builder : builders) {

            if (!visible) {

                builder.show();
            }

            // One view per builder, chosen in order: view group, image view, text view, button.
            if (builder.getViewGroup() != null) {

                targets.add(builder.getViewGroup());

            } else if (builder.getImageView() != null) {

                targets.add(builder.getImageView());

            } else if (builder.getTextView() != null) {

                targets.add(builder.getTextView());

            } else if (builder.getButton() != null) {

                targets.add(builder.getButton());
            }
        }

        init(context, visible);
    }

    private void init(Context context, boolean visible) {

        this.context = context;
        this.visible = visible;
        steps = new ArrayList<>();
        current = new ViewAnimatorFactory.AnimationStep();
    }

    public void cancelAll() {

        // targets must be set first, because the loop itself sits outside the try.
        for (int i = 0; i < targets.size(); i++) {

            // A try per target, so an exception on one view is printed and the remaining views are
            // still handled.
            try {

                targets.get(i).clearAnimation();

                if (targets.get(i).getAnimation() != null) {

                    targets.get(i).getAnimation().cancel();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public boolean isRunning() {

        int i = 0;

        // Checks committed steps only; a step that has not been committed never counts as running.
        while (i < steps.size()) {

            if (steps.get(i).getAnimationSet().hasStarted() &&
                !steps.get(i).getAnimationSet().hasEnded()) {

                return true;
            }

            i++;
        }

        return false;
    }

    protected void addCurve(float startx, float endx, float starty, float endy) {

        // translatePercent takes start and end pairs like addMove; the end pair becomes the new
        // currentX and currentY.
        current.setTranslateAnimation(AnimationTargets.NONE_TARGET, AnimationFactory.translate().translatePercent(startx, endx, starty, endy));
        currentX = endx;
        currentY = endy;
    }

    protected void addPosition(float x, float y) {

        // The new position is stored as given, so a following addRelativeMove starts from x and y.
        current.setTranslateAnimation(AnimationTargets.NONE_TARGET, AnimationFactory.translate().translateFromOrigin(x, y));
        currentX = x;
        currentY = y;
    }

    protected void addAlpha(float start, float end) {

        // Percent to fraction, so 100 to 0 fades from 1f to 0f.
        current.setAlphaAnimation(AnimationTargets.NONE_TARGET, new AlphaAnimation(start / 100, end / 100));
    }

    protected void finishLastStep() {

        if (steps.size() > 0) {

            // Lets the last committed step drop its end state when it finishes; does nothing when
            // no step has been committed.
            steps.get(steps.size() - 1).getAnimationSet().setFillEnabled(true);
            steps.get(steps.size() - 1).getAnimationSet().setFillAfter(false);
        }
    }

    public void setDelay(double offset) {

        // Sets the start offset on the step being built, so it must come before commitStep.
        current.setStartOffset(offset);
    }

    protected void addRotation(float dx, float dy) {

        // The rotation is stored through setTranslateAnimation and does not change currentX or
        // currentY.
        current.setTranslateAnimation(AnimationTargets.NONE_TARGET, AnimationFactory.rotate().rotateAroundCenter(dx, dy));
    }

    protected void addScale(float start, float end) {

        // Uniform scale about the centre: start 100 and end 150 grow the view from 1.0 to 1.5.
        current.setScaleAnimation(
            AnimationTargets.NONE_TARGET,
            new ScaleAnimation(
                start / 100, end / 100,
                start / 100, end / 100,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    protected void addRelativeMove(float rx, float ry) {

        // Chains from the last end point: at currentX 10, rx 5 moves from 10 to 15 and leaves
        // currentX at 15.
        float startx = currentX;
        float starty = currentY;
        float endx = currentX + rx;
        float endy = currentY + ry;

        current.setTranslateAnimation(AnimationTargets.NONE_TARGET, AnimationFactory.translate().move(startx, endx, starty, endy));
        currentX = endx;
        currentY = endy;
    }

    protected void addMove(float startx, float endx, float starty, float endy) {

        current.setTranslateAnimation(AnimationTargets.NONE_TARGET, AnimationFactory.translate().move(startx, endx, starty, endy));
        currentX = endx;
        currentY = endy;
    }

    protected void addRelativeScroll(float rx, float ry) {

        // Same arithmetic as addRelativeMove, but recorded under TARGET_MOVE instead of
        // NONE_TARGET.
        float startx = currentX;
        float starty = currentY;
        float endx = currentX + rx;
        float endy = currentY + ry;

        current.setTranslateAnimation(AnimationTargets.TARGET_MOVE, AnimationFactory.translate().move(startx, endx, starty, endy));
        currentX = endx;
        currentY = endy;
    }

    public void commitStep(double duration) {

        current.applyDuration(duration);
        // fillAfter true keeps the final values of each committed step; finishLastStep can turn
        // that off for the last one.
        current.getAnimationSet().setFillEnabled(true);
        current.getAnimationSet().setFillAfter(true);
        steps.add(current);
        current = new ViewAnimatorFactory.AnimationStep();
    }

    public void assignTargets(Context context, ViewAnimationFactory.AnimatedViewBuilder... builders) {

        this.context = context;
        targets = new ArrayList<>();

        for (ViewAnimationFactory.AnimatedViewBuilder builder : builders) {

            if (!visible) {

                builder.show();
            }

            // Unlike assignTargetsSimple, every non-null view of a builder is added, so a builder
            // holding both an image view and a text view yields two targets.
            if (builder.getViewGroup() != null) {

                targets.add(builder.getViewGroup());
            }

            if (builder.getImageView() != null) {

                targets.add(builder.getImageView());
            }

            if (builder.getTextView() != null) {

                targets.add(builder.getTextView());
            }

            if (builder.getButton() != null) {

                targets.add(builder.getButton());
            }
        }
    }

    public void assignViews(Context context, View... views) {

        this.context = context;
        targets = new ArrayList<>();

        for (View view : views) {

            if (!visible) {

                view.setVisibility(View.VISIBLE);
            }

            targets.add(view);
        }
    }

    public void assignTargetsSimple(Context context, ViewAnimationFactory.AnimatedViewBuilder... builders) {

        this.context = context;
        targets = new ArrayList<>();

        for (ViewAnimationFactory.AnimatedViewBuilder builder : builders) {

            if (!visible) {

                builder.show();
            }

            // Adds at most one view per builder, the first non-null in the order view group, image
            // view, text view, button.
            if (builder.getViewGroup() != null) {

                targets.add(builder.getViewGroup());

            } else if (builder.getImageView() != null) {

                targets.add(builder.getImageView());

            } else if (builder.getTextView() != null) {

                targets.add(builder.getTextView());

            } else if (builder.getButton() != null) {

                targets.add(builder.getButton());
            }
        }
    }
}

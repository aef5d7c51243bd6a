/*
 * Builds a frame-by-frame AnimationDrawable from drawable resources and plays it as a view's
 * background. create returns a builder, and frames are added with per-frame durations kept in a
 * parallel list of milliseconds. One of the attach methods then sets the drawable on the view and
 * posts its start. attachWithCallback also starts a delay timer for the summed frame durations and
 * calls the listener once when it fires. reset clears the frames and detaches from the view so the
 * builder can be refilled.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lib.with.util.ResourceHelperFactory;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.util.HandlerTimerFactory.DelayTimer.DelayCallback;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class FrameAnimation {

    private FrameAnimation() {

    }

    public static FrameAnimationBuilder create(Context context) {
        return new FrameAnimationBuilder(context);
    }

    public static class FrameAnimationBuilder {

        private Context context;
        private AnimationDrawable animation;
        /**
         * Milliseconds per added frame, in the same order as the drawable's frames; only frames
         * that loaded are recorded.
         */
        private ArrayList<Integer> durations = new ArrayList<Integer>();
        private Runnable startRunnable;
        private FrameListener listener;
        private View view;

        /**
         * Private constructor to prevent instantiation from outside
         */
        private FrameAnimationBuilder(Context context) {
            animation = new AnimationDrawable();
            this.context = context;
            // Posted to the view rather than run directly, so start happens on the view's message
            // queue after the background is set.
            startRunnable = new Runnable() {

                @Override
                public void run() {
                    if (animation != null) {
                        animation.start();
                    }
                }

            };
        }

        /**
         * Builds the animation and attaches it to the given View
         */
        private FrameAnimationBuilder attachTo(View view, boolean oneShot) {
            this.view = view;
            // The flag is inverted into setOneShot: attachView passes false and so plays once,
            // while attachAndLoop passes true and so repeats.
            animation.setOneShot(!oneShot);
            // Stopping and selecting frame 0 makes a re-attach begin from the first frame.
            animation.stop();
            animation.selectDrawable(0);
            view.setBackgroundDrawable(animation);
            view.post(startRunnable);
            return this;
        }

        private FrameAnimationBuilder attachWithListener(View view, boolean oneShot, FrameListener listener) {
            this.listener = listener;
            attachTo(view, oneShot);

            // Total play time of one pass, e.g. three frames of 0.1 s give 300 ms.
            int duration = 0;
            for (int i = 0; i < durations.size(); i++) {
                duration += durations.get(i);
            }
            HandlerTimerFactory.delayTimerMillis(duration).setCallback(
                    new DelayCallback() {

                        @Override
                        public void onFinish() {
                            // Always reports index 0, once per timer rather than once per frame.
                            notifyFinished(0);
                        }
                    });

            return this;
        }

        /**
         * Adds a frame to the animation
         * 
         * @param drawableResourceId resource id
         * @param durationInSeconds duration the frame is visible
         */
        public FrameAnimationBuilder addFrame(int drawableResourceId, double durationInSeconds) {
            addDrawableFrame(drawableResourceId, durationInSeconds);
            return this;
        }

        /**
         * At least one frame must already be added, or get(-1) throws. Every id reuses the most
         * recent duration, which stays the same through the loop because each added frame copies
         * it.
         */
        public FrameAnimationBuilder addFramesLastDuration(int... drawableResourceIds) {
            for (int id : drawableResourceIds) {
                addDrawableFrame(id, durations.get(durations.size() - 1) / 1000.0);
            }
            return this;
        }

        /**
         * Same as addFramesLastDuration: each id reuses the most recent duration and needs a prior
         * frame.
         */
        public FrameAnimationBuilder addFramesSameDuration(int... drawableResourceIds) {
            for (int id : drawableResourceIds) {
                addDrawableFrame(id, durations.get(durations.size() - 1) / 1000.0);
            }
            return this;
        }

        /**
         * Looks up names by suffix, e.g. name "walk" with 1 to 3 gives walk1, walk2 and walk3.
         * Both ends are inclusive, and a fromSuffix above toSuffix adds no frames.
         */
        public FrameAnimationBuilder addNamedFrames(String name, int fromSuffix, int toSuffix, double durationInSeconds) {
            for (int i = fromSuffix; i <= toSuffix; i++) {
                addDrawableFrame(ResourceHelperFactory.getHelper(context).getDrawableId(name + i), durationInSeconds);
            }
            return this;
        }

        /**
         * Converts seconds to whole milliseconds by truncation, e.g. 0.0333 s becomes 33 ms.
         */
        private void addDrawableFrame(int drawableResourceId, double durationInSeconds) {
            Drawable image = null;
            try {
                image = context.getResources().getDrawable(drawableResourceId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (image != null) {
                durations.add((int) (durationInSeconds * 1000));
                animation.addFrame(image, durations.get(durations.size() - 1));
            }
        }

        public FrameAnimationBuilder reset() {
            durations.clear();
            if (animation != null) {
                animation.stop();
                // A new drawable replaces the old one, so a later attach uses only frames added
                // after reset.
                animation = new AnimationDrawable();
            }
            if (view != null) {
                // Removing the pending start stops the old drawable from starting after reset.
                view.removeCallbacks(startRunnable);
                view.setBackgroundDrawable(null);
                view.post(null);
            }
            return this;
        }

        // attach
        public FrameAnimationBuilder attachView(View view) {
            return attachTo(view, false);
        }

        public FrameAnimationBuilder attachWithCallback(View view, FrameListener listener) {
            return attachWithListener(view, false, listener);
        }

        public FrameAnimationBuilder attachAndLoop(View view) {
            return attachTo(view, true);
        }

        public FrameAnimationBuilder attachToHolder(ViewAnimationFactory.AnimatedViewBuilder view) {
            return attachTo(view.getViewGroup(), true);
        }

        public static interface FrameListener {
            public void onFrame(int index);

        }

        private void notifyFinished(int index) {
            if (listener != null) {
                listener.onFrame(index);
            }
        }
    }

}

/*
 * Fills a container with 250 particle views and animates each one out to a random offset. get
 * returns a new Emitter on each call. The shared ParticleHelper only provides the outer instance
 * that the inner Emitter class needs. setView must come before the other calls. createParticles
 * clears the container at once and fills it after its delay. animate shows the container after its
 * own delay and animates whatever particles exist by then, so its delay should be longer than the
 * one given to createParticles.
 */
package com.comm.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.comm.anim.TransitionAnim;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.vtil.CodeTable;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class ParticleHelper {

    /**
     * Created lazily on the first get.
     */
    private static ParticleHelper instance;

    private ParticleHelper() {
    }

    private Emitter createEmitter(Context context) {
        return new Emitter(context);
    }

    public static Emitter get(Context context) {
        if (instance == null) {
            instance = new ParticleHelper();
        }

        return instance.createEmitter(context);
    }

    public class Emitter {
        private Context context;
        private ViewAnimationFactory.AnimatedViewBuilder view;
        private ArrayList<View> particles;
        private int maxX, maxY;

        private Emitter(Context context) {
            this.context = context;
        }

        /**
         * Returns -val or val depending on oneIn(2), e.g. 300 gives -300 or 300.
         */
        private int signed(int val) {
            return RandomUtil.getGenerator().oneIn(2) ? -val : val;
        }

        public Emitter setView(ViewAnimationFactory.AnimatedViewBuilder view) {
            this.view = view;

            return this;
        }

        /**
         * Requires setView first.
         */
        public void hide() {
            view.hide();
        }

        public Emitter createParticles(double delayInSeconds) {
            // Old particles are removed right away, not after the delay.
            if (view != null) {
                view.hide().getViewGroup().removeAllViews();
            }

            HandlerTimerFactory.delayTimerSeconds(delayInSeconds).setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                @Override
                public void onFinish() {
                    // Fixed bound of 2000 for end offsets, not taken from the container size.
                    maxX = 2000;
                    maxY = 2000;

                    particles = new ArrayList<View>();
                    // One params object, toPx(40) square, is shared by all 250 particles.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CodeTable.getResolver(context).toPx(40), CodeTable.getResolver(context).toPx(40));

                    for (int i = 0; i < 250; i++) {
                        Button tv = new Button(context);
                        tv.setLayoutParams(params);

                        // oneIn(3) picks fire_light30; otherwise oneIn(2) picks fire_light20 or
                        // fire_light10.
                        tv.setBackgroundResource(RandomUtil.getGenerator().oneIn(3) ? R.drawable.fire_light30 : (RandomUtil.getGenerator().oneIn(2) ? R.drawable.fire_light20 : R.drawable.fire_light10));
                        tv.setVisibility(View.INVISIBLE);

                        view.getViewGroup().addView(tv);
                        particles.add(tv);
                    }
                }
            });

            return this;
        }

        public Emitter animate(double delayInSeconds) {
            HandlerTimerFactory.delayTimerSeconds(delayInSeconds).setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                @Override
                public void onFinish() {
                    // The container is shown even when no particles exist yet.
                    view.show();;

                    // Still null if createParticles has not run its callback yet, e.g. when this
                    // delay is shorter than that one.
                    if (particles == null) {
                        return;
                    }

                    int peakScale;
                    double delay, stepDuration;
                    int rEx, rEy;
                    int sSx, sSy, sEx, sEy;
                    for (int i = 0; i < particles.size(); i++) {
                        // Per particle: peak scale between 30 and 120, start delay 0 to 1, step
                        // duration 1 to 3, and end offsets from nextWeighted up to the 2000 bound,
                        // each given a random sign.
                        peakScale = RandomUtil.getGenerator().nextIntBetween(30, 120);
                        delay = RandomUtil.getGenerator().nextDouble(0, 1);
                        stepDuration = RandomUtil.getGenerator().nextDouble(1, 3);
                        rEx = RandomUtil.getGenerator().nextWeighted(0, maxX, 3);
                        rEy = RandomUtil.getGenerator().nextWeighted(0, maxY, 3);
                        sEx = signed(rEx);
                        sEy = signed(rEy);
                        // signed(0) is always 0, so every particle starts at offset 0.
                        sSx = signed(0);
                        sSy = signed(0);

                        TransitionAnim.create(context).animateViewMoveFadeScaleInThenOut(particles.get(i), delay, stepDuration, 0, sEx, sEy, sSx, sSy, peakScale, null);
                    }
                }
            });

            return this;
        }
    }

}

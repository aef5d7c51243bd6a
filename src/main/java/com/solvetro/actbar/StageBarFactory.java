/*
 * Shows the current stage on the game bar and, when stage select is enabled in AppConfig, opens
 * StageAct for a result on tap. refresh labels the button as "St." plus the current stage level
 * from StageManager, so it must be called again after the stage changes.
 */
package com.solvetro.actbar;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.base.cont.AppConfig;
import com.comm.init.TypefaceManager;
import com.solvetro.score.StageManager;
import com.brivodor.stage.StageAct;
import com.lib.view.views.ViewParams;
import com.lib.with.util.ActivityLauncher;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class StageBarFactory {

    private StageBarFactory() {
    }

    public static StageBarFactory.StageBarView create(Context context, ViewGroup parent) {
        return new StageBarFactory.StageBarView(context, parent);
    }

    public static class StageBarView extends ViewParams {

        AnimatedViewBuilder stageButton;
        StageBarListener listener;

        private StageBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);

            stageButton = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groStage);
            // The flag is read once, here, so changing it later does not add or remove the click
            // handler on an existing view.
            if(AppConfig.stageSelectEnabled) {
                stageButton.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener() {
                    @Override
                    public void onClick2() {
                        // Started for a result with request code 1, and the bar's listener is not
                        // involved in this path.
                        ActivityLauncher.getLauncher(context, new Intent(context, StageAct.class))
                            .startForResult(1);
                    }
                });
            }

            TypefaceManager.getHolder(context).apply(stageButton);
        }

        private void dispatchClick(int id) {
            if(listener!=null) {
                listener.onClick(id);
            }
        }

        public StageBarFactory.StageBarView setListener(StageBarListener listener) {
            this.listener = listener;
            return this;
        }

        public StageBarFactory.StageBarView refresh() {
            // For example, stage level 7 gives "St.7". The constructor sets no text, so refresh is
            // needed for the first label.
            stageButton.setTextViewText("St."+ StageManager.getInstance(context).getCurrentStage().getStageLevel());
            return this;
        }

        public interface StageBarListener {
            void onClick(int id);
        }
    }
}

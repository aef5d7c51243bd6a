/*
 * Hosts the game screen. At creation it marks the result for the caller, shows the game layout and
 * places the controller's fragment into `frameBody`. Back, pause and resume are forwarded to
 * `GameController`, and `onLoad` asks it to bind the event flow.
 */
package com.solvetro.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivodor.sound.SoundManager;
import com.comm.adview.InAppPurchaseManager;
import com.lib.frag.parent.StatefulFragment;
import com.mcu.game.word.remind.free.R;

public class GameAct extends StatefulFragment {
    private GameController controller;
    private static int sessionCount = 1;

    @Override
    public void onInit() {
        // Sounds are loaded at init so later panels can play them by name.
        SoundManager.getInstance(this).loadSounds();
    }

    @Override
    protected void onPause() {
        super.onPause();
        controller.pauseGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.resumeGame();
    }

    @Override
    public void onBackPressed() {
        controller.handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The OK result with `resultRefresh` is set before anything else, so the caller receives
        // it however the screen is left.
        setResult(RESULT_OK, new Intent().putExtra("resultRefresh", true));
        setContentView(R.layout.a_act_body_adview);
        navigator.setBackgroundResource2(appContext, R.id.layAct, R.drawable.game_back);
        // The controller has to exist before `onLoad`, `onPause`, `onResume` and `onBackPressed`,
        // since each of them dereferences it.
        controller = new GameController(appContext);
        navigator.replace(R.id.frameBody, controller.createFragment());
        InAppPurchaseManager.getInstance(appContext).purchase(navigator);
    }

    @Override
    public Context resolveContext() {
        return this;
    }

    @Override
    public void onLoad() {
        controller.bindEvents();
    }

    @Override
    public void onResult(int requestCode) {
    }
}

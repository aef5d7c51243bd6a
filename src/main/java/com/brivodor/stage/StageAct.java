/*
 * Hosts the stage selection screen. On creation it reports a refresh result, lays out the screen
 * and puts a StagePage fragment into the body frame; onInit loads sounds. Load, pause and resume
 * are forwarded to that page, and because they dereference stagePage they rely on onCreate having
 * run first.
 */
package com.brivodor.stage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivodor.sound.SoundManager;
import com.comm.adview.InAppPurchaseManager;
import com.lib.frag.parent.StatefulFragment;
import com.mcu.game.word.remind.free.R;

public class StageAct extends StatefulFragment {

    public static int sCounter = 1;

    private StagePage stagePage;

    @Override
    public Context resolveContext() {
        return this;
    }

    @Override
    public void onInit() {
        SoundManager.getInstance(this).loadSounds();
    }

    @Override
    public void onLoad() {
        stagePage.refresh();
    }

    @Override
    public void onResult(int result) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so the caller receives RESULT_OK with resultRefresh true
        // unless a later setResult replaces it.
        setResult(RESULT_OK, new Intent().putExtra("resultRefresh", true));

        setContentView(R.layout.a_act_body_adview);

        navigator.setBackgroundResource2(appContext, R.id.layAct, R.drawable.game_back);
        stagePage = new StagePage(appContext);
        navigator.replace(R.id.frameBody, stagePage.buildFragment());

        InAppPurchaseManager.getInstance(appContext)
                .purchase(navigator);

    }

    @Override
    protected void onPause() {
        super.onPause();
        stagePage.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stagePage.resume();
    }
}

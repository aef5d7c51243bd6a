/*
 * Hosts the word-meaning screen. onCreate sets the ad-view layout and the game background, puts
 * the WordMeanFragment content into the body frame and starts the purchase flow. The lifecycle
 * callbacks forward to that fragment, so it must exist before onPause, onResume or onLoad run.
 * onInit loads the shared sound pools.
 */
package com.brivodor.sim;

import android.content.Context;
import android.os.Bundle;

import com.brivodor.sound.SoundManager;
import com.comm.adview.InAppPurchaseManager;
import com.lib.frag.parent.StatefulFragment;
import com.lib.with.vtil.ColorPalettes;
import com.mcu.game.word.remind.free.R;

public class WordMeanAct extends StatefulFragment {
    public static int index = 1;

    private WordMeanFragment fragment;

    @Override
    public Context resolveContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_act_body_adview);
        navigator.setBackgroundColor2(appContext, R.id.layAct, ColorPalettes.colorResolver().getColor(appContext, R.color.game_back));

        // Created here and reused by every later callback; nothing else assigns it.
        fragment = new WordMeanFragment(appContext);
        navigator.replace(R.id.frameBody, fragment.createContent());

        InAppPurchaseManager.getInstance(appContext).purchase(navigator);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragment.pause();
    }

    @Override
    public void onResult(int resultCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.resume();
    }

    @Override
    public void onInit() {
        // Loads every effect pool into the shared SoundManager player, replacing any pools loaded
        // earlier.
        SoundManager.getInstance(this).loadSounds();
    }

    @Override
    public void onLoad() {
        fragment.reload();
    }
}

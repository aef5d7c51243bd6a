/*
 * Hosts the sound list screen. onCreate applies the theme background, puts the SoundFragment
 * content into the body frame and starts the purchase flow. onInit installs a done-callback that
 * does nothing, and onLoad rebinds the sound list. Both depend on the fragment created in
 * onCreate.
 */
package com.brivodor.sound;

import android.content.Context;
import android.os.Bundle;

import com.comm.adview.InAppPurchaseManager;
import com.solvetro.score.ThemeManager;
import com.lib.frag.parent.StatefulFragment;
import com.mcu.game.word.remind.free.R;

public class SoundAct extends StatefulFragment {
    private static int index = 1;

    private SoundFragment fragment;

    /**
     * Returns the activity itself as the context for the base class.
     */
    @Override
    public Context resolveContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_act_body_adview);
        navigator.setBackgroundColor2(appContext, R.id.layAct, ThemeManager.get(appContext).getBackgroundColor());

        fragment = new SoundFragment(appContext);
        navigator.replace(R.id.frameBody, fragment.createContent());

        InAppPurchaseManager.getInstance(appContext).purchase(navigator);
    }

    @Override
    public void onInit() {
        fragment.setCallback(new SoundFragment.OnSoundDoneListener() {
            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public void onResult(int resultCode) {

    }

    @Override
    public void onLoad() {
        fragment.reload();
    }
}

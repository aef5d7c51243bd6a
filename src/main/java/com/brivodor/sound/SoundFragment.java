/*
 * Wraps the sound list body in a fragment. createContent creates and binds SoundBodyFragment,
 * whose createView builds bodyView. onBinderReady then attaches a select listener, and reload
 * rebinds the list. Every method that touches bodyView needs createView to have run first.
 */
package com.brivodor.sound;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentBinder;
import com.mcu.game.word.remind.free.R;

public class SoundFragment extends FragmentBinder {

    private OnSoundDoneListener callback;

    private SoundBodyFragment bodyFragment;

    public SoundFragment(Context context) {
        super(context);
    }

    /**
     * Resets the adapter, then rebinds the same names through reload.
     */
    private void onSoundDone() {

        bodyFragment.bodyView.listAdapter.resetAdapter();
        reload();
    }

    @Override
    public void onBinderReady(Bundle bundle) {
        bodyFragment.bodyView.setListener(new SoundBodyFactory.SoundBodyView.OnSoundSelectListener() {
            @Override
            public void onSelect(int what) {
                // Only code 0 triggers a rebuild; every other code is ignored.
                if (what == 0) {
                    onSoundDone();
                }
            }
        });
    }

    public void setCallback(OnSoundDoneListener callback) {
        this.callback = callback;
    }

    public BaseFragment createContent() {
        return bind(bodyFragment = SoundBodyFragment.newInstance(context));
    }

    public void reload() {
        bodyFragment.bodyView.bindList();
    }

    public interface OnSoundDoneListener {
        void onDone();
    }

    public static class SoundBodyFragment extends BaseFragment {
        public SoundBodyFactory.SoundBodyView bodyView;

        public static SoundBodyFragment newInstance(Context context) {
            SoundBodyFragment soundBodyFragment = new SoundBodyFragment();
            // hostContext is set here so that createView can later use it to build bodyView.
            soundBodyFragment.hostContext = context;
            return soundBodyFragment;
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            View rootView = inflate(R.layout.a_body_linear);
            bodyView = SoundBodyFactory.create(hostContext, rootView);
            return rootView;
        }
    }
}

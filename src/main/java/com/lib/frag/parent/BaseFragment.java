/*
 * Fragment base that keeps the inflater, container and host references from the lifecycle, so
 * subclasses can inflate layouts without passing them around. Subclasses build their view in
 * createView. An optional callback runs when the activity is created, and onFinishing runs from
 * onPause once the host activity is finishing.
 */
package com.lib.frag.parent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Not read anywhere in this class.
     */
    public int defaultDelay = 50;

    public LayoutInflater inflater;
    public ViewGroup container;
    /**
     * Filled from getActivity in onCreateView only if still null, so a value assigned earlier is
     * kept.
     */
    public Context hostContext;
    public Activity hostActivity;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public BaseFragment.FragmentCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public interface FragmentCallback{
        void onCreated(Bundle savedInstanceState);
    }

    public void setCallback(FragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (hostContext == null) {
            hostContext = getActivity();
        }

        // The one-argument inflate helpers below read these fields, so they work only after
        // onCreateView has run.
        this.inflater = inflater;
        this.container = container;


        return createView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The callback runs before the superclass handler.
        if(this.callback!=null) this.callback.onCreated(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // onPause reads this field, so it relies on onAttach having run first.
        this.hostActivity = activity;
        super.onAttach(activity);
    }

    /**
     * Inflates without attaching to the container and then paints a solid color over the layout's
     * own background.
     */
    public View inflateWithColor(int id,int color) {
        View view = inflater.inflate(id, container, false);

        view.setBackgroundColor(color);

        return view;
    }

    public View inflateWithBackground(int id,int ui) {
        View view = inflater.inflate(id, container, false);

        view.setBackgroundResource(ui);

        return view;
    }

    public View inflate(int id) {
        return inflater.inflate(id, container, false);
    }

    public View inflate(int id, LayoutInflater inflater,
                        ViewGroup container) {
        return inflater.inflate(id, container, false);
    }

    @Override
    public void onPause() {

        super.onPause();

        if (hostActivity.isFinishing()) {
            onFinishing();
        }

    }

    // Hook called when the host activity is finishing
    public void onFinishing() {
    }


}

/*
 * Links a context-holding helper to a BaseFragment so that onBinderReady runs when the fragment's
 * activity-created callback fires. bind replaces any callback the fragment had and returns the
 * same fragment, ready to use in a transaction.
 */
package com.lib.frag.parent;

import android.content.Context;
import android.os.Bundle;

public abstract class FragmentBinder {

    public BaseFragment fragment;
    public Context context;

    public abstract void onBinderReady(Bundle savedInstanceState);
    public FragmentBinder(Context context) {
        this.context = context;
    }

    public BaseFragment bind(BaseFragment f){
        this.fragment = f;

        fragment.setCallback(new BaseFragment.FragmentCallback() {
            @Override
            public void onCreated(Bundle savedInstanceState) {
                onBinderReady(savedInstanceState);
            }
        });

        return fragment;
    }
}

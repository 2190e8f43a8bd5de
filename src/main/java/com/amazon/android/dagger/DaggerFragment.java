/*
 * Base fragment that constructs a DaggerFragmentModule for itself on each attach, before the
 * superclass handling, and exposes whatever module setInjectingModule last stored; onDetach drops
 * that reference so getInjectingModule returns null until the next attach.
 */
package com.amazon.android.dagger;

import android.app.Activity;
import android.app.Fragment;

/**
 * Fragment for use in using Dagger dependency injection
 */
public abstract class DaggerFragment extends Fragment implements DaggerInjectingProvider {
    private DaggerInjectingModule mModule;

    @Override
    public void onAttach(Activity activity) {
        new DaggerFragmentModule(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        mModule = null;
        super.onDetach();
    }

    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    public void setInjectingModule(DaggerInjectingModule module) {
        mModule = module;
    }
}

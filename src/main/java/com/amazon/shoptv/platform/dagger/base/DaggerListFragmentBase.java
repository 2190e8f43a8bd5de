/*
 * List fragment base that injects itself through DaggerAndroidUtil in onCreate and keeps the
 * injecting module behind the provider getter and setter.
 */
package com.amazon.shoptv.platform.dagger.base;

import android.app.ListFragment;
import android.os.Bundle;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;

/**
 * Dagger ListFragment.
 */
public class DaggerListFragmentBase extends ListFragment implements DaggerInjectingProvider {
    private DaggerInjectingModule mModule;

    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    @Override
    public void setInjectingModule(DaggerInjectingModule module) {
        mModule = module;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so the superclass's creation code already sees
        // injected fields.
        DaggerAndroidUtil.inject(this);

        super.onCreate(savedInstanceState);
    }
}

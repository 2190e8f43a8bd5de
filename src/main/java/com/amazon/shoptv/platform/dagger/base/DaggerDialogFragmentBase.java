/*
 * Dialog fragment base that injects itself through DaggerAndroidUtil in onCreate and keeps the
 * injecting module behind the provider getter and setter. Subclasses get empty onShow and onHide
 * hooks to override.
 */
package com.amazon.shoptv.platform.dagger.base;

import android.app.DialogFragment;
import android.os.Bundle;

import com.amazon.android.dagger.DaggerAndroidUtil;
import com.amazon.android.dagger.DaggerInjectingModule;
import com.amazon.android.dagger.DaggerInjectingProvider;
import com.amazon.shoptv.platform.FragmentLifecycle;

public abstract class DaggerDialogFragmentBase extends DialogFragment implements DaggerInjectingProvider, FragmentLifecycle {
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
        // Injecting before super.onCreate means the superclass's creation code already sees
        // injected fields.
        DaggerAndroidUtil.inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onShow() {
        // Override if desired
    }

    @Override
    public void onHide() {
        // Override if desired
    }
}

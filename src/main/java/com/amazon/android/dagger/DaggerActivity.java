/*
 * Base activity whose onCreate builds a DaggerActivityModule before the superclass runs; that
 * module injects the activity and stores itself through setInjectingModule, so getInjectingModule
 * returns it until onDestroy clears it back to null.
 */
package com.amazon.android.dagger;

import android.app.Activity;
import android.os.Bundle;

/**
 * DaggerActivity to base activities off of in order to use Dagger dependency injection
 */
public abstract class DaggerActivity extends Activity implements DaggerInjectingProvider {
    private DaggerInjectingModule mModule;

    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new DaggerActivityModule(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mModule = null;
        super.onDestroy();
    }

    @Override
    public void setInjectingModule(DaggerInjectingModule module) {
        mModule = module;
    }
}

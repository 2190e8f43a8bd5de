package com.amazon.android.dagger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver that is powered by Dagger.  You need to make sure that you have included
 * the appropriate manifest tag to leverage dependency injection on this.
 */
public abstract class DaggerBroadcastReceiver extends BroadcastReceiver implements DaggerInjectingProvider {
    private DaggerInjectingModule mModule;

    /**
     * Every broadcast builds a new module and re-injects the receiver. Subclasses overriding this
     * must call super first to be injected.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        new DaggerBroadcastReceiverModule(this, context);
    }

    @Override
    public DaggerInjectingModule getInjectingModule() {
        return mModule;
    }

    @Override
    public void setInjectingModule(DaggerInjectingModule module) {
        mModule = module;
    }
}

package com.amazon.android.dagger;

import android.app.Application;

import java.util.Collection;

/**
 * Application for setting up Dagger dependency injection.  This should be used as base for
 * application and needs to specify at a minimum, getApplicationModules.  If you support
 * activities, fragments, services, etc, then you should implement those methods as well.
 */
public abstract class DaggerApplication extends Application {
    private DaggerInjectingModule mModule;

    /**
     * Subclasses fill the passed collection. The empty defaults leave only the built-in module for
     * that scope.
     */
    public void getApplicationModules(Collection<DaggerModule> modules){}

    public void getActivityModules(Collection<DaggerModule> modules){}

    public void getFragmentModules(Collection<DaggerModule> modules){}

    public void getServiceModules(Collection<DaggerModule> modules){}

    @Override
    public void onCreate() {
        // Built before super.onCreate, so subclasses can use getInjectingModule right after their
        // super call.
        mModule = new DaggerApplicationModule(this);
        super.onCreate();
    }

    public final DaggerInjectingModule getInjectingModule() {
        return mModule;
    }
}

/*
 * Per-activity module that, when constructed, checks the activity, builds an injector from the
 * application's activity modules plus itself, injects the activity and registers itself on it; its
 * provider methods then hand out that activity as Activity and Context, along with the injector
 * itself.
 */
package com.amazon.android.dagger;

import android.app.Activity;
import android.content.Context;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = DaggerApplicationModule.class,
        library = true
)
public class DaggerActivityModule implements DaggerInjectingModule {
    private final Activity mActivity;
    private final DaggerInjector mInjector;

    DaggerActivityModule(Activity activity) {
        // Both checks guard the casts below; either failure throws before any field is set or any
        // injection happens.
        if (!(activity instanceof DaggerInjectingProvider)) {
            throw new IllegalArgumentException("Activity must implement DaggerInjectingModuleProvider");
        }
        if (!(activity.getApplication() instanceof DaggerApplication)) {
            throw new IllegalArgumentException("You cannot inject an activity created from a non-DaggerApplication");
        }
        mActivity = activity;
        List<DaggerModule> modules = new ArrayList<>();
        DaggerApplication application = (DaggerApplication) activity.getApplication();
        application.getActivityModules(modules);
        // Added after the application's modules so this module's Activity, Context and injector
        // bindings are in the list.
        modules.add(this);
        mInjector = new DaggerInjector(application.getInjectingModule(), modules);
        mInjector.inject(activity);
        ((DaggerInjectingProvider) activity).setInjectingModule(this);
    }

    @Provides
    @Singleton
    Context providesContext() {
        return mActivity;
    }

    @Provides
    @Singleton
    Activity providesActivity() {
        return mActivity;
    }

    @Override
    @Provides
    @Singleton
    public DaggerInjector getInjector() {
        return mInjector;
    }
}

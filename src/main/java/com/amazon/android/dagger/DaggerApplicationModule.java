/*
 * Application-level module built in DaggerApplication.onCreate: it gathers the application's
 * modules plus itself, obtains the root injector from DaggerRoot.start, injects the application
 * and then serves that application as Context and Application along with the injector.
 */
package com.amazon.android.dagger;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@dagger.Module(
        library = true
)
public class DaggerApplicationModule implements DaggerInjectingModule {
    private final Application mApplication;
    private final DaggerInjector mInjector;

    DaggerApplicationModule(DaggerApplication application) {
        mApplication = application;
        List<DaggerModule> modules = new ArrayList<>();
        application.getApplicationModules(modules);
        // Appended last so its own bindings join the application's modules in the root.
        modules.add(this);
        mInjector = DaggerRoot.start(modules);
        mInjector.inject(application);
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @Override
    @Provides
    @Singleton
    public DaggerInjector getInjector() {
        return mInjector;
    }
}

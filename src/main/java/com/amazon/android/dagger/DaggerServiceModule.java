/*
 * Creates a per-service injector that extends the application's object graph with the
 * application's service modules plus this module. It then injects the service and stores this
 * module on it. Before that, it checks that the service implements DaggerInjectingProvider and
 * runs in a DaggerApplication, and it blocks until DaggerRoot has been started.
 */
package com.amazon.android.dagger;

import android.app.Service;
import android.content.Context;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@dagger.Module(library = true)
public class DaggerServiceModule implements DaggerInjectingModule {
    private final DaggerInjector mInjector;
    private final Service mService;

    DaggerServiceModule(Service service) {
        if (!(service instanceof DaggerInjectingProvider)) {
            throw new IllegalArgumentException("Service must implement " +
                    "DaggerInjectingModuleProvider");
        }
        if (!(service.getApplication() instanceof DaggerApplication)) {
            throw new IllegalArgumentException("Service must be running in a DaggerApplication");
        }

        // Blocks until DaggerRoot.start has built the root graph. An interrupt is only logged, so
        // construction carries on.
        DaggerRoot.waitForStartup();
        mService = service;

        List modules = new ArrayList();
        DaggerApplication application = (DaggerApplication) mService.getApplication();
        application.getServiceModules(modules);
        // The application's service modules come first, and this module is added last.
        modules.add(this);

        mInjector = new DaggerInjector(application.getInjectingModule(), modules);
        mInjector.inject(mService);

        ((DaggerInjectingProvider) mService).setInjectingModule(this);
    }

    @Override
    @Provides @Singleton
    public DaggerInjector getInjector() {
        return mInjector;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return mService;
    }

    @Provides
    @Singleton
    Service providesService() {
        return mService;
    }
}

/*
 * Per-provider module created lazily from DaggerContentProvider.query when no module is set yet:
 * it checks the provider and its application, builds an injector from the application's service
 * modules plus itself, injects the provider and registers itself, then serves the provider, its
 * context and the injector.
 */
package com.amazon.android.dagger;

import android.content.ContentProvider;
import android.content.Context;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@dagger.Module(
        library = true
)
public class DaggerContentProviderModule implements DaggerInjectingModule {
    private final ContentProvider mContentProvider;
    private final DaggerInjector mInjector;

    DaggerContentProviderModule(ContentProvider contentProvider) {
        if ( !( contentProvider instanceof DaggerInjectingProvider ) ) {
            throw new IllegalArgumentException("ContentProvider must implement DaggerInjectingModuleProvider");
        }
        // Requires the provider to already have a context, since the application is found through
        // getContext().getApplicationContext().
        if ( !( contentProvider.getContext().getApplicationContext() instanceof DaggerApplication ) ) {
            throw new IllegalArgumentException("ContentProvider must be running in a DaggerApplication");
        }
        mContentProvider = contentProvider;
        List<DaggerModule> modules = new ArrayList<>();
        DaggerApplication application = (DaggerApplication) contentProvider.getContext().getApplicationContext();
        // Uses the same service module list as broadcast receivers, not a provider-specific one.
        application.getServiceModules(modules);
        modules.add(this);
        mInjector = new DaggerInjector(application.getInjectingModule(), modules);
        mInjector.inject(contentProvider);
        ((DaggerInjectingProvider)contentProvider).setInjectingModule(this);
    }

    @Provides
    @Singleton
    ContentProvider providesContentProvider() {
        return mContentProvider;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return mContentProvider.getContext();
    }

    @Override
    @Provides
    @Singleton
    public DaggerInjector getInjector() {
        return mInjector;
    }
}

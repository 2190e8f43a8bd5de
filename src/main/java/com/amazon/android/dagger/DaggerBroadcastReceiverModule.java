/*
 * Builds a per-receiver injector each time it is constructed from
 * DaggerBroadcastReceiver.onReceive: after checking the receiver and its application, it calls
 * DaggerRoot.waitForStartup, combines the application's service modules with itself, injects the
 * receiver and registers itself on it.
 */
package com.amazon.android.dagger;

import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@dagger.Module(
        library = true
)
public class DaggerBroadcastReceiverModule implements DaggerInjectingModule {
    private final BroadcastReceiver mReceiver;
    private final DaggerInjector mInjector;

    DaggerBroadcastReceiverModule(BroadcastReceiver receiver, Context context) {
        if ( !( receiver instanceof DaggerInjectingProvider ) ) {
            throw new IllegalArgumentException("BroadcastReceiver must implement DaggerInjectingModuleProvider");
        }
        // The application is reached through getApplicationContext of the passed context, since a
        // BroadcastReceiver has no application accessor of its own.
        if ( !( context.getApplicationContext() instanceof DaggerApplication ) ) {
            throw new IllegalArgumentException("BroadcastReceiver must be running in a DaggerApplication");
        }
        // Called before the application's injecting module is read below.
        DaggerRoot.waitForStartup();
        mReceiver = receiver;
        List<DaggerModule> modules = new ArrayList<>();
        DaggerApplication application = (DaggerApplication) context.getApplicationContext();
        application.getServiceModules(modules);
        modules.add(this);
        mInjector = new DaggerInjector(application.getInjectingModule(), modules);
        mInjector.inject(receiver);
        ((DaggerInjectingProvider)receiver).setInjectingModule(this);
    }

    @Provides
    @Singleton
    BroadcastReceiver providesBroadcastReceiver() {
        return mReceiver;
    }

    @Override
    @Provides
    @Singleton
    public DaggerInjector getInjector() {
        return mInjector;
    }
}

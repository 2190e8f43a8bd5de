/*
 * Adds this package's application and activity Dagger modules to the lists the base application
 * builds.
 */
package com.amazon.shoptv.client;

import com.amazon.android.dagger.DaggerModule;
import com.amazon.shoptv.application.ApplicationBase;

import java.util.Collection;

/**
 * Android application class adding the client Dagger modules.
 */
public class ClientApplication extends ApplicationBase {

    @Override
    public final void getApplicationModules(Collection<DaggerModule> modules) {
        // The base implementation runs first, so whatever it adds stays in the list and the client
        // module is appended after it.
        super.getApplicationModules(modules);
        ((Collection) modules).add(new ClientDaggerModules.Application());
    }

    @Override
    public final void getActivityModules(Collection<DaggerModule> modules) {
        // The same order applies here: inherited activity modules come first, then the client
        // activity module.
        super.getActivityModules(modules);
        ((Collection) modules).add(new ClientDaggerModules.Activity());
    }

}

package com.amazon.shoptv.client;

import com.amazon.shoptv.platform.dagger.DaggerInjectors;

/**
 * Dagger injection modules declared for the package.
 */
public final class ClientDaggerModules {

    /**
     * Application-level module.
     */
    @dagger.Module(
            addsTo = DaggerInjectors.Application.class,
            injects = ClientApplication.class
    )
    static class Application {
    }

    /**
     * Activity-level module.
     */
    @dagger.Module(
            addsTo = DaggerInjectors.Activity.class,
            injects = ClientLauncher.class
    )
    static class Activity {
    }

}

/*
 * Gives the injector ServiceRequestUtils instances through Dagger's Factory interface, taking each
 * one from ServicesModule.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.followservice.ServiceRequestUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory implementation takes care of instantiating a ServiceRequestUtils
 */
public final class ServicesModule_ProvidesServiceRequestUtilsFactory implements Factory<ServiceRequestUtils> {
    /**
     * Held for the factory's lifetime and consulted on every get() call.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesServiceRequestUtilsFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public ServiceRequestUtils get() {
        // Forwards the module's result; null is rejected with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.providesServiceRequestUtils(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    public static Factory<ServiceRequestUtils> create(final ServicesModule module) {
        return new ServicesModule_ProvidesServiceRequestUtilsFactory(module);
    }
}

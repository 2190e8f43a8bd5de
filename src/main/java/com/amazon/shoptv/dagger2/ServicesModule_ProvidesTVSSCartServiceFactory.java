/*
 * Wraps ServicesModule's TVSSCartService provider in Dagger's Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates the TVSSCartService instance
 */
public final class ServicesModule_ProvidesTVSSCartServiceFactory implements Factory<TVSSCartService> {

    /**
     * The module that supplies every TVSSCartService.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesTVSSCartServiceFactory (final ServicesModule module) {
        this.module = module;
    }

    @Override
    public TVSSCartService get() {
        // Delegates to the module on each call with nothing cached here; null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesTVSSCartService(), "Cannot return null from a" +
            " non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<TVSSCartService> create (final ServicesModule module) {
        return new ServicesModule_ProvidesTVSSCartServiceFactory(module);
    }
}

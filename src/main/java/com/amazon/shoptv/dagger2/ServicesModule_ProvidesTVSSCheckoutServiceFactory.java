/*
 * Supplies TVSSCheckoutService to Dagger through the Factory interface by forwarding each get() to
 * ServicesModule.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates the TVSSCheckoutService instance.
 */
public final class ServicesModule_ProvidesTVSSCheckoutServiceFactory implements Factory<TVSSCheckoutService> {

    private final ServicesModule module;

    public ServicesModule_ProvidesTVSSCheckoutServiceFactory (final ServicesModule module) {
        this.module = module;
    }

    @Override
    public TVSSCheckoutService get() {
        // Returns the module's instance as is; a null return throws NullPointerException carrying
        // this message rather than reaching the injector.
        return Preconditions.checkNotNull(module.providesTVSSCheckoutService(), "Cannot return null from a" +
            " non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, returning the factory typed as Factory<TVSSCheckoutService>.
     */
    public static Factory<TVSSCheckoutService> create (final ServicesModule module) {
        return new ServicesModule_ProvidesTVSSCheckoutServiceFactory(module);
    }
}

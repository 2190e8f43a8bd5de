/*
 * Supplies TVSSAmazonLiveService to Dagger through the Factory interface, delegating every get()
 * to ServicesModule.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates the TVSSAmazonLiveService instance.
 */
public final class ServicesModule_ProvidesTVSSAmazonLiveServiceFactory
    implements Factory<TVSSAmazonLiveService> {

    /**
     * Source of each instance; final and set only in the constructor.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesTVSSAmazonLiveServiceFactory (final ServicesModule module) {
        this.module = module;
    }

    @Override
    public TVSSAmazonLiveService get() {
        // Passes the module's instance through; whether it is shared across calls is up to the
        // module, and null throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesTVSSAmazonLiveService(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TVSSAmazonLiveService> create (final ServicesModule module) {
        return new ServicesModule_ProvidesTVSSAmazonLiveServiceFactory(module);
    }
}

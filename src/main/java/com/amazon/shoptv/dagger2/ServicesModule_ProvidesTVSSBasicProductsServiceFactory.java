/*
 * Adapts ServicesModule's TVSSBasicProductsService provider to Dagger's Factory, so the injector
 * requests the service via get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates the TVSSBasicProductsService instance
 */
public final class ServicesModule_ProvidesTVSSBasicProductsServiceFactory
    implements Factory<TVSSBasicProductsService> {

    private final ServicesModule module;

    public ServicesModule_ProvidesTVSSBasicProductsServiceFactory (final ServicesModule module) {
        this.module = module;
    }

    @Override
    public TVSSBasicProductsService get() {
        // No instance is held here; every call goes to the module, and a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesTVSSBasicProductsService(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, typed as Factory<TVSSBasicProductsService>.
     */
    public static Factory<TVSSBasicProductsService> create (final ServicesModule module) {
        return new ServicesModule_ProvidesTVSSBasicProductsServiceFactory(module);
    }
}

/*
 * Bridges ServicesModule's SimilarItemsService provider to Dagger's Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.SimilarItemsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates SimilarItemsService.
 */
public final class ServicesModule_ProvidesSimilarItemsServiceFactory implements
    Factory<SimilarItemsService> {

    private final ServicesModule module;

    public ServicesModule_ProvidesSimilarItemsServiceFactory (final ServicesModule module) {
        this.module = module;
    }

    @Override
    public SimilarItemsService get() {
        // Calls the module every time with no caching in this class; a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesSimilarItemsService(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, returning the factory typed as Factory<SimilarItemsService>.
     */
    public static Factory<SimilarItemsService> create (final ServicesModule module) {
        return new ServicesModule_ProvidesSimilarItemsServiceFactory(module);
    }

}

/*
 * Bridges ServicesModule's ProductService provider to Dagger's Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory implementation will take care of instantiating a ProductService instance.
 */
public final class ServicesModule_ProvidesProductServiceFactory implements Factory<ProductService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesProductServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public ProductService get() {
        // Every call goes to the module with nothing cached here; a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesProductService(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, returning the factory typed as
     * Factory<ProductService>.
     */
    public static Factory<ProductService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesProductServiceFactory(module);
    }
}

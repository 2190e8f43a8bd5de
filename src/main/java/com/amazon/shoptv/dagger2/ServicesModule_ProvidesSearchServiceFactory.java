/*
 * Supplies SearchService to Dagger by forwarding each get() to ServicesModule.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates a SearchService instance.
 */
public final class ServicesModule_ProvidesSearchServiceFactory implements Factory<SearchService> {

    /**
     * Fixed at construction; source of every SearchService handed out.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesSearchServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public SearchService get() {
        // A null result makes checkNotNull throw NullPointerException with this message; otherwise
        // the module's instance is returned as is.
        return Preconditions.checkNotNull(module.providesSearchService(), "Cannot return null from a" +
            " non-@Nullable @Provides method");
    }

    public static Factory<SearchService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesSearchServiceFactory(module);
    }
}

/*
 * Lets Dagger obtain TVSSBrowsingHistoryService through the Factory interface, with ServicesModule
 * producing each instance on request.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates the TVSSBrowsingHistoryService instance.
 */
public final class ServicesModule_ProvidesTVSSBrowsingHistoryServiceFactory
    implements Factory<TVSSBrowsingHistoryService> {

    /**
     * Set once by the constructor and read on every get() call.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesTVSSBrowsingHistoryServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public TVSSBrowsingHistoryService get() {
        // Forwards the module's result unchanged; a null result makes checkNotNull throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesTVSSBrowsingHistoryService(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new factory per call around the given module.
     */
    public static Factory<TVSSBrowsingHistoryService> create(
        final ServicesModule module) {
        return new ServicesModule_ProvidesTVSSBrowsingHistoryServiceFactory(module);
    }
}

/*
 * Wraps the ServicesModule method that supplies a DealsStatusUpdateService in Dagger's Factory
 * interface, so callers obtain the service through get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.DealsStatusUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the DealsStatusUpdateService instance.
 */
public final class ServicesModule_ProvidesDealsStatusUpdateServiceFactory implements Factory<DealsStatusUpdateService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesDealsStatusUpdateServiceFactory(
        final ServicesModule module) {
        this.module = module;
    }

    @Override
    public DealsStatusUpdateService get() {
        // Asks the module afresh on each call, with no caching here; a null result makes
        // checkNotNull throw NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providesDealsStatusUpdateService(), "Cannot return null from a" +
            " non-@Nullable @Provides method");
    }

    public static Factory<DealsStatusUpdateService> create(
        final ServicesModule module) {
        return new ServicesModule_ProvidesDealsStatusUpdateServiceFactory(module);
    }
}

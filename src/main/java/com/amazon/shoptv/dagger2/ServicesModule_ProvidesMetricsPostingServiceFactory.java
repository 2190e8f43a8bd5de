/*
 * Exposes ServicesModule's MetricsPostingService provider through Dagger's Factory interface, so
 * injection sites receive the service via get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.MetricsPostingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory implementation take care of instantiating a MetricsPostingService.
 */

public final class ServicesModule_ProvidesMetricsPostingServiceFactory implements Factory<MetricsPostingService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesMetricsPostingServiceFactory(final ServicesModule module){
        this.module = module;
    }


    @Override
    public MetricsPostingService get() {
        // Calls the module on every request with no caching in this class; a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesMetricsPostingService(), "Cannot return null from a non-@Nullable" +
                " @Provides method");

    }

    /**
     * Static helper equivalent to the constructor.
     */
    public static Factory<MetricsPostingService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesMetricsPostingServiceFactory(module);
    }
}

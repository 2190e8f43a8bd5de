/*
 * Exposes ServicesModule's DeliveryPromiseService provider as a Dagger Factory; get() delegates to
 * the module and rejects a null result.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.DeliveryPromiseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory implementation takes care of instantiating a DeliveryPromiseService.
 */
public final class ServicesModule_ProvidesDeliveryPromiseServiceFactory implements Factory<DeliveryPromiseService> {
    /**
     * Supplies every instance; the factory adds no state of its own.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesDeliveryPromiseServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public DeliveryPromiseService get() {
        return Preconditions.checkNotNull(module.providesDeliveryPromiseService(),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor that returns the same factory typed as
     * Factory<DeliveryPromiseService>.
     */
    public static Factory<DeliveryPromiseService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesDeliveryPromiseServiceFactory(module);
    }
}

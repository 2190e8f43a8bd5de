/*
 * Wraps ServicesModule's OrderService provider in Dagger's Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory implementation will take care of instantiating an OrderService
 */
public final class ServicesModule_ProvidesOrderServiceFactory implements Factory<OrderService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesOrderServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public OrderService get() {
        // Delegates each call to the module; the returned OrderService passes through unchanged,
        // while null throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesOrderService(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory on each call rather than reusing one.
     */
    public static Factory<OrderService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesOrderServiceFactory(module);
    }
}

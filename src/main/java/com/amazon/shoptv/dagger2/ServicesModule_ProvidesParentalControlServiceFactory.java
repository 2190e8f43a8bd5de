/*
 * Supplies ParentalControlService instances to Dagger through the Factory interface by delegating
 * to ServicesModule.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory implementation provides a ParentalControlService instance.
 */

public final class ServicesModule_ProvidesParentalControlServiceFactory implements Factory<ParentalControlService> {
    /**
     * Provider of every instance; final, so it cannot change after construction.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesParentalControlServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public ParentalControlService get() {
        // The module decides whether instances are shared; this method only forwards the result
        // and throws NullPointerException with this message when it is null.
        return Preconditions.checkNotNull(module.providesParentalControlService(), "Cannot return null from a" +
                " non-@Nullable @Provides method");
    }

    public static Factory<ParentalControlService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesParentalControlServiceFactory(module);
    }
}

/*
 * Exposes ServicesModule's SushiService provider through Dagger's Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.SushiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates the SushiService.
 */
public final class ServicesModule_ProvidesSushiServiceFactory implements Factory<SushiService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesSushiServiceFactory(final ServicesModule module){
        this.module = module;
    }

    @Override
    public SushiService get() {
        // Each call reaches the module; a null result throws NullPointerException with this
        // message instead of being returned.
        return Preconditions.checkNotNull(module.providesSushiService(), "Cannot return null from a non-@Nullable" +
            " @Provides method");
    }

    /**
     * Static route to the constructor; builds a new factory per call.
     */
    public static Factory<SushiService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesSushiServiceFactory(module);
}
}

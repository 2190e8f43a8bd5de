/*
 * Adapts ServicesModule's PiPVideoService provider to Dagger's Factory, letting the injector
 * request the service through get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.PiPVideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates a PiPVideoService.
 */
public final class ServicesModule_ProvidesPiPVideoServiceFactory implements Factory<PiPVideoService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesPiPVideoServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public PiPVideoService get() {
        // Forwards to the module on every call; a null result is turned into a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providesPiPVideoService(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    /**
     * Static route to the same constructor.
     */
    public static Factory<PiPVideoService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesPiPVideoServiceFactory(module);
    }

}

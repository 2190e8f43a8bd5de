/*
 * Gives Dagger a Factory for PMRContentService whose get() delegates to ServicesModule's
 * providesPmrContentService.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that provides a PMRContentService instance.
 */
public final class ServicesModule_ProvidesPmrContentServiceFactory implements Factory<PMRContentService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesPmrContentServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public PMRContentService get() {
        // No caching here; each call reaches the module, and a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesPmrContentService(), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static Factory<PMRContentService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesPmrContentServiceFactory(module);
    }
}

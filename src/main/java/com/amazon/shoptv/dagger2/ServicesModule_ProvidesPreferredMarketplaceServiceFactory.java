/*
 * Lets the injector obtain PreferredMarketplaceService through Dagger's Factory interface, with
 * ServicesModule producing each instance.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides an instance of PreferredMarketplaceService.
 */
public final class ServicesModule_ProvidesPreferredMarketplaceServiceFactory
    implements Factory<PreferredMarketplaceService> {
    /**
     * Set once by the constructor and read on each get() call.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesPreferredMarketplaceServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public PreferredMarketplaceService get() {
        // Passes the module's result through unchanged; if it is null, checkNotNull throws
        // NullPointerException with this message instead.
        return Preconditions.checkNotNull(module.providesPreferredMarketplaceService(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    public static Factory<PreferredMarketplaceService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesPreferredMarketplaceServiceFactory(module);
    }
}

/*
 * Hands Dagger a Factory that obtains LiveTVContentService instances from ServicesModule on
 * demand.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
* Factory that provides a LiveTVContentService instance.
*/
public final class ServicesModule_ProvidesLiveTVContentServiceFactory implements Factory<LiveTVContentService> {
    /**
     * Source of each instance; fixed at construction.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesLiveTVContentServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public LiveTVContentService get() {
        // Delegates to the module and passes the result through, throwing NullPointerException
        // with this message if it is null.
        return Preconditions.checkNotNull(module.providesLiveTVContentService(), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    public static Factory<LiveTVContentService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesLiveTVContentServiceFactory(module);
    }
}

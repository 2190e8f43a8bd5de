/*
 * Wraps ServicesModule's RelatedVideosService provider in Dagger's Factory interface so the
 * service can be requested through get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.RelatedVideosService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory creates an instance of RelatedVideosService.
 */
public final class ServicesModule_ProvidesRelatedVideosServiceFactory implements Factory<RelatedVideosService> {

    private final ServicesModule module;

    public ServicesModule_ProvidesRelatedVideosServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public RelatedVideosService get() {
        // Delegates to the module on each call; whether the same instance comes back depends on
        // the module, and null throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesRelatedVideosService(), "Cannot return null from a" +
            " non-@Nullable @Provides method");
    }

    public static Factory<RelatedVideosService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesRelatedVideosServiceFactory(module);
    }
}

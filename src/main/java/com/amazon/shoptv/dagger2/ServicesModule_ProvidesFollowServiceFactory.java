/*
 * Bridges ServicesModule's FollowService provider method to Dagger's Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.followservice.FollowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory creates an instance of FollowService.
 */
public final class ServicesModule_ProvidesFollowServiceFactory implements Factory<FollowService> {

    /**
     * Set once in the constructor and never reassigned.
     */
    private final ServicesModule module;

    public ServicesModule_ProvidesFollowServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public FollowService get() {
        // Each call reaches the module; if it returns null, a NullPointerException with this
        // message is thrown instead of handing null to the caller.
        return Preconditions.checkNotNull(module.providesFollowService(), "Cannot return null from a" +
            " non-@Nullable @Provides method");
    }

    public static Factory<FollowService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesFollowServiceFactory(module);
    }
}

/*
 * Supplies an AmazonFollowService to Dagger through the Factory interface, taking each instance
 * from the module's providesFollowServiceTransportManager method.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.followservice.AmazonFollowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory creates an instance of AmazonFollowService.
 */
public final class ServicesModule_ProvidesFollowServiceTransportManagerFactory
    implements Factory<AmazonFollowService> {

    private final ServicesModule module;

    public ServicesModule_ProvidesFollowServiceTransportManagerFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public AmazonFollowService get() {
        // Returns whatever providesFollowServiceTransportManager yields, unchanged; a null result
        // throws NullPointerException with this message instead.
        return Preconditions.checkNotNull(module.providesFollowServiceTransportManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor; each call builds a new factory around the given
     * module.
     */
    public static Factory<AmazonFollowService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesFollowServiceTransportManagerFactory(module);
    }
}

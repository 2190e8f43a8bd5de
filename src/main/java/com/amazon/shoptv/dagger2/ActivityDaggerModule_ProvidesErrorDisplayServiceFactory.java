/*
 * Adapts ActivityDaggerModule.providesErrorDisplayService() to a Factory that rejects a null
 * result.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.ErrorDisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDaggerModule_ProvidesErrorDisplayServiceFactory implements Factory<ErrorDisplayService> {
    private final ActivityDaggerModule module;

    public ActivityDaggerModule_ProvidesErrorDisplayServiceFactory(ActivityDaggerModule module) {
        this.module = module;
    }

    @Override
    public ErrorDisplayService get() {
        // Holds no cache: each get() runs the provider again, which builds and injects a new
        // ErrorDisplayService. Any sharing of one instance must come from outside this class.
        return Preconditions.checkNotNull(
                module.providesErrorDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ErrorDisplayService> create(ActivityDaggerModule module) {
        return new ActivityDaggerModule_ProvidesErrorDisplayServiceFactory(module);
    }
}

/*
 * Adapts ActivityDaggerModule.providesLifecycleManager() to a Factory that rejects a null result.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.LifecycleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDaggerModule_ProvidesLifecycleManagerFactory implements Factory<LifecycleManager> {
    private final ActivityDaggerModule module;

    public ActivityDaggerModule_ProvidesLifecycleManagerFactory(ActivityDaggerModule module) {
        this.module = module;
    }

    @Override
    public LifecycleManager get() {
        // Holds no cache: each get() constructs and injects another LifecycleManager through the
        // module. Any sharing of one instance must come from outside this class.
        return Preconditions.checkNotNull(
                module.providesLifecycleManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LifecycleManager> create(ActivityDaggerModule module) {
        return new ActivityDaggerModule_ProvidesLifecycleManagerFactory(module);
    }
}

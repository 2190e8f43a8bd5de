/*
 * Adapts ActivityDaggerModule.providesFragmentCoordinator() to a Factory that rejects a null
 * result.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.FragmentCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDaggerModule_ProvidesFragmentCoordinatorFactory implements Factory<FragmentCoordinator> {
    private final ActivityDaggerModule module;

    public ActivityDaggerModule_ProvidesFragmentCoordinatorFactory(ActivityDaggerModule module) {
        this.module = module;
    }

    @Override
    public FragmentCoordinator get() {
        // Holds no cache: each get() constructs and injects another FragmentCoordinator through
        // the module. Any sharing of one instance must come from outside this class.
        return Preconditions.checkNotNull(
                module.providesFragmentCoordinator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentCoordinator> create(ActivityDaggerModule module) {
        return new ActivityDaggerModule_ProvidesFragmentCoordinatorFactory(module);
    }
}

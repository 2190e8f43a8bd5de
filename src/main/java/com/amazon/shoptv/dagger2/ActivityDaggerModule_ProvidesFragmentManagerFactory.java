/*
 * Adapts ActivityDaggerModule.providesFragmentManager() to a Factory that rejects a null result;
 * code that creates it calls the constructor directly.
 */
package com.amazon.shoptv.dagger2;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unlike its sibling factories, this one has no create() method.
 */
public final class ActivityDaggerModule_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
    private ActivityDaggerModule module;

    public ActivityDaggerModule_ProvidesFragmentManagerFactory(ActivityDaggerModule module) {
        this.module = module;
    }

    @Override
    public FragmentManager get() {
        // Each get() asks the activity for its support FragmentManager again. A null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providesFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

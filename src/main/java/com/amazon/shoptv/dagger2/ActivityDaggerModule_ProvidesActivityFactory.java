/*
 * Adapts ActivityDaggerModule.providesActivity() to a Factory that turns a null result into an
 * exception.
 */
package com.amazon.shoptv.dagger2;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDaggerModule_ProvidesActivityFactory implements Factory<FragmentActivity> {
    private final ActivityDaggerModule module;

    public ActivityDaggerModule_ProvidesActivityFactory(ActivityDaggerModule module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        // Calls the module on every get(). A null activity raises NullPointerException carrying
        // this message instead of being returned.
        return Preconditions.checkNotNull(
                module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentActivity> create(ActivityDaggerModule module) {
        return new ActivityDaggerModule_ProvidesActivityFactory(module);
    }
}

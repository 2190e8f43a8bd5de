/*
 * Implements Dagger's Factory for LocaleChangedService by delegating each get() to ServicesModule
 * and rejecting a null result.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.LocaleChangedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that provides a LocaleChangedService instance.
 */
public final class ServicesModule_ProvidesLocaleChangedServiceFactory implements Factory<LocaleChangedService> {
    /**
     * Read on each get() call.
     */
    private ServicesModule module;

    public ServicesModule_ProvidesLocaleChangedServiceFactory(ServicesModule module) {
        this.module = module;
    }

    @Override
    public LocaleChangedService get() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(module.providesLocaleChangedService(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }
}

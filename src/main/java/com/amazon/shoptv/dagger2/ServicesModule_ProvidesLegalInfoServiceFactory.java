/*
 * Adapts ServicesModule's LegalInfoService provider to Dagger's Factory, so the injector gets the
 * service by calling get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.LegalInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory instantiates a LegalInfo service.
 */
public final class ServicesModule_ProvidesLegalInfoServiceFactory implements Factory<LegalInfoService> {

    private final ServicesModule module;

    public ServicesModule_ProvidesLegalInfoServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public LegalInfoService get() {
        // No instance is cached here; every call goes to the module, and a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesLegalInfoService(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    public static Factory<LegalInfoService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesLegalInfoServiceFactory(module);
    }

}

/*
 * Lets the injector obtain an ExternalAPIRequestUtil through Dagger's Factory interface by
 * delegating each get() to ServicesModule.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory implementation that takes care of instantiating an ExternalAPIRequestUtil
 */
public final class ServicesModule_ProvidesExternalAPIRequestUtilFactory implements Factory<ExternalAPIRequestUtil> {
    private final ServicesModule module;

    public ServicesModule_ProvidesExternalAPIRequestUtilFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public ExternalAPIRequestUtil get() {
        // Whether repeated calls yield the same object depends on the module method; checkNotNull
        // only guards against a null result, throwing NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesExternalAPIRequestUtil(), "Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    public static Factory<ExternalAPIRequestUtil> create(final ServicesModule module) {
        return new ServicesModule_ProvidesExternalAPIRequestUtilFactory(module);
    }
}

/*
 * Exposes ServicesModule's PushNotificationService provider to Dagger through the Factory
 * interface, delegating each get() to the module.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.PushNotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory which instantiates PushNotificationService.
 */
public final class ServicesModule_ProvidesPushNotificationServiceFactory
    implements Factory<PushNotificationService> {

    /**
     * Module used to instantiate the PushNotificationService instance.
     */
    private final ServicesModule module;

    /**
     * Stores the module as given; a null module only fails later, when get() dereferences it.
     */
    public ServicesModule_ProvidesPushNotificationServiceFactory(final ServicesModule module) {
        this.module = module;
    }

    @Override
    public PushNotificationService get() {
        // A null from the module throws NullPointerException with this message rather than being
        // handed to the injector.
        return Preconditions.checkNotNull(module.providesPushNotificationService(),"Cannot return null from a " +
            "non-@Nullable @Provides method");
    }

    public static Factory<PushNotificationService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesPushNotificationServiceFactory(module);
    }
}

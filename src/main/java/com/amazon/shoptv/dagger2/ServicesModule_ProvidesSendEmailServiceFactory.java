/*
 * Adapts ServicesModule's SendEmailService provider method to Dagger's Factory interface.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.SendEmailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
* This factory instantiates a Send Email service.
*/
public final class ServicesModule_ProvidesSendEmailServiceFactory implements Factory<SendEmailService> {
    private final ServicesModule module;

    public ServicesModule_ProvidesSendEmailServiceFactory (final ServicesModule module) {
        this.module = module;
    }

    @Override
    public SendEmailService get() {
        // Reaches the module on every call, caching nothing; null throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.providesSendEmailService(), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }
    /**
     * Static counterpart of the constructor; each call creates a new factory.
     */
    public static Factory<SendEmailService> create(final ServicesModule module) {
        return new ServicesModule_ProvidesSendEmailServiceFactory(module);
    }
}

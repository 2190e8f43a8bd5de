/*
 * Dagger module that binds SecureContentValidator as a singleton, so every injection in the
 * component shares one stateless validator.
 */
package com.amazon.mobile.ssnap.internal.security;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the validator of signed content.
 */
@Module
public class SecurityModule {

    @Provides
    @Singleton
    public SecureContentValidator provideSecureContentValidator() {
        return new SecureContentValidator();
    }
}

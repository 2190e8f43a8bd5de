/*
 * Dagger factory that calls the module's provider method on each get; this class caches nothing
 * itself.
 */
package com.amazon.mobile.ssnap.internal.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModule_ProvideSecureContentValidatorFactory implements Factory<SecureContentValidator> {
  private final SecurityModule module;

  public SecurityModule_ProvideSecureContentValidatorFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public SecureContentValidator get() {
    // A null from the provider method throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideSecureContentValidator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecureContentValidator> create(SecurityModule module) {
    return new SecurityModule_ProvideSecureContentValidatorFactory(module);
  }
}

/*
 * Exposes ApplicationModule.providesMAPClient as a Dagger Factory of MAPClient. It holds the
 * module it was built with and delegates to it on every get().
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.authentication.MAPClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesMAPClientFactory implements Factory<MAPClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesMAPClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MAPClient get() {
    // checkNotNull throws NullPointerException if the module hands back null, so callers never
    // receive null from get().
    return Preconditions.checkNotNull(module.providesMAPClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MAPClient> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMAPClientFactory(module);
  }
}

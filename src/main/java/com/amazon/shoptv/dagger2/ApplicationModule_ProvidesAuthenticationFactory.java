/*
 * Dagger factory for Authentication. get() calls the module's providesAuthentication() each time
 * and rejects a null result with NullPointerException. The factory holds no instance, so repeated
 * calls give separate, freshly injected objects.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.authentication.Authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAuthenticationFactory implements Factory<Authentication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAuthenticationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Authentication get() {  
    return Preconditions.checkNotNull(
        module.providesAuthentication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Authentication> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesAuthenticationFactory(module);
  }
}

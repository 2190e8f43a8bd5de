/*
 * Dagger factory for LocaleManager. get() delegates to providesLocaleManager() and rejects null
 * with NullPointerException. That method caches its result in the module, so every get() on one
 * module returns the same LocaleManager.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.LocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesLocaleManagerFactory implements Factory<LocaleManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLocaleManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocaleManager get() {  
    return Preconditions.checkNotNull(
        module.providesLocaleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesLocaleManagerFactory(module);
  }
}

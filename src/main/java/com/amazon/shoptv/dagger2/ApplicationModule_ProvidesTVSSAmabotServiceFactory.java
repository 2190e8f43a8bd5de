/*
 * Supplies TVSSAmabotService through Dagger's Factory interface. The create method wraps an
 * ApplicationModule, and every get() calls that module's providesTVSSAmabotService method.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesTVSSAmabotServiceFactory implements Factory<TVSSAmabotService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesTVSSAmabotServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TVSSAmabotService get() {
    // The module's return value is passed through unchanged unless it is null, in which case a
    // NullPointerException is raised.
    return Preconditions.checkNotNull(module.providesTVSSAmabotService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TVSSAmabotService> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTVSSAmabotServiceFactory(module);
  }
}

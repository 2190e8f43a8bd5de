/*
 * Registers the service-level module: its three injectable classes and the included providers,
 * built with the same flags as the other adapters.
 */
package com.amazon.shoptv.platform.dagger;

import dagger.internal.ModuleAdapter;

/**
 * A {@link ModuleAdapter} for {@link DaggerInjectors.Service}.
 */
public final class DaggerInjectors$Service$$ModuleAdapter extends ModuleAdapter<DaggerInjectors.Service> {
  private static final String[] INJECTS = {
      "members/com.amazon.shoptv.search.SearchProvider", 
      "members/com.amazon.shoptv.platform.authentication.AmazonSSOService", 
      "members/com.amazon.shoptv.platform.whisperlink.CastService", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Includes the activity provider module rather than a service-specific one, so services receive
   * the same provider bindings an activity graph gets.
   */
  private static final Class<?>[] INCLUDES = {
      DaggerModules.Activity.class, 
  };

  public DaggerInjectors$Service$$ModuleAdapter() {
    super(DaggerInjectors.Service.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /** Returns a new {@link DaggerInjectors.Service}. */
  @Override public DaggerInjectors.Service newModule() {
    return new DaggerInjectors.Service();
  }
}

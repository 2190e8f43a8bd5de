/*
 * Registers the application-level module with Dagger: its three injectable classes, the
 * DaggerModules.Application providers it includes, and a factory for the module instance.
 */
package com.amazon.shoptv.platform.dagger;

import dagger.internal.ModuleAdapter;

/**
 * A {@link ModuleAdapter} for {@link DaggerInjectors.Application}.
 */
public final class DaggerInjectors$Application$$ModuleAdapter extends ModuleAdapter<DaggerInjectors.Application> {
  private static final String[] INJECTS = {
      "members/com.amazon.shoptv.ui.dp.PreloadDetailsReceiver", 
      "members/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", 
      "members/com.amazon.shoptv.ui.launcher.PinProtectReceiver", 
  };

  /**
   * Empty, so no class in this module gets static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      DaggerModules.Application.class, 
  };

  public DaggerInjectors$Application$$ModuleAdapter() {
    // Same flag pattern as the other adapters: not an override, complete, and library.
    super(DaggerInjectors.Application.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /** Returns a new {@link DaggerInjectors.Application}. */
  @Override public DaggerInjectors.Application newModule() {
    return new DaggerInjectors.Application();
  }
}

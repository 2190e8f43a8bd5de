package com.amazon.shoptv.platform.dagger;

import dagger.internal.ModuleAdapter;

/**
 * The Module adapter for {@code DaggerModules.Fragment}.
 *
 * @see dagger.Module
 */
public final class DaggerModules$Fragment$$ModuleAdapter extends ModuleAdapter<DaggerModules.Fragment> {

  /**
   * This module declares no bindings of its own. INCLUDES pulls in Activity, which in turn pulls
   * in Application.
   */
  private static final String[] INJECTS = { };

  
  private static final Class<?>[] STATIC_INJECTIONS = { };
  
  // Module includes
  private static final Class<?>[] INCLUDES = {
    DaggerModules.Activity.class,
  };

  public DaggerModules$Fragment$$ModuleAdapter() {
    super(DaggerModules.Fragment.class, INJECTS, STATIC_INJECTIONS, 
            false /* overrides */, 
            INCLUDES, 
            true /* complete */, 
            true /* library */);
  }

  /**
   * Returns a new instance of {@code DaggerModules.Fragment}.
   * <p/>
   * Dagger calls this when it needs to construct the module.
   */
  @Override
  public final DaggerModules.Fragment newModule() {
    // The module has no fields, so a fresh instance per call is enough.
    return new DaggerModules.Fragment();
  }

}

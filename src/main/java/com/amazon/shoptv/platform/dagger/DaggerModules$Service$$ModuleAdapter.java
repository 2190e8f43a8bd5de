package com.amazon.shoptv.platform.dagger;

import dagger.internal.ModuleAdapter;

/**
 * The Module adapter for {@code DaggerModules.Service}.
 *
 * @see dagger.Module
 */
public final class DaggerModules$Service$$ModuleAdapter extends ModuleAdapter<DaggerModules.Service> {

  /**
   * This module installs Application directly and not Activity, so only Application-level bindings
   * come with it.
   */
  private static final String[] INJECTS = { };

  
  private static final Class<?>[] STATIC_INJECTIONS = { };
  
  // Module includes
  private static final Class<?>[] INCLUDES = {
    DaggerModules.Application.class,
  };

  public DaggerModules$Service$$ModuleAdapter() {
    super(DaggerModules.Service.class, INJECTS, STATIC_INJECTIONS, 
            false /* overrides */, 
            INCLUDES, 
            true /* complete */, 
            true /* library */);
  }

  /**
   * Returns a new instance of {@code DaggerModules.Service}.
   * <p/>
   * Dagger calls this when it needs to construct the module.
   */
  @Override
  public final DaggerModules.Service newModule() {
    // The module has no fields, so a fresh instance per call is enough.
    return new DaggerModules.Service();
  }

}

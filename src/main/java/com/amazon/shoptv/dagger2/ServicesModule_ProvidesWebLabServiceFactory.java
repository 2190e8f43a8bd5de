/*
 * Wraps a ServicesModule so the dependency graph can obtain the web-lab service on demand, with a
 * null check on every result.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.service.WebLabService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link WebLabService}
 */
public final class ServicesModule_ProvidesWebLabServiceFactory implements Factory<WebLabService> {
  private final ServicesModule module;

  public ServicesModule_ProvidesWebLabServiceFactory(ServicesModule module) {
    this.module = module;
  }

  /**
   * Provides the {@link WebLabService}
   */
  @Override
  public WebLabService get() {
    // The module is asked again on each call, since nothing is stored; checkNotNull throws a
    // NullPointerException if it returns null.
    return Preconditions.checkNotNull(
        module.providesWebLabService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path; the module is not checked here and is first used when get() runs.
   */
  public static Factory<WebLabService> create(ServicesModule module) {
    return new ServicesModule_ProvidesWebLabServiceFactory(module);
  }
}

/*
 * Lets the dependency graph obtain the web-lab id list by calling WeblabModule.providesWeblabIds
 * on request and rejecting null.
 */
package com.amazon.shoptv.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WeblabModule_ProvidesWeblabIdsFactory implements Factory<List<String>> {
  private final WeblabModule module;

  public WeblabModule_ProvidesWeblabIdsFactory(WeblabModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    // Each get() calls the module method again, so any reuse of one list comes from scoping
    // outside this factory; null throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesWeblabIds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(WeblabModule module) {
    return new WeblabModule_ProvidesWeblabIdsFactory(module);
  }
}

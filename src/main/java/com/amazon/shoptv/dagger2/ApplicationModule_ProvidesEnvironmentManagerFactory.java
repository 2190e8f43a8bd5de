package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesEnvironmentManagerFactory implements Factory<EnvironmentManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesEnvironmentManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentManager get() {  
    // The module builds and injects one EnvironmentManager and returns it on every call. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesEnvironmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnvironmentManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesEnvironmentManagerFactory(module);
  }
}

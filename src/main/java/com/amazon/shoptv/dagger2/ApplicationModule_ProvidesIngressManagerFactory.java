/*
 * Dagger factory for IngressManager. get() calls providesIngressManager(), which creates a plain
 * new IngressManager each time without injection, and turns a null result into a
 * NullPointerException.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.IngressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesIngressManagerFactory implements Factory<IngressManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesIngressManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IngressManager get() {  
    return Preconditions.checkNotNull(
        module.providesIngressManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IngressManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesIngressManagerFactory(module);
  }
}

/*
 * Dagger factory for DetailPageIntentParams. get() calls providesDetailPageIntentParams() on the
 * held module and throws NullPointerException on a null result. Because that method constructs a
 * new object every time and the factory caches nothing, each get() returns a different instance.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesDetailPageIntentParamsFactory implements Factory<DetailPageIntentParams> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDetailPageIntentParamsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DetailPageIntentParams get() {  
    return Preconditions.checkNotNull(
        module.providesDetailPageIntentParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailPageIntentParams> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesDetailPageIntentParamsFactory(module);
  }
}

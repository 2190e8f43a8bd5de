/*
 * Wraps MetricsModule.providesAppInteractionMetricsUtil in Dagger's Factory interface, forwarding
 * every get() to the module held since construction.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricsModule_ProvidesAppInteractionMetricsUtilFactory implements Factory<AppInteractionMetricsUtil> {
  private final MetricsModule module;

  public MetricsModule_ProvidesAppInteractionMetricsUtilFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public AppInteractionMetricsUtil get() {
    // The module method needs DaggerComponentUtil's component to be set beforehand. checkNotNull
    // then guards against a null result with a NullPointerException.
    return Preconditions.checkNotNull(module.providesAppInteractionMetricsUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInteractionMetricsUtil> create(MetricsModule module) {
    return new MetricsModule_ProvidesAppInteractionMetricsUtilFactory(module);
  }
}

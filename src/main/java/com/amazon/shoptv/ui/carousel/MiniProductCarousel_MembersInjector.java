/*
 * Injects a MiniProductCarousel by reading the two metrics values from its providers and passing
 * them to the base injector's static setters, because both fields are declared in
 * AbstractCarouselFragment. The subclass declares no injected fields of its own.
 */
package com.amazon.shoptv.ui.carousel;

import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniProductCarousel_MembersInjector implements MembersInjector<MiniProductCarousel> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  @Override
  public void injectMembers(MiniProductCarousel instance) {
    AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
        instance, mMobileMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
        instance, mAppInteractionMetricsUtilProvider.get());
  }
}

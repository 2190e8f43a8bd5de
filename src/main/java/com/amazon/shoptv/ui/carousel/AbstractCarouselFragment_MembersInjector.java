/*
 * Fills the two metrics fields of an AbstractCarouselFragment, taking each value from its own
 * Provider. The static setters are public so that subclass injectors can write the same protected
 * base fields without an instance of this class.
 */
package com.amazon.shoptv.ui.carousel;

import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractCarouselFragment_MembersInjector implements MembersInjector<AbstractCarouselFragment> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  @Override
  public void injectMembers(AbstractCarouselFragment instance) {
    // get() is called on each injection, so every fragment gets whatever its provider returns at
    // that moment.
    injectMMobileMetricsLogger(instance, mMobileMetricsLoggerProvider.get());
    injectMAppInteractionMetricsUtil(instance, mAppInteractionMetricsUtilProvider.get());
  }

  public static void injectMMobileMetricsLogger(
      AbstractCarouselFragment instance, MobileAnalyticsMetricsLogger mMobileMetricsLogger) {
    instance.mMobileMetricsLogger = mMobileMetricsLogger;
  }

  public static void injectMAppInteractionMetricsUtil(
      AbstractCarouselFragment instance, AppInteractionMetricsUtil mAppInteractionMetricsUtil) {
    instance.mAppInteractionMetricsUtil = mAppInteractionMetricsUtil;
  }
}

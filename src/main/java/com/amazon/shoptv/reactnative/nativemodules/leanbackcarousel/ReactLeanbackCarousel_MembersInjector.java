/*
 * Supplies a ReactLeanbackCarousel's two metrics dependencies. It takes one value from each
 * provider and writes it through the static setters of AbstractCarouselFragment_MembersInjector.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactLeanbackCarousel_MembersInjector
  implements MembersInjector<ReactLeanbackCarousel>
{
  private final Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;
  private final Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;
  
  /**
   * The parameters come logger first and util second, which is the reverse of the field order.
   * create keeps the same order.
   */
  public ReactLeanbackCarousel_MembersInjector(Provider<MobileAnalyticsMetricsLogger> mobileMetricsLoggerProvider, Provider<AppInteractionMetricsUtil> appInteractionMetricsUtilProvider)
  {
    this.mMobileMetricsLoggerProvider = mobileMetricsLoggerProvider;
    this.mAppInteractionMetricsUtilProvider = appInteractionMetricsUtilProvider;
  }
  
  public static MembersInjector<ReactLeanbackCarousel> create(Provider<MobileAnalyticsMetricsLogger> mobileMetricsLoggerProvider, Provider<AppInteractionMetricsUtil> appInteractionMetricsUtilProvider)
  {
    return new ReactLeanbackCarousel_MembersInjector(mobileMetricsLoggerProvider, appInteractionMetricsUtilProvider);
  }
  
  /**
   * Each call asks both providers anew. Whether instances share a logger or util depends on how
   * the providers are bound.
   */
  public void injectMembers(ReactLeanbackCarousel instance)
  {
    AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, this.mMobileMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, this.mAppInteractionMetricsUtilProvider.get());
  }
}

package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two metric fields of ReactLeanbackCarousel through the static setters of
 * AbstractCarouselFragment_MembersInjector.
 */
public final class ReactLeanbackCarousel_MembersInjector
  implements MembersInjector<ReactLeanbackCarousel>
{
  private final Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;
  private final Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;
  
  /**
   * The logger provider comes first and the util provider second, which is the reverse of the
   * field order. Callers must keep this order.
   */
  public ReactLeanbackCarousel_MembersInjector(Provider<MobileAnalyticsMetricsLogger> paramProvider, Provider<AppInteractionMetricsUtil> paramProvider1)
  {
    this.mMobileMetricsLoggerProvider = paramProvider;
    this.mAppInteractionMetricsUtilProvider = paramProvider1;
  }
  
  public static MembersInjector<ReactLeanbackCarousel> create(Provider<MobileAnalyticsMetricsLogger> paramProvider, Provider<AppInteractionMetricsUtil> paramProvider1)
  {
    return new ReactLeanbackCarousel_MembersInjector(paramProvider, paramProvider1);
  }
  
  public void injectMembers(ReactLeanbackCarousel paramReactLeanbackCarousel)
  {
    // get() is called on each injection, so each instance receives whatever the provider yields at
    // that moment.
    AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(paramReactLeanbackCarousel, (MobileAnalyticsMetricsLogger)this.mMobileMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(paramReactLeanbackCarousel, (AppInteractionMetricsUtil)this.mAppInteractionMetricsUtilProvider.get());
  }
}

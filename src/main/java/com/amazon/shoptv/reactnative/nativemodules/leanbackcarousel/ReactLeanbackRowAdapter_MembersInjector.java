package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactLeanbackRowAdapter_MembersInjector
  implements MembersInjector<ReactLeanbackRowAdapter>
{
  private final Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;
  private final Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;
  
  /**
   * The logger provider comes first and the page-load controller provider second. Callers must
   * keep this order.
   */
  public ReactLeanbackRowAdapter_MembersInjector(Provider<MobileAnalyticsMetricsLogger> paramProvider, Provider<PageLoadMetricsController> paramProvider1)
  {
    this.mMobileMetricsLoggerProvider = paramProvider;
    this.mPageLoadMetricsControllerProvider = paramProvider1;
  }
  
  public static MembersInjector<ReactLeanbackRowAdapter> create(Provider<MobileAnalyticsMetricsLogger> paramProvider, Provider<PageLoadMetricsController> paramProvider1)
  {
    return new ReactLeanbackRowAdapter_MembersInjector(paramProvider, paramProvider1);
  }
  
  /**
   * This runs from the adapter's constructor, before any presenter reads these fields.
   */
  public void injectMembers(ReactLeanbackRowAdapter paramReactLeanbackRowAdapter)
  {
    // get() is called once per adapter, so each adapter holds whatever the providers yield when it
    // is built.
    injectMMobileMetricsLogger(paramReactLeanbackRowAdapter, (MobileAnalyticsMetricsLogger)this.mMobileMetricsLoggerProvider.get());
    injectMPageLoadMetricsController(paramReactLeanbackRowAdapter, (PageLoadMetricsController)this.mPageLoadMetricsControllerProvider.get());
  }
  
  public static void injectMMobileMetricsLogger(ReactLeanbackRowAdapter paramReactLeanbackRowAdapter, MobileAnalyticsMetricsLogger paramMobileAnalyticsMetricsLogger)
  {
    paramReactLeanbackRowAdapter.mMobileMetricsLogger = paramMobileAnalyticsMetricsLogger;
  }
  
  public static void injectMPageLoadMetricsController(ReactLeanbackRowAdapter paramReactLeanbackRowAdapter, PageLoadMetricsController paramPageLoadMetricsController)
  {
    paramReactLeanbackRowAdapter.mPageLoadMetricsController = paramPageLoadMetricsController;
  }
}

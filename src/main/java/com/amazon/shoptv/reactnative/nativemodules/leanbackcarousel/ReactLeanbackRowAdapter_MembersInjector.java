/*
 * Fills a ReactLeanbackRowAdapter's metrics logger and page-load controller. injectMembers takes a
 * value from each provider and assigns it through the two static setters, which write the
 * adapter's fields directly. The adapter's constructor triggers this through the activity's Dagger
 * component.
 */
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
   * The providers are kept and queried only when injectMembers runs, not at construction.
   */
  public ReactLeanbackRowAdapter_MembersInjector(Provider<MobileAnalyticsMetricsLogger> mobileMetricsLoggerProvider, Provider<PageLoadMetricsController> pageLoadMetricsControllerProvider)
  {
    this.mMobileMetricsLoggerProvider = mobileMetricsLoggerProvider;
    this.mPageLoadMetricsControllerProvider = pageLoadMetricsControllerProvider;
  }
  
  public static MembersInjector<ReactLeanbackRowAdapter> create(Provider<MobileAnalyticsMetricsLogger> mobileMetricsLoggerProvider, Provider<PageLoadMetricsController> pageLoadMetricsControllerProvider)
  {
    return new ReactLeanbackRowAdapter_MembersInjector(mobileMetricsLoggerProvider, pageLoadMetricsControllerProvider);
  }
  
  /**
   * The logger is set before the controller, and both are set before any presenter in the
   * adapter's constructor reads them.
   */
  public void injectMembers(ReactLeanbackRowAdapter instance)
  {
    injectMMobileMetricsLogger(instance, this.mMobileMetricsLoggerProvider.get());
    injectMPageLoadMetricsController(instance, this.mPageLoadMetricsControllerProvider.get());
  }
  
  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectMMobileMetricsLogger(ReactLeanbackRowAdapter instance, MobileAnalyticsMetricsLogger mobileMetricsLogger)
  {
    instance.mMobileMetricsLogger = mobileMetricsLogger;
  }
  
  /**
   * Same direct write as the logger setter, for the controller field.
   */
  public static void injectMPageLoadMetricsController(ReactLeanbackRowAdapter instance, PageLoadMetricsController pageLoadMetricsController)
  {
    instance.mPageLoadMetricsController = pageLoadMetricsController;
  }
}

/*
 * Fills the controller's two @Inject fields: injectMembers calls get() on each provider and hands
 * the results to static helpers that assign the fields directly.
 */
package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageLoadMetricsController_MembersInjector
    implements MembersInjector<PageLoadMetricsController> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  @Override
  public void injectMembers(PageLoadMetricsController instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      PageLoadMetricsController instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    // A direct field write, so the field must stay non-private and the controller must stay in
    // this package.
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMPlatformInfo(
      PageLoadMetricsController instance,
      PlatformInfo mPlatformInfo) {
    // Assigned independently of the logger; either helper can be called on its own.
    instance.mPlatformInfo = mPlatformInfo;
  }
}

/*
 * Fills a LatencyMetricsLogger's two fields: injectMembers takes one value from each provider and
 * passes it to a static setter, which assigns the field directly, so those fields need package
 * access rather than private.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatencyMetricsLogger_MembersInjector implements MembersInjector<LatencyMetricsLogger> {
  private Provider<MetricsPostingService> mPostServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  @Override
  public void injectMembers(LatencyMetricsLogger instance) {
    injectMPostService(instance, mPostServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  /**
   * Static, so a caller that already has the service can set the field without an injector
   * instance.
   */
  public static void injectMPostService(LatencyMetricsLogger instance, MetricsPostingService mPostService) {
    instance.mMetricsPostingService = mPostService;
  }

  public static void injectMPlatformInfo(LatencyMetricsLogger instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }
}

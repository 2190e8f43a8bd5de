/*
 * Dagger members injector that fills TimeSpanMetricsLogger's two @Inject fields after
 * construction, taking one instance from each Provider per injectMembers call. The static inject
 * methods assign the fields directly, which works only because those fields are package-private
 * and this class shares their package.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSpanMetricsLogger_MembersInjector implements MembersInjector<TimeSpanMetricsLogger> {
  private final Provider<MetricsPostingService> mPostServiceProvider;

  private final Provider<PlatformInfo> mPlatformInfoProvider;

  public TimeSpanMetricsLogger_MembersInjector(
      Provider<MetricsPostingService> mPostServiceProvider,
      Provider<PlatformInfo> mPlatformInfoProvider) {
    this.mPostServiceProvider = mPostServiceProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
  }

  public static MembersInjector<TimeSpanMetricsLogger> create(
      Provider<MetricsPostingService> mPostServiceProvider,
      Provider<PlatformInfo> mPlatformInfoProvider) {
    return new TimeSpanMetricsLogger_MembersInjector(mPostServiceProvider, mPlatformInfoProvider);
  }

  @Override
  public void injectMembers(TimeSpanMetricsLogger instance) {
    // Provider.get runs on every injection, so each logger gets whatever the provider returns at
    // that moment; the post service is set before the platform info.
    injectMPostService(instance, mPostServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  public static void injectMPostService(TimeSpanMetricsLogger instance,
      MetricsPostingService mPostService) {
    instance.mPostService = mPostService;
  }

  public static void injectMPlatformInfo(TimeSpanMetricsLogger instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }
}

/*
 * Dagger members injector that fills the fragment's two injected logger fields. injectMembers asks
 * each provider for a value and passes it to the matching static method. The static methods write
 * the package-visible fields directly, so they can also be called without an injector instance.
 */
package com.amazon.shoptv.ui.upnext;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpNextWatchAgainFragment_MembersInjector implements MembersInjector<UpNextWatchAgainFragment> {
  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(UpNextWatchAgainFragment instance) {
    // Each call to get is made per injected fragment; whether the same logger instance is shared
    // depends on how the provider is bound.
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMNexusMetricsLogger(
      UpNextWatchAgainFragment instance, NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      UpNextWatchAgainFragment instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

/*
 * Fills the five @Inject fields of PMRContentJobService from Dagger providers. injectMembers calls
 * get() on each provider once per instance, in a fixed order, and then assigns the result through
 * a static helper. Each helper writes one package-visible field directly, so callers can also set
 * a single dependency without going through the providers.
 */
package com.amazon.shoptv.platform.ftvos.pmr;

import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMRContentJobService_MembersInjector
    implements MembersInjector<PMRContentJobService> {
  private Provider<PMRContentService> mPmrContentServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<TvNotificationManager> mTvNotificationManagerProvider;

  @Override
  public void injectMembers(PMRContentJobService instance) {
    // Calls get() on each provider at injection time, so the service keeps whatever instance each
    // provider returns at that moment.
    injectMPmrContentService(instance, mPmrContentServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMTvNotificationManager(instance, mTvNotificationManagerProvider.get());
  }

  public static void injectMPmrContentService(
      PMRContentJobService instance, PMRContentService mPmrContentService) {
    instance.mPmrContentService = mPmrContentService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      PMRContentJobService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMNexusMetricsLogger(
      PMRContentJobService instance, NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMWebLabService(
      PMRContentJobService instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMTvNotificationManager(
      PMRContentJobService instance, TvNotificationManager mTvNotificationManager) {
    instance.mTvNotificationManager = mTvNotificationManager;
  }
}

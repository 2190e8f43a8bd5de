/*
 * Copies the three injected dependencies into a PMRRecommendationJobService. injectMembers takes
 * one value from each provider, in the order content service, metrics logger, context, and hands
 * each to the matching static setter. Each setter writes the service's package-visible field
 * directly.
 */
package com.amazon.shoptv.platform.ftvos.pmr;

import android.content.Context;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMRRecommendationJobService_MembersInjector implements MembersInjector<PMRRecommendationJobService> {
  private Provider<PMRContentService> mPmrContentServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<Context> mContextProvider;

  @Override
  public void injectMembers(PMRRecommendationJobService instance) {
    injectMPmrContentService(instance, mPmrContentServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Static setters let one field be set on its own, without going through the providers; they
   * reach the fields through same-package access.
   */
  public static void injectMPmrContentService(PMRRecommendationJobService instance,
      PMRContentService mPmrContentService) {
    instance.mPmrContentService = mPmrContentService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(PMRRecommendationJobService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMContext(PMRRecommendationJobService instance, Context mContext) {
    instance.mContext = mContext;
  }
}

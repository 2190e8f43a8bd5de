/*
 * Gives a CustomerReviewsService its metrics logger, TVSS reviews service and PlatformInfo through
 * Dagger's MembersInjector interface. injectMembers reads one value from each provider and passes
 * it to the matching static setter, which writes it straight into the service's field.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerReviewsService_MembersInjector implements MembersInjector<CustomerReviewsService> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<TVSSCustomerReviewsService> mTVSSCustomerReviewsServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  @Override
  public void injectMembers(CustomerReviewsService instance) {
    // Fields are set in order: logger, reviews service, platform info. A provider that throws
    // leaves the fields after it unset.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMTVSSCustomerReviewsService(instance, mTVSSCustomerReviewsServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  /**
   * This is a direct assignment with no check, so a null passed in is stored as is.
   */
  public static void injectMMobileAnalyticsMetricsLogger(CustomerReviewsService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMTVSSCustomerReviewsService(CustomerReviewsService instance,
      TVSSCustomerReviewsService mTVSSCustomerReviewsService) {
    instance.mTVSSCustomerReviewsService = mTVSSCustomerReviewsService;
  }

  public static void injectMPlatformInfo(CustomerReviewsService instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }
}

/*
 * Fills the analytics logger and TVShoppingService fields of a LegalInfoService from two
 * Providers, in that order. Its static setters write the package-private fields directly, and each
 * can also be used alone to set a single field.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalInfoService_MembersInjector implements MembersInjector<LegalInfoService> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<TVShoppingService> mTVShoppingServiceProvider;

  @Override
  public void injectMembers(LegalInfoService instance) {
    // Each call asks both Providers again, so what the instance receives depends on the Providers'
    // own scoping.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMTVShoppingService(instance, mTVShoppingServiceProvider.get());
  }

  public static void injectMMobileAnalyticsMetricsLogger(LegalInfoService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMTVShoppingService(LegalInfoService instance, TVShoppingService mTVShoppingService) {
    instance.mTVShoppingService = mTVShoppingService;
  }
}

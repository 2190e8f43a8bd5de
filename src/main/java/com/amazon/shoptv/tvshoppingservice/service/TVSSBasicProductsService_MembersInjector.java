/*
 * Fills the two injected fields of a TVSSBasicProductsService by taking a value from each provider
 * and assigning it directly to the package-private field.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVSSBasicProductsService_MembersInjector implements MembersInjector<TVSSBasicProductsService> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<TVShoppingService> mTVShoppingServiceProvider;

  /**
   * Calls get once on each provider per instance, the shopping service first and then the metrics
   * logger.
   */
  @Override
  public void injectMembers(TVSSBasicProductsService instance) {
    injectMTVShoppingService(instance, mTVShoppingServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMTVShoppingService(TVSSBasicProductsService instance,
      TVShoppingService mTVShoppingService) {
    instance.mTVShoppingService = mTVShoppingService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(TVSSBasicProductsService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

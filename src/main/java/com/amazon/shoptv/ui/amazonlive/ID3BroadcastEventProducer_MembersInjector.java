/*
 * Dagger member injector for ID3BroadcastEventProducer: injectMembers pulls one instance from each
 * of the three providers and assigns it to the matching package-private field through a static
 * helper.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ID3BroadcastEventProducer_MembersInjector
        implements MembersInjector<ID3BroadcastEventProducer> {
  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;
  private Provider<ProductService> mProductServiceProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(ID3BroadcastEventProducer instance) {
    // Fields are set in the order basic-products service, product service, metrics logger; each
    // static helper can also be called alone to set one dependency.
    injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
    injectMProductService(instance, mProductServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(
        instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMTVSSBasicProductsService(
      ID3BroadcastEventProducer instance, TVSSBasicProductsService mTVSSBasicProductsService) {
    instance.mTVSSBasicProductsService = mTVSSBasicProductsService;
  }

  public static void injectMProductService(
      ID3BroadcastEventProducer instance, ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      ID3BroadcastEventProducer instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

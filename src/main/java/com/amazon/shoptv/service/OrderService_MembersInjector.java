/*
 * Fills an OrderService's injected fields with a cart service, an Android context and a metrics
 * logger. The constructor stores one provider for each dependency. injectMembers asks each
 * provider for a value and hands it to a matching static setter, which writes it straight into the
 * field. Because the setters assign fields directly, those fields on OrderService have to be
 * visible from this package.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are held for the injector's lifetime and are queried again on every injectMembers
 * call, not once at construction.
 */
public final class OrderService_MembersInjector implements MembersInjector<OrderService> {
  private Provider<TVSSCartService> mTVSSCartServiceProvider;
  private Provider<Context> mContextProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  public OrderService_MembersInjector(
      Provider<TVSSCartService> mTVSSCartServiceProvider,
      Provider<Context> mContextProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider) {
    this.mTVSSCartServiceProvider = mTVSSCartServiceProvider;
    this.mContextProvider = mContextProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
  }

  @Override
  public void injectMembers(OrderService instance) {
    // Each provider's get runs once per injected instance. A provider that creates a new object on
    // each call therefore gives every OrderService its own copy. Assignment order is cart service,
    // then context, then metrics logger.
    injectMTVSSCartService(instance, mTVSSCartServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector or supplying the other
   * two dependencies.
   */
  public static void injectMTVSSCartService(OrderService instance, TVSSCartService mTVSSCartService) {
    instance.mTVSSCartService = mTVSSCartService;
  }

  public static void injectMContext(OrderService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      OrderService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

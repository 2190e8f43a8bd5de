/*
 * Fills the three injected fields of DeliveryPromiseService from javax.inject Providers, acting as
 * Dagger's MembersInjector for it. The constructor stores one Provider per dependency, so nothing
 * is resolved until injection time. injectMembers then takes a value from each Provider and passes
 * it to a static setter. Each setter writes one package-private field directly and can also be
 * called on its own to set just that field.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPromiseService_MembersInjector implements MembersInjector<DeliveryPromiseService> {
  private Provider<TVShoppingService> mTVShoppingServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  /**
   * Providers are kept rather than values, so each dependency is obtained only when injectMembers
   * runs.
   */
  public DeliveryPromiseService_MembersInjector(Provider<TVShoppingService> mTVShoppingServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider) {
    this.mTVShoppingServiceProvider = mTVShoppingServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
  }

  @Override
  public void injectMembers(DeliveryPromiseService instance) {
    // Every call asks each Provider again; whether the same object comes back depends on the
    // Provider's own scoping. Fields are filled in this order: service, analytics logger, Nexus
    // logger.
    injectMTVShoppingService(instance, mTVShoppingServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
  }

  /**
   * Assigns the field directly, which works because this class shares the service's package.
   */
  public static void injectMTVShoppingService(DeliveryPromiseService instance, TVShoppingService mTVShoppingService) {
    instance.mTVShoppingService = mTVShoppingService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DeliveryPromiseService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMNexusMetricsLogger(DeliveryPromiseService instance, NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}

/*
 * Dagger members injector that fills the six @Inject fields of SearchService from six providers.
 * injectMembers calls get on each provider once per injection and passes the result to a matching
 * static setter. Each setter writes the package-private field directly, so it can also set one
 * field on its own without going through a provider.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchService_MembersInjector implements MembersInjector<SearchService> {
  private Provider<TVShoppingService> mTVSSProvider;

  private Provider<Preferences> mPreferencesProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<Context> mContextProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public SearchService_MembersInjector(
      Provider<TVShoppingService> mTVSSProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<CustomerInfo> mCustomerInfoProvider,
      Provider<Context> mContextProvider) {
    this.mTVSSProvider = mTVSSProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(SearchService instance) {
    // Fields are set in this fixed order: shopping service, preferences, web lab service, metrics
    // logger, customer info, context. Whether each get returns a new or shared instance depends on
    // how the provider is bound.
    injectMTVSS(instance, mTVSSProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Works only because SearchService declares the field package-private in this same package; the
   * value is assigned as given, with no null check.
   */
  public static void injectMTVSS(SearchService instance, TVShoppingService mTVSS) {
    instance.mTVSS = mTVSS;
  }

  public static void injectMPreferences(SearchService instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMWebLabService(SearchService instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(SearchService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMCustomerInfo(SearchService instance, CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMContext(SearchService instance, Context mContext) {
    instance.mContext = mContext;
  }
}

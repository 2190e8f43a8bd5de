/*
 * Implements Dagger's MembersInjector for QuickSimFragment by holding one Provider for each of the
 * fragment's seven @Inject fields. injectMembers asks each provider for a value and assigns it
 * through the matching static helper, which writes the package-private field directly. A fragment
 * must go through injectMembers before code that uses its services, such as onCreate, runs.
 */
package com.amazon.shoptv.ui.quicksim;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSimFragment_MembersInjector implements MembersInjector<QuickSimFragment> {
  private Provider<SimilarItemsService> mSimilarItemsServiceProvider;
  private Provider<TVSSBasicProductsService> mTvssBasicProductsServiceProvider;
  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;
  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
  private Provider<WebLabService> mWebLabServiceProvider;
  private Provider<CustomerInfo> mCustomerInfoProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers is called.
   */
  public QuickSimFragment_MembersInjector(
      Provider<SimilarItemsService> mSimilarItemsServiceProvider,
      Provider<TVSSBasicProductsService> mTvssBasicProductsServiceProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<ClickStreamLogger> mClickStreamLoggerProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<CustomerInfo> mCustomerInfoProvider) {
    this.mSimilarItemsServiceProvider = mSimilarItemsServiceProvider;
    this.mTvssBasicProductsServiceProvider = mTvssBasicProductsServiceProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
  }

  /**
   * Calls get on every provider at injection time, in field order, so an unscoped binding gives
   * each injected fragment its own instance.
   */
  @Override
  public void injectMembers(QuickSimFragment instance) {
    injectMSimilarItemsService(instance, mSimilarItemsServiceProvider.get());
    injectMTvssBasicProductsService(instance, mTvssBasicProductsServiceProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
  }

  /**
   * Static so a component can call it for a single field; it assigns the field without any null
   * check, so whatever the provider returned is stored as is.
   */
  public static void injectMSimilarItemsService(QuickSimFragment instance,
      SimilarItemsService mSimilarItemsService) {
    instance.mSimilarItemsService = mSimilarItemsService;
  }

  public static void injectMTvssBasicProductsService(QuickSimFragment instance,
      TVSSBasicProductsService mTvssBasicProductsService) {
    instance.mTvssBasicProductsService = mTvssBasicProductsService;
  }

  public static void injectMErrorDisplayService(QuickSimFragment instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMClickStreamLogger(QuickSimFragment instance,
      ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(QuickSimFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMWebLabService(QuickSimFragment instance,
      WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMCustomerInfo(QuickSimFragment instance,
      CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }
}

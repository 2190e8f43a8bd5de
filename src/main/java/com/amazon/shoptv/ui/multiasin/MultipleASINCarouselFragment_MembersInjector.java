/*
 * Wires eleven dependencies into a MultipleASINCarouselFragment for Dagger's members injection.
 * The constructor keeps one Provider per dependency, and injectMembers asks each provider for a
 * value and assigns it. The mobile metrics logger and app interaction metrics util go through the
 * static helpers of AbstractCarouselFragment_MembersInjector. The other nine are assigned by this
 * class's own static helpers, which write straight to the fragment's fields. Nothing is checked
 * for null along the way, so a provider that returns null leaves that field null.
 */
package com.amazon.shoptv.ui.multiasin;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleASINCarouselFragment_MembersInjector implements MembersInjector<MultipleASINCarouselFragment> {
  /**
   * One provider per injected field, kept for the injector's lifetime so that every injectMembers
   * call can ask it for a value.
   */
  private Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider;

  private Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

  private Provider<DealsService> mDealsServiceProvider;

  private Provider<SearchService> mSearchServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<WebLabService> mWeblabServiceProvider;

  private Provider<TVSSBrowsingHistoryService> mTvssBrowsingHistoryServiceProvider;

  /**
   * Parameters arrive in the same order as the fields, and each is stored unchanged; reordering
   * them here would silently swap same-typed dependencies only if two types matched, which none
   * do.
   */
  public MultipleASINCarouselFragment_MembersInjector(
      Provider<MobileAnalyticsMetricsLogger> mMobileMetricsLoggerProvider,
      Provider<AppInteractionMetricsUtil> mAppInteractionMetricsUtilProvider,
      Provider<ClickStreamLogger> mClickStreamLoggerProvider,
      Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider,
      Provider<DealsService> mDealsServiceProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<CustomerInfo> mCustomerInfoProvider,
      Provider<WebLabService> mWeblabServiceProvider,
      Provider<TVSSBrowsingHistoryService> mTvssBrowsingHistoryServiceProvider) {
    this.mMobileMetricsLoggerProvider = mMobileMetricsLoggerProvider;
    this.mAppInteractionMetricsUtilProvider = mAppInteractionMetricsUtilProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
    this.mTVSSBasicProductsServiceProvider = mTVSSBasicProductsServiceProvider;
    this.mDealsServiceProvider = mDealsServiceProvider;
    this.mSearchServiceProvider = mSearchServiceProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
    this.mWeblabServiceProvider = mWeblabServiceProvider;
    this.mTvssBrowsingHistoryServiceProvider = mTvssBrowsingHistoryServiceProvider;
  }

  @Override
  public void injectMembers(MultipleASINCarouselFragment instance) {
    // These two fields are handled by the carousel base class's injector rather than by helpers
    // here, so a change to how they are set belongs there.
    AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, mMobileMetricsLoggerProvider.get());
    AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, mAppInteractionMetricsUtilProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
    injectMDealsService(instance, mDealsServiceProvider.get());
    injectMSearchService(instance, mSearchServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMWeblabService(instance, mWeblabServiceProvider.get());
    injectMTvssBrowsingHistoryService(instance, mTvssBrowsingHistoryServiceProvider.get());
  }

  /**
   * Static helpers such as this one can be called without an injector instance, for example to set
   * one field by hand; each simply overwrites the field with the given value.
   */
  public static void injectMClickStreamLogger(MultipleASINCarouselFragment instance,
      ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMTVSSBasicProductsService(MultipleASINCarouselFragment instance,
      TVSSBasicProductsService mTVSSBasicProductsService) {
    instance.mTVSSBasicProductsService = mTVSSBasicProductsService;
  }

  public static void injectMDealsService(MultipleASINCarouselFragment instance,
      DealsService mDealsService) {
    instance.mDealsService = mDealsService;
  }

  public static void injectMSearchService(MultipleASINCarouselFragment instance,
      SearchService mSearchService) {
    instance.mSearchService = mSearchService;
  }

  public static void injectMErrorLogger(MultipleASINCarouselFragment instance,
      ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMErrorDisplayService(MultipleASINCarouselFragment instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMCustomerInfo(MultipleASINCarouselFragment instance,
      CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMWeblabService(MultipleASINCarouselFragment instance,
      WebLabService mWeblabService) {
    instance.mWeblabService = mWeblabService;
  }

  public static void injectMTvssBrowsingHistoryService(MultipleASINCarouselFragment instance,
      TVSSBrowsingHistoryService mTvssBrowsingHistoryService) {
    instance.mTvssBrowsingHistoryService = mTvssBrowsingHistoryService;
  }
}

/*
 * Fills the metrics logger, Context and TVShoppingService fields of an existing
 * RelatedVideosService from three providers stored at construction. injectMembers calls get on
 * each provider once, in that order, and writes the results through public static setters into the
 * service's package-visible fields. These must be set before getRelatedVideos runs, because its
 * fetch uses the logger and the shopping service.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedVideosService_MembersInjector
    implements MembersInjector<RelatedVideosService> {
  private Provider<MobileAnalyticsMetricsLogger>
      mMobileAnalyticsMetricsLoggerProvider;

  private Provider<Context> mContextProvider;

  private Provider<TVShoppingService> mTVShoppingServiceProvider;

  /**
   * Parameter types are all distinct, so swapped arguments fail to compile; a null provider is
   * only noticed when injectMembers calls get on it.
   */
  public RelatedVideosService_MembersInjector(
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<Context> mContextProvider, Provider<TVShoppingService> mTVShoppingServiceProvider) {
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mContextProvider = mContextProvider;
    this.mTVShoppingServiceProvider = mTVShoppingServiceProvider;
  }

  @Override
  public void injectMembers(RelatedVideosService instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMTVShoppingService(instance, mTVShoppingServiceProvider.get());
  }

  public static void injectMMobileAnalyticsMetricsLogger(RelatedVideosService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMContext(RelatedVideosService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMTVShoppingService(RelatedVideosService instance, TVShoppingService mTVShoppingService) {
    instance.mTVShoppingService = mTVShoppingService;
  }
}

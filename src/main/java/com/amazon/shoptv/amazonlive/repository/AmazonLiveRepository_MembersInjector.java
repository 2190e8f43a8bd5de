/*
 * Sets the three injected fields of an AmazonLiveRepository from their providers. injectMembers
 * takes one value from each provider and assigns it through the static helpers, which write the
 * repository's package-private fields directly and so only work from inside the repository's
 * package.
 */
package com.amazon.shoptv.amazonlive.repository;

import android.content.Context;

import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveRepository_MembersInjector
    implements MembersInjector<AmazonLiveRepository> {
  private Provider<AmazonLiveService> mAmazonLiveServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<Context> mContextProvider;

  /**
   * get() is called on each provider every time a repository is injected, so whether instances are
   * shared depends on how those providers are bound.
   */
  @Override
  public void injectMembers(AmazonLiveRepository instance) {
    injectMAmazonLiveService(instance, mAmazonLiveServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }
  
  public static void injectMAmazonLiveService(
      AmazonLiveRepository instance, AmazonLiveService service) {
    instance.mAmazonLiveService = service;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      AmazonLiveRepository instance, MobileAnalyticsMetricsLogger logger) {
    instance.mMobileAnalyticsMetricsLogger = logger;
  }

  public static void injectMContext(
      AmazonLiveRepository instance, Context context) {
    instance.mContext = context;
  }
}

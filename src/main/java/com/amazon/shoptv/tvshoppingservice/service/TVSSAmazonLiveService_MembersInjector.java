/*
 * Fills the four injected fields of a TVSSAmazonLiveService by taking one value from each provider
 * and assigning it straight to the field. This works because those fields are package-private and
 * this class sits in the same package. Each static setter can also be called by itself.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVSSAmazonLiveService_MembersInjector implements MembersInjector<TVSSAmazonLiveService> {
  /**
   * One provider for each injected field; injectMembers reads each of them.
   */
  private Provider<AmazonLiveService> mAmazonLiveServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<Platform> mPlatformProvider;

  private Provider<TVShoppingService> mTVShoppingServiceProvider;

  /**
   * Calls get once on each provider per injected instance and assigns the result, in the order the
   * target declares its fields.
   */
  @Override
  public void injectMembers(TVSSAmazonLiveService instance) {
    injectMTVShoppingService(instance, mTVShoppingServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPlatform(instance, mPlatformProvider.get());
    injectMAmazonLiveService(instance, mAmazonLiveServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the provider returned is stored.
   */
  public static void injectMTVShoppingService(TVSSAmazonLiveService instance,
      TVShoppingService mTVShoppingService) {
    instance.mTVShoppingService = mTVShoppingService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(TVSSAmazonLiveService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMPlatform(TVSSAmazonLiveService instance, Platform mPlatform) {
    instance.mPlatform = mPlatform;
  }

  public static void injectMAmazonLiveService(TVSSAmazonLiveService instance,
      AmazonLiveService mAmazonLiveService) {
    instance.mAmazonLiveService = mAmazonLiveService;
  }
}

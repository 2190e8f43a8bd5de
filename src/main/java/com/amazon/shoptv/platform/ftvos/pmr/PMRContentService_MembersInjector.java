/*
 * Dagger members injector that fills the eight @Inject fields of PMRContentService from providers.
 * The constructor stores one Provider per field. injectMembers calls get() on each provider in
 * field order and passes the value to the matching static inject method, which assigns the field
 * directly. Those direct writes work only because the fields are package-private and this class
 * shares their package, so making any of them private would break this class.
 */
package com.amazon.shoptv.platform.ftvos.pmr;

import android.content.Context;

import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMRContentService_MembersInjector implements MembersInjector<PMRContentService> {
  /**
   * The providers are stored rather than their values, so each injectMembers call asks them again.
   * Whether that returns the same object depends on how each binding is scoped.
   */
  private Provider<TvNotificationManager> mTvNotificationManagerProvider;

  private Provider<Context> mContextProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<AmabotService> mAmabotServiceProvider;

  private Provider<LiveTVContentService> mLiveTVContentServiceProvider;

  private Provider<AmazonLiveService> mAmazonLiveServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  public PMRContentService_MembersInjector(
      Provider<TvNotificationManager> mTvNotificationManagerProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<AmabotService> mAmabotServiceProvider,
      Provider<LiveTVContentService> mLiveTVContentServiceProvider,
      Provider<AmazonLiveService> mAmazonLiveServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider) {
    this.mTvNotificationManagerProvider = mTvNotificationManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mAmabotServiceProvider = mAmabotServiceProvider;
    this.mLiveTVContentServiceProvider = mLiveTVContentServiceProvider;
    this.mAmazonLiveServiceProvider = mAmazonLiveServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
  }

  /**
   * The fields are assigned in declaration order. A provider that throws stops the sequence and
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(PMRContentService instance) {
    injectMTvNotificationManager(instance, mTvNotificationManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMAmabotService(instance, mAmabotServiceProvider.get());
    injectMLiveTVContentService(instance, mLiveTVContentServiceProvider.get());
    injectMAmazonLiveService(instance, mAmazonLiveServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing else, so renaming or retyping a field
   * in PMRContentService needs the matching change here.
   */
  public static void injectMTvNotificationManager(PMRContentService $instance,
      TvNotificationManager mTvNotificationManager) {
    $instance.mTvNotificationManager = mTvNotificationManager;
  }

  public static void injectMContext(PMRContentService $instance, Context mContext) {
    $instance.mContext = mContext;
  }

  public static void injectMErrorLogger(PMRContentService $instance, ErrorLogger mErrorLogger) {
    $instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMWebLabService(PMRContentService $instance, WebLabService mWebLabService) {
    $instance.mWebLabService = mWebLabService;
  }

  public static void injectMAmabotService(PMRContentService $instance, AmabotService mAmabotService) {
    $instance.mAmabotService = mAmabotService;
  }

  public static void injectMLiveTVContentService(PMRContentService $instance,
      LiveTVContentService mLiveTVContentService) {
    $instance.mLiveTVContentService = mLiveTVContentService;
  }

  public static void injectMAmazonLiveService(PMRContentService $instance,
      AmazonLiveService mAmazonLiveService) {
    $instance.mAmazonLiveService = mAmazonLiveService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(PMRContentService $instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    $instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

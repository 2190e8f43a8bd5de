/*
 * Dagger members injector for DetailRelatedVideoCardView: injectMembers takes one instance from
 * each of six providers and assigns it to the matching package-private field of the card. Each
 * static inject method sets a single field, so fields can also be set one at a time.
 */
package com.amazon.shoptv.ui.dp.components;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailRelatedVideoCardView_MembersInjector
    implements MembersInjector<DetailRelatedVideoCardView> {
  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  /**
   * Calls get on every provider at each injection, so whether the card receives a shared or a
   * fresh instance depends on that provider's binding; the order follows the card's field
   * declarations.
   */
  @Override
  public void injectMembers(DetailRelatedVideoCardView instance) {
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  /**
   * Assigns the field directly, which works because this class shares the card's package and the
   * field is package-private.
   */
  public static void injectMClickStreamLogger(DetailRelatedVideoCardView instance,
      ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DetailRelatedVideoCardView instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMPlatformInfo(DetailRelatedVideoCardView instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMNexusMetricsLogger(DetailRelatedVideoCardView instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMPiPVideoService(DetailRelatedVideoCardView instance,
      PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }

  public static void injectMErrorLogger(DetailRelatedVideoCardView instance,
      ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}

/*
 * Fills the fragment's four injected fields by calling get() on each provider once per
 * injectMembers call, in a fixed order: error display, live service, metrics logger, settings. The
 * static helpers write the fields directly, which needs those fields to be visible within the
 * package. That is why the fragment declares them without the private modifier.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveChatWebviewFragment_MembersInjector implements MembersInjector<AmazonLiveChatWebviewFragment> {
  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<TVSSAmazonLiveService> mTvssAmazonLiveServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<Settings> mSettingsProvider;

  @Override
  public void injectMembers(AmazonLiveChatWebviewFragment instance) {
    // Each call may return a new or shared instance, depending on how the provider is bound.
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMTvssAmazonLiveService(instance, mTvssAmazonLiveServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMErrorDisplayService(
      AmazonLiveChatWebviewFragment instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMTvssAmazonLiveService(AmazonLiveChatWebviewFragment instance,
      TVSSAmazonLiveService mTvssAmazonLiveService) {
    instance.mTvssAmazonLiveService = mTvssAmazonLiveService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(AmazonLiveChatWebviewFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMSettings(AmazonLiveChatWebviewFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}

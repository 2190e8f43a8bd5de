/*
 * Sets the error logger, analytics metrics logger and PiP video service fields of a
 * DetailVideoActivity through Dagger's MembersInjector interface. The constructor keeps one
 * Provider per field, and injectMembers takes one value from each provider per call and hands it
 * to a static setter that assigns the field directly, so the setters also work on their own.
 */
package com.amazon.shoptv.ui.dp;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailVideoActivity_MembersInjector implements MembersInjector<DetailVideoActivity> {
  private Provider<ErrorLogger> mErrorLoggerProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  public DetailVideoActivity_MembersInjector(Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<PiPVideoService> mPiPVideoServiceProvider) {
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mPiPVideoServiceProvider = mPiPVideoServiceProvider;
  }

  @Override
  public void injectMembers(DetailVideoActivity instance) {
    // The providers are read in a fixed order: error logger, metrics logger, then PiP service.
    // Each injectMembers call runs get() again, so every activity receives whatever the provider
    // returns at that moment.
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
  }

  public static void injectMErrorLogger(DetailVideoActivity instance, ErrorLogger mErrorLogger) {
    // Assigns the field directly without a check, so a null argument is stored as is.
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DetailVideoActivity instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMPiPVideoService(DetailVideoActivity instance, PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }
}

/*
 * Fills the three injected fields of LiveTVContentService by writing its package-private fields
 * directly, which works only from the same package.
 */
package com.amazon.shoptv.platform.ftvos.live;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveTVContentService_MembersInjector
    implements MembersInjector<LiveTVContentService> {
  private Provider<Context> mContextProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mobileAnalyticsMetricsLoggerProvider;

  /**
   * Calls get() once on each provider for every instance injected and assigns the results in
   * order: context, error logger, metrics logger.
   */
  @Override
  public void injectMembers(LiveTVContentService instance) {
    injectMContext(instance, mContextProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMobileAnalyticsMetricsLogger(instance, mobileAnalyticsMetricsLoggerProvider.get());
  }

  public static void injectMContext(LiveTVContentService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMErrorLogger(LiveTVContentService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMobileAnalyticsMetricsLogger(
      LiveTVContentService instance, MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
    instance.mobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
  }
}

/*
 * Assigns the boot receiver's three injected fields, the WebLab service, analytics metrics logger
 * and locale manager, from providers given to the constructor. injectMembers reads each provider
 * once per call and routes the value through a public static setter that writes the field
 * directly. Any one setter can also be used on its own.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceBootCompleteReceiver_MembersInjector implements MembersInjector<DeviceBootCompleteReceiver> {
  private Provider<LocaleManager> mLocaleProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  /**
   * Parameters come in alphabetical order of field name (locale, logger, WebLab). That differs
   * from the order injectMembers sets them, so arguments must be matched by type, not by set
   * order.
   */
  public DeviceBootCompleteReceiver_MembersInjector(Provider<LocaleManager> mLocaleProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<WebLabService> mWebLabServiceProvider) {
    this.mLocaleProvider = mLocaleProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
  }

  @Override
  public void injectMembers(DeviceBootCompleteReceiver instance) {
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMLocale(instance, mLocaleProvider.get());
  }

  public static void injectMWebLabService(DeviceBootCompleteReceiver instance,
      WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DeviceBootCompleteReceiver instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMLocale(DeviceBootCompleteReceiver instance,
      LocaleManager mLocale) {
    instance.mLocale = mLocale;
  }
}

/*
 * Fills the seven injected fields of an AIVEventReceiver. injectMembers asks each stored Provider
 * for an instance and hands it to a matching static setter, which writes the receiver's
 * package-private field directly. The setters are public and static, so a receiver can also be
 * filled field by field without an injector instance. Sitting in the same package is what lets
 * them reach fields that are not public.
 */
package com.amazon.shoptv.platform.shopcast.receiver;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AIVEventReceiver_MembersInjector implements MembersInjector<AIVEventReceiver> {
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<PushNotificationService> mPushNotificationServiceProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  /**
   * Each provider's get() is called once per call, in a fixed order, so injecting the same
   * receiver again replaces every field with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AIVEventReceiver instance) {
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMPushNotificationService(instance, mPushNotificationServiceProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
  }

  /**
   * A plain field write with no null check: a null logger passed here stays null in the receiver
   * until it is injected again.
   */
  public static void injectMMobileAnalyticsMetricsLogger(
      AIVEventReceiver instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMErrorLogger(AIVEventReceiver instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMPushNotificationService(
      AIVEventReceiver instance, PushNotificationService mPushNotificationService) {
    instance.mPushNotificationService = mPushNotificationService;
  }

  public static void injectMWebLabService(
      AIVEventReceiver instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMCustomerInfo(AIVEventReceiver instance, CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMVolleyRequestManager(
      AIVEventReceiver instance, VolleyRequestManager mVolleyRequestManager) {
    instance.mVolleyRequestManager = mVolleyRequestManager;
  }

  public static void injectMPreferredMarketplaceService(
      AIVEventReceiver instance, PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }
}

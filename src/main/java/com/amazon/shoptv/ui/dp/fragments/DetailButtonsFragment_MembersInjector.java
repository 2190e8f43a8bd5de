/*
 * Fills the dependency fields of a DetailButtonsFragment that already exists, as a Dagger
 * MembersInjector does for objects it did not construct. Each field holds a Provider for one
 * dependency. injectMembers asks each provider for a value and passes it to a static setter that
 * writes one field of the fragment. Fields that belong to DetailFragmentBase are set first,
 * through that class's own injector, and the fragment's own fields follow.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailButtonsFragment_MembersInjector
    implements MembersInjector<DetailButtonsFragment> {
  /**
   * Each get() call in injectMembers on one of these providers supplies the value for the matching
   * fragment field, so whether the fragment receives a shared or a fresh object depends on how
   * that provider is bound.
   */
  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<LocaleManager> mLocaleManagerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<ParentalControlService> mParentalControlServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  /**
   * This must run before the fragment reads any injected field. If any provider throws, the method
   * stops there and every field after it stays unset.
   */
  @Override
  public void injectMembers(DetailButtonsFragment mInstance) {
    // The base-class coordinator and error logger go first, so those fields are in place before
    // the subclass's own fields are written.
    DetailFragmentBase_MembersInjector.injectMCoordinator(mInstance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(mInstance, mErrorLoggerProvider.get());
    injectMParentalControlService(mInstance, mParentalControlServiceProvider.get());
    injectMErrorDisplayService(mInstance, mErrorDisplayServiceProvider.get());
    injectMPlatformInfo(mInstance, mPlatformInfoProvider.get());
    // The error logger provider is asked a second time here, for this class's own setter. Whether
    // both calls return the same object depends on that provider's scope.
    injectMErrorLogger(mInstance, mErrorLoggerProvider.get());
    injectMLocaleManager(mInstance, mLocaleManagerProvider.get());
    injectMMobileAnalyticsMetricsLogger(mInstance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMClickStreamLogger(mInstance, mClickStreamLoggerProvider.get());
    injectMWebLabService(mInstance, mWebLabServiceProvider.get());
    injectMDetailPageIntentParams(mInstance, mDetailPageIntentParamsProvider.get());
    injectMIngressManager(mInstance, mIngressManagerProvider.get());
    injectMNexusMetricsLogger(mInstance, mNexusMetricsLoggerProvider.get());
  }

  /**
   * Each static setter assigns its argument straight to the fragment's field with no check, so a
   * null value is stored as null. Because the assignment is direct, the target fields must be
   * reachable from this package.
   */
  public static void injectMParentalControlService(
      DetailButtonsFragment instance, ParentalControlService mParentalControlService) {
    instance.mParentalControlService = mParentalControlService;
  }

  public static void injectMErrorDisplayService(
      DetailButtonsFragment instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMPlatformInfo(DetailButtonsFragment instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMErrorLogger(DetailButtonsFragment instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMLocaleManager(
      DetailButtonsFragment instance, LocaleManager mLocaleManager) {
    instance.mLocaleManager = mLocaleManager;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      DetailButtonsFragment instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMClickStreamLogger(
      DetailButtonsFragment instance, ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  public static void injectMWebLabService(DetailButtonsFragment instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMDetailPageIntentParams(
      DetailButtonsFragment instance, DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMIngressManager(
      DetailButtonsFragment instance, IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }

  /**
   * This is the last setter injectMembers calls. Adding a dependency needs three things: a
   * provider field, a setter like this one, and a matching call in injectMembers.
   */
  public static void injectMNexusMetricsLogger(
      DetailButtonsFragment instance, NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}

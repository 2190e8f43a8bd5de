/*
 * Fills the injected fields of a FullScreenVideoActivity from Dagger providers. injectMembers
 * first passes nineteen provided objects to the static setters of ActivityBase_MembersInjector. It
 * then sets mClickStreamLogger and mMobileAnalyticsMetricsLogger through the two static helpers in
 * this class. Every provider is asked for a value each time injectMembers runs, so the activity
 * gets whatever each provider returns at that moment. The two helpers each write one field and can
 * also be called on their own, without an injector instance.
 */
package com.amazon.shoptv.ui.video;

import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenVideoActivity_MembersInjector implements MembersInjector<FullScreenVideoActivity> {
  /**
   * One provider per injected value; each is read only through get() inside injectMembers, and no
   * provided value is kept in this class between calls.
   */
  private Provider<UserInfoService> mUserInfoServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<EnvironmentManager> mEnvironmentProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<CartCountReceiver> mCartCountReceiverProvider;

  private Provider<ParentalControlService> mParentalControlServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  private Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<RelatedVideosService> mRelatedVideosServiceProvider;

  private Provider<AccountService> mAccountServiceProvider;

  private Provider<VideoPlayerManager> mVideoPlayerManagerProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  @Override
  public void injectMembers(FullScreenVideoActivity instance) {
    // The steps run in order with no error handling, so if any get() or setter throws, every field
    // after it stays unassigned and the activity is left partly injected.
    ActivityBase_MembersInjector.injectMUserInfoService(instance, mUserInfoServiceProvider.get());
    ActivityBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    ActivityBase_MembersInjector.injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    ActivityBase_MembersInjector.injectMAccountChangedService(instance, mAccountChangedServiceProvider.get());
    ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    ActivityBase_MembersInjector.injectMEnvironment(instance, mEnvironmentProvider.get());
    ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    ActivityBase_MembersInjector.injectMCartCountReceiver(instance, mCartCountReceiverProvider.get());
    ActivityBase_MembersInjector.injectMParentalControlService(instance, mParentalControlServiceProvider.get());
    ActivityBase_MembersInjector.injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    ActivityBase_MembersInjector.injectMWebLabService(instance, mWebLabServiceProvider.get());
    ActivityBase_MembersInjector.injectMWeblabHelper(instance, mWeblabHelperProvider.get());
    ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, mDoubleUpWeblabsProvider.get());
    ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    ActivityBase_MembersInjector.injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    ActivityBase_MembersInjector.injectMRelatedVideosService(instance, mRelatedVideosServiceProvider.get());
    ActivityBase_MembersInjector.injectMAccountService(instance, mAccountServiceProvider.get());
    ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, mVideoPlayerManagerProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    // This is a second get() on the same provider already used for the ActivityBase setter above;
    // whether both fields end up holding one object depends on how that provider is scoped.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * Writes the field directly with no null check on either argument: a null instance throws
   * NullPointerException here, while a null logger is simply stored.
   */
  public static void injectMClickStreamLogger(FullScreenVideoActivity instance,
      ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  /**
   * Called last by injectMembers, after all ActivityBase setters, so the value it writes is the
   * final one assigned during injection.
   */
  public static void injectMMobileAnalyticsMetricsLogger(FullScreenVideoActivity instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

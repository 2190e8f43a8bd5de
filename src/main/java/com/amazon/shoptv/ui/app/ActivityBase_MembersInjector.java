/*
 * Injects dependencies into the fields of an ActivityBase. The constructor stores one javax.inject
 * Provider per dependency. injectMembers then calls get() on each provider once and passes the
 * result to a matching public static setter, which assigns it straight to the activity's field.
 * The static setters can also be called on their own to set a single field. This code does not
 * create objects; whether get() returns a fresh or shared object is up to each Provider.
 */
package com.amazon.shoptv.ui.app;

import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for ActivityBase. It assigns the activity's fields
 * directly, so those fields must not be private and must be visible from this package.
 */
public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  /**
   * Each field holds one Provider of the same type as the ActivityBase field it fills. The
   * constructor is the only place these fields are assigned.
   */
  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  private Provider<CartCountReceiver> mCartCountReceiverProvider;

  private Provider<EnvironmentManager> mEnvironmentProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<ParentalControlService> mParentalControlServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<UserInfoService> mUserInfoServiceProvider;

  /**
   * DoubleUpWeblabs, WeblabHelper and WebLabService each have a separate provider and a separate
   * activity field, and each is set independently.
   */
  private Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider;
  
  private Provider<WeblabHelper> mWeblabHelperProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;
  
  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<RelatedVideosService> mRelatedVideosServiceProvider;

  private Provider<AccountService> mAccountServiceProvider;

  private Provider<VideoPlayerManager> mVideoPlayerManagerProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  /**
   * The providers are stored without checks. A null provider goes unnoticed here and only fails
   * with a NullPointerException when injectMembers reaches its get() call.
   */
  public ActivityBase_MembersInjector(
      Provider<AccountChangedService> mAccountChangedServiceProvider,
      Provider<CartCountReceiver> mCartCountReceiverProvider,
      Provider<EnvironmentManager> mEnvironmentProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<ParentalControlService> mParentalControlServiceProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<UserInfoService> mUserInfoServiceProvider,
      Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider,
      Provider<WeblabHelper> mWeblabHelperProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<PiPVideoService> mPiPVideoServiceProvider,
      Provider<RelatedVideosService> mRelatedVideosServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<VideoPlayerManager> mVideoPlayerManagerProvider,
      Provider<WebLabService> mWebLabServiceProvider) {
    // This is a plain one-to-one copy from parameter to field, in the same order as the parameter
    // list.
    this.mAccountChangedServiceProvider = mAccountChangedServiceProvider;
    this.mCartCountReceiverProvider = mCartCountReceiverProvider;
    this.mEnvironmentProvider = mEnvironmentProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mParentalControlServiceProvider = mParentalControlServiceProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mUserInfoServiceProvider = mUserInfoServiceProvider;
    this.mDoubleUpWeblabsProvider = mDoubleUpWeblabsProvider;
    this.mWeblabHelperProvider = mWeblabHelperProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mPiPVideoServiceProvider = mPiPVideoServiceProvider;
    this.mRelatedVideosServiceProvider = mRelatedVideosServiceProvider;
    this.mAccountServiceProvider = mAccountServiceProvider;
    this.mVideoPlayerManagerProvider = mVideoPlayerManagerProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
  }

  /**
   * Each call to injectMembers pulls a value from every one of the 19 providers and overwrites the
   * matching field. Calling it twice on one activity therefore replaces each field with whatever
   * the providers return the second time.
   */
  @Override
  public void injectMembers(ActivityBase instance) {
    // The injection order differs from the constructor's parameter order. Each get() runs before
    // its own assignment, so a provider that throws leaves the fields injected so far set and the
    // rest unset.
    injectMUserInfoService(instance, mUserInfoServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMAccountChangedService(instance, mAccountChangedServiceProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMEnvironment(instance, mEnvironmentProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMCartCountReceiver(instance, mCartCountReceiverProvider.get());
    injectMParentalControlService(instance, mParentalControlServiceProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    // WebLabService is injected before WeblabHelper and DoubleUpWeblabs, but no setter reads
    // another field, so this order does not matter to the assignments.
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
    injectMDoubleUpWeblabs(instance, mDoubleUpWeblabsProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    injectMRelatedVideosService(instance, mRelatedVideosServiceProvider.get());
    injectMAccountService(instance, mAccountServiceProvider.get());
    // This is the last injection. After it returns, every injectable field of the instance has
    // been set from its provider.
    injectMVideoPlayerManager(instance, mVideoPlayerManagerProvider.get());
  }

  /**
   * Each static setter only assigns its argument. A null argument is stored as is, with no check
   * or conversion.
   */
  public static void injectMUserInfoService(ActivityBase instance, UserInfoService mUserInfoService) {
    instance.mUserInfoService = mUserInfoService;
  }

  public static void injectMErrorLogger(ActivityBase instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMPlatformInfo(ActivityBase instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMAccountChangedService(ActivityBase instance,
      AccountChangedService mAccountChangedService) {
    instance.mAccountChangedService = mAccountChangedService;
  }

  public static void injectMNexusMetricsLogger(ActivityBase instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(ActivityBase instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  /**
   * This setter fills mEnvironment with an EnvironmentManager, matching the mEnvironmentProvider
   * field rather than a name ending in Manager.
   */
  public static void injectMEnvironment(ActivityBase instance, EnvironmentManager mEnvironment) {
    instance.mEnvironment = mEnvironment;
  }

  public static void injectMPreferredMarketplaceService(ActivityBase instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMCartCountReceiver(ActivityBase instance,
      CartCountReceiver mCartCountReceiver) {
    instance.mCartCountReceiver = mCartCountReceiver;
  }

  public static void injectMParentalControlService(ActivityBase instance,
      ParentalControlService mParentalControlService) {
    instance.mParentalControlService = mParentalControlService;
  }

  public static void injectMErrorDisplayService(ActivityBase instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMWebLabService(ActivityBase instance,
      WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMWeblabHelper(ActivityBase instance, WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }
  
  /**
   * The parameter name here has no m prefix, unlike most other setters, but the field it assigns
   * is still mDoubleUpWeblabs.
   */
  public static void injectMDoubleUpWeblabs(ActivityBase instance, DoubleUpWeblabs doubleUpWeblabs) {
    instance.mDoubleUpWeblabs = doubleUpWeblabs;
  }
  
  public static void injectMPageLoadMetricsController(ActivityBase instance,
      PageLoadMetricsController pageLoadMetricsController) {
    instance.mPageLoadMetricsController = pageLoadMetricsController;
  }

  public static void injectMPiPVideoService(ActivityBase instance, PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }

  public static void injectMRelatedVideosService(ActivityBase instance,
      RelatedVideosService mRelatedVideosService) {
    instance.mRelatedVideosService = mRelatedVideosService;
  }

  public static void injectMAccountService(ActivityBase instance, AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }

  /**
   * This setter is called from injectMembers like the others, as the final step of one injection
   * pass.
   */
  public static void injectMVideoPlayerManager(ActivityBase instance,
      VideoPlayerManager mVideoPlayerManager) {
    instance.mVideoPlayerManager = mVideoPlayerManager;
  }

}

/*
 * Fills AmazonLiveActivity's injected fields from twenty-two providers given to the constructor.
 * injectMembers first passes nineteen of them to the static setters of
 * ActivityBase_MembersInjector for the inherited fields. It then calls this class's nine static
 * setters for fields resolved against AmazonLiveActivity. Six dependencies go through both stages,
 * so their providers are asked twice per injection: the Nexus metrics logger, weblab helper, PiP
 * video service, mobile analytics logger, platform info and preferred marketplace service. No
 * provider is queried before injectMembers runs. The setters are public and static, so one field
 * can be set without the others.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.followservice.FollowService;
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
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so one injector can fill any number of activities,
 * and each injectMembers call asks every provider again.
 */
public final class AmazonLiveActivity_MembersInjector implements MembersInjector<AmazonLiveActivity> {
  /**
   * The constructor sets these provider fields once and nothing changes them afterwards. None is
   * checked for null, so a null provider only surfaces as a NullPointerException on the first
   * injectMembers call.
   */
  private Provider<FollowService> mFollowServiceProvider;

  private Provider<TVSSAmazonLiveService> mTvssAmazonLiveServiceProvider;

  private Provider<AmazonLiveService> mAmazonLiveServiceProvider;

  private Provider<VideoPlayerManager> mVideoPlayerManagerProvider;

  private Provider<AccountService> mAccountServiceProvider;

  private Provider<RelatedVideosService> mRelatedVideosServiceProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<ParentalControlService> mParentalControlServiceProvider;

  private Provider<CartCountReceiver> mCartCountReceiverProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  /**
   * Despite its shorter name, this provider feeds the inherited environment field through
   * ActivityBase_MembersInjector.injectMEnvironment.
   */
  private Provider<EnvironmentManager> mEnvironmentProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<UserInfoService> mUserInfoServiceProvider;

  /**
   * Every parameter has a distinct Provider type, so an argument in the wrong position fails to
   * compile rather than injecting the wrong service.
   */
  public AmazonLiveActivity_MembersInjector(
      Provider<FollowService> mFollowServiceProvider,
      Provider<TVSSAmazonLiveService> mTvssAmazonLiveServiceProvider,
      Provider<AmazonLiveService> mAmazonLiveServiceProvider,
      Provider<VideoPlayerManager> mVideoPlayerManagerProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<RelatedVideosService> mRelatedVideosServiceProvider,
      Provider<PiPVideoService> mPiPVideoServiceProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider,
      Provider<WeblabHelper> mWeblabHelperProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<ParentalControlService> mParentalControlServiceProvider,
      Provider<CartCountReceiver> mCartCountReceiverProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<EnvironmentManager> mEnvironmentProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<AccountChangedService> mAccountChangedServiceProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<UserInfoService> mUserInfoServiceProvider) {
    // The constructor only assigns; no get() is called here, so building the injector creates no
    // service.
    this.mFollowServiceProvider = mFollowServiceProvider;
    this.mTvssAmazonLiveServiceProvider = mTvssAmazonLiveServiceProvider;
    this.mAmazonLiveServiceProvider = mAmazonLiveServiceProvider;
    this.mVideoPlayerManagerProvider = mVideoPlayerManagerProvider;
    this.mAccountServiceProvider = mAccountServiceProvider;
    this.mRelatedVideosServiceProvider = mRelatedVideosServiceProvider;
    this.mPiPVideoServiceProvider = mPiPVideoServiceProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mDoubleUpWeblabsProvider = mDoubleUpWeblabsProvider;
    this.mWeblabHelperProvider = mWeblabHelperProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mParentalControlServiceProvider = mParentalControlServiceProvider;
    this.mCartCountReceiverProvider = mCartCountReceiverProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mEnvironmentProvider = mEnvironmentProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mAccountChangedServiceProvider = mAccountChangedServiceProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mUserInfoServiceProvider = mUserInfoServiceProvider;
  }

  /**
   * Each run overwrites every field it touches with fresh provider results, so injecting the same
   * activity twice replaces all earlier services.
   */
  @Override
  public void injectMembers(AmazonLiveActivity instance) {
    // Inherited fields are filled first through ActivityBase_MembersInjector, so the activity's
    // own setters below run on an instance whose base dependencies are already set.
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
    // From here on, setters take an AmazonLiveActivity. The AmazonLiveService,
    // TVSSAmazonLiveService and FollowService providers are used only in this stage.
    injectMAmazonLiveService(instance, mAmazonLiveServiceProvider.get());
    injectMTvssAmazonLiveService(instance, mTvssAmazonLiveServiceProvider.get());
    // This is the second get() on the Nexus logger provider in this call. This field receives the
    // same object as the base-stage call only if the provider returns a shared instance, as a
    // scoped binding does.
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    // The same double request applies to the weblab helper, PiP video service, mobile analytics
    // logger, platform info and preferred marketplace providers on the following lines.
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    // The follow service is set last. No setter reads another field, so the order of these calls
    // does not change the stored values.
    injectMFollowService(instance, mFollowServiceProvider.get());
  }

  /**
   * Each static setter writes straight into a field of the activity, so that field must be
   * accessible from this package. The setter does no null check, so passing null clears the field.
   */
  public static void injectMAmazonLiveService(AmazonLiveActivity instance,
      AmazonLiveService mAmazonLiveService) {
    instance.mAmazonLiveService = mAmazonLiveService;
  }

  public static void injectMTvssAmazonLiveService(AmazonLiveActivity instance,
      TVSSAmazonLiveService mTvssAmazonLiveService) {
    instance.mTvssAmazonLiveService = mTvssAmazonLiveService;
  }

  /**
   * Takes an AmazonLiveActivity, unlike ActivityBase_MembersInjector.injectMNexusMetricsLogger, so
   * mNexusMetricsLogger is resolved against that class.
   */
  public static void injectMNexusMetricsLogger(AmazonLiveActivity instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMWeblabHelper(AmazonLiveActivity instance,
      WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }

  public static void injectMPiPVideoService(AmazonLiveActivity instance,
      PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(AmazonLiveActivity instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  /**
   * Like the other setters it only assigns, so it can be used to swap in a different PlatformInfo
   * directly.
   */
  public static void injectMPlatformInfo(AmazonLiveActivity instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMPreferredMarketplaceService(AmazonLiveActivity instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMFollowService(AmazonLiveActivity instance,
      FollowService mFollowService) {
    instance.mFollowService = mFollowService;
  }
}

/*
 * Dagger members injector that fills a DetailActivity's injected fields from thirty providers
 * handed to its constructor. The constructor only stores the providers. Each call to injectMembers
 * calls get() on them again and writes the results into the activity. Fields handled by
 * ActivityBase_MembersInjector are set first through its static setters, then DetailActivity's own
 * fields through the public static setters below, which assign each field directly. Eight
 * dependency types feed both groups, and each group makes its own get() call for them.
 */
package com.amazon.shoptv.ui.dp;

import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector, so it fills fields on a DetailActivity that already exists rather
 * than constructing one.
 */
public final class DetailActivity_MembersInjector
    implements MembersInjector<DetailActivity> {
  /**
   * Each provider field is set once by the constructor and read only in injectMembers; none is
   * null-checked, so a null provider fails with NullPointerException at its first get().
   */
  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  private Provider<AccountService> mAccountServiceProvider;

  private Provider<ActionImpressionMetricsLogger> mActionImpressionMetricsLoggerProvider;

  private Provider<AssociateTrackingReporterFactory>
      mAssociateTrackingReporterFactoryProvider;

  private Provider<CartCountReceiver> mCartCountReceiverProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  /**
   * The field name does not match its type: it supplies the FragmentCoordinator that
   * injectMCoordinator stores.
   */
  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<DeliveryPromiseService> mDeliveryPromiseServiceProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider;

  /**
   * Supplies EnvironmentManager despite its name, and feeds only the base-class setter.
   */
  private Provider<EnvironmentManager> mEnvironmentProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<ParentalControlService> mParentalControlServiceProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  /**
   * Read twice per injection, once for the base-class setter and once for injectMPlatformInfo,
   * with a separate get() each time.
   */
  private Provider<PlatformInfo> mPlatformInfoProvider;

  /**
   * Also read twice per injection, for the base-class field and then for DetailActivity's own
   * mPreferredMarketplaceService.
   */
  private Provider<PreferredMarketplaceService>
      mPreferredMarketplaceServiceProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<RelatedVideosService> mRelatedVideosServiceProvider;

  private Provider<TVSSBrowsingHistoryService>
      mTVSSBrowsingHistoryServiceProvider;

  private Provider<TvNotificationManager> mTvNotificationManagerProvider;

  private Provider<UserInfoService> mUserInfoServiceProvider;

  private Provider<VariationsService> mVariationsServiceProvider;

  private Provider<VideoPlayerManager> mVideoPlayerManagerProvider;

  /**
   * WebLabService and WeblabHelper are distinct types with separate providers, and both feed only
   * the base-class setters.
   */
  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  /**
   * Each argument is stored into the field of the same name; no get() runs here, so no dependency
   * is built until injectMembers.
   */
  public DetailActivity_MembersInjector(
      Provider<AccountChangedService> mAccountChangedServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<ActionImpressionMetricsLogger> mActionImpressionMetricsLoggerProvider,
      Provider<AssociateTrackingReporterFactory> mAssociateTrackingReporterFactoryProvider,
      Provider<CartCountReceiver> mCartCountReceiverProvider,
      Provider<ClickStreamLogger> mClickStreamLoggerProvider,
      Provider<FragmentCoordinator> mCoordinatorProvider,
      Provider<DeliveryPromiseService> mDeliveryPromiseServiceProvider,
      Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider,
      Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider,
      Provider<EnvironmentManager> mEnvironmentProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<IngressManager> mIngressManagerProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<ParentalControlService> mParentalControlServiceProvider,
      Provider<PiPVideoService> mPiPVideoServiceProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<RelatedVideosService> mRelatedVideosServiceProvider,
      Provider<TVSSBrowsingHistoryService> mTVSSBrowsingHistoryServiceProvider,
      Provider<TvNotificationManager> mTvNotificationManagerProvider,
      Provider<UserInfoService> mUserInfoServiceProvider,
      Provider<VariationsService> mVariationsServiceProvider,
      Provider<VideoPlayerManager> mVideoPlayerManagerProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<WeblabHelper> mWeblabHelperProvider) {
    this.mAccountChangedServiceProvider = mAccountChangedServiceProvider;
    this.mAccountServiceProvider = mAccountServiceProvider;
    this.mActionImpressionMetricsLoggerProvider = mActionImpressionMetricsLoggerProvider;
    this.mAssociateTrackingReporterFactoryProvider = mAssociateTrackingReporterFactoryProvider;
    this.mCartCountReceiverProvider = mCartCountReceiverProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
    this.mCoordinatorProvider = mCoordinatorProvider;
    this.mDeliveryPromiseServiceProvider = mDeliveryPromiseServiceProvider;
    this.mDetailPageIntentParamsProvider = mDetailPageIntentParamsProvider;
    this.mDoubleUpWeblabsProvider = mDoubleUpWeblabsProvider;
    this.mEnvironmentProvider = mEnvironmentProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mIngressManagerProvider = mIngressManagerProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mParentalControlServiceProvider = mParentalControlServiceProvider;
    this.mPiPVideoServiceProvider = mPiPVideoServiceProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mProductServiceProvider = mProductServiceProvider;
    this.mRelatedVideosServiceProvider = mRelatedVideosServiceProvider;
    this.mTVSSBrowsingHistoryServiceProvider = mTVSSBrowsingHistoryServiceProvider;
    this.mTvNotificationManagerProvider = mTvNotificationManagerProvider;
    this.mUserInfoServiceProvider = mUserInfoServiceProvider;
    this.mVariationsServiceProvider = mVariationsServiceProvider;
    this.mVideoPlayerManagerProvider = mVideoPlayerManagerProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mWeblabHelperProvider = mWeblabHelperProvider;
  }

  /**
   * Base-class fields are set before DetailActivity's own, and the order of the get() calls is the
   * order in which dependencies are requested. Where a type feeds both groups, each group calls
   * get() separately. For PlatformInfo, the base setter and injectMPlatformInfo each get their own
   * value, so the two fields hold the same object only if the provider returns the same one on
   * both calls.
   */
  @Override
  public void injectMembers(DetailActivity instance) {
    // Base-class group: nineteen setters on ActivityBase_MembersInjector, from UserInfoService
    // through VideoPlayerManager.
    ActivityBase_MembersInjector.injectMUserInfoService(instance, mUserInfoServiceProvider.get());
    ActivityBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    ActivityBase_MembersInjector.injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    ActivityBase_MembersInjector.injectMAccountChangedService(instance, mAccountChangedServiceProvider.get());
    ActivityBase_MembersInjector
        .injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());

    ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
        mMobileAnalyticsMetricsLoggerProvider.get());
    ActivityBase_MembersInjector.injectMEnvironment(instance, mEnvironmentProvider.get());
    ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance,
        mPreferredMarketplaceServiceProvider.get());

    ActivityBase_MembersInjector
        .injectMCartCountReceiver(instance, mCartCountReceiverProvider.get());
    ActivityBase_MembersInjector.injectMParentalControlService(instance,
        mParentalControlServiceProvider.get());

    ActivityBase_MembersInjector
        .injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    ActivityBase_MembersInjector
        .injectMWebLabService(instance, mWebLabServiceProvider.get());
    ActivityBase_MembersInjector
        .injectMWeblabHelper(instance, mWeblabHelperProvider.get());
    ActivityBase_MembersInjector
            .injectMDoubleUpWeblabs(instance, mDoubleUpWeblabsProvider.get());
    ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance,
        mPageLoadMetricsControllerProvider.get());
    ActivityBase_MembersInjector
        .injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    ActivityBase_MembersInjector
            .injectMRelatedVideosService(instance, mRelatedVideosServiceProvider.get());
    ActivityBase_MembersInjector
        .injectMAccountService(instance, mAccountServiceProvider.get());
    ActivityBase_MembersInjector
            .injectMVideoPlayerManager(instance, mVideoPlayerManagerProvider.get());
    // DetailActivity's own nineteen fields. The providers for PreferredMarketplaceService,
    // PlatformInfo, ErrorLogger, ErrorDisplayService, MobileAnalyticsMetricsLogger,
    // RelatedVideosService, AccountService and PiPVideoService were already read for the base
    // group and are read again here.
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMCoordinator(instance, mCoordinatorProvider.get());
    injectMActionImpressionMetricsLogger(instance, mActionImpressionMetricsLoggerProvider.get());
    injectMProductService(instance, mProductServiceProvider.get());
    injectMVariationsService(instance, mVariationsServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMDeliveryPromiseService(instance, mDeliveryPromiseServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMAssociateTrackingReporterFactory(instance, mAssociateTrackingReporterFactoryProvider.get());
    // Only the holder reference is stored here; its intent values are filled later by
    // updateWithIntentParams, not by injection.
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMTvNotificationManager(instance, mTvNotificationManagerProvider.get());
    injectMRelatedVideosService(instance, mRelatedVideosServiceProvider.get());
    injectMAccountService(instance, mAccountServiceProvider.get());
    injectMTVSSBrowsingHistoryService(instance, mTVSSBrowsingHistoryServiceProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
  }

  /**
   * Each static setter writes the field directly with no check: a null value is stored as is, and
   * a null instance throws NullPointerException. The setters are public static, so they can be
   * called without an injector object, the same way this class calls ActivityBase_MembersInjector.
   */
  public static void injectMPreferredMarketplaceService(DetailActivity instance, PreferredMarketplaceService value) {
    instance.mPreferredMarketplaceService = value;
  }

  public static void injectMPlatformInfo(DetailActivity instance, PlatformInfo value) {
    instance.mPlatformInfo = value;
  }

  public static void injectMCoordinator(DetailActivity instance, FragmentCoordinator value) {
    instance.mCoordinator = value;
  }

  public static void injectMActionImpressionMetricsLogger(DetailActivity instance, ActionImpressionMetricsLogger value) {
    instance.mActionImpressionMetricsLogger = value;
  }

  public static void injectMProductService(DetailActivity instance, ProductService value) {
    instance.mProductService = value;
  }

  public static void injectMVariationsService(DetailActivity instance, VariationsService value) {
    instance.mVariationsService = value;
  }

  public static void injectMErrorLogger(DetailActivity instance, ErrorLogger value) {
    instance.mErrorLogger = value;
  }

  public static void injectMErrorDisplayService(DetailActivity instance, ErrorDisplayService value) {
    instance.mErrorDisplayService = value;
  }

  public static void injectMClickStreamLogger(DetailActivity instance, ClickStreamLogger value) {
    instance.mClickStreamLogger = value;
  }

  public static void injectMDeliveryPromiseService(DetailActivity instance, DeliveryPromiseService value) {
    instance.mDeliveryPromiseService = value;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DetailActivity instance, MobileAnalyticsMetricsLogger value) {
    instance.mMobileAnalyticsMetricsLogger = value;
  }

  public static void injectMAssociateTrackingReporterFactory(DetailActivity instance, AssociateTrackingReporterFactory value) {
    instance.mAssociateTrackingReporterFactory = value;
  }

  /**
   * Replaces the holder reference, so values set on a previously held DetailPageIntentParams do
   * not carry over to the new one.
   */
  public static void injectMDetailPageIntentParams(DetailActivity instance, DetailPageIntentParams value) {
    instance.mDetailPageIntentParams = value;
  }

  public static void injectMIngressManager(DetailActivity instance, IngressManager value) {
    instance.mIngressManager = value;
  }

  public static void injectMTvNotificationManager(DetailActivity instance, TvNotificationManager value) {
    instance.mTvNotificationManager = value;
  }

  public static void injectMRelatedVideosService(DetailActivity instance, RelatedVideosService value) {
    instance.mRelatedVideosService = value;
  }

  public static void injectMAccountService(DetailActivity instance, AccountService value) {
    instance.mAccountService = value;
  }

  public static void injectMTVSSBrowsingHistoryService(DetailActivity instance, TVSSBrowsingHistoryService value) {
    instance.mTVSSBrowsingHistoryService = value;
  }

  /**
   * This is the second write for PiPVideoService in injectMembers; the base-class setter before it
   * received its own get() result.
   */
  public static void injectMPiPVideoService(DetailActivity instance, PiPVideoService value) {
    instance.mPiPVideoService = value;
  }
}

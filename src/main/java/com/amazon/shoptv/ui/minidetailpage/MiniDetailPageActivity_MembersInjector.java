/*
 * Fills the dependency fields of a MiniDetailPageActivity from 25 providers stored at
 * construction. injectMembers first has ActivityBase_MembersInjector set nineteen base-activity
 * dependencies, then calls this class's static setters for nine fields reached through
 * MiniDetailPageActivity, calling get() on a provider for every assignment. Three providers, for
 * the mobile analytics logger, preferred marketplace service and weblab helper, feed both stages.
 * The static setters are public and write fields directly, so other injectors can call them too.
 */
package com.amazon.shoptv.ui.minidetailpage;

import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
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
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no per-activity state, only the providers, so one instance can inject any number of
 * activities and each call reads every provider anew.
 */
public final class MiniDetailPageActivity_MembersInjector implements MembersInjector<MiniDetailPageActivity> {
  /**
   * Every provider is required: injectMembers calls get() on each without a null check, so a null
   * provider throws NullPointerException partway through and leaves the activity partly filled.
   */
  private Provider<UserInfoService> mUserInfoServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  /**
   * Read twice per injection, once for the base-activity field and once for
   * MiniDetailPageActivity's own field.
   */
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<EnvironmentManager> mEnvironmentProvider;

  /**
   * Also read twice per injection, for the base and the subclass setter.
   */
  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<CartCountReceiver> mCartCountReceiverProvider;

  private Provider<ParentalControlService> mParentalControlServiceProvider;

  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  /**
   * Also read twice per injection, the second time as the very last step.
   */
  private Provider<WeblabHelper> mWeblabHelperProvider;

  private Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<RelatedVideosService> mRelatedVideosServiceProvider;

  private Provider<AccountService> mAccountServiceProvider;

  private Provider<VideoPlayerManager> mVideoPlayerManagerProvider;

  /**
   * This and every provider after it is used only by this class's own setters, never by the base
   * injector.
   */
  private Provider<ProductService> mProductServiceProvider;

  private Provider<TVSSBasicProductsService> mBasicProductServiceProvider;

  private Provider<TVSSBrowsingHistoryService> mTVSSBrowsingHistoryServiceProvider;

  private Provider<AssociateTrackingReporterFactory> mAssociateTrackingReporterFactoryProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  /**
   * Stores each provider without calling get(), so building the injector creates no dependency;
   * objects are obtained only when injectMembers runs.
   */
  public MiniDetailPageActivity_MembersInjector(
      Provider<UserInfoService> mUserInfoServiceProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<AccountChangedService> mAccountChangedServiceProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<EnvironmentManager> mEnvironmentProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<CartCountReceiver> mCartCountReceiverProvider,
      Provider<ParentalControlService> mParentalControlServiceProvider,
      Provider<ErrorDisplayService> mErrorDisplayServiceProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<WeblabHelper> mWeblabHelperProvider,
      Provider<DoubleUpWeblabs> mDoubleUpWeblabsProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<PiPVideoService> mPiPVideoServiceProvider,
      Provider<RelatedVideosService> mRelatedVideosServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<VideoPlayerManager> mVideoPlayerManagerProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<TVSSBasicProductsService> mBasicProductServiceProvider,
      Provider<TVSSBrowsingHistoryService> mTVSSBrowsingHistoryServiceProvider,
      Provider<AssociateTrackingReporterFactory> mAssociateTrackingReporterFactoryProvider,
      Provider<CustomerInfo> mCustomerInfoProvider,
      Provider<IngressManager> mIngressManagerProvider) {
    this.mUserInfoServiceProvider = mUserInfoServiceProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mAccountChangedServiceProvider = mAccountChangedServiceProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mEnvironmentProvider = mEnvironmentProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mCartCountReceiverProvider = mCartCountReceiverProvider;
    this.mParentalControlServiceProvider = mParentalControlServiceProvider;
    this.mErrorDisplayServiceProvider = mErrorDisplayServiceProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mWeblabHelperProvider = mWeblabHelperProvider;
    this.mDoubleUpWeblabsProvider = mDoubleUpWeblabsProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mPiPVideoServiceProvider = mPiPVideoServiceProvider;
    this.mRelatedVideosServiceProvider = mRelatedVideosServiceProvider;
    this.mAccountServiceProvider = mAccountServiceProvider;
    this.mVideoPlayerManagerProvider = mVideoPlayerManagerProvider;
    this.mProductServiceProvider = mProductServiceProvider;
    this.mBasicProductServiceProvider = mBasicProductServiceProvider;
    this.mTVSSBrowsingHistoryServiceProvider = mTVSSBrowsingHistoryServiceProvider;
    this.mAssociateTrackingReporterFactoryProvider = mAssociateTrackingReporterFactoryProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
    this.mIngressManagerProvider = mIngressManagerProvider;
  }

  /**
   * Must run before the activity uses any of these fields; it neither checks for nor skips fields
   * already set, so calling it again overwrites every dependency with new get() results.
   */
  @Override
  public void injectMembers(MiniDetailPageActivity instance) {
    // Base-activity fields are set first, in the order the providers are listed; each get()
    // happens right before its assignment, so a provider that throws stops injection with earlier
    // fields set and later ones still unset.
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
    // Subclass-level fields follow; the product, basic products and browsing history services come
    // only from here.
    injectMProductService(instance, mProductServiceProvider.get());
    injectMBasicProductService(instance, mBasicProductServiceProvider.get());
    injectMTVSSBrowsingHistoryService(instance, mTVSSBrowsingHistoryServiceProvider.get());
    // Second get() from the provider already used for the base injector; for an unscoped binding
    // this may yield a different object than the one handed to ActivityBase.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    // Same double read, for the preferred marketplace service.
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMAssociateTrackingReporterFactory(instance, mAssociateTrackingReporterFactoryProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
    // The weblab helper is read a second time, and this assignment runs after every base-class
    // injection.
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
  }

  /**
   * Each static setter assigns straight to the activity field with no null check, so whatever the
   * provider returned, including null, is stored; the field must stay accessible from this package
   * for the assignment to compile.
   */
  public static void injectMProductService(MiniDetailPageActivity instance,
      ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  public static void injectMBasicProductService(MiniDetailPageActivity instance,
      TVSSBasicProductsService mBasicProductService) {
    instance.mBasicProductService = mBasicProductService;
  }

  public static void injectMTVSSBrowsingHistoryService(MiniDetailPageActivity instance,
      TVSSBrowsingHistoryService mTVSSBrowsingHistoryService) {
    instance.mTVSSBrowsingHistoryService = mTVSSBrowsingHistoryService;
  }

  /**
   * Runs after the base injector has already set a mobile analytics logger, receiving a second
   * value from the same provider.
   */
  public static void injectMMobileAnalyticsMetricsLogger(MiniDetailPageActivity instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  /**
   * Likewise receives a second value from the provider the base injector already used.
   */
  public static void injectMPreferredMarketplaceService(MiniDetailPageActivity instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMAssociateTrackingReporterFactory(MiniDetailPageActivity instance,
      AssociateTrackingReporterFactory mAssociateTrackingReporterFactory) {
    instance.mAssociateTrackingReporterFactory = mAssociateTrackingReporterFactory;
  }

  public static void injectMCustomerInfo(MiniDetailPageActivity instance,
      CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMIngressManager(MiniDetailPageActivity instance,
      IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }

  /**
   * Called last in injectMembers, so if this is the same field ActivityBase injects, this value is
   * the one that remains.
   */
  public static void injectMWeblabHelper(MiniDetailPageActivity instance,
      WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }
}

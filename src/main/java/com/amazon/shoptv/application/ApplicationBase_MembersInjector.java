/*
 * Fills the dependency fields of an ApplicationBase instance through Dagger's MembersInjector
 * contract. The constructor only keeps one Provider per field, and nothing is created at that
 * point. Later, injectMembers calls get() on each provider and hands the result to a matching
 * static setter that assigns the field directly. The setters are public and static, so a caller
 * can set a single field without this injector or its providers. Fields are written in the fixed
 * sequence of injectMembers, and a failure partway through leaves the later fields unchanged.
 */
package com.amazon.shoptv.application;

import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.LegalInfoService;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ssnap.SsnapModule;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationBase_MembersInjector implements MembersInjector<ApplicationBase> {
  /**
   * Every field holds a provider rather than the object it supplies, so each service is only
   * requested when injectMembers runs, and again on each later run.
   */
  private Provider<Platform> mPlatformProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<Authentication> mAuthenticationProvider;

  private Provider<WebPlatform> mWebPlatformProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<AccountService> mAccountServiceProvider;

  private Provider<CustomerReviewsService> mCustomerReviewsServiceProvider;

  private Provider<OrderService> mOrderServiceProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<SsnapModule> mSsnapModuleProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  private Provider<WishListService> mWishListServiceProvider;

  private Provider<VariationsService> mVariationsServiceProvider;

  private Provider<DeliveryPromiseService> mDeliveryPromiseServiceProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  private Provider<LegalInfoService> mLegalInfoServiceProvider;

  private Provider<UserInfoService> mUserInfoServiceProvider;

  private Provider<PushNotificationService> mPushNotificationServiceProvider;

  private Provider<TvNotificationManager> mTvNotificationManagerProvider;

  private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

  private Provider<MetricsPostingService> mMetricsPostingServiceProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<AppUnavailableDisplayService> mAppUnavailableDisplayServiceProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<AmazonLiveService> mAmazonLiveServiceProvider;

  /**
   * Stores all 31 providers without calling get() on any of them, so building this injector
   * creates no service. Each parameter has its own Provider type, so passing arguments in the
   * wrong position fails to compile unless raw types are used.
   */
  public ApplicationBase_MembersInjector(
      Provider<Platform> mPlatformProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<Authentication> mAuthenticationProvider,
      Provider<WebPlatform> mWebPlatformProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<CustomerReviewsService> mCustomerReviewsServiceProvider,
      Provider<OrderService> mOrderServiceProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<SsnapModule> mSsnapModuleProvider,
      Provider<ProductService> mProductServiceProvider,
      Provider<AccountChangedService> mAccountChangedServiceProvider,
      Provider<WishListService> mWishListServiceProvider,
      Provider<VariationsService> mVariationsServiceProvider,
      Provider<DeliveryPromiseService> mDeliveryPromiseServiceProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<LegalInfoService> mLegalInfoServiceProvider,
      Provider<UserInfoService> mUserInfoServiceProvider,
      Provider<PushNotificationService> mPushNotificationServiceProvider,
      Provider<TvNotificationManager> mTvNotificationManagerProvider,
      Provider<VolleyRequestManager> mVolleyRequestManagerProvider,
      Provider<MetricsPostingService> mMetricsPostingServiceProvider,
      Provider<ClickStreamLogger> mClickStreamLoggerProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<AppUnavailableDisplayService> mAppUnavailableDisplayServiceProvider,
      Provider<PiPVideoService> mPiPVideoServiceProvider,
      Provider<IngressManager> mIngressManagerProvider,
      Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<AmazonLiveService> mAmazonLiveServiceProvider) {
    this.mPlatformProvider = mPlatformProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mAuthenticationProvider = mAuthenticationProvider;
    this.mWebPlatformProvider = mWebPlatformProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mAccountServiceProvider = mAccountServiceProvider;
    this.mCustomerReviewsServiceProvider = mCustomerReviewsServiceProvider;
    this.mOrderServiceProvider = mOrderServiceProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mSsnapModuleProvider = mSsnapModuleProvider;
    this.mProductServiceProvider = mProductServiceProvider;
    this.mAccountChangedServiceProvider = mAccountChangedServiceProvider;
    this.mWishListServiceProvider = mWishListServiceProvider;
    this.mVariationsServiceProvider = mVariationsServiceProvider;
    this.mDeliveryPromiseServiceProvider = mDeliveryPromiseServiceProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mLegalInfoServiceProvider = mLegalInfoServiceProvider;
    this.mUserInfoServiceProvider = mUserInfoServiceProvider;
    this.mPushNotificationServiceProvider = mPushNotificationServiceProvider;
    this.mTvNotificationManagerProvider = mTvNotificationManagerProvider;
    this.mVolleyRequestManagerProvider = mVolleyRequestManagerProvider;
    this.mMetricsPostingServiceProvider = mMetricsPostingServiceProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mAppUnavailableDisplayServiceProvider = mAppUnavailableDisplayServiceProvider;
    this.mPiPVideoServiceProvider = mPiPVideoServiceProvider;
    this.mIngressManagerProvider = mIngressManagerProvider;
    this.mDetailPageIntentParamsProvider = mDetailPageIntentParamsProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mAmazonLiveServiceProvider = mAmazonLiveServiceProvider;
  }

  /**
   * Calls get() exactly once per provider per call and stores each result in the matching field of
   * instance, from top to bottom. Calling it again repeats all 31 get() calls and overwrites every
   * field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ApplicationBase instance) {
    // If instance is null, mPlatformProvider.get() still runs, because Java evaluates arguments
    // before the call. The NullPointerException then comes from the field write inside
    // injectMPlatform.
    injectMPlatform(instance, mPlatformProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    // A thrown exception from any get() leaves this method at once. For example, a failure from
    // the authentication provider leaves mPlatform and mPlatformInfo newly set, but
    // mAuthentication and every field below it keep their previous values.
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMWebPlatform(instance, mWebPlatformProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMAccountService(instance, mAccountServiceProvider.get());
    injectMCustomerReviewsService(instance, mCustomerReviewsServiceProvider.get());
    injectMOrderService(instance, mOrderServiceProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    // Receives the SsnapModule object itself from its provider, so how often a new module is made
    // depends on that provider's binding and not on this class.
    injectMSsnapModule(instance, mSsnapModuleProvider.get());
    injectMProductService(instance, mProductServiceProvider.get());
    injectMAccountChangedService(instance, mAccountChangedServiceProvider.get());
    injectMWishListService(instance, mWishListServiceProvider.get());
    injectMVariationsService(instance, mVariationsServiceProvider.get());
    injectMDeliveryPromiseService(instance, mDeliveryPromiseServiceProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMLegalInfoService(instance, mLegalInfoServiceProvider.get());
    injectMUserInfoService(instance, mUserInfoServiceProvider.get());
    injectMPushNotificationService(instance, mPushNotificationServiceProvider.get());
    injectMTvNotificationManager(instance, mTvNotificationManagerProvider.get());
    // The Volley request manager is requested only after all services above it have been assigned
    // for this call.
    injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
    injectMMetricsPostingService(instance, mMetricsPostingServiceProvider.get());
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMAppUnavailableDisplayService(instance, mAppUnavailableDisplayServiceProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    // This is the final step. Once it returns, all 31 fields have been written, including any null
    // a provider returned, since no setter checks its argument.
    injectMAmazonLiveService(instance, mAmazonLiveServiceProvider.get());
  }

  /**
   * The direct write requires ApplicationBase to declare mPlatform as a non-final field visible to
   * this package. Calling this setter alone touches no provider and no other field.
   */
  public static void injectMPlatform(ApplicationBase instance, Platform mPlatform) {
    instance.mPlatform = mPlatform;
  }

  /**
   * Stores the argument as given, so passing null clears the field and a later call replaces an
   * earlier value.
   */
  public static void injectMPlatformInfo(ApplicationBase instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  /**
   * Runs third within injectMembers, after mPlatform and mPlatformInfo have been assigned on the
   * same instance.
   */
  public static void injectMAuthentication(ApplicationBase instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMWebPlatform(ApplicationBase instance, WebPlatform mWebPlatform) {
    instance.mWebPlatform = mWebPlatform;
  }

  /**
   * Receives the result of the fifth get() in injectMembers and overwrites any logger already held
   * by the instance.
   */
  public static void injectMMobileAnalyticsMetricsLogger(
      ApplicationBase instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMNexusMetricsLogger(
      ApplicationBase instance, NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  /**
   * Because the method is static, a caller that already holds an AccountService can assign it
   * without creating this injector.
   */
  public static void injectMAccountService(ApplicationBase instance, AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }

  public static void injectMCustomerReviewsService(
      ApplicationBase instance, CustomerReviewsService mCustomerReviewsService) {
    instance.mCustomerReviewsService = mCustomerReviewsService;
  }

  /**
   * Sets only mOrderService. The other order-related or account-related fields are left alone
   * unless their own setters are called.
   */
  public static void injectMOrderService(ApplicationBase instance, OrderService mOrderService) {
    instance.mOrderService = mOrderService;
  }

  public static void injectMWebLabService(ApplicationBase instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  /**
   * Takes the module instance, not a provider, so any lazy or repeated creation has already
   * happened before this assignment.
   */
  public static void injectMSsnapModule(ApplicationBase instance, SsnapModule mSsnapModule) {
    instance.mSsnapModule = mSsnapModule;
  }

  public static void injectMProductService(
      ApplicationBase instance, ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  /**
   * Fills mAccountChangedService, the thirteenth field written by injectMembers, after the product
   * service has been assigned.
   */
  public static void injectMAccountChangedService(
      ApplicationBase instance, AccountChangedService mAccountChangedService) {
    instance.mAccountChangedService = mAccountChangedService;
  }

  public static void injectMWishListService(
      ApplicationBase instance, WishListService mWishListService) {
    instance.mWishListService = mWishListService;
  }

  public static void injectMVariationsService(
      ApplicationBase instance, VariationsService mVariationsService) {
    instance.mVariationsService = mVariationsService;
  }

  public static void injectMDeliveryPromiseService(
      ApplicationBase instance, DeliveryPromiseService mDeliveryPromiseService) {
    instance.mDeliveryPromiseService = mDeliveryPromiseService;
  }

  /**
   * Assigns whatever PreferredMarketplaceService it is given, including null. There is no check
   * against the current value, so an identical object is simply written again.
   */
  public static void injectMPreferredMarketplaceService(
      ApplicationBase instance, PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMLegalInfoService(
      ApplicationBase instance, LegalInfoService mLegalInfoService) {
    instance.mLegalInfoService = mLegalInfoService;
  }

  public static void injectMUserInfoService(
      ApplicationBase instance, UserInfoService mUserInfoService) {
    instance.mUserInfoService = mUserInfoService;
  }

  /**
   * Writes the push notification service just before the TV notification manager, which
   * injectMembers assigns next.
   */
  public static void injectMPushNotificationService(
      ApplicationBase instance, PushNotificationService mPushNotificationService) {
    instance.mPushNotificationService = mPushNotificationService;
  }

  public static void injectMTvNotificationManager(
      ApplicationBase instance, TvNotificationManager mTvNotificationManager) {
    instance.mTvNotificationManager = mTvNotificationManager;
  }

  /**
   * Performs a plain field assignment with no synchronization, so concurrent calls on one instance
   * leave whichever write happens last.
   */
  public static void injectMVolleyRequestManager(
      ApplicationBase instance, VolleyRequestManager mVolleyRequestManager) {
    instance.mVolleyRequestManager = mVolleyRequestManager;
  }

  public static void injectMMetricsPostingService(
      ApplicationBase instance, MetricsPostingService mMetricsPostingService) {
    instance.mMetricsPostingService = mMetricsPostingService;
  }

  public static void injectMClickStreamLogger(
      ApplicationBase instance, ClickStreamLogger mClickStreamLogger) {
    instance.mClickStreamLogger = mClickStreamLogger;
  }

  /**
   * Receives the twenty-fifth provider result in injectMembers, after the click stream logger has
   * been set.
   */
  public static void injectMPageLoadMetricsController(
      ApplicationBase instance, PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMAppUnavailableDisplayService(
      ApplicationBase instance, AppUnavailableDisplayService mAppUnavailableDisplayService) {
    instance.mAppUnavailableDisplayService = mAppUnavailableDisplayService;
  }

  /**
   * Sets only mPiPVideoService. Calling it with a new object replaces the reference held by the
   * instance but does nothing to the old object.
   */
  public static void injectMPiPVideoService(
      ApplicationBase instance, PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }

  public static void injectMIngressManager(
      ApplicationBase instance, IngressManager mIngressManager) {
    instance.mIngressManager = mIngressManager;
  }

  /**
   * Receives the DetailPageIntentParams object produced by its provider. Whether successive
   * injections share one object depends on how that provider is bound.
   */
  public static void injectMDetailPageIntentParams(
      ApplicationBase instance, DetailPageIntentParams mDetailPageIntentParams) {
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  /**
   * Assigns mErrorLogger, which is the thirtieth field written during injectMembers.
   */
  public static void injectMErrorLogger(ApplicationBase instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  /**
   * This is the last setter used by injectMembers. By the time it runs, every other field listed
   * above has already been assigned for that call.
   */
  public static void injectMAmazonLiveService(
      ApplicationBase instance, AmazonLiveService mAmazonLiveService) {
    instance.mAmazonLiveService = mAmazonLiveService;
  }
}

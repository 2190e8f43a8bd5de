/*
 * Injects CheckoutActivity's dependencies from 24 providers passed to the constructor.
 * injectMembers first fills the fields the activity inherits, through
 * ActivityBase_MembersInjector's static setters, then fills the checkout fields through this
 * class's own setters. Five providers, for error display, parental control, analytics logging,
 * error logging and web lab, feed both groups, and each get() is a separate request, so whether
 * the two writes receive one object depends on the provider's scope. Providers are only stored at
 * construction and are first resolved in injectMembers.
 */
package com.amazon.shoptv.ui.checkout;

import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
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
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  /**
   * The first nineteen providers feed inherited fields; the last five feed only checkout fields.
   */
  private Provider<UserInfoService> mUserInfoServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  /**
   * Named after its target field mEnvironment rather than its type, unlike the others.
   */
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

  /**
   * Supplies the TVSSCheckoutService written to the activity's mCheckoutService.
   */
  private Provider<TVSSCheckoutService> mCheckoutServiceProvider;

  private Provider<OrderService> mOrderServiceProvider;

  private Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider;

  private Provider<IngressManager> mIngressManagerProvider;

  private Provider<ClickStreamLogger> mClickStreamLoggerProvider;

  /**
   * All 24 type arguments differ, so passing providers in the wrong order fails to compile rather
   * than injecting the wrong service.
   */
  public CheckoutActivity_MembersInjector(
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
      Provider<TVSSCheckoutService> mCheckoutServiceProvider,
      Provider<OrderService> mOrderServiceProvider,
      Provider<DetailPageIntentParams> mDetailPageIntentParamsProvider,
      Provider<IngressManager> mIngressManagerProvider,
      Provider<ClickStreamLogger> mClickStreamLoggerProvider) {
    // Only stores the providers; no get() happens until injectMembers, so a missing binding
    // surfaces at injection time.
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
    this.mCheckoutServiceProvider = mCheckoutServiceProvider;
    this.mOrderServiceProvider = mOrderServiceProvider;
    this.mDetailPageIntentParamsProvider = mDetailPageIntentParamsProvider;
    this.mIngressManagerProvider = mIngressManagerProvider;
    this.mClickStreamLoggerProvider = mClickStreamLoggerProvider;
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Inherited fields go first; if CheckoutActivity does not declare its own field of the same
    // name, the later checkout write for that name replaces this value.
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
    // VideoPlayerManager is the last inherited field; nothing below writes through
    // ActivityBase_MembersInjector.
    ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, mVideoPlayerManagerProvider.get());
    // From here on only fields reached through the CheckoutActivity type are written.
    injectMCheckoutService(instance, mCheckoutServiceProvider.get());
    // Second get() on this provider after the inherited write; with an unscoped binding this can
    // be a different ErrorDisplayService object.
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    // Same double use as the error display provider: parental control was also written to the
    // inherited field above.
    injectMParentalControlService(instance, mParentalControlServiceProvider.get());
    // The analytics logger provider is asked again here after the inherited write.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    // The error logger provider is likewise read twice per injection.
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMOrderService(instance, mOrderServiceProvider.get());
    injectMDetailPageIntentParams(instance, mDetailPageIntentParamsProvider.get());
    injectMIngressManager(instance, mIngressManagerProvider.get());
    // Web lab is the fifth provider read for both groups; WeblabHelper and DoubleUpWeblabs go only
    // to inherited fields.
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    // Click stream logging is written only here, not through the base setters.
    injectMClickStreamLogger(instance, mClickStreamLoggerProvider.get());
  }

  /**
   * Static setters write the field directly, so each target field must be visible from this
   * package; callers can use them to set one dependency at a time.
   */
  public static void injectMCheckoutService(CheckoutActivity instance, TVSSCheckoutService mCheckoutService) {
    instance.mCheckoutService = mCheckoutService;
  }

  /**
   * If CheckoutActivity declares its own mErrorDisplayService, it hides the inherited one and both
   * fields hold values; otherwise this overwrites the value set through
   * ActivityBase_MembersInjector.
   */
  public static void injectMErrorDisplayService(CheckoutActivity instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectMParentalControlService(CheckoutActivity instance,
      ParentalControlService mParentalControlService) {
    // Same field-hiding rule as the error display setter applies to mParentalControlService.
    instance.mParentalControlService = mParentalControlService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(CheckoutActivity instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    // Same field-hiding rule applies; the logger given here may differ from the inherited one
    // depending on scope.
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMErrorLogger(CheckoutActivity instance, ErrorLogger mErrorLogger) {
    // Same field-hiding rule applies to mErrorLogger.
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMOrderService(CheckoutActivity instance, OrderService mOrderService) {
    // Set only here; OrderService has no inherited counterpart.
    instance.mOrderService = mOrderService;
  }

  public static void injectMDetailPageIntentParams(CheckoutActivity instance,
      DetailPageIntentParams mDetailPageIntentParams) {
    // DetailPageIntentParams is injected only into the checkout field.
    instance.mDetailPageIntentParams = mDetailPageIntentParams;
  }

  public static void injectMIngressManager(CheckoutActivity instance, IngressManager mIngressManager) {
    // IngressManager is injected only into the checkout field.
    instance.mIngressManager = mIngressManager;
  }

  public static void injectMWebLabService(CheckoutActivity instance, WebLabService mWebLabService) {
    // Same field-hiding rule applies to mWebLabService.
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMClickStreamLogger(CheckoutActivity instance,
      ClickStreamLogger mClickStreamLogger) {
    // Last write of injectMembers; after it every checkout field is set.
    instance.mClickStreamLogger = mClickStreamLogger;
  }
}

package com.amazon.shoptv.dagger2;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.ClearNotificationsReceiver;
import com.amazon.shoptv.platform.ClearNotificationsReceiver_MembersInjector;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.CustomerInfo_MembersInjector;
import com.amazon.shoptv.platform.DeviceBootCompleteReceiver;
import com.amazon.shoptv.platform.DeviceBootCompleteReceiver_MembersInjector;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleChangedService;
import com.amazon.shoptv.platform.LocaleChangedService_MembersInjector;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.LocaleFormatter_MembersInjector;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.PlatformInfo_MembersInjector;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory_MembersInjector;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.Authentication_MembersInjector;
import com.amazon.shoptv.platform.authentication.MAPClient;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService_MembersInjector;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager_MembersInjector;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService_MembersInjector;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService_MembersInjector;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil_MembersInjector;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.platform.volley.VolleyRequestManager_MembersInjector;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.platform.web.WebPlatform_MembersInjector;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.VariationsService_MembersInjector;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.service.WishListService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatUpdater;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatUpdater_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveRowProductUpdater;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveRowProductUpdater_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.DealRevealUpdater;
import com.amazon.shoptv.ui.amazonlive.DealRevealUpdater_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.ID3BroadcastEventProducer;
import com.amazon.shoptv.ui.amazonlive.ID3BroadcastEventProducer_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.cart.CartCountReceiver_MembersInjector;
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver;
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver_MembersInjector;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.ui.video.VideoPlayerManager_MembersInjector;
import com.amazon.shoptv.util.AmabotHelper;
import com.amazon.shoptv.util.AmabotHelper_MembersInjector;
import com.amazon.shoptv.util.WeblabHelper;
import com.amazon.shoptv.util.WeblabHelper_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  /**
   * One Provider per binding. Every inject method calls get() on these fields directly, so all of
   * them must be assigned before the first injection; an unassigned field fails with a
   * NullPointerException.
   */
  private Provider<Preferences> providesGlobalPreferencesProvider;

  private Provider<TVSSBasicProductsService> providesTVSSBasicProductsServiceProvider;

  private Provider<Settings> providesSettingsProvider;

  private Provider<WebPlatform> providesWebPlatformProvider;

  private Provider<PlatformInfo> providesPlatformInfoProvider;

  private Provider<LocaleManager> providesLocaleManagerProvider;

  private Provider<Authentication> providesAuthenticationProvider;

  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  private Provider<TvNotificationManager> providesTvNotificationManagerProvider;

  private Provider<WebLabService> providesWebLabServiceProvider;

  private Provider<TVSSAmazonLiveService> providesTVSSAmazonLiveServiceProvider;

  private Provider<MAPClient> providesMAPClientProvider;

  private Provider<ErrorLogger> providesErrorLoggerProvider;

  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

  private Provider<ProductService> providesProductServiceProvider;

  private Provider<TVShoppingService> providesTVShoppingServiceProvider;

  private Provider<PMRContentService> providesPmrContentServiceProvider;

  private Provider<AmabotService> providesAmabotServiceProvider;

  private Provider<LiveTVContentService> providesLiveTVContentServiceProvider;

  private Provider<AmazonLiveService> providesAmazonLiveServiceProvider;

  private Provider<AccountService> providesAccountServiceProvider;

  /**
   * Supplies the Context. It is asked for it on every injection instead of going through a
   * Provider field, so it must be non-null before any inject method runs.
   */
  private ApplicationModule applicationModule;

  /**
   * Context is the only member WebPlatform receives from this component.
   */
  private WebPlatform injectWebPlatform(WebPlatform instance) {
    // checkNotNull throws a NullPointerException with this message if providesContext() returns
    // null, so no member is ever set to a null Context.
    WebPlatform_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Members are set in the order listed. If a later get() throws, the earlier members stay set and
   * the instance is left partly injected.
   */
  private PlatformInfo injectPlatformInfo(PlatformInfo instance) {
    PlatformInfo_MembersInjector.injectMPreferences(instance, providesGlobalPreferencesProvider.get());
    PlatformInfo_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
    PlatformInfo_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * VolleyRequestManager takes the application Context, Authentication and ErrorLogger.
   * Authentication comes from its Provider here, not from injectAuthentication.
   */
  private VolleyRequestManager injectVolleyRequestManager(VolleyRequestManager instance) {
    VolleyRequestManager_MembersInjector.injectMApplicationContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    VolleyRequestManager_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    VolleyRequestManager_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    return instance;
  }

  private TvNotificationManager injectTvNotificationManager(TvNotificationManager instance) {
    TvNotificationManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * This is the widest injection after PMRContentService, with seven members. The Providers are
   * resolved one after another in this order, and any one of them throwing stops the rest.
   */
  private Authentication injectAuthentication(Authentication instance) {
    Authentication_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    Authentication_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
    // WebPlatform is taken from providesWebPlatformProvider rather than passed through
    // injectWebPlatform, so its state is whatever that Provider returns.
    Authentication_MembersInjector.injectMWebPlatform(instance, providesWebPlatformProvider.get());
    Authentication_MembersInjector.injectMMAPClient(instance, providesMAPClientProvider.get());
    Authentication_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    Authentication_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
    Authentication_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * LocaleManager is the only dependency, stored under the member name mLocale.
   */
  private LocaleFormatter injectLocaleFormatter(LocaleFormatter instance) {
    LocaleFormatter_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * The factory gets platform, account, settings, error and locale dependencies. Each one is
   * resolved through its own Provider on each call.
   */
  private AssociateTrackingReporterFactory injectAssociateTrackingReporterFactory(AssociateTrackingReporterFactory instance) {
    AssociateTrackingReporterFactory_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
    AssociateTrackingReporterFactory_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    AssociateTrackingReporterFactory_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
    AssociateTrackingReporterFactory_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    AssociateTrackingReporterFactory_MembersInjector.injectMLocaleManager(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * CartCountReceiver receives only the Context.
   */
  private CartCountReceiver injectCartCountReceiver(CartCountReceiver instance) {
    CartCountReceiver_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * PreloadDetailsReceiver receives only ProductService.
   */
  private PreloadDetailsReceiver injectPreloadDetailsReceiver(PreloadDetailsReceiver instance) {
    PreloadDetailsReceiver_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
    return instance;
  }

  /**
   * WeblabHelper wraps the WebLabService binding. Other classes receive it through
   * getWeblabHelper().
   */
  private WeblabHelper injectWeblabHelper(WeblabHelper instance) {
    WeblabHelper_MembersInjector.injectMWeblabService(instance, providesWebLabServiceProvider.get());
    return instance;
  }

  private VideoPlayerManager injectVideoPlayerManager(VideoPlayerManager instance) {
    VideoPlayerManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    VideoPlayerManager_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
    VideoPlayerManager_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    VideoPlayerManager_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
    // WeblabHelper comes from getWeblabHelper() rather than from a Provider field, so this member
    // always matches what that method returns.
    VideoPlayerManager_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
    return instance;
  }

  private AppInteractionMetricsUtil injectAppInteractionMetricsUtil(AppInteractionMetricsUtil instance) {
    AppInteractionMetricsUtil_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * The Context is checked for null here just like the Provider-sourced members. A null from
   * providesContext() throws before WeblabHelper or TVSSAmazonLiveService are set.
   */
  private AmabotHelper injectAmabotHelper(AmabotHelper instance) {
    AmabotHelper_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    AmabotHelper_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    AmabotHelper_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
    AmabotHelper_MembersInjector.injectMTvssAmazonLiveService(instance, providesTVSSAmazonLiveServiceProvider.get());
    return instance;
  }

  /**
   * The boot receiver needs WebLabService, analytics and LocaleManager, which are all fetched when
   * the receiver is injected.
   */
  private DeviceBootCompleteReceiver injectDeviceBootCompleteReceiver(DeviceBootCompleteReceiver instance) {
    DeviceBootCompleteReceiver_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
    DeviceBootCompleteReceiver_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    DeviceBootCompleteReceiver_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * ClearNotificationsReceiver shares the TvNotificationManager binding with PMRContentService.
   */
  private ClearNotificationsReceiver injectClearNotificationsReceiver(ClearNotificationsReceiver instance) {
    ClearNotificationsReceiver_MembersInjector.injectMTvNotificationManager(instance, providesTvNotificationManagerProvider.get());
    ClearNotificationsReceiver_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * This class has the most members here, eight in all. A failure in any get() or in the Context
   * check leaves the members before it set and the ones after it unset.
   */
  private PMRContentService injectPMRContentService(PMRContentService instance) {
    PMRContentService_MembersInjector.injectMTvNotificationManager(instance, providesTvNotificationManagerProvider.get());
    PMRContentService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    PMRContentService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    PMRContentService_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
    PMRContentService_MembersInjector.injectMAmabotService(instance, providesAmabotServiceProvider.get());
    PMRContentService_MembersInjector.injectMLiveTVContentService(instance, providesLiveTVContentServiceProvider.get());
    PMRContentService_MembersInjector.injectMAmazonLiveService(instance, providesAmazonLiveServiceProvider.get());
    PMRContentService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * PMRContentService is obtained from providesPmrContentServiceProvider and does not pass through
   * injectPMRContentService in this method.
   */
  private PMRRecommendationJobService injectPMRRecommendationJobService(PMRRecommendationJobService instance) {
    PMRRecommendationJobService_MembersInjector.injectMPmrContentService(instance, providesPmrContentServiceProvider.get());
    PMRRecommendationJobService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    PMRRecommendationJobService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private LiveTVContentService injectLiveTVContentService(LiveTVContentService instance) {
    LiveTVContentService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    LiveTVContentService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    // This setter is named injectMobileAnalyticsMetricsLogger, without the extra M that the other
    // setters carry. The call has to match that exact name.
    LiveTVContentService_MembersInjector.injectMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * DealRevealUpdater depends only on TVSSBasicProductsService.
   */
  private DealRevealUpdater injectDealRevealUpdater(DealRevealUpdater instance) {
    DealRevealUpdater_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
    return instance;
  }

  /**
   * Receives both ProductService and TVSSBasicProductsService, plus WeblabHelper through
   * getWeblabHelper().
   */
  private AmazonLiveRowProductUpdater injectAmazonLiveRowProductUpdater(AmazonLiveRowProductUpdater instance) {
    AmazonLiveRowProductUpdater_MembersInjector.injectMTvssAmazonLiveService(instance, providesTVSSAmazonLiveServiceProvider.get());
    AmazonLiveRowProductUpdater_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
    AmazonLiveRowProductUpdater_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    AmazonLiveRowProductUpdater_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
    AmazonLiveRowProductUpdater_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
    return instance;
  }

  /**
   * The chat updater needs only the Amazon Live service and ErrorLogger.
   */
  private AmazonLiveChatUpdater injectAmazonLiveChatUpdater(AmazonLiveChatUpdater instance) {
    AmazonLiveChatUpdater_MembersInjector.injectMTvssAmazonLiveService(instance, providesTVSSAmazonLiveServiceProvider.get());
    AmazonLiveChatUpdater_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    return instance;
  }

  /**
   * Like the row updater, this one takes both product services, and it adds analytics.
   */
  private ID3BroadcastEventProducer injectID3BroadcastEventProducer(ID3BroadcastEventProducer instance) {
    ID3BroadcastEventProducer_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
    ID3BroadcastEventProducer_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
    ID3BroadcastEventProducer_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * CustomerInfo gets Authentication and AccountService from separate Providers, so it has no
   * guarantee that they share any state.
   */
  private CustomerInfo injectCustomerInfo(CustomerInfo instance) {
    CustomerInfo_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    CustomerInfo_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
    CustomerInfo_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    return instance;
  }

  /**
   * LocaleChangedService receives only LocaleManager.
   */
  private LocaleChangedService injectLocaleChangedService(LocaleChangedService instance) {
    LocaleChangedService_MembersInjector.injectMLocaleManager(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * Authentication is the only member WishListService receives from this component.
   */
  private WishListService injectWishListService(WishListService instance) {
    WishListService_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    return instance;
  }

  /**
   * VariationsService and the TVSS services below all share the TVShoppingService binding and the
   * analytics logger.
   */
  private VariationsService injectVariationsService(VariationsService instance) {
    VariationsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    VariationsService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    return instance;
  }

  /**
   * Checkout is the only TVSS service that also receives NexusMetricsLogger and ErrorLogger.
   */
  private TVSSCheckoutService injectTVSSCheckoutService(TVSSCheckoutService instance) {
    TVSSCheckoutService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    TVSSCheckoutService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSCheckoutService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
    TVSSCheckoutService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  private TVSSBrowsingHistoryService injectTVSSBrowsingHistoryService(TVSSBrowsingHistoryService instance) {
    TVSSBrowsingHistoryService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSBrowsingHistoryService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  private TVSSCustomerReviewsService injectTVSSCustomerReviewsService(TVSSCustomerReviewsService instance) {
    TVSSCustomerReviewsService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSCustomerReviewsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * This method fills an instance passed in by the caller. It is separate from
   * providesTVSSBasicProductsServiceProvider, and calling it does not change what that Provider
   * returns.
   */
  private TVSSBasicProductsService injectTVSSBasicProductsService(TVSSBasicProductsService instance) {
    TVSSBasicProductsService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSBasicProductsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }
}

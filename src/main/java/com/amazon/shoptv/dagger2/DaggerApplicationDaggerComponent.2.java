package com.amazon.shoptv.dagger2;
import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.application.ApplicationBase;
import com.amazon.shoptv.application.ApplicationBase_MembersInjector;
import com.amazon.shoptv.followservice.AmazonFollowService;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.followservice.ServiceRequestUtils;
import com.amazon.shoptv.platform.ClearNotificationsReceiver;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.DeviceBootCompleteReceiver;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.EnvironmentManager_MembersInjector;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.LocaleChangedService;
import com.amazon.shoptv.platform.LocaleEnvironmentPreferences;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.LocaleManager_MembersInjector;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Platform_MembersInjector;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.Settings_MembersInjector;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.AmazonSSOService;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ErrorMetricLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.ArcusConfigService;
import com.amazon.shoptv.service.BackgroundCartService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.LegalInfoService;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.service.SendEmailService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.service.SushiService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSProductService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSSimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingServiceUtil;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatUpdater;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveProductsCarouselMetricsLogger;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveRowProductUpdater;
import com.amazon.shoptv.ui.amazonlive.DealRevealUpdater;
import com.amazon.shoptv.ui.amazonlive.ID3BroadcastEventProducer;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.AmabotHelper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
	/**
	 * Supplies the Context for LocaleManager and Settings. providesContext() is called again on
	 * every such injection rather than cached, so a null from it fails each of those injections.
	 */
	private ApplicationModule applicationModule;
	/**
	 * LocaleManager takes its Preferences from this provider, not from the global or locale
	 * providers below. Pointing it at either of those still compiles but hands LocaleManager a
	 * different binding.
	 */
	private Provider<LocaleEnvironmentPreferences> localeEnvironmentPreferencesProvider;
	private Provider<AccountChangedService> providesAccountChangedServiceProvider;
	private Provider<AccountService> providesAccountServiceProvider;
	private Provider<AmazonLiveService> providesAmazonLiveServiceProvider;
	private Provider<AppUnavailableDisplayService> providesAppUnavailableServiceProvider;
	private Provider<Authentication> providesAuthenticationProvider;
	private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;
	private Provider<CustomerReviewsService> providesCustomerReviewsServiceProvider;
	private Provider<DeliveryPromiseService> providesDeliveryPromiseServiceProvider;
	private Provider<DetailPageIntentParams> providesDetailPageIntentParamsProvider;
	private Provider<EnvironmentManager> providesEnvironmentManagerProvider;
	private Provider<ErrorLogger> providesErrorLoggerProvider;
	/**
	 * Two providers share the type Preferences and are told apart only by which field is read. The
	 * global one feeds Platform, EnvironmentManager and Settings. Swapping the two fields still
	 * compiles.
	 */
	private Provider<Preferences> providesGlobalPreferencesProvider;
	private Provider<IngressManager> providesIngressManagerProvider;
	private Provider<LegalInfoService> providesLegalInfoServiceProvider;
	private Provider<LocaleManager> providesLocaleManagerProvider;
	/**
	 * The locale Preferences provider is read only by injectPlatform in this file.
	 */
	private Provider<Preferences> providesLocalePreferencesProvider;
	private Provider<MetricsPostingService> providesMetricsPostingServiceProvider;
	private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;
	private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;
	private Provider<OrderService> providesOrderServiceProvider;
	private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;
	private Provider<PiPVideoService> providesPiPVideoServiceProvider;
	private Provider<PlatformInfo> providesPlatformInfoProvider;
	private Provider<Platform> providesPlatformProvider;
	private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;
	private Provider<ProductService> providesProductServiceProvider;
	private Provider<PushNotificationService> providesPushNotificationServiceProvider;
	private Provider<Settings> providesSettingsProvider;
	private Provider<TvNotificationManager> providesTvNotificationManagerProvider;
	private Provider<UserInfoService> providesUserInfoServiceProvider;
	private Provider<VariationsService> providesVariationsServiceProvider;
	private Provider<VolleyRequestManager> providesVolleyRequestManagerProvider;
	private Provider<WebLabService> providesWebLabServiceProvider;
	private Provider<WebPlatform> providesWebPlatformProvider;
	private Provider<WishListService> providesWishListServiceProvider;

	/**
	 * Each inject overload returns nothing and fills the given instance in place; the caller keeps
	 * the object. Calling inject again on the same instance reruns every setter with whatever the
	 * providers return at that time.
	 */
	@Override
	public void inject(TvNotificationManager tvNotificationManager) {
		injectTvNotificationManager(tvNotificationManager);
	}

	@Override
	public void inject(Authentication authentication) {
		injectAuthentication(authentication);
	}

	/**
	 * The parameter name differs from the type name; the value is passed on unchanged to the
	 * LocaleFormatter helper.
	 */
	@Override
	public void inject(LocaleFormatter localeFormatInfo) {
		injectLocaleFormatter(localeFormatInfo);
	}

	@Override
	public void inject(AssociateTrackingReporterFactory associateTrackingReporterFactory) {
		injectAssociateTrackingReporterFactory(associateTrackingReporterFactory);
	}

	@Override
	public void inject(CartCountReceiver cartCountReceiver) {
		injectCartCountReceiver(cartCountReceiver);
	}

	@Override
	public void inject(PreloadDetailsReceiver preloadDetailsReceiver) {
		injectPreloadDetailsReceiver(preloadDetailsReceiver);
	}

	@Override
	public void inject(VideoPlayerManager videoPlayerManager) {
		injectVideoPlayerManager(videoPlayerManager);
	}

	@Override
	public void inject(AppInteractionMetricsUtil appInteractionMetricsUtil) {
		injectAppInteractionMetricsUtil(appInteractionMetricsUtil);
	}
	@Override
	public void inject(AmabotHelper amabotHelper) {
		injectAmabotHelper(amabotHelper);
	}

	@Override
	public void inject(DeviceBootCompleteReceiver deviceBootCompleteReceiver) {
		injectDeviceBootCompleteReceiver(deviceBootCompleteReceiver);
	}

	@Override
	public void inject(ClearNotificationsReceiver clearNotificationsReceiver) {
		injectClearNotificationsReceiver(clearNotificationsReceiver);
	}

	@Override
	public void inject(PMRContentService pmrContentService) {
		injectPMRContentService(pmrContentService);
	}

	@Override
	public void inject(PMRRecommendationJobService pmrRecommendationJobService) {
		injectPMRRecommendationJobService(pmrRecommendationJobService);
	}

	@Override
	public void inject(LiveTVContentService liveTVContentService) {
		injectLiveTVContentService(liveTVContentService);
	}

	@Override
	public void inject(DealRevealUpdater dealRevealUpdater) {
		injectDealRevealUpdater(dealRevealUpdater);
	}

	@Override
	public void inject(AmazonLiveRowProductUpdater amazonLiveRowProductUpdater) {
		injectAmazonLiveRowProductUpdater(amazonLiveRowProductUpdater);
	}

	@Override
	public void inject(AmazonLiveChatUpdater amazonLiveChatUpdater) {
		injectAmazonLiveChatUpdater(amazonLiveChatUpdater);
	}

	@Override
	public void inject(ID3BroadcastEventProducer id3BroadcastEventProducer) {
		injectID3BroadcastEventProducer(id3BroadcastEventProducer);
	}

	@Override
	public void inject(CustomerInfo customerInfo) {
		injectCustomerInfo(customerInfo);
	}

	@Override
	public void inject(LocaleChangedService localeChangedService) {
		injectLocaleChangedService(localeChangedService);
	}

	@Override
	public void inject(WishListService wishListService) {
		injectWishListService(wishListService);
	}

	@Override
	public void inject(VariationsService variationsService) {
		injectVariationsService(variationsService);
	}

	@Override
	public void inject(TVSSCheckoutService tvssCheckoutService) {
		injectTVSSCheckoutService(tvssCheckoutService);
	}

	@Override
	public void inject(TVSSBrowsingHistoryService tvssBrowsingHistoryService) {
		injectTVSSBrowsingHistoryService(tvssBrowsingHistoryService);
	}

	@Override
	public void inject(TVSSCustomerReviewsService tvssCustomerReviewsService) {
		injectTVSSCustomerReviewsService(tvssCustomerReviewsService);
	}

	@Override
	public void inject(TVSSBasicProductsService tvssBasicProductsService) {
		injectTVSSBasicProductsService(tvssBasicProductsService);
	}

	@Override
	public void inject(TVSSProductService tvssProductService) {
		injectTVSSProductService(tvssProductService);
	}

	@Override
	public void inject(TVSSSimilarItemsService tvssSimilarItemsService) {
		injectTVSSSimilarItemsService(tvssSimilarItemsService);
	}

	@Override
	public void inject(TVSSCartService tvssCartService) {
		injectTVSSCartService(tvssCartService);
	}

	@Override
	public void inject(FollowService followService) {
		injectFollowService(followService);
	}

	@Override
	public void inject(AmazonFollowService amazonFollowService) {
		injectAmazonFollowService(amazonFollowService);
	}

	@Override
	public void inject(ServiceRequestUtils serviceRequestUtils) {
		injectServiceRequestUtils(serviceRequestUtils);
	}

	@Override
	public void inject(TVSSAmazonLiveService tvssAmazonLiveService) {
		injectTVSSAmazonLiveService(tvssAmazonLiveService);
	}

	@Override
	public void inject(TVSSAmabotService tvssAmabotService) {
		injectTVSSAmabotService(tvssAmabotService);
	}

	@Override
	public void inject(TVShoppingServiceUtil tvShoppingServiceUtil) {
		injectTVShoppingServiceUtil(tvShoppingServiceUtil);
	}

	@Override
	public void inject(TVShoppingService tvShoppingService) {
		injectTVShoppingService(tvShoppingService);
	}

	@Override
	public void inject(CustomerReviewsService customerReviewsService) {
		injectCustomerReviewsService(customerReviewsService);
	}

	@Override
	public void inject(UserInfoService userInfoService) {
		injectUserInfoService(userInfoService);
	}

	@Override
	public void inject(ParentalControlService parentalControlService) {
		injectParentalControlService(parentalControlService);
	}

	@Override
	public void inject(PushNotificationService pushNotificationService) {
		injectPushNotificationService(pushNotificationService);
	}

	@Override
	public void inject(SendEmailService sendEmailService) {
		injectSendEmailService(sendEmailService);
	}

	@Override
	public void inject(PiPVideoService pipVideoService) {
		injectPiPVideoService(pipVideoService);
	}

	@Override
	public void inject(RelatedVideosService relatedVideosService) {
		injectRelatedVideosService(relatedVideosService);
	}

	@Override
	public void inject(SearchService searchService) {
		injectSearchService(searchService);
	}

	@Override
	public void inject(DealsService dealsService) {
		injectDealsService(dealsService);
	}

	@Override
	public void inject(WebLabService webLabService) {
		injectWebLabService(webLabService);
	}

	@Override
	public void inject(PreferredMarketplaceService preferredMarketplaceService) {
		injectPreferredMarketplaceService(preferredMarketplaceService);
	}

	@Override
	public void inject(ProductService productService) {
		injectProductService(productService);
	}

	@Override
	public void inject(SimilarItemsService similarItemsService) {
		injectSimilarItemsService(similarItemsService);
	}

	@Override
	public void inject(AccountService accountService) {
		injectAccountService(accountService);
	}

	@Override
	public void inject(DeliveryPromiseService deliveryPromiseService) {
		injectDeliveryPromiseService(deliveryPromiseService);
	}

	@Override
	public void inject(LegalInfoService legalInfoService) {
		injectLegalInfoService(legalInfoService);
	}

	@Override
	public void inject(MetricsPostingService metricsPostingService) {
		injectMetricsPostingService(metricsPostingService);
	}

	@Override
	public void inject(ArcusConfigService arcusConfigService) {
		injectArcusConfigService(arcusConfigService);
	}

	@Override
	public void inject(OrderService orderService) {
		injectOrderService(orderService);
	}

	@Override
	public void inject(BackgroundCartService backgroundCartService) {
		injectBackgroundCartService(backgroundCartService);
	}

	@Override
	public void inject(AmazonSSOService amazonSSOService) {
		injectAmazonSSOService(amazonSSOService);
	}

	@Override
	public void inject(DealsStatusUpdateService dealsStatusUpdateService) {
		injectDealsStatusUpdateService(dealsStatusUpdateService);
	}

	@Override
	public void inject(SushiService sushiService) {
		injectSushiService(sushiService);
	}

	@Override
	public void inject(AppUnavailableDisplayService appUnavailableDisplayService) {
		injectAppUnavailableDisplayService(appUnavailableDisplayService);
	}

	@Override
	public void inject(AmabotService amabotService) {
		injectAmabotService(amabotService);
	}

	@Override
	public void inject(ErrorLogger errorLogger) {
		injectErrorLogger(errorLogger);
	}

	@Override
	public void inject(ErrorMetricLogger errorMetricLogger) {
		injectErrorMetricLogger(errorMetricLogger);
	}

	@Override
	public void inject(MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
		injectMobileAnalyticsMetricsLogger(mobileAnalyticsMetricsLogger);
	}

	@Override
	public void inject(ActionImpressionMetricsLogger actionImpressionMetricsLogger) {
		injectActionImpressionMetricsLogger(actionImpressionMetricsLogger);
	}

	@Override
	public void inject(TimeSpanMetricsLogger timeSpanMetricsLogger) {
		injectTimeSpanMetricsLogger(timeSpanMetricsLogger);
	}

	@Override
	public void inject(LatencyMetricsLogger latencyMetricsLogger) {
		injectLatencyMetricsLogger(latencyMetricsLogger);
	}

	@Override
	public void inject(ClickStreamLogger clickStreamLogger) {
		injectClickStreamLogger(clickStreamLogger);
	}

	@Override
	public void inject(NexusMetricsLogger nexusMetricsLogger) {
		injectNexusMetricsLogger(nexusMetricsLogger);
	}

	@Override
	public void inject(PageLoadMetricsController pageLoadMetricsController) {
		injectPageLoadMetricsController(pageLoadMetricsController);
	}

	@Override
	public void inject(AmazonLiveProductsCarouselMetricsLogger amazonLiveProductsCarouselMetricsLogger) {
		injectAmazonLiveProductsCarouselMetricsLogger(amazonLiveProductsCarouselMetricsLogger);
	}

	@Override
	public void inject(MinervaMetricsFactory minervaMetricsFactory) {
		injectMinervaMetricsFactory(minervaMetricsFactory);
	}

	@Override
	public void inject(AmazonLiveService amazonLiveService) {
		injectAmazonLiveService(amazonLiveService);
	}

	@Override
	public void inject(AmazonLiveRepository amazonLiveRepository) {
		injectAmazonLiveRepository(amazonLiveRepository);
	}

	/**
	 * Builds a new ActivityDaggerComponentImpl on every call, and nothing here caches it. Each
	 * caller therefore holds its own component, built from the module it passed in.
	 */
	@Override
	public ActivityDaggerComponent getActivityComponent(ActivityDaggerModule activityDaggerModule) {
		return new ActivityDaggerComponentImpl(activityDaggerModule);
	}

	/**
	 * Fills 30 ApplicationBase fields one at a time, in this order. Each get() may create its
	 * object on first use, so this order decides which dependency is built first. If any get()
	 * throws, the fields set above it stay set and those below stay unset. The same instance is
	 * returned so a caller can use the result directly.
	 */
	private ApplicationBase injectApplicationBase(ApplicationBase instance) {
		// Platform is requested first. Building it can pull in LocaleManager, both Preferences
		// bindings, EnvironmentManager and Settings before any later field here is touched.
		ApplicationBase_MembersInjector.injectMPlatform(instance, providesPlatformProvider.get());
		ApplicationBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
		ApplicationBase_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
		ApplicationBase_MembersInjector.injectMWebPlatform(instance, providesWebPlatformProvider.get());
		ApplicationBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
		ApplicationBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
		ApplicationBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
		ApplicationBase_MembersInjector.injectMCustomerReviewsService(instance, providesCustomerReviewsServiceProvider.get());
		ApplicationBase_MembersInjector.injectMOrderService(instance, providesOrderServiceProvider.get());
		ApplicationBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
		ApplicationBase_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
		ApplicationBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
		ApplicationBase_MembersInjector.injectMWishListService(instance, providesWishListServiceProvider.get());
		ApplicationBase_MembersInjector.injectMVariationsService(instance, providesVariationsServiceProvider.get());
		ApplicationBase_MembersInjector.injectMDeliveryPromiseService(instance, providesDeliveryPromiseServiceProvider.get());
		ApplicationBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
		ApplicationBase_MembersInjector.injectMLegalInfoService(instance, providesLegalInfoServiceProvider.get());
		ApplicationBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
		ApplicationBase_MembersInjector.injectMPushNotificationService(instance, providesPushNotificationServiceProvider.get());
		ApplicationBase_MembersInjector.injectMTvNotificationManager(instance, providesTvNotificationManagerProvider.get());
		ApplicationBase_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
		ApplicationBase_MembersInjector.injectMMetricsPostingService(instance, providesMetricsPostingServiceProvider.get());
		ApplicationBase_MembersInjector.injectMClickStreamLogger(instance, providesClickStreamLoggerProvider.get());
		ApplicationBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
		ApplicationBase_MembersInjector.injectMAppUnavailableDisplayService(instance, providesAppUnavailableServiceProvider.get());
		ApplicationBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
		ApplicationBase_MembersInjector.injectMIngressManager(instance, providesIngressManagerProvider.get());
		// DetailPageIntentParams comes from a Provider like the services around it. Whether
		// ApplicationBase shares it with other holders depends on what that provider returns.
		ApplicationBase_MembersInjector.injectMDetailPageIntentParams(instance, providesDetailPageIntentParamsProvider.get());
		ApplicationBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
		ApplicationBase_MembersInjector.injectMAmazonLiveService(instance, providesAmazonLiveServiceProvider.get());
		return instance;
	}

	/**
	 * Platform receives LocaleManager, global and locale Preferences, EnvironmentManager and
	 * Settings in that order. Settings also takes LocaleManager and EnvironmentManager. Platform
	 * and its Settings therefore each get whatever those providers return when called here.
	 */
	private Platform injectPlatform(Platform instance) {
		Platform_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
		Platform_MembersInjector.injectMPreferencesGlobal(instance, providesGlobalPreferencesProvider.get());
		// The locale Preferences goes to a separate field from the global one set above. Feeding
		// both fields from one provider would still compile.
		Platform_MembersInjector.injectMPreferencesLocale(instance, providesLocalePreferencesProvider.get());
		Platform_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
		Platform_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
		return instance;
	}

	/**
	 * Sets Context first, then the locale-environment Preferences. The Context comes straight from
	 * applicationModule, not through a Provider field.
	 */
	private LocaleManager injectLocaleManager(LocaleManager instance) {
		// checkNotNull throws NullPointerException with this message when providesContext()
		// returns null. The failure then surfaces here instead of later inside LocaleManager.
		// Because this is the first step, a throw leaves both fields of the instance unset.
		LocaleManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
		// These are the locale-environment Preferences, not the global or locale ones that
		// Platform receives.
		LocaleManager_MembersInjector.injectMPreferences(instance, localeEnvironmentPreferencesProvider.get());
		return instance;
	}

	/**
	 * EnvironmentManager needs only the global Preferences: no Context and no locale data.
	 */
	private EnvironmentManager injectEnvironmentManager(EnvironmentManager instance) {
		// This is the same provider Platform and Settings use for global Preferences. Changing it
		// here alone would give EnvironmentManager a different store from theirs.
		EnvironmentManager_MembersInjector.injectMPreferences(instance, providesGlobalPreferencesProvider.get());
		return instance;
	}

	/**
	 * Sets Context, global Preferences, LocaleManager and EnvironmentManager, in that order. The
	 * same null check as in injectLocaleManager runs first, so a null Context leaves all four
	 * fields unset.
	 */
	private Settings injectSettings(Settings instance) {
		// providesContext() is called again here rather than reusing the value fetched for
		// LocaleManager. Both checks must pass independently.
		Settings_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
		Settings_MembersInjector.injectMGlobalPreferences(instance, providesGlobalPreferencesProvider.get());
		// LocaleManager is fetched here separately from the copy Platform receives. The two are
		// the same object only if the provider returns the same instance each time.
		Settings_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
		Settings_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
		return instance;
	}

}

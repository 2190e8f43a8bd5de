package com.amazon.shoptv.dagger2;
import android.content.Context;

import com.amazon.client.metrics.MetricsFactory;
import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.application.ApplicationBase;
import com.amazon.shoptv.followservice.AmazonFollowService;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.followservice.ServiceRequestUtils;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.LocaleEnvironmentPreferences;
import com.amazon.shoptv.platform.LocaleEnvironmentPreferences_Factory;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.MAPClient;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ErrorMetricLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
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
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.cart.CartCountReceiver_Factory;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.util.AmabotHelper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component that wires the application's providers and forwards the inject
 * calls to the member injectors.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  /**
   * Each provider field is assigned once, by initialize, and holds null until then; a get() on one
   * read earlier fails with a NullPointerException.
   */
  private Provider<Platform> providesPlatformProvider;

  private Provider<PlatformInfo> providesPlatformInfoProvider;

  private Provider<Authentication> providesAuthenticationProvider;

  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  private Provider<AccountService> providesAccountServiceProvider;

  private Provider<CustomerReviewsService> providesCustomerReviewsServiceProvider;

  private Provider<OrderService> providesOrderServiceProvider;

  private Provider<ProductService> providesProductServiceProvider;

  private Provider<AccountChangedService> providesAccountChangedServiceProvider;

  private Provider<DeliveryPromiseService> providesDeliveryPromiseServiceProvider;

  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

  private Provider<LegalInfoService> providesLegalInfoServiceProvider;

  private Provider<PushNotificationService> providesPushNotificationServiceProvider;

  private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;

  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;

  private Provider<IngressManager> providesIngressManagerProvider;

  private Provider<DetailPageIntentParams> providesDetailPageIntentParamsProvider;

  private Provider<ErrorLogger> providesErrorLoggerProvider;

  private Provider<LocaleManager> providesLocaleManagerProvider;

  /**
   * Global and locale preferences share the Preferences type but come from separate module
   * methods, so they are kept in separate fields and cached separately; swapping the two fields
   * would hand callers the wrong store without any type error.
   */
  private Provider<Preferences> providesGlobalPreferencesProvider;

  private Provider<Preferences> providesLocalePreferencesProvider;

  private Provider<EnvironmentManager> providesEnvironmentManagerProvider;

  private Provider<Settings> providesSettingsProvider;

  /**
   * Keeps the same module instance the application factories were built from, so anything read
   * through this field sees the same module state.
   */
  private ApplicationModule applicationModule;

  /**
   * This provider is left unscoped, unlike the others, so every get() goes back to the module for
   * the Context.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Built by the class's own generated factory instead of a module method; its three inputs are
   * passed in as providers, not values.
   */
  private Provider<LocaleEnvironmentPreferences> localeEnvironmentPreferencesProvider;

  private Provider<MAPClient> providesMAPClientProvider;

  private Provider<AmabotService> providesAmabotServiceProvider;

  /**
   * FollowService and the AmazonFollowService below come from different module methods, so each
   * has its own cached instance.
   */
  private Provider<FollowService> providesFollowServiceProvider;

  private Provider<ServiceRequestUtils> providesServiceRequestUtilsProvider;

  private Provider<AmabotHelper> providesAmabotHelperProvider;

  private Provider<CustomerInfo> providesCustomerInfoProvider;

  private Provider<MetricsFactory> providesMetricsFactoryProvider;

  private Provider<ActionImpressionMetricsLogger> providesActionImpressionMetricsLoggerProvider;

  private Provider<LatencyMetricsLogger> providesLatencyMetricsLoggerProvider;

  private Provider<ErrorMetricLogger> providesErrorMetricsLoggerProvider;

  private Provider<SushiService> providesSushiServiceProvider;

  /**
   * Depends only on the Context provider, passed in as a provider so the Context is fetched when
   * the receiver is first created.
   */
  private Provider<CartCountReceiver> cartCountReceiverProvider;

  private Provider<TVSSAmabotService> providesTVSSAmabotServiceProvider;

  private Provider<RelatedVideosService> providesRelatedVideosServiceProvider;

  private Provider<PMRContentService> providesPmrContentServiceProvider;

  private Provider<LiveTVContentService> providesLiveTVContentServiceProvider;

  private Provider<SimilarItemsService> providesSimilarItemsServiceProvider;

  private Provider<SearchService> providesSearchServiceProvider;

  private Provider<AssociateTrackingReporterFactory> associateTrackingReporterFactoryProvider;

  private Provider<AmazonLiveRepository> providesAmazonLiveRepositoryProvider;

  private Provider<AmazonLiveService> providesAmazonLiveServiceProvider;

  private Provider<AppInteractionMetricsUtil> providesAppInteractionMetricsUtilProvider;

  private Provider<AppUnavailableDisplayService> providesAppUnavailableServiceProvider;

  private Provider<DealsService> providesDealsServiceProvider;

  private Provider<DealsStatusUpdateService> providesDealsStatusUpdateServiceProvider;

  private Provider<ExternalAPIRequestUtil> providesExternalAPIRequestUtilProvider;

  /**
   * The type is AmazonFollowService even though the field and module method carry the
   * TransportManager name; injection goes by the type.
   */
  private Provider<AmazonFollowService> providesFollowServiceTransportManagerProvider;

  private Provider<MetricsPostingService> providesMetricsPostingServiceProvider;

  private Provider<MinervaMetricsFactory> providesMinervaMetricsFactoryProvider;

  private Provider<ParentalControlService> providesParentalControlServiceProvider;

  private Provider<PiPVideoService> providesPiPVideoServiceProvider;

  private Provider<SendEmailService> providesSendEmailServiceProvider;

  private Provider<TVSSAmazonLiveService> providesTVSSAmazonLiveServiceProvider;

  private Provider<TVSSBasicProductsService> providesTVSSBasicProductsServiceProvider;

  private Provider<TVSSBrowsingHistoryService> providesTVSSBrowsingHistoryServiceProvider;

  private Provider<TVSSCartService> providesTVSSCartServiceProvider;

  private Provider<TVSSCheckoutService> providesTVSSCheckoutServiceProvider;

  /**
   * Builds the provider graph from the builder's modules. Assignments run top to bottom, and a
   * provider built from other providers captures their current field values, so any provider
   * passed into a factory must already be assigned above the line that uses it. Only factories are
   * created here; no module method runs until a get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // DoubleCheck.provider makes the binding lazy and cached per component: the module method runs
    // on the first get() and every later get() returns that same object, even when the first calls
    // race on different threads. A second component instance would build its own copies.
    this.providesPlatformProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPlatformFactory.create(builder.applicationModule));

    this.providesPlatformInfoProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPlatformInfoFactory.create(builder.applicationModule));

    this.providesAuthenticationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAuthenticationFactory.create(builder.applicationModule));

    this.providesWebPlatformProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesWebPlatformFactory.create(builder.applicationModule));

    this.providesMobileAnalyticsMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesMobileAnalyticsMetricsLoggerFactory.create(
                builder.metricsModule));

    // Mobile analytics and Nexus loggers are separate module bindings, each cached on its own.
    this.providesNexusMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesNexusMetricsLoggerFactory.create(builder.metricsModule));

    this.providesAccountServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesAccountServiceFactory.create(builder.servicesModule));

    this.providesCustomerReviewsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesCustomerReviewsServiceFactory.create(builder.servicesModule));

    this.providesOrderServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesOrderServiceFactory.create(builder.servicesModule));

    this.providesWebLabServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesWebLabServiceFactory.create(builder.servicesModule));

    this.providesProductServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesProductServiceFactory.create(builder.servicesModule));

    this.providesAccountChangedServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesAccountChangedServiceFactory.create(builder.servicesModule));

    this.providesWishListServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesWishListServiceFactory.create(builder.servicesModule));

    this.providesVariationsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesVariationsServiceFactory.create(builder.servicesModule));

    this.providesDeliveryPromiseServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesDeliveryPromiseServiceFactory.create(builder.servicesModule));

    this.providesPreferredMarketplaceServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesPreferredMarketplaceServiceFactory.create(
                builder.servicesModule));

    this.providesLegalInfoServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesLegalInfoServiceFactory.create(builder.servicesModule));

    this.providesUserInfoServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesUserInfoServiceFactory.create(builder.servicesModule));

    this.providesPushNotificationServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesPushNotificationServiceFactory.create(builder.servicesModule));

    this.providesTvNotificationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesTvNotificationManagerFactory.create(builder.applicationModule));

    this.providesVolleyRequestManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesVolleyRequestManagerFactory.create(builder.applicationModule));

    // Order among independent module bindings does not matter here; each factory only holds a
    // module reference until first use.
    this.providesMetricsPostingServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesMetricsPostingServiceFactory.create(builder.servicesModule));

    this.providesClickStreamLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesClickStreamLoggerFactory.create(builder.metricsModule));

    this.providesPageLoadMetricsControllerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesPageLoadMetricsControllerFactory.create(builder.metricsModule));

    this.providesAppUnavailableServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesAppUnavailableServiceFactory.create(builder.servicesModule));

    this.providesPiPVideoServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesPiPVideoServiceFactory.create(builder.servicesModule));

    this.providesIngressManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesIngressManagerFactory.create(builder.applicationModule));

    this.providesDetailPageIntentParamsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDetailPageIntentParamsFactory.create(
                builder.applicationModule));

    this.providesErrorLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesErrorLoggerFactory.create(builder.metricsModule));

    this.providesAmazonLiveServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesAmazonLiveServiceFactory.create(builder.servicesModule));

    this.providesLocaleManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesLocaleManagerFactory.create(builder.applicationModule));

    // Reading global preferences does not create the locale preferences below; each binding is
    // created on its own first get().
    this.providesGlobalPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesGlobalPreferencesFactory.create(builder.applicationModule));

    this.providesLocalePreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesLocalePreferencesFactory.create(builder.applicationModule));

    this.providesEnvironmentManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesEnvironmentManagerFactory.create(builder.applicationModule));

    this.providesSettingsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSettingsFactory.create(builder.applicationModule));

    // Assigned before the Context provider, though neither depends on the other.
    this.applicationModule = builder.applicationModule;
    // Not wrapped in DoubleCheck, so this binding is not cached; whatever ProvidesContext returns
    // on each call is what dependents receive.
    this.providesContextProvider =
        ApplicationModule_ProvidesContextFactory.create(builder.applicationModule);

    // Must stay below the Context, locale manager and environment manager assignments, because the
    // factory captures those three provider fields as they are at this moment; moving it higher
    // would pass null providers. Wrapping in DoubleCheck means the three dependencies are read
    // once, when the preferences object is first created.
    this.localeEnvironmentPreferencesProvider =
        DoubleCheck.provider(
            LocaleEnvironmentPreferences_Factory.create(
                providesContextProvider,
                providesLocaleManagerProvider,
                providesEnvironmentManagerProvider));

    this.providesMAPClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesMAPClientFactory.create(builder.applicationModule));

    this.providesTVSSAmazonLiveServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSAmazonLiveServiceFactory.create(builder.servicesModule));

    this.providesAmabotServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesAmabotServiceFactory.create(builder.servicesModule));

    this.providesLiveTVContentServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesLiveTVContentServiceFactory.create(builder.servicesModule));

    this.providesPmrContentServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesPmrContentServiceFactory.create(builder.servicesModule));

    this.providesTVSSBasicProductsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSBasicProductsServiceFactory.create(builder.servicesModule));

    this.providesTVShoppingServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVShoppingServiceFactory.create(builder.servicesModule));

    this.providesFollowServiceTransportManagerProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesFollowServiceTransportManagerFactory.create(
                builder.servicesModule));

    this.providesServiceRequestUtilsProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesServiceRequestUtilsFactory.create(builder.servicesModule));

    this.providesExternalAPIRequestUtilProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesExternalAPIRequestUtilFactory.create(builder.servicesModule));

    this.providesAmabotHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAmabotHelperFactory.create(builder.applicationModule));

    this.providesAmazonLiveRepositoryProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesAmazonLiveRepositoryFactory.create(builder.servicesModule));

    this.providesTVShoppingServiceUtilProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVShoppingServiceUtilFactory.create(builder.servicesModule));

    this.providesTVSSCustomerReviewsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSCustomerReviewsServiceFactory.create(
                builder.servicesModule));

    this.providesCustomerInfoProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesCustomerInfoFactory.create(builder.servicesModule));

    // This binding comes from the weblab module, the only one here built from
    // builder.weblabModule.
    this.providesWeblabIdsProvider =
        DoubleCheck.provider(
            WeblabModule_ProvidesWeblabIdsFactory.create(builder.weblabModule));

    this.providesTVSSProductServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSProductServiceFactory.create(builder.servicesModule));

    this.providesTVSSSimilarItemsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSSimilarItemsServiceFactory.create(builder.servicesModule));

    this.providesMetricsFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesMetricsFactoryFactory.create(builder.applicationModule));

    this.providesMinervaMetricsFactoryProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesMinervaMetricsFactoryFactory.create(builder.metricsModule));

    this.providesTVSSCartServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSCartServiceFactory.create(builder.servicesModule));

    this.providesDealsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesDealsServiceFactory.create(builder.servicesModule));

    // Built from the application module, although the other TVSS services come from the services
    // module.
    this.providesTVSSAmabotServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesTVSSAmabotServiceFactory.create(builder.applicationModule));

    this.providesActionImpressionMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesActionImpressionMetricsLoggerFactory.create(
                builder.metricsModule));

    this.providesLatencyMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesLatencyMetricsLoggerFactory.create(builder.metricsModule));

    this.providesTimeSpanMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesTimeSpanMetricsLoggerFactory.create(builder.metricsModule));

    this.providesErrorMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesErrorMetricsLoggerFactory.create(builder.metricsModule));

    this.providesSushiServiceProvider =
        DoubleCheck.provider(ServicesModule_ProvidesSushiServiceFactory.create(builder.servicesModule));

    // Relies on providesContextProvider having been assigned at the top of this block; the
    // receiver is created and cached on the first get(), using the Context returned at that time.
    this.cartCountReceiverProvider = DoubleCheck.provider(CartCountReceiver_Factory.create(providesContextProvider));

    this.providesParentalControlServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesParentalControlServiceFactory.create(builder.servicesModule));

    this.providesRelatedVideosServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesRelatedVideosServiceFactory.create(builder.servicesModule));

    // Created from the application module like the platform bindings, and cached per component.
    this.providesVideoPlayerManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesVideoPlayerManagerFactory.create(builder.applicationModule));

    this.associateTrackingReporterFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_AssociateTrackingReporterFactoryFactory.create(
                builder.applicationModule));

    this.providesTVSSBrowsingHistoryServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSBrowsingHistoryServiceFactory.create(
                builder.servicesModule));

    this.providesTVSSCheckoutServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSCheckoutServiceFactory.create(builder.servicesModule));

    this.providesFollowServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesFollowServiceFactory.create(builder.servicesModule));

    this.providesAppInteractionMetricsUtilProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesAppInteractionMetricsUtilFactory.create(builder.metricsModule));

    this.providesSendEmailServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesSendEmailServiceFactory.create(builder.servicesModule));

    this.providesDealsStatusUpdateServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesDealsStatusUpdateServiceFactory.create(builder.servicesModule));

    this.providesSimilarItemsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesSimilarItemsServiceFactory.create(builder.servicesModule));

    this.providesSearchServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesSearchServiceFactory.create(builder.servicesModule));
  }

  /**
   * Each inject overload hands the object to its own members-injector helper. Java picks the
   * overload by the argument's compile-time type, so an object passed through a variable of a
   * wider type reaches a different overload or fails to compile.
   */
  @Override
  public void inject(ApplicationBase app) {  
    injectApplicationBase(app);
  }

  /**
   * Fills the Platform's injected members; the Platform provider above is a separate cached
   * instance, so injecting a Platform built elsewhere does not make it the one the component hands
   * out.
   */
  @Override
  public void inject(Platform platform) {  
    injectPlatform(platform);
  }

  /**
   * Same rule as for Platform: injects an existing LocaleManager without replacing the cached
   * LocaleManager binding.
   */
  @Override
  public void inject(LocaleManager localeManager) {  
    injectLocaleManager(localeManager);
  }

  @Override
  public void inject(EnvironmentManager environmentManager) {  
    injectEnvironmentManager(environmentManager);
  }

  @Override
  public void inject(Settings settings) {  
    injectSettings(settings);
  }

  /**
   * Injects the WebPlatform passed in; the component's own WebPlatform binding above is created
   * and cached independently.
   */
  @Override
  public void inject(WebPlatform webPlatform) {  
    injectWebPlatform(webPlatform);
  }

  @Override
  public void inject(PlatformInfo platformInfo) {  
    injectPlatformInfo(platformInfo);
  }

  /**
   * Injects an existing VolleyRequestManager; the component's cached VolleyRequestManager binding
   * is a separate instance unless the module method returns this same object.
   */
  @Override
  public void inject(VolleyRequestManager volleyRequestManager) {  
    injectVolleyRequestManager(volleyRequestManager);
  }
}

package com.amazon.shoptv.dagger2;

import com.amazon.client.metrics.MetricsFactory;
import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository_MembersInjector;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.ErrorLogger_MembersInjector;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.AmazonSSOService;
import com.amazon.shoptv.platform.authentication.AmazonSSOService_MembersInjector;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.ErrorMetricLogger;
import com.amazon.shoptv.platform.metrics.ErrorMetricLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory_MembersInjector;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricsLogger;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController_MembersInjector;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AccountService_MembersInjector;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.AmabotService_MembersInjector;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.AppUnavailableDisplayService_MembersInjector;
import com.amazon.shoptv.service.ArcusConfigService;
import com.amazon.shoptv.service.ArcusConfigService_MembersInjector;
import com.amazon.shoptv.service.BackgroundCartService;
import com.amazon.shoptv.service.BackgroundCartService_MembersInjector;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.DealsStatusUpdateService_MembersInjector;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.DeliveryPromiseService_MembersInjector;
import com.amazon.shoptv.service.LegalInfoService;
import com.amazon.shoptv.service.LegalInfoService_MembersInjector;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.service.MetricsPostingService_MembersInjector;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.OrderService_MembersInjector;
import com.amazon.shoptv.service.SushiService;
import com.amazon.shoptv.service.SushiService_MembersInjector;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveProductsCarouselMetricsLogger;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveProductsCarouselMetricsLogger_MembersInjector;
import com.amazon.shoptv.util.AmabotHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated component that wires up the application's dependency graph.
 * The private helpers inject dependencies into services, loggers, and
 * repositories from the component's providers.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
    /**
     * Source of the application Context. Its providesContext() is called directly on every Context
     * injection, not through a cached Provider, so each injection gets whatever that method
     * returns at that moment.
     */
    private ApplicationModule applicationModule;

    /**
     * Each Provider below is read with get() at injection time. Whether get() returns a shared or
     * a new object depends on how it is bound, and the helpers assume neither.
     */
    private Provider<Settings> providesSettingsProvider;

    private Provider<AmabotHelper> providesAmabotHelperProvider;

    private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

    private Provider<SushiService> providesSushiServiceProvider;

    private Provider<VolleyRequestManager> providesVolleyRequestManagerProvider;

    private Provider<PlatformInfo> providesPlatformInfoProvider;

    private Provider<CustomerInfo> providesCustomerInfoProvider;

    private Provider<ErrorLogger> providesErrorLoggerProvider;

    private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

    private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

    private Provider<LatencyMetricsLogger> providesLatencyMetricsLoggerProvider;

    private Provider<ActionImpressionMetricsLogger> providesActionImpressionMetricsLoggerProvider;

    private Provider<TimeSpanMetricsLogger> providesTimeSpanMetricsLoggerProvider;

    private Provider<ErrorMetricLogger> providesErrorMetricsLoggerProvider;

    private Provider<AmazonLiveService> providesAmazonLiveServiceProvider;

    private Provider<AccountChangedService> providesAccountChangedServiceProvider;

    private Provider<Authentication> providesAuthenticationProvider;

    private Provider<DealsService> providesDealsServiceProvider;

    private Provider<EnvironmentManager> providesEnvironmentManagerProvider;

    private Provider<Preferences> providesGlobalPreferencesProvider;

    private Provider<LocaleManager> providesLocaleManagerProvider;

    private Provider<MetricsFactory> providesMetricsFactoryProvider;

    private Provider<MetricsPostingService> providesMetricsPostingServiceProvider;

    private Provider<MinervaMetricsFactory> providesMinervaMetricsFactoryProvider;

    private Provider<TVSSAmabotService> providesTVSSAmabotServiceProvider;

    private Provider<TVSSCartService> providesTVSSCartServiceProvider;

    private Provider<TVShoppingService> providesTVShoppingServiceProvider;

    private Provider<WebLabService> providesWebLabServiceProvider;

    
    /**
     * Members-injection helper. It assigns dependencies to the fields of an already constructed
     * instance in the order listed and returns that same instance. If any get() throws, fields set
     * before it stay set and the remaining ones stay unset.
     */
    private AccountService injectAccountService(AccountService instance) {
        // A null Context from the module fails here with NullPointerException carrying this
        // message, before any other field of the instance is set. Every Context injection in this
        // class goes through the same check.
        AccountService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        AccountService_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        AccountService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        AccountService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        // This is the only lazy injection in the class. DoubleCheck.lazy wraps the provider, so
        // NexusMetricsLogger is not requested until the service first calls get() on the wrapper,
        // and then at most once per wrapper, under a lock. Building it needs SushiService,
        // WebLabService, Authentication and more (see injectNexusMetricsLogger). An eager get()
        // here would resolve all of that during AccountService injection. Each call makes a new
        // wrapper, so separate AccountService instances do not share one cached value.
        AccountService_MembersInjector.injectMNexusMetricsLogger(instance, DoubleCheck.lazy(providesNexusMetricsLoggerProvider));
        AccountService_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
        AccountService_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
        return instance;
    }

    
    /**
     * Unlike injectAccountService, this takes NexusMetricsLogger eagerly, so its dependencies are
     * resolved while this service is being injected.
     */
    private DeliveryPromiseService injectDeliveryPromiseService(DeliveryPromiseService instance) {
        DeliveryPromiseService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
        DeliveryPromiseService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        DeliveryPromiseService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
        return instance;
    }

    
    private LegalInfoService injectLegalInfoService(LegalInfoService instance) {
        LegalInfoService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        LegalInfoService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
        return instance;
    }

    
    /**
     * This service is the post service of every metrics logger below. It needs Context,
     * PlatformInfo and both metrics factories, and a failure in any of them stops its injection.
     */
    private MetricsPostingService injectMetricsPostingService(MetricsPostingService instance) {
        MetricsPostingService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        MetricsPostingService_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        MetricsPostingService_MembersInjector.injectMMetricsFactory(instance, providesMetricsFactoryProvider.get());
        MetricsPostingService_MembersInjector.injectMMinervaMetricsFactory(instance, providesMinervaMetricsFactoryProvider.get());
        return instance;
    }

    
    private ArcusConfigService injectArcusConfigService(ArcusConfigService instance) {
        ArcusConfigService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        ArcusConfigService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        ArcusConfigService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    private OrderService injectOrderService(OrderService instance) {
        OrderService_MembersInjector.injectMTVSSCartService(instance, providesTVSSCartServiceProvider.get());
        OrderService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        OrderService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * With ten fields this is the widest injection in the class. It completes only if every one of
     * these providers resolves.
     */
    private BackgroundCartService injectBackgroundCartService(BackgroundCartService instance) {
        BackgroundCartService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        BackgroundCartService_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
        BackgroundCartService_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
        BackgroundCartService_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
        BackgroundCartService_MembersInjector.injectMLocaleManager(instance, providesLocaleManagerProvider.get());
        BackgroundCartService_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
        // The mPlatform field receives PlatformInfo, the same provider other services inject as
        // mPlatformInfo.
        BackgroundCartService_MembersInjector.injectMPlatform(instance, providesPlatformInfoProvider.get());
        BackgroundCartService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        BackgroundCartService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        BackgroundCartService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
        return instance;
    }

    
    private AmazonSSOService injectAmazonSSOService(AmazonSSOService instance) {
        AmazonSSOService_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
        return instance;
    }

    
    private DealsStatusUpdateService injectDealsStatusUpdateService(DealsStatusUpdateService instance) {
        DealsStatusUpdateService_MembersInjector.injectMDealsService(instance, providesDealsServiceProvider.get());
        return instance;
    }

    
    private AppUnavailableDisplayService injectAppUnavailableDisplayService(AppUnavailableDisplayService instance) {
        AppUnavailableDisplayService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        AppUnavailableDisplayService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        return instance;
    }

    
    private AmabotService injectAmabotService(AmabotService instance) {
        AmabotService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        AmabotService_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        AmabotService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        AmabotService_MembersInjector.injectMWeblabService(instance, providesWebLabServiceProvider.get());
        AmabotService_MembersInjector.injectMAmabotHelper(instance, providesAmabotHelperProvider.get());
        AmabotService_MembersInjector.injectMTVSSAmabotService(instance, providesTVSSAmabotServiceProvider.get());
        AmabotService_MembersInjector.injectMPreferences(instance, providesGlobalPreferencesProvider.get());
        return instance;
    }

    
    private SushiService injectSushiService(SushiService instance) {
        SushiService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        SushiService_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
        SushiService_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
        SushiService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * ErrorLogger takes MobileAnalyticsMetricsLogger, and that logger's helper below needs four
     * more loggers plus MetricsPostingService. A type injected with ErrorLogger can therefore sit
     * on a long dependency chain.
     */
    private ErrorLogger injectErrorLogger(ErrorLogger instance) {
        ErrorLogger_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * This logger and the action-impression, time-span and latency loggers below each take the
     * same two dependencies: MetricsPostingService as mPostService, and PlatformInfo.
     */
    private ErrorMetricLogger injectErrorMetricLogger(ErrorMetricLogger instance) {
        ErrorMetricLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        ErrorMetricLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * Of these eight fields, four are other loggers that each also hold MetricsPostingService, and
     * it is injected here directly as well.
     */
    private MobileAnalyticsMetricsLogger injectMobileAnalyticsMetricsLogger(MobileAnalyticsMetricsLogger instance) {
        MobileAnalyticsMetricsLogger_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        MobileAnalyticsMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMLocaleManager(instance, providesLocaleManagerProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMActionImpressionMetricsLogger(instance, providesActionImpressionMetricsLoggerProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMMetricPostingService(instance, providesMetricsPostingServiceProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMLatencyMetricsLogger(instance, providesLatencyMetricsLoggerProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMTimeSpanMetricsLogger(instance, providesTimeSpanMetricsLoggerProvider.get());
        // The provider field is named with "Metrics", but it supplies ErrorMetricLogger, the type
        // injected by injectErrorMetricLogger.
        MobileAnalyticsMetricsLogger_MembersInjector.injectMErrorMetricsLogger(instance, providesErrorMetricsLoggerProvider.get());
        return instance;
    }

    
    private ActionImpressionMetricsLogger injectActionImpressionMetricsLogger(ActionImpressionMetricsLogger instance) {
        ActionImpressionMetricsLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        ActionImpressionMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    private TimeSpanMetricsLogger injectTimeSpanMetricsLogger(TimeSpanMetricsLogger instance) {
        TimeSpanMetricsLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        TimeSpanMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    private LatencyMetricsLogger injectLatencyMetricsLogger(LatencyMetricsLogger instance) {
        LatencyMetricsLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        LatencyMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * ClickStreamLogger names its posting field mMetricsPostingService, unlike the mPostService
     * field of the four posting loggers.
     */
    private ClickStreamLogger injectClickStreamLogger(ClickStreamLogger instance) {
        ClickStreamLogger_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
        ClickStreamLogger_MembersInjector.injectMMetricsPostingService(instance, providesMetricsPostingServiceProvider.get());
        ClickStreamLogger_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        ClickStreamLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        ClickStreamLogger_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
        ClickStreamLogger_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
        return instance;
    }

    
    /**
     * This is the dependency set that the lazy wrapper in injectAccountService defers: Context,
     * WebLabService, SushiService, CustomerInfo, PlatformInfo, PreferredMarketplaceService,
     * Authentication and ErrorLogger.
     */
    private NexusMetricsLogger injectNexusMetricsLogger(NexusMetricsLogger instance) {
        NexusMetricsLogger_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        NexusMetricsLogger_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
        // SushiService's own helper needs ErrorLogger, EnvironmentManager, VolleyRequestManager
        // and MobileAnalyticsMetricsLogger, so all of them are reached through this line too.
        NexusMetricsLogger_MembersInjector.injectMSushiService(instance, providesSushiServiceProvider.get());
        NexusMetricsLogger_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
        NexusMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        NexusMetricsLogger_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
        NexusMetricsLogger_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
        NexusMetricsLogger_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        return instance;
    }

    
    private PageLoadMetricsController injectPageLoadMetricsController(PageLoadMetricsController instance) {
        PageLoadMetricsController_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        PageLoadMetricsController_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * Its only dependency is NexusMetricsLogger, fetched eagerly, so this logger's injection
     * resolves the whole NexusMetricsLogger dependency set.
     */
    private AmazonLiveProductsCarouselMetricsLogger injectAmazonLiveProductsCarouselMetricsLogger(AmazonLiveProductsCarouselMetricsLogger instance) {
        AmazonLiveProductsCarouselMetricsLogger_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * Context is the only field. The non-null check on it is the only failure point besides
     * providesContext() itself.
     */
    private MinervaMetricsFactory injectMinervaMetricsFactory(MinervaMetricsFactory instance) {
        MinervaMetricsFactory_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    
    /**
     * Context is injected last here. If the AmazonLiveService or MobileAnalyticsMetricsLogger
     * provider throws, mContext stays unset.
     */
    private AmazonLiveRepository injectAmazonLiveRepository(AmazonLiveRepository instance) {
        AmazonLiveRepository_MembersInjector.injectMAmazonLiveService(instance, providesAmazonLiveServiceProvider.get());
        AmazonLiveRepository_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        AmazonLiveRepository_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }
}

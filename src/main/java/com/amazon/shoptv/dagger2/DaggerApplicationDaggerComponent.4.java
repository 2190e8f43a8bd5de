package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.followservice.AmazonFollowService;
import com.amazon.shoptv.followservice.AmazonFollowService_MembersInjector;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.followservice.FollowService_MembersInjector;
import com.amazon.shoptv.followservice.ServiceRequestUtils;
import com.amazon.shoptv.followservice.ServiceRequestUtils_MembersInjector;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.MAPClient;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService_MembersInjector;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService_MembersInjector;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService_MembersInjector;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.CustomerReviewsService_MembersInjector;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.DealsService_MembersInjector;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.PiPVideoService_MembersInjector;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.ProductService_MembersInjector;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.PushNotificationService_MembersInjector;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.RelatedVideosService_MembersInjector;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.service.SearchService_MembersInjector;
import com.amazon.shoptv.service.SendEmailService;
import com.amazon.shoptv.service.SendEmailService_MembersInjector;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.service.SimilarItemsService_MembersInjector;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.WebLabService_MembersInjector;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSProductService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSProductService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSSimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSSimilarItemsService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingServiceUtil;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingServiceUtil_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService_MembersInjector;
import com.amazon.shoptv.util.AmabotHelper;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds one Provider per binding and uses them to fill the fields of objects created elsewhere.
 * Every inject method calls get() on each provider at the moment it injects, so whether two
 * services end up sharing one dependency instance is decided by how that provider is built, not by
 * this class.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {

    /**
     * Must be non-null before any inject method that sets a context runs, because those methods
     * call providesContext() on it directly instead of going through a provider.
     */
    private ApplicationModule applicationModule;
    private Provider<CustomerInfo> providesCustomerInfoProvider;
    private Provider<EnvironmentManager> providesEnvironmentManagerProvider;
    private Provider<MAPClient> providesMAPClientProvider;
    private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;
    private Provider<PlatformInfo> providesPlatformInfoProvider;
    private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;
    private Provider<Preferences> providesGlobalPreferencesProvider;
    private Provider<ErrorLogger> providesErrorLoggerProvider;
    private Provider<VolleyRequestManager> providesVolleyRequestManagerProvider;
    private Provider<Settings> providesSettingsProvider;
    private Provider<AppUnavailableDisplayService> providesAppUnavailableServiceProvider;
    private Provider<Platform> providesPlatformProvider;
    private Provider<TVSSProductService> providesTVSSProductServiceProvider;
    private Provider<WebLabService> providesWebLabServiceProvider;
    private Provider<ProductService> providesProductServiceProvider;
    private Provider<TVSSSimilarItemsService> providesTVSSSimilarItemsServiceProvider;
    private Provider<TVSSCustomerReviewsService> providesTVSSCustomerReviewsServiceProvider;
    private Provider<ServiceRequestUtils> providesServiceRequestUtilsProvider;
    private Provider<AmabotHelper> providesAmabotHelperProvider;
    private Provider<AmazonLiveService> providesAmazonLiveServiceProvider;
    private Provider<AmazonLiveRepository> providesAmazonLiveRepositoryProvider;
    private Provider<AmazonFollowService> providesFollowServiceTransportManagerProvider;
    private Provider<ExternalAPIRequestUtil> providesExternalAPIRequestUtilProvider;
    private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;
    private Provider<List<String>> providesWeblabIdsProvider;
    private Provider<Authentication> providesAuthenticationProvider;
    private Provider<TVShoppingService> providesTVShoppingServiceProvider;
    private Provider<TVShoppingServiceUtil> providesTVShoppingServiceUtilProvider;

    /**
     * Returns the same instance it was given, so a caller can create and inject an object in one
     * expression. Fields are set in the order listed, and each get() runs just before its own
     * inject call. If a provider throws, the exception propagates and the instance keeps only the
     * fields set before it.
     */
    private TVSSProductService injectTVSSProductService(TVSSProductService instance) {
        TVSSProductService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSProductService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    private TVSSSimilarItemsService injectTVSSSimilarItemsService(TVSSSimilarItemsService instance) {
        TVSSSimilarItemsService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSSimilarItemsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    private TVSSCartService injectTVSSCartService(TVSSCartService instance) {
        TVSSCartService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSCartService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    /**
     * Only the AmazonFollowService field is set here. That object's own ServiceRequestUtils is
     * filled by injectAmazonFollowService, not by this method, so FollowService depends on that
     * separate step for a fully wired follow chain.
     */
    private FollowService injectFollowService(FollowService instance) {
        FollowService_MembersInjector.injectAmazonFollowService(instance,
                this.providesFollowServiceTransportManagerProvider.get());
        return instance;
    }

    /**
     * Sets a single field. Injecting ServiceRequestUtils itself needs ten more lookups, and those
     * happen in injectServiceRequestUtils, not here.
     */
    private AmazonFollowService injectAmazonFollowService(AmazonFollowService instance) {
        AmazonFollowService_MembersInjector.injectServiceRequestUtils(instance,
                this.providesServiceRequestUtilsProvider.get());
        return instance;
    }

    /**
     * Sets ten dependencies. injectTVShoppingServiceUtil sets these same ten plus
     * AmazonLiveRepository. A dependency added to one of these two utilities is not picked up by
     * the other unless it is added there too.
     */
    private ServiceRequestUtils injectServiceRequestUtils(ServiceRequestUtils instance) {
        ServiceRequestUtils_MembersInjector.injectMPreferredMarketplaceService(instance,
                this.providesPreferredMarketplaceServiceProvider.get());
        ServiceRequestUtils_MembersInjector.injectMAuthentication(instance,
                this.providesAuthenticationProvider.get());
        ServiceRequestUtils_MembersInjector.injectMVolleyRequestManager(instance,
                this.providesVolleyRequestManagerProvider.get());
        ServiceRequestUtils_MembersInjector.injectMPlatformInfo(instance,
                this.providesPlatformInfoProvider.get());
        ServiceRequestUtils_MembersInjector.injectMSettings(instance,
                this.providesSettingsProvider.get());
        ServiceRequestUtils_MembersInjector.injectMExternalAPIRequestUtil(instance,
                this.providesExternalAPIRequestUtilProvider.get());
        ServiceRequestUtils_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        ServiceRequestUtils_MembersInjector.injectMAppUnavailableDisplayService(instance,
                this.providesAppUnavailableServiceProvider.get());
        ServiceRequestUtils_MembersInjector.injectMNexusMetricsLogger(instance,
                this.providesNexusMetricsLoggerProvider.get());
        ServiceRequestUtils_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        return instance;
    }

    /**
     * Besides the shopping service and logger, this also needs Platform and AmazonLiveService. A
     * failing get() on either of those leaves the first two fields already set.
     */
    private TVSSAmazonLiveService injectTVSSAmazonLiveService(TVSSAmazonLiveService instance) {
        TVSSAmazonLiveService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSAmazonLiveService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        TVSSAmazonLiveService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformProvider.get());
        TVSSAmazonLiveService_MembersInjector.injectMAmazonLiveService(instance,
                this.providesAmazonLiveServiceProvider.get());
        return instance;
    }

    /**
     * Preferences here comes from the global preferences provider, the same one used by
     * SearchService, PreferredMarketplaceService and ProductService.
     */
    private TVSSAmabotService injectTVSSAmabotService(TVSSAmabotService instance) {
        TVSSAmabotService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSAmabotService_MembersInjector.injectMPlatformInfo(instance,
                this.providesPlatformInfoProvider.get());
        TVSSAmabotService_MembersInjector.injectMPreferences(instance,
                this.providesGlobalPreferencesProvider.get());
        TVSSAmabotService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        TVSSAmabotService_MembersInjector.injectMAmabotHelper(instance,
                this.providesAmabotHelperProvider.get());
        return instance;
    }

    /**
     * Sets the ten dependencies also given to ServiceRequestUtils, in a different order, plus
     * AmazonLiveRepository. None of them is a TVShoppingService, so injecting this utility never
     * asks for the service that holds it.
     */
    private TVShoppingServiceUtil injectTVShoppingServiceUtil(TVShoppingServiceUtil instance) {
        TVShoppingServiceUtil_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMNexusMetricsLogger(instance,
                this.providesNexusMetricsLoggerProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMPreferredMarketplaceService(instance,
                this.providesPreferredMarketplaceServiceProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMAuthentication(instance,
                this.providesAuthenticationProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMVolleyRequestManager(instance,
                this.providesVolleyRequestManagerProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMPlatformInfo(instance,
                this.providesPlatformInfoProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMSettings(instance,
                this.providesSettingsProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMExternalAPIRequestUtil(instance,
                this.providesExternalAPIRequestUtilProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMAppUnavailableDisplayService(instance,
                this.providesAppUnavailableServiceProvider.get());
        TVShoppingServiceUtil_MembersInjector.injectMAmazonLiveRepository(instance,
                this.providesAmazonLiveRepositoryProvider.get());
        return instance;
    }

    /**
     * TVShoppingService takes its util from providesTVShoppingServiceUtilProvider. Most services
     * below take TVShoppingService from providesTVShoppingServiceProvider, so this pair is what
     * those services end up using.
     */
    private TVShoppingService injectTVShoppingService(TVShoppingService instance) {
        TVShoppingService_MembersInjector.injectMTVShoppingServiceUtil(instance,
                this.providesTVShoppingServiceUtilProvider.get());
        TVShoppingService_MembersInjector.injectMExternalAPIRequestUtil(instance,
                this.providesExternalAPIRequestUtilProvider.get());
        return instance;
    }

    /**
     * The reviews backend is taken as a TVSSCustomerReviewsService from its provider. Because no
     * inject method for that type appears in this class, any wiring it needs has to come from its
     * provider.
     */
    private CustomerReviewsService injectCustomerReviewsService(CustomerReviewsService instance) {
        CustomerReviewsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        CustomerReviewsService_MembersInjector.injectMTVSSCustomerReviewsService(instance,
                this.providesTVSSCustomerReviewsServiceProvider.get());
        CustomerReviewsService_MembersInjector.injectMPlatformInfo(instance,
                this.providesPlatformInfoProvider.get());
        return instance;
    }

    private UserInfoService injectUserInfoService(UserInfoService instance) {
        UserInfoService_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        UserInfoService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        UserInfoService_MembersInjector.injectMAuthentication(instance,
                this.providesAuthenticationProvider.get());
        return instance;
    }

    private ParentalControlService injectParentalControlService(ParentalControlService instance) {
        // The context is the only field this service receives, so a null context from the module
        // fails the whole injection with NullPointerException.
        ParentalControlService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
        PushNotificationService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformProvider.get());
        PushNotificationService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    /**
     * Needs only the shopping service and the analytics logger. Both are fetched per injection.
     */
    private SendEmailService injectSendEmailService(SendEmailService instance) {
        SendEmailService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        SendEmailService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    private PiPVideoService injectPiPVideoService(PiPVideoService instance) {
        PiPVideoService_MembersInjector.injectMPlatformInfo(instance,
                this.providesPlatformInfoProvider.get());
        PiPVideoService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        PiPVideoService_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        // The weblab helper comes from getWeblabHelper() on each injection instead of from a
        // stored provider field, unlike every other dependency in this method.
        PiPVideoService_MembersInjector.injectMWeblabHelper(instance,
                getWeblabHelper());
        return instance;
    }

    private RelatedVideosService injectRelatedVideosService(RelatedVideosService instance) {
        RelatedVideosService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        // The same null check as the other context injections applies. The shopping service below
        // is fetched only after this check passes.
        RelatedVideosService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        RelatedVideosService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        return instance;
    }

    private SearchService injectSearchService(SearchService instance) {
        SearchService_MembersInjector.injectMTVSS(instance,
                this.providesTVShoppingServiceProvider.get());
        SearchService_MembersInjector.injectMPreferences(instance,
                this.providesGlobalPreferencesProvider.get());
        SearchService_MembersInjector.injectMWebLabService(instance,
                this.providesWebLabServiceProvider.get());
        SearchService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        SearchService_MembersInjector.injectMCustomerInfo(instance,
                this.providesCustomerInfoProvider.get());
        // The context is set last here. A null context throws only after the five earlier fields
        // are already assigned.
        SearchService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Gets the external API util directly as well as through TVShoppingService, which also
     * receives one in injectTVShoppingService.
     */
    private DealsService injectDealsService(DealsService instance) {
        DealsService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        DealsService_MembersInjector.injectMExternalAPIRequestUtil(instance,
                this.providesExternalAPIRequestUtilProvider.get());
        return instance;
    }

    private WebLabService injectWebLabService(WebLabService instance) {
        // The weblab ids come from their own List<String> provider and are set before the context.
        // A null-context failure therefore leaves only this field set.
        WebLabService_MembersInjector.injectMWeblabIds(instance,
                this.providesWeblabIdsProvider.get());
        WebLabService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        WebLabService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformInfoProvider.get());
        WebLabService_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        WebLabService_MembersInjector.injectMAuthentication(instance,
                this.providesAuthenticationProvider.get());
        WebLabService_MembersInjector.injectMPreferredMarketplaceService(instance,
                this.providesPreferredMarketplaceServiceProvider.get());
        WebLabService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    private PreferredMarketplaceService injectPreferredMarketplaceService(PreferredMarketplaceService instance) {
        // The context is set first, so a null context stops injection before any provider below is
        // asked for a value.
        PreferredMarketplaceService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        PreferredMarketplaceService_MembersInjector.injectMEnvironmentManager(instance,
                this.providesEnvironmentManagerProvider.get());
        PreferredMarketplaceService_MembersInjector.injectMPreferences(instance,
                this.providesGlobalPreferencesProvider.get());
        PreferredMarketplaceService_MembersInjector.injectMSettings(instance,
                this.providesSettingsProvider.get());
        PreferredMarketplaceService_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        PreferredMarketplaceService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        // The MAP client is the last dependency set. Every earlier provider must succeed before it
        // is requested.
        PreferredMarketplaceService_MembersInjector.injectMMapClient(instance,
                this.providesMAPClientProvider.get());
        return instance;
    }

    private ProductService injectProductService(ProductService instance) {
        // The context is checked first here as well, so none of the nine provider lookups below
        // run when it is null.
        ProductService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        ProductService_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        ProductService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        ProductService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformProvider.get());
        // TVSSProductService comes from its provider. It is not passed through
        // injectTVSSProductService here, so its shopping service field is only as complete as that
        // provider makes it.
        ProductService_MembersInjector.injectMTvssProductService(instance,
                this.providesTVSSProductServiceProvider.get());
        ProductService_MembersInjector.injectMPlatformInfo(instance,
                this.providesPlatformInfoProvider.get());
        ProductService_MembersInjector.injectMPreferences(instance,
                this.providesGlobalPreferencesProvider.get());
        ProductService_MembersInjector.injectMWebLabService(instance,
                this.providesWebLabServiceProvider.get());
        ProductService_MembersInjector.injectMCustomerInfo(instance,
                this.providesCustomerInfoProvider.get());
        ProductService_MembersInjector.injectMNexusMetricsLogger(instance,
                this.providesNexusMetricsLoggerProvider.get());
        return instance;
    }

    private SimilarItemsService injectSimilarItemsService(SimilarItemsService instance) {
        // ProductService comes from its provider, not from injectProductService, so any sharing or
        // fresh construction of it follows that provider.
        SimilarItemsService_MembersInjector.injectMProductService(instance,
                this.providesProductServiceProvider.get());
        SimilarItemsService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformProvider.get());
        SimilarItemsService_MembersInjector.injectMWebLabService(instance,
                this.providesWebLabServiceProvider.get());
        // The context is set fourth. A null result throws after the product service, platform and
        // weblab service fields are already assigned.
        SimilarItemsService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        SimilarItemsService_MembersInjector.injectMTvssSimilarItemsService(instance,
                this.providesTVSSSimilarItemsServiceProvider.get());
        SimilarItemsService_MembersInjector.injectMCustomerInfo(instance,
                this.providesCustomerInfoProvider.get());
        return instance;
    }
}

/*
 * Supplies the app's service and helper objects to the Dagger graph. Each is bound by its return
 * type and marked @Singleton, so one component keeps a single instance per type. Nearly every
 * method follows the same three steps: build the object with its no-argument constructor, hand it
 * to the inject method of the application component obtained from DaggerComponentUtil, then return
 * it. AccountChangedService is the one exception and is returned as constructed. The
 * ServicesModule_Provides...Factory classes call these methods from get() and turn a null result
 * into a NullPointerException; none of these methods returns null.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.followservice.AmazonFollowService;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.followservice.ServiceRequestUtils;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.LocaleChangedService;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.ssnap.SsnapModule;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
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
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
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

import dagger.Provides;

import javax.inject.Singleton;

/**
 * An instance module: its provider methods are not static, so the graph needs a ServicesModule
 * object, which each factory class receives through its constructor.
 */
@dagger.Module
public class ServicesModule {
    /**
     * Order matters in every method here: inject runs before return, so no consumer receives an
     * OrderService whose injected members are still unset.
     */
    @Provides
    @Singleton
    OrderService providesOrderService() {
        OrderService orderService = new OrderService();
        // DaggerComponentUtil.getApplicationComponent() must already yield a usable component when
        // this binding is first requested, because the provider calls back into it.
        DaggerComponentUtil.getApplicationComponent().inject(orderService);
        return orderService;
    }

    @Provides
    @Singleton
    BackgroundCartService providesBackgroundCartService() {
        BackgroundCartService backgroundCartService = new BackgroundCartService();
        DaggerComponentUtil.getApplicationComponent().inject(backgroundCartService);
        return backgroundCartService;
    }

    /**
     * CustomerInfo is built with no constructor arguments, so whatever it receives from the graph
     * comes through the inject call that follows.
     */
    @Provides
    @Singleton
    CustomerInfo providesCustomerInfo() {
        CustomerInfo customerInfo = new CustomerInfo();
        DaggerComponentUtil.getApplicationComponent().inject(customerInfo);
        return customerInfo;
    }

    /**
     * MetricsPostingService is shared: every class that requests it from this component holds the
     * same instance, so any state it keeps is shared as well.
     */
    @Provides
    @Singleton
    MetricsPostingService providesMetricsPostingService() {
        MetricsPostingService metricsPostingService = new MetricsPostingService();
        DaggerComponentUtil.getApplicationComponent().inject(metricsPostingService);
        return metricsPostingService;
    }

    /**
     * Same construct, inject, return path as the methods above; without the inject line a
     * LocaleChangedService would be handed out with its injected members unset.
     */
    @Provides
    @Singleton
    LocaleChangedService providesLocaleChangedService() {
        LocaleChangedService localeChangedService = new LocaleChangedService();
        DaggerComponentUtil.getApplicationComponent().inject(localeChangedService);
        return localeChangedService;
    }

    /**
     * The scoped instance is created on first request rather than when ServicesModule is
     * constructed; the module itself holds no state.
     */
    @Provides
    @Singleton
    PreferredMarketplaceService providesPreferredMarketplaceService() {
        PreferredMarketplaceService preferredMarketplaceService = new PreferredMarketplaceService();
        DaggerComponentUtil.getApplicationComponent().inject(preferredMarketplaceService);
        return preferredMarketplaceService;
    }

    /**
     * The final modifier only stops reassignment of the local inside this method; it has no effect
     * on how the singleton is shared.
     */
    @Provides
    @Singleton
    WebLabService providesWebLabService() {
        final WebLabService webLabService = new WebLabService();
        DaggerComponentUtil.getApplicationComponent().inject(webLabService);
        return webLabService;
    }

    /**
     * The binding key is the return type ProductService, so a second method returning
     * ProductService in the same component would be a duplicate binding.
     */
    @Provides
    @Singleton
    ProductService providesProductService() {
        ProductService productService = new ProductService();
        DaggerComponentUtil.getApplicationComponent().inject(productService);
        return productService;
    }

    /**
     * SimilarItemsService and TVSSSimilarItemsService are distinct types and therefore distinct
     * bindings, each with its own singleton.
     */
    @Provides
    @Singleton
    SimilarItemsService providesSimilarItemsService() {
        final SimilarItemsService similarItemsService = new SimilarItemsService();
        DaggerComponentUtil.getApplicationComponent().inject(similarItemsService);
        return similarItemsService;
    }

    /**
     * AccountService needs an accessible no-argument constructor here; what it gets from the graph
     * arrives afterwards through inject.
     */
    @Provides
    @Singleton
    AccountService providesAccountService() {
        AccountService accountService = new AccountService();
        DaggerComponentUtil.getApplicationComponent().inject(accountService);
        return accountService;
    }

    @Provides
    @Singleton
    DeliveryPromiseService providesDeliveryPromiseService() {
        DeliveryPromiseService deliveryPromiseService = new DeliveryPromiseService();
        DaggerComponentUtil.getApplicationComponent().inject(deliveryPromiseService);
        return deliveryPromiseService;
    }

    /**
     * Unlike its neighbours, AccountChangedService skips the component's inject call, so this
     * method supplies it with nothing beyond what its own constructor sets up.
     */
    @Provides
    @Singleton
    AccountChangedService providesAccountChangedService() {
        return new AccountChangedService();
    }

    /**
     * If the inject call throws, the exception propagates out of this provider and no
     * ArcusConfigService is returned for that request.
     */
    @Provides
    @Singleton
    ArcusConfigService providesArcusConfigService() {
        final ArcusConfigService arcusConfigService = new ArcusConfigService();
        DaggerComponentUtil.getApplicationComponent().inject(arcusConfigService);
        return arcusConfigService;
    }

    /**
     * WishListService is bound to the concrete class created here; nothing in this module binds
     * another type to it, so consumers must ask for WishListService itself.
     */
    @Provides
    @Singleton
    WishListService providesWishListService() {
        WishListService wishListService = new WishListService();
        DaggerComponentUtil.getApplicationComponent().inject(wishListService);
        return wishListService;
    }

    @Provides
    @Singleton
    CustomerReviewsService providesCustomerReviewsService() {
        CustomerReviewsService customerReviewsService = new CustomerReviewsService();
        DaggerComponentUtil.getApplicationComponent().inject(customerReviewsService);
        return customerReviewsService;
    }

    /**
     * One VariationsService per component: a reference held in one place is the same object every
     * other holder sees.
     */
    @Provides
    @Singleton
    VariationsService providesVariationsService() {
        VariationsService variationsService = new VariationsService();
        DaggerComponentUtil.getApplicationComponent().inject(variationsService);
        return variationsService;
    }

    /**
     * Built only on first request; if nothing asks for LegalInfoService, it is never constructed
     * or injected.
     */
    @Provides
    @Singleton
    LegalInfoService providesLegalInfoService() {
        LegalInfoService legalInfoService = new LegalInfoService();
        DaggerComponentUtil.getApplicationComponent().inject(legalInfoService);
        return legalInfoService;
    }

    /**
     * An object made with new UserInfoService() elsewhere would be a separate instance that this
     * method never injects; only the one returned here is the graph's singleton.
     */
    @Provides
    @Singleton
    UserInfoService providesUserInfoService() {
        UserInfoService userInfoService = new UserInfoService();
        DaggerComponentUtil.getApplicationComponent().inject(userInfoService);
        return userInfoService;
    }

    /**
     * Each TVSS service in this module follows the same construct, inject, return path as the
     * general services, with nothing specific to its package.
     */
    @Provides
    @Singleton
    TVSSCheckoutService providesTVSSCheckoutService() {
        TVSSCheckoutService tvssCheckoutService = new TVSSCheckoutService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssCheckoutService);
        return tvssCheckoutService;
    }

    @Provides
    @Singleton
    TVShoppingService providesTVShoppingService() {
        TVShoppingService tvShoppingService = new TVShoppingService();
        DaggerComponentUtil.getApplicationComponent().inject(tvShoppingService);
        return tvShoppingService;
    }

    /**
     * Even a helper like TVShoppingServiceUtil is scoped, so whatever it receives through inject
     * is set once and shared by every consumer.
     */
    @Provides
    @Singleton
    TVShoppingServiceUtil providesTVShoppingServiceUtil() {
        TVShoppingServiceUtil tvShoppingServiceUtil = new TVShoppingServiceUtil();
        DaggerComponentUtil.getApplicationComponent().inject(tvShoppingServiceUtil);
        return tvShoppingServiceUtil;
    }

    @Provides
    @Singleton
    ExternalAPIRequestUtil providesExternalAPIRequestUtil() {
        ExternalAPIRequestUtil externalAPIRequestUtil = new ExternalAPIRequestUtil();
        DaggerComponentUtil.getApplicationComponent().inject(externalAPIRequestUtil);
        return externalAPIRequestUtil;
    }

    /**
     * ParentalControlService is handed out only after inject completes, so the first consumer and
     * every later one see the same, fully injected object.
     */
    @Provides
    @Singleton
    ParentalControlService providesParentalControlService() {
        ParentalControlService parentalControlService = new ParentalControlService();
        DaggerComponentUtil.getApplicationComponent().inject(parentalControlService);
        return parentalControlService;
    }

    @Provides
    @Singleton
    PushNotificationService providesPushNotificationService() {
        PushNotificationService pushNotificationService = new PushNotificationService();
        DaggerComponentUtil.getApplicationComponent().inject(pushNotificationService);
        return pushNotificationService;
    }

    @Provides
    @Singleton
    SendEmailService providesSendEmailService() {
        SendEmailService sendEmailService = new SendEmailService();
        DaggerComponentUtil.getApplicationComponent().inject(sendEmailService);
        return sendEmailService;
    }

    @Provides
    @Singleton
    PiPVideoService providesPiPVideoService() {
        PiPVideoService pipVideoService = new PiPVideoService();
        DaggerComponentUtil.getApplicationComponent().inject(pipVideoService);
        return pipVideoService;
    }

    @Provides
    @Singleton
    RelatedVideosService providesRelatedVideosService() {
        RelatedVideosService relatedVideosService = new RelatedVideosService();
        DaggerComponentUtil.getApplicationComponent().inject(relatedVideosService);
        return relatedVideosService;
    }

    @Provides
    @Singleton
    TVSSBrowsingHistoryService providesTVSSBrowsingHistoryService() {
        TVSSBrowsingHistoryService tvssBrowsingHistoryService = new TVSSBrowsingHistoryService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssBrowsingHistoryService);
        return tvssBrowsingHistoryService;
    }

    @Provides
    @Singleton
    TVSSCustomerReviewsService providesTVSSCustomerReviewsService() {
        TVSSCustomerReviewsService tvssCustomerReviewsService = new TVSSCustomerReviewsService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssCustomerReviewsService);
        return tvssCustomerReviewsService;
    }

    @Provides
    @Singleton
    TVSSBasicProductsService providesTVSSBasicProductsService() {
        TVSSBasicProductsService tvssBasicProductService = new TVSSBasicProductsService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssBasicProductService);
        return tvssBasicProductService;
    }

    @Provides
    @Singleton
    TVSSProductService providesTVSSProductService() {
        TVSSProductService tvssProductService = new TVSSProductService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssProductService);
        return tvssProductService;
    }

    @Provides
    @Singleton
    TVSSSimilarItemsService providesTVSSSimilarItemsService() {
        TVSSSimilarItemsService tvssSimilarItemsService = new TVSSSimilarItemsService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssSimilarItemsService);
        return tvssSimilarItemsService;
    }

    @Provides
    @Singleton
    TVSSCartService providesTVSSCartService() {
        TVSSCartService tvssCartService = new TVSSCartService();
        DaggerComponentUtil.getApplicationComponent().inject(tvssCartService);
        return tvssCartService;
    }

    @Provides
    @Singleton
    TVSSAmazonLiveService providesTVSSAmazonLiveService() {
        // The local name differs from the type; only the declared return type
        // TVSSAmazonLiveService decides which requests this method satisfies.
        TVSSAmazonLiveService tvOOLiveService = new TVSSAmazonLiveService();
        DaggerComponentUtil.getApplicationComponent().inject(tvOOLiveService);
        return tvOOLiveService;
    }

    /**
     * FollowService and AmazonFollowService are separate bindings; requesting one never yields the
     * other's instance from this module.
     */
    @Provides
    @Singleton
    FollowService providesFollowService() {
        FollowService followService = new FollowService();
        DaggerComponentUtil.getApplicationComponent().inject(followService);
        return followService;
    }

    /**
     * The method name mentions a transport manager, but Dagger keys the binding on the return
     * type, so this method satisfies requests for AmazonFollowService.
     */
    @Provides
    @Singleton
    AmazonFollowService providesFollowServiceTransportManager() {
        AmazonFollowService amazonFollowService = new AmazonFollowService();
        DaggerComponentUtil.getApplicationComponent().inject(amazonFollowService);
        return amazonFollowService;
    }

    /**
     * ServiceRequestUtils is constructed and injected like a service, so its injected members are
     * set before any consumer receives it.
     */
    @Provides
    @Singleton
    ServiceRequestUtils providesServiceRequestUtils() {
        ServiceRequestUtils serviceRequestUtils = new ServiceRequestUtils();
        DaggerComponentUtil.getApplicationComponent().inject(serviceRequestUtils);
        return serviceRequestUtils;
    }

    @Provides
    @Singleton
    AmazonLiveRepository providesAmazonLiveRepository() {

        // AmazonLiveRepository and AmazonLiveService come from separate methods, so each has its
        // own singleton and they are built independently.
        AmazonLiveRepository amazonLiveRepository = new AmazonLiveRepository();
        DaggerComponentUtil.getApplicationComponent().inject(amazonLiveRepository);
        return amazonLiveRepository;
    }

    @Provides
    @Singleton
    AmazonLiveService providesAmazonLiveService() {
        AmazonLiveService amazonLiveService = new AmazonLiveService();
        DaggerComponentUtil.getApplicationComponent().inject(amazonLiveService);
        return amazonLiveService;
    }

    @Provides
    @Singleton
    DealsService providesDealsService() {
        DealsService dealsService = new DealsService();
        DaggerComponentUtil.getApplicationComponent().inject(dealsService);
        return dealsService;
    }

    /**
     * DealsStatusUpdateService is a distinct binding from DealsService; the two singletons are
     * built independently, in whichever order they are first requested.
     */
    @Provides
    @Singleton
    DealsStatusUpdateService providesDealsStatusUpdateService() {
        DealsStatusUpdateService dealsStatusUpdateService = new DealsStatusUpdateService();
        DaggerComponentUtil.getApplicationComponent().inject(dealsStatusUpdateService);
        return dealsStatusUpdateService;
    }

    @Provides
    @Singleton
    SearchService providesSearchService() {
        SearchService searchService = new SearchService();
        DaggerComponentUtil.getApplicationComponent().inject(searchService);
        return searchService;
    }

    /**
     * The method name says AppUnavailableService while the return type is
     * AppUnavailableDisplayService; consumers request the return type.
     */
    @Provides
    @Singleton
    AppUnavailableDisplayService providesAppUnavailableService() {
        AppUnavailableDisplayService appUnavailableDisplayService = new AppUnavailableDisplayService();
        DaggerComponentUtil.getApplicationComponent().inject(appUnavailableDisplayService);
        return appUnavailableDisplayService;
    }

    @Provides
    @Singleton
    AmabotService providesAmabotService() {
        AmabotService amabotService = new AmabotService();
        DaggerComponentUtil.getApplicationComponent().inject(amabotService);
        return amabotService;
    }


    /**
     * PMRContentService and LiveTVContentService come from the platform ftvos packages but are
     * bound the same way as the app's own services.
     */
    @Provides
    @Singleton
    PMRContentService providesPmrContentService() {
        PMRContentService pmrContentService = new PMRContentService();
        DaggerComponentUtil.getApplicationComponent().inject(pmrContentService);
        return pmrContentService;
    }

    @Provides
    @Singleton
    LiveTVContentService providesLiveTVContentService() {
        LiveTVContentService liveTVContentService = new LiveTVContentService();
        DaggerComponentUtil.getApplicationComponent().inject(liveTVContentService);
        return liveTVContentService;
    }

    @Provides
    @Singleton
    SushiService providesSushiService() {
        final SushiService sushiService = new SushiService();
        DaggerComponentUtil.getApplicationComponent().inject(sushiService);
        return sushiService;
    }

    /**
     * Although named SsnapModule, it is supplied here as an injected singleton object, built and
     * injected like the services above.
     */
    @Provides
    @Singleton
    SsnapModule providesSsnapModule() {
        SsnapModule ssnapModule = new SsnapModule();
        DaggerComponentUtil.getApplicationComponent().inject(ssnapModule);
        return ssnapModule;
    }
}

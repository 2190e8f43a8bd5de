/*
 * Declares the application-wide Dagger component built from ApplicationModule, ServicesModule,
 * MetricsModule, WeblabModule and ViewModelModule. Most members are members-injection methods.
 * Each takes an object that was created outside Dagger, by a plain constructor in
 * ApplicationModule or by other code, and fills its @Inject fields and methods from the
 * component's bindings. The other members open an activity-level component and return two objects
 * that Dagger builds itself. ApplicationModule's providers reach this component through
 * DaggerComponentUtil and call its inject methods on the objects they construct, so at runtime the
 * module and the component depend on each other.
 */
package com.amazon.shoptv.dagger2;

import android.arch.lifecycle.ViewModel;

import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.application.ApplicationBase;
import com.amazon.shoptv.dagger2.viewmodel.ViewModelFactory;
import com.amazon.shoptv.dagger2.viewmodel.ViewModelModule;
import com.amazon.shoptv.followservice.AmazonFollowService;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.followservice.ServiceRequestUtils;
import com.amazon.shoptv.platform.ClearNotificationsReceiver;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.DeviceBootCompleteReceiver;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleChangedService;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.AmazonSSOService;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentJobService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService;
import com.amazon.shoptv.platform.shopcast.receiver.AIVEventReceiver;
import com.amazon.shoptv.platform.shopcast.receiver.MQTTMessagingService;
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
import com.amazon.shoptv.ssnap.SsnapModule;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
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
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.util.AmabotHelper;

import dagger.Component;

import java.util.Map;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, ServicesModule.class, MetricsModule.class, WeblabModule.class, ViewModelModule.class})
public interface ApplicationDaggerComponent {

    // Subcomponent factory method: each call with an ActivityDaggerModule returns a new
    // ActivityDaggerComponent. It can use this component's bindings plus those of the given
    // module, so activity-level objects share the application singletons.
    ActivityDaggerComponent getActivityComponent(ActivityDaggerModule activityDaggerModule);

    //Repository
    void inject(AmazonLiveRepository amazonLiveRepository);

    // Members injection fills only the @Inject members visible on the declared parameter type.
    // Passing a subclass to this method leaves any fields the subclass adds unset, so each class
    // needs its own method keyed on its exact type.
    void inject(AmazonLiveService amazonLiveService);

    //Application
    void inject(ApplicationBase applicationBase);

    // ViewModel
    void inject(ViewModelFactory viewModelFactory);

    // Follow Service
    void inject(FollowService followService);
    
    //Follow Service
    void  inject (AmazonFollowService AmazonFollowService);

    // Like the other inject methods, this returns nothing and works on the passed instance in
    // place. The caller constructs the object and must call this before reading any injected
    // field.
    void inject(ServiceRequestUtils serviceRequestUtils);

    //Receivers
    void inject(DeviceBootCompleteReceiver deviceBootCompleteReceiver);

    // Dagger keys the method on the parameter type ClearNotificationsReceiver alone; the
    // parameter's name plays no part.
    void inject(ClearNotificationsReceiver dismissNotificationsReceiver);

    void inject(LocaleChangedService localeChangedService);

    //Platform
    void inject(CustomerInfo customerInfo);

    // ApplicationModule.providesEnvironmentManager() creates the object with new and then calls
    // this, so removing the method breaks that provider. The same holds for the LocaleFormatter,
    // LocaleManager, Platform, PlatformInfo and Settings methods below.
    void inject(EnvironmentManager environmentManager);

    void inject(ErrorLogger errorLogger);

    void inject(LocaleFormatter localeFormatter);

    void inject(LocaleManager localeManager);

    void inject(Platform platform);

    void inject(PlatformInfo platformInfo);

    // ApplicationModule injects its Settings here and only afterwards calls start() on it, so
    // injection always comes before startup.
    void inject(Settings settings);

    //Platform.associateTracking
    void inject(AssociateTrackingReporterFactory associateTrackingReporterFactory);


    //Platform.authenticatation
    void inject(AmazonSSOService amazonSSOService);

    // ApplicationModule.providesAuthentication() depends on this method to fill the Authentication
    // it constructs.
    void inject(Authentication authentication);

    void inject(PreferredMarketplaceService preferredMarketplaceService);

    void inject(UserInfoService userInfoService);

    //Platform.ftvos
    void inject(LiveTVContentService liveTVContentService);

    // Used by ApplicationModule.providesTvNotificationManager() on the instance it creates, before
    // that instance is returned.
    void inject(TvNotificationManager tvNotificationManager);

    void inject(PMRContentService pmrContentService);


    void inject(PMRRecommendationJobService pmrRecommendationJobService);

    void inject(PMRContentJobService pmrContentJobService);

    //Platform.shopcast
    void inject(AIVEventReceiver aivEventReceiver);

    void inject(MQTTMessagingService mqttMessagingService);

    //Platform.metrics
    void inject(ActionImpressionMetricsLogger actionImpressionMetricsLogger);

    void inject(AppInteractionMetricsUtil appInteractionMetricsUtil);

    void inject(ClickStreamLogger clickStreamLogger);

    void inject(ErrorMetricLogger errorMetricLogger);

    void inject(LatencyMetricsLogger latencyMetricsLogger);

    void inject(MinervaMetricsFactory minervaMetricsFactory);
    
    void inject(MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger);

    void inject(NexusMetricsLogger nexusMetricsLogger);

    void inject(TimeSpanMetricsLogger timeSpanMetricsLogger);

    void inject(PageLoadMetricsController pageLoadMetricsController);

    void inject(ParentalControlService parentalControlService);

    // ApplicationModule.providesVolleyRequestManager() builds the manager with new and fills it
    // through this method.
    void inject(VolleyRequestManager volleyRequestManager);

    // ApplicationModule.providesWebPlatform() builds its WebPlatform with new and fills it through
    // this method.
    void inject(WebPlatform webPlatform);

    //Service
    void inject(AccountService accountService);

    void inject(AmabotService amabotService);

    void inject(AppUnavailableDisplayService appUnavailableDisplayService);

    void inject(ArcusConfigService arcusConfigService);

    // BackgroundCartService has both this members-injection method and the provision method
    // backgroundCartService() below. This one fills an instance created elsewhere, while the other
    // returns an instance that Dagger constructs.
    void inject(BackgroundCartService backgroundCartService);

    void inject(CustomerReviewsService customerReviewsService);

    void inject(DealsService dealsService);

    void inject(DealsStatusUpdateService dealsStatusUpdateService);

    void inject(DeliveryPromiseService deliveryPromiseService);

    void inject(LegalInfoService legalInfoService);

    void inject(MetricsPostingService metricsPostingService);

    void inject(OrderService orderService);

    void inject(PiPVideoService pipVideoService);

    void inject(ProductService productService);

    void inject(PushNotificationService pushNotificationService);

    void inject(RelatedVideosService relatedVideosService);

    void inject(SearchService searchService);

    void inject(SendEmailService sendEmailService);

    void inject(SimilarItemsService similarItemsService);

    void inject(SushiService sushiService);

    void inject(VariationsService variationsService);

    void inject(WebLabService webLabService);

    // SsnapModule is not in the component's module list. It is treated like the services around
    // it, getting field injection on an instance created elsewhere.
    void inject(SsnapModule ssnapModule);

    void inject(WishListService wishListService);

    //Service.externalapi
    void inject(ExternalAPIRequestUtil externalAPIRequestUtil);

    //tvss/service
    void inject(TVSSAmabotService tvssAmabotService);

    void inject(TVSSAmazonLiveService tvssAmazonLiveService);

    void inject(TVSSBasicProductsService tvssBasicProductsService);

    void inject(TVSSBrowsingHistoryService tvssBrowsingHistoryService);

    void inject(TVSSCartService tvssCartService);

    void inject(TVSSCheckoutService tvssCheckoutService);

    void inject(TVSSCustomerReviewsService tvssCustomerReviewsService);

    void inject(TVSSProductService tvssProductService);

    void inject(TVSSSimilarItemsService tvssSimilarItemsService);

    void inject(TVShoppingService tvShoppingService);

    void inject(TVShoppingServiceUtil tvShoppingServiceUtil);

    //AmazonLive
    void inject(AmazonLiveChatUpdater amazonLiveChatUpdater);

    void inject(AmazonLiveProductsCarouselMetricsLogger amazonLiveProductsCarouselMetricsLogger);

    void inject(AmazonLiveRowProductUpdater amazonLiveRowProductUpdater);

    void inject(DealRevealUpdater dealRevealUpdater);

    void inject(ID3BroadcastEventProducer id3BroadcastEventProducer);

    //cart
    void inject(CartCountReceiver CartCountReceiver);

    // Provision method: Dagger builds and returns a CartCountReceiver from this component's
    // bindings, so the type needs a binding or constructor that Dagger can satisfy. The inject
    // method above instead fills an instance that already exists.
    CartCountReceiver cartCountReceiver();

    // The instance returned here comes from Dagger already injected and needs no further call to
    // inject(BackgroundCartService).
    BackgroundCartService backgroundCartService();

    //dp
    void inject(PreloadDetailsReceiver PreloadDetailsReceiver);

    //video
    void inject(VideoPlayerManager videoPlayerManager);

    //util
    void inject(AmabotHelper amabotHelper);

    void inject(Map<Class<? extends ViewModel>, ViewModel> viewModelClassViewModelMap);
}

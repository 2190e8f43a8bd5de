package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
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
import com.amazon.shoptv.service.LegalInfoService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveCustomTileWebviewFragment;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveCustomTileWebviewFragment_MembersInjector;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.campaigns.CampaignActivity;
import com.amazon.shoptv.ui.campaigns.CampaignActivity_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.cart.legal.CartLegalInfoDialogFragment;
import com.amazon.shoptv.ui.cart.legal.CartLegalInfoDialogFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity_MembersInjector;
import com.amazon.shoptv.ui.video.FullScreenVideoActivity;
import com.amazon.shoptv.ui.video.FullScreenVideoActivity_MembersInjector;
import com.amazon.shoptv.ui.video.VideoPlayerManager;

import javax.inject.Provider;

/**
 * Application-level component that holds one Provider per binding and hands out instances when a
 * screen or dialog is injected. Every field must be assigned before any inject method runs, or the
 * matching get() call throws NullPointerException.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
    /**
     * A provider may return a shared or a fresh instance on each get(). Each inject call below
     * asks again, so two fields of the same type are not guaranteed to hold the same object.
     */
    private Provider<PlatformInfo> providesPlatformInfoProvider;
    private Provider<AccountChangedService> providesAccountChangedServiceProvider;
    private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;
    private Provider<EnvironmentManager> providesEnvironmentManagerProvider;
    private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;
    private Provider<CartCountReceiver> cartCountReceiverProvider;
    private Provider<ParentalControlService> providesParentalControlServiceProvider;
    private Provider<UserInfoService> providesUserInfoServiceProvider;
    private Provider<ProductService> providesProductServiceProvider;
    private Provider<AccountService> providesAccountServiceProvider;
    private Provider<TVSSBasicProductsService> providesTVSSBasicProductsServiceProvider;
    private Provider<TVSSBrowsingHistoryService> providesTVSSBrowsingHistoryServiceProvider;
    private Provider<RelatedVideosService> providesRelatedVideosServiceProvider;
    private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;
    private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;
    private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;
    private Provider<TVSSAmabotService> providesTVSSAmabotServiceProvider;
    private Provider<PiPVideoService> providesPiPVideoServiceProvider;
    private Provider<VideoPlayerManager> providesVideoPlayerManagerProvider;
    private Provider<WebLabService> providesWebLabServiceProvider;

    private Provider<AssociateTrackingReporterFactory> associateTrackingReporterFactoryProvider;
    private Provider<CustomerInfo> providesCustomerInfoProvider;
    private Provider<IngressManager> providesIngressManagerProvider;
    private Provider<DetailPageIntentParams> providesDetailPageIntentParamsProvider;
    private Provider<LegalInfoService> providesLegalInfoServiceProvider;
    private Provider<ErrorLogger> providesErrorLoggerProvider;

    /**
     * Non-static inner class, so each activity component reads the application's providers
     * directly. It adds only the bindings that belong to a single activity component.
     */
    private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
        /**
         * Held per activity component rather than on the outer class. Every screen injected
         * through this component draws its error display service from here, not from the
         * application level.
         */
        private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;

        /**
         * Fills the ActivityBase fields first and then the MiniDetailPageActivity fields, matching
         * base-then-subclass field order. It returns the same instance it was given, never a copy.
         */
        private MiniDetailPageActivity injectMiniDetailPageActivity(MiniDetailPageActivity instance) {
        	// ActivityBase
            ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
            ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
            ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
            ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
            ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
            ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
            ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
            ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
            ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
            // This value comes from the inner component's provider. Keep it in step with the
            // subclass injections that read the same provider.
            ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
            // This is a direct call, not a Provider lookup, so each injection evaluates it anew.
            ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
            ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
            ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
            ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
            ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
            ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
            ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
            // MiniDetailPageActivity
            MiniDetailPageActivity_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMBasicProductService(instance, providesTVSSBasicProductsServiceProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMTVSSBrowsingHistoryService(instance, providesTVSSBrowsingHistoryServiceProvider.get());
            // This is the second get() on this provider for this instance. The base-class field
            // and this field can only be relied on to match if the provider returns a shared
            // instance.
            MiniDetailPageActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMAssociateTrackingReporterFactory(instance, associateTrackingReporterFactoryProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMIngressManager(instance, providesIngressManagerProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
            return instance;
        }

        /**
         * This fragment has no ActivityBase part, so only its own five fields are set. It shares
         * the error display service provider with the activities of this component.
         */
        private CartLegalInfoDialogFragment injectCartLegalInfoDialogFragment(CartLegalInfoDialogFragment instance) {
            CartLegalInfoDialogFragment_MembersInjector.injectMLegalInfoService(instance, providesLegalInfoServiceProvider.get());
            CartLegalInfoDialogFragment_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            CartLegalInfoDialogFragment_MembersInjector.injectMDetailPageIntentParams(instance, providesDetailPageIntentParamsProvider.get());
            CartLegalInfoDialogFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            CartLegalInfoDialogFragment_MembersInjector.injectMTVSSAmabotService(instance, providesTVSSAmabotServiceProvider.get());
            return instance;
        }

        /**
         * This injection sets a single field. If the fragment gains more injected members, they
         * must be added here or they stay unset.
         */
        private AmazonLiveCustomTileWebviewFragment injectAmazonLiveCustomTileWebviewFragment(AmazonLiveCustomTileWebviewFragment instance) {
            AmazonLiveCustomTileWebviewFragment_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            return instance;
        }

        /**
         * The ActivityBase block must list the same services in the same order as the other
         * activity methods. A change to ActivityBase's injected fields has to be repeated in every
         * such method.
         */
        private CampaignActivity injectCampaignActivity(CampaignActivity instance) {
            // ActivityBase
        	ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
            ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
            ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
            ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
            ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
            ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
            ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
            ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
            ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
            ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
            ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
            ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
            ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
            ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
            ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
            ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
            ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
            // CampaignActivity
            CampaignActivity_MembersInjector.injectMTVSSAmabotService(instance, providesTVSSAmabotServiceProvider.get());
            CampaignActivity_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            CampaignActivity_MembersInjector.injectMClickStreamLogger(instance, providesClickStreamLoggerProvider.get());
            CampaignActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            CampaignActivity_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
            CampaignActivity_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
            CampaignActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
            return instance;
        }


        /**
         * This uses the same base-then-subclass layout as the other activity methods. Only the
         * click stream logger and the metrics logger are specific to this screen.
         */
        private FullScreenVideoActivity injectFullScreenVideoActivity(FullScreenVideoActivity instance) {
            // ActivityBase
        	ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
            ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
            ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
            ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
            ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
            ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
            ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
            ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
            ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
            ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
            ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
            ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
            ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
            ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
            ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
            ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
            ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
            // FullScreenVideoActivity
            FullScreenVideoActivity_MembersInjector.injectMClickStreamLogger(instance, providesClickStreamLoggerProvider.get());
            FullScreenVideoActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            return instance;
        }

    }
}

/*
 * Builds and holds the app's dependency graph. The Builder collects four modules, and the private
 * constructor runs initialize(), which wraps each module binding except Context in DoubleCheck.
 * Each binding is therefore made on its first get() and reused for the life of this component.
 * Every inject(...) overload passes its target to a private helper, which reads the shared
 * providers in a fixed order and writes the values through that class's _MembersInjector. Context
 * is read from the module and null-checked on each use, and each call builds a new WeblabHelper or
 * DoubleUpWeblabs. getActivityComponent() returns a new ActivityDaggerComponentImpl on each call;
 * it caches its own four activity-level bindings and reads the outer component's singletons.
 */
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
import com.amazon.shoptv.application.ApplicationBase_MembersInjector;
import com.amazon.shoptv.platform.ClearNotificationsReceiver;
import com.amazon.shoptv.platform.DeviceBootCompleteReceiver;
import com.amazon.shoptv.platform.EnvironmentManager_MembersInjector;
import com.amazon.shoptv.platform.LocaleChangedService;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.LocaleManager_MembersInjector;
import com.amazon.shoptv.platform.Platform_MembersInjector;
import com.amazon.shoptv.platform.Settings_MembersInjector;
import com.amazon.shoptv.platform.authentication.AmazonSSOService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentJobService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService;
import com.amazon.shoptv.platform.shopcast.receiver.AIVEventReceiver;
import com.amazon.shoptv.platform.shopcast.receiver.MQTTMessagingService;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricsLogger;
import com.amazon.shoptv.service.ArcusConfigService;
import com.amazon.shoptv.service.BackgroundCartService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ssnap.SsnapModule;
import com.amazon.shoptv.ssnap.SsnapModule_MembersInjector;
import com.amazon.shoptv.service.WishListService;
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
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import dagger.internal.Preconditions;
import com.amazon.shoptv.platform.ClearNotificationsReceiver_MembersInjector;
import com.amazon.shoptv.platform.CustomerInfo_MembersInjector;
import com.amazon.shoptv.platform.DeviceBootCompleteReceiver_MembersInjector;
import com.amazon.shoptv.platform.LocaleChangedService_MembersInjector;
import com.amazon.shoptv.platform.LocaleFormatter_MembersInjector;
import com.amazon.shoptv.platform.PlatformInfo_MembersInjector;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory_MembersInjector;
import com.amazon.shoptv.platform.authentication.Authentication_MembersInjector;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService_MembersInjector;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager_MembersInjector;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentService_MembersInjector;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentJobService_MembersInjector;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService_MembersInjector;
import com.amazon.shoptv.platform.shopcast.receiver.AIVEventReceiver_MembersInjector;
import com.amazon.shoptv.platform.shopcast.receiver.MQTTMessagingService_MembersInjector;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil_MembersInjector;
import com.amazon.shoptv.platform.volley.VolleyRequestManager_MembersInjector;
import com.amazon.shoptv.platform.web.WebPlatform_MembersInjector;
import com.amazon.shoptv.service.VariationsService_MembersInjector;
import com.amazon.shoptv.service.WishListService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatUpdater_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveRowProductUpdater_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.DealRevealUpdater_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.ID3BroadcastEventProducer_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver_MembersInjector;
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver_MembersInjector;
import com.amazon.shoptv.ui.video.VideoPlayerManager_MembersInjector;
import com.amazon.shoptv.util.AmabotHelper_MembersInjector;
import com.amazon.shoptv.util.WeblabHelper;
import com.amazon.shoptv.util.WeblabHelper_Factory;
import com.amazon.shoptv.util.WeblabHelper_MembersInjector;
import com.amazon.shoptv.followservice.AmazonFollowService_MembersInjector;
import com.amazon.shoptv.followservice.FollowService_MembersInjector;
import com.amazon.shoptv.followservice.ServiceRequestUtils_MembersInjector;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService_MembersInjector;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService_MembersInjector;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService_MembersInjector;
import com.amazon.shoptv.service.CustomerReviewsService_MembersInjector;
import com.amazon.shoptv.service.DealsService_MembersInjector;
import com.amazon.shoptv.service.PiPVideoService_MembersInjector;
import com.amazon.shoptv.service.ProductService_MembersInjector;
import com.amazon.shoptv.service.PushNotificationService_MembersInjector;
import com.amazon.shoptv.service.RelatedVideosService_MembersInjector;
import com.amazon.shoptv.service.SearchService_MembersInjector;
import com.amazon.shoptv.service.SendEmailService_MembersInjector;
import com.amazon.shoptv.service.SimilarItemsService_MembersInjector;
import com.amazon.shoptv.service.WebLabService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmabotService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCartService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSProductService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVSSSimilarItemsService_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingServiceUtil_MembersInjector;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService_MembersInjector;
import java.util.List;
import com.amazon.shoptv.amazonlive.repository.AmazonLiveRepository_MembersInjector;
import com.amazon.shoptv.platform.ErrorLogger_MembersInjector;
import com.amazon.shoptv.platform.authentication.AmazonSSOService_MembersInjector;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.ErrorMetricLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory_MembersInjector;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricsLogger_MembersInjector;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController_MembersInjector;
import com.amazon.shoptv.service.AccountService_MembersInjector;
import com.amazon.shoptv.service.AmabotService_MembersInjector;
import com.amazon.shoptv.service.AppUnavailableDisplayService_MembersInjector;
import com.amazon.shoptv.service.ArcusConfigService_MembersInjector;
import com.amazon.shoptv.service.BackgroundCartService_MembersInjector;
import com.amazon.shoptv.service.DealsStatusUpdateService_MembersInjector;
import com.amazon.shoptv.service.DeliveryPromiseService_MembersInjector;
import com.amazon.shoptv.service.LegalInfoService_MembersInjector;
import com.amazon.shoptv.service.MetricsPostingService_MembersInjector;
import com.amazon.shoptv.service.OrderService_MembersInjector;
import com.amazon.shoptv.service.SushiService_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveProductsCarouselMetricsLogger_MembersInjector;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.FragmentActivity;
import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService_MembersInjector;
import com.amazon.shoptv.application.ForegroundApplicationLoaderActivity;
import com.amazon.shoptv.application.ForegroundApplicationLoaderActivity_MembersInjector;
import com.amazon.shoptv.dagger2.viewmodel.ViewModelFactory;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.LifecycleManager;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackCarousel;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackRowAdapter;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastCardView;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastsOverlayCarousel;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatWebviewFragment;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveCustomTileWebviewFragment;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveFullScreenVideoOverlayCarousel;
import com.amazon.shoptv.ui.amazonlive.AmazonLivePromotionTermsWebviewFragment;
import com.amazon.shoptv.ui.campaigns.CampaignActivity;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;
import com.amazon.shoptv.ui.cart.legal.CartLegalInfoDialogFragment;
import com.amazon.shoptv.ui.checkout.CheckoutActivity;
import com.amazon.shoptv.ui.checkout.addresspanel.CheckoutShippingAddressSlidingPanel;
import com.amazon.shoptv.ui.checkout.billingaddresspanel.CheckoutBillingAddressSlidingPanel;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutOverviewFragment;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutPlaceOrderFragment;
import com.amazon.shoptv.ui.checkout.deliveryoptionpanel.CheckoutShippingOptionSlidingPanel;
import com.amazon.shoptv.ui.checkout.paymentpanel.CheckoutPaymentMethodsSlidingPanel;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouActivity;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouFragment;
import com.amazon.shoptv.ui.debug.DebugActivity;
import com.amazon.shoptv.ui.debug.DebugCoreParametersFragment;
import com.amazon.shoptv.ui.debug.DebugMiscFragment;
import com.amazon.shoptv.ui.debug.DebugSettingsFragment;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.dp.DetailGalleryActivity;
import com.amazon.shoptv.ui.dp.DetailVideoActivity;
import com.amazon.shoptv.ui.dp.components.DetailBackgroundView;
import com.amazon.shoptv.ui.dp.components.DetailRelatedVideoCardView;
import com.amazon.shoptv.ui.dp.components.DetailThumbnailCardView;
import com.amazon.shoptv.ui.dp.fragments.AddToCartFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailExpandedReviewFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase;
import com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailRelatedVideosFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailReviewsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailSimilarItemsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment;
import com.amazon.shoptv.ui.dp.fragments.MediaDisplayFragment;
import com.amazon.shoptv.ui.dp.fragments.WishListFragment;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselAdapter;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment;
import com.amazon.shoptv.ui.quicksim.QuickSimActivity;
import com.amazon.shoptv.ui.quicksim.QuickSimFragment;
import com.amazon.shoptv.ui.quicksim.QuickSimPivotFragment;
import com.amazon.shoptv.ui.upnext.UpNextFragment;
import com.amazon.shoptv.ui.upnext.UpNextOverlayCarouselFragment;
import com.amazon.shoptv.ui.upnext.UpNextRowAdapter;
import com.amazon.shoptv.ui.upnext.UpNextWatchAgainFragment;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragment;
import com.amazon.shoptv.ui.video.FullScreenVideoActivity;
import com.amazon.shoptv.ui.video.VideoView;
import com.amazon.shoptv.ui.video.overlay.VideoCardFullScreenOverlayCarousel;
import com.amazon.shoptv.ui.video.overlay.VideoCarouselItemViewClickedListener;
import java.util.Map;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.checkout.CheckoutActivity_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailActivity_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailGalleryActivity_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailVideoActivity_MembersInjector;
import com.amazon.shoptv.platform.FragmentCoordinator_MembersInjector;
import com.amazon.shoptv.service.ErrorDisplayService_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity_MembersInjector;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouActivity_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugActivity_MembersInjector;
import com.amazon.shoptv.ui.multiasin.MultiAsinActivity_MembersInjector;
import com.amazon.shoptv.ui.quicksim.QuickSimActivity_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveCustomTileWebviewFragment_MembersInjector;
import com.amazon.shoptv.ui.campaigns.CampaignActivity_MembersInjector;
import com.amazon.shoptv.ui.cart.legal.CartLegalInfoDialogFragment_MembersInjector;
import com.amazon.shoptv.ui.minidetailpage.MiniDetailPageActivity_MembersInjector;
import com.amazon.shoptv.ui.video.FullScreenVideoActivity_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatWebviewFragment_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLivePromotionTermsWebviewFragment_MembersInjector;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailExpandedReviewFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailRelatedVideosFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailReviewsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailSimilarItemsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.MediaDisplayFragment_MembersInjector;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragment_MembersInjector;
import com.amazon.shoptv.ui.checkout.addresspanel.CheckoutShippingAddressSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutOverviewFragment_MembersInjector;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutPlaceOrderFragment_MembersInjector;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.deliveryoptionpanel.CheckoutShippingOptionSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.paymentpanel.CheckoutPaymentMethodsSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.AddToCartFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.WishListFragment_MembersInjector;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.quicksim.QuickSimFragment_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AbstractFullScreenVideoOverlayCarousel_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastsOverlayCarousel_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector;
import com.amazon.shoptv.ui.checkout.billingaddresspanel.CheckoutBillingAddressSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouFragment_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugCoreParametersFragment_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugMiscFragment_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugSettingsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.components.DetailRelatedVideoCardView_MembersInjector;
import com.amazon.shoptv.ui.quicksim.QuickSimPivotFragment_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextFragment_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextOverlayCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextWatchAgainFragment_MembersInjector;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackRowAdapter_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastCardView_MembersInjector;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView_MembersInjector;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter_MembersInjector;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutDealsTimerFragment;
import com.amazon.shoptv.ui.debug.DebugWeblabFragment;
import com.amazon.shoptv.ui.dp.components.DetailBackgroundView_MembersInjector;
import com.amazon.shoptv.ui.dp.components.DetailThumbnailCardView_MembersInjector;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselAdapter_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextRowAdapter_MembersInjector;
import com.amazon.shoptv.ui.video.VideoView_MembersInjector;
import com.amazon.shoptv.ui.video.overlay.VideoCarouselItemViewClickedListener_MembersInjector;
import com.amazon.shoptv.ui.view.components.ConcurrentViewersBadgeView;

/**
 * Dagger component that wires the application's providers and forwards the inject
 * calls to the member injectors.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  /**
   * Shared Platform, read when injecting ApplicationBase, TVSSAmazonLiveService,
   * PushNotificationService, ProductService and SimilarItemsService. Like nearly every provider
   * field here, it is assigned once in initialize() and, being a DoubleCheck, yields the same
   * object on every get().
   */
  private Provider<Platform> providesPlatformProvider;

  /**
   * Shared PlatformInfo. Every injectMPlatformInfo setter gets it, and so do the injectMPlatform
   * setters of WebLabService and BackgroundCartService, so all of these hold one object.
   */
  private Provider<PlatformInfo> providesPlatformInfoProvider;

  /**
   * Shared Authentication. ApplicationBase, VolleyRequestManager, ServiceRequestUtils,
   * TVShoppingServiceUtil, WebLabService, ClickStreamLogger and NexusMetricsLogger, among others,
   * all receive this one instance.
   */
  private Provider<Authentication> providesAuthenticationProvider;

  /**
   * Shared analytics logger, handed to almost every target in both components. Its own eight
   * fields are set by injectMobileAnalyticsMetricsLogger when inject is called on it.
   */
  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  /**
   * Shared Nexus logger. AccountService is the one target that gets it through DoubleCheck.lazy.
   * Every other target calls get() during injection, which creates the logger if it does not exist
   * yet.
   */
  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  /**
   * Shared AccountService, set on ApplicationBase, ForegroundApplicationLoaderActivity,
   * UpNextFragment, CustomerInfo and every ActivityBase injection.
   */
  private Provider<AccountService> providesAccountServiceProvider;

  /**
   * Read when injecting ApplicationBase and DetailReviewsFragment.
   */
  private Provider<CustomerReviewsService> providesCustomerReviewsServiceProvider;

  /**
   * Read when injecting ApplicationBase, CheckoutActivity and AddToCartFragment.
   */
  private Provider<OrderService> providesOrderServiceProvider;

  /**
   * Shared ProductService, read by ApplicationBase, PreloadDetailsReceiver, SimilarItemsService
   * and many activities, carousels, adapters and card views. SimilarItemsService injection reads
   * it, so that injection can be the one that first creates it.
   */
  private Provider<ProductService> providesProductServiceProvider;

  /**
   * Read by ApplicationBase, AmazonSSOService and every ActivityBase injection.
   */
  private Provider<AccountChangedService> providesAccountChangedServiceProvider;

  /**
   * Read by ApplicationBase, DetailActivity and DetailOverviewFragment.
   */
  private Provider<DeliveryPromiseService> providesDeliveryPromiseServiceProvider;

  /**
   * Shared PreferredMarketplaceService. Authentication, ServiceRequestUtils,
   * TVShoppingServiceUtil, WebLabService, AccountService, BackgroundCartService and many
   * activities hold this same instance.
   */
  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

  /**
   * Read by ApplicationBase and CartLegalInfoDialogFragment.
   */
  private Provider<LegalInfoService> providesLegalInfoServiceProvider;

  /**
   * Read by ApplicationBase and by the AIVEventReceiver and MQTTMessagingService helpers.
   */
  private Provider<PushNotificationService> providesPushNotificationServiceProvider;

  /**
   * Shared click-stream logger. Its own six fields, including CustomerInfo and Authentication, are
   * set by injectClickStreamLogger.
   */
  private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;

  /**
   * Shared page-load metrics controller, read by ApplicationBase, ActivityBase, the loader
   * activity and many carousels, cards and views in the activity component.
   */
  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;

  /**
   * Shared IngressManager. The checkout sliding panels write it twice, once through the
   * CheckoutSlidingPanel injector and once through their own, and both writes get this same
   * object.
   */
  private Provider<IngressManager> providesIngressManagerProvider;

  /**
   * Shared DetailPageIntentParams. ApplicationBase, DetailActivity, CheckoutActivity and the cart,
   * checkout and detail fragments all hold a reference to this one object.
   */
  private Provider<DetailPageIntentParams> providesDetailPageIntentParamsProvider;

  /**
   * Shared ErrorLogger. injectErrorLogger gives it only the analytics logger.
   */
  private Provider<ErrorLogger> providesErrorLoggerProvider;

  /**
   * Shared LocaleManager, read by Platform, Settings, LocaleFormatter, the boot and notification
   * receivers, BackgroundCartService, MobileAnalyticsMetricsLogger and others. The
   * LocaleEnvironmentPreferences factory also takes this provider as an input.
   */
  private Provider<LocaleManager> providesLocaleManagerProvider;

  /**
   * Global Preferences. It has the same type as providesLocalePreferencesProvider, so the two
   * differ only in which field a helper reads; swapping them would still compile.
   */
  private Provider<Preferences> providesGlobalPreferencesProvider;

  /**
   * Locale-specific Preferences. injectPlatform is its only reader.
   */
  private Provider<Preferences> providesLocalePreferencesProvider;

  /**
   * Shared EnvironmentManager. It is also one of the three inputs to the
   * LocaleEnvironmentPreferences factory.
   */
  private Provider<EnvironmentManager> providesEnvironmentManagerProvider;

  /**
   * Shared Settings, read by Platform, PlatformInfo, Authentication, both request utilities,
   * BackgroundCartService, AmazonLiveService and the debug settings fragment.
   */
  private Provider<Settings> providesSettingsProvider;

  /**
   * Copy of the builder's ApplicationModule, kept so inject helpers can call providesContext() on
   * it directly.
   */
  private ApplicationModule applicationModule;

  /**
   * The one binding not wrapped in DoubleCheck, so each get() calls
   * applicationModule.providesContext() again. It feeds the LocaleEnvironmentPreferences and
   * CartCountReceiver factories.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Built from the context, locale manager and environment manager providers. injectLocaleManager
   * is its only reader.
   */
  private Provider<LocaleEnvironmentPreferences> localeEnvironmentPreferencesProvider;

  /**
   * Shared MAP client, read when injecting Authentication and PreferredMarketplaceService.
   */
  private Provider<MAPClient> providesMAPClientProvider;

  /**
   * Read when injecting PMRContentService and DetailOverviewFragment.
   */
  private Provider<AmabotService> providesAmabotServiceProvider;

  /**
   * Read by AmazonLiveActivity and AmazonLiveFullScreenVideoOverlayCarousel. It is a separate
   * binding from the AmazonFollowService provider.
   */
  private Provider<FollowService> providesFollowServiceProvider;

  /**
   * Read only by injectAmazonFollowService.
   */
  private Provider<ServiceRequestUtils> providesServiceRequestUtilsProvider;

  /**
   * Read when injecting TVSSAmabotService and AmabotService. inject(AmabotHelper) separately fills
   * whatever instance it is given.
   */
  private Provider<AmabotHelper> providesAmabotHelperProvider;

  /**
   * Shared CustomerInfo, read by many services, receivers, activities and fragments. Its own three
   * fields come from injectCustomerInfo.
   */
  private Provider<CustomerInfo> providesCustomerInfoProvider;

  /**
   * Read only by injectMetricsPostingService.
   */
  private Provider<MetricsFactory> providesMetricsFactoryProvider;

  /**
   * Read by MobileAnalyticsMetricsLogger and DetailActivity injection.
   */
  private Provider<ActionImpressionMetricsLogger> providesActionImpressionMetricsLoggerProvider;

  /**
   * Read only by MobileAnalyticsMetricsLogger injection.
   */
  private Provider<LatencyMetricsLogger> providesLatencyMetricsLoggerProvider;

  /**
   * Read only by MobileAnalyticsMetricsLogger injection, which stores it through
   * injectMErrorMetricsLogger.
   */
  private Provider<ErrorMetricLogger> providesErrorMetricsLoggerProvider;

  /**
   * Read only by NexusMetricsLogger injection.
   */
  private Provider<SushiService> providesSushiServiceProvider;

  /**
   * Shared receiver, returned by cartCountReceiver() and set on every ActivityBase. It is built
   * from providesContextProvider.
   */
  private Provider<CartCountReceiver> cartCountReceiverProvider;

  /**
   * Shared BackgroundCartService, handed out by backgroundCartService(). No inject helper reads
   * it.
   */
  private Provider<BackgroundCartService> providesBackgroundCartServiceProvider;

  /**
   * Read by AmabotService, CartLegalInfoDialogFragment and CampaignActivity. ApplicationModule
   * supplies it, unlike the other TVSS services, which come from ServicesModule.
   */
  private Provider<TVSSAmabotService> providesTVSSAmabotServiceProvider;

  /**
   * Read when injecting ActivityBase, DetailActivity and DetailRelatedVideosFragment.
   */
  private Provider<RelatedVideosService> providesRelatedVideosServiceProvider;

  /**
   * Read when injecting the two PMR job services.
   */
  private Provider<PMRContentService> providesPmrContentServiceProvider;

  /**
   * Read only by PMRContentService injection.
   */
  private Provider<LiveTVContentService> providesLiveTVContentServiceProvider;

  /**
   * Read by DetailSimilarItemsFragment, QuickSimFragment, the overlay carousels and
   * UpNextRowAdapter.
   */
  private Provider<SimilarItemsService> providesSimilarItemsServiceProvider;

  /**
   * Read by MultipleASINCarouselFragment and MultipleASINCarouselAdapter.
   */
  private Provider<SearchService> providesSearchServiceProvider;

  /**
   * Read by DetailActivity and MiniDetailPageActivity. ApplicationModule supplies it.
   */
  private Provider<AssociateTrackingReporterFactory> associateTrackingReporterFactoryProvider;

  /**
   * Read only by TVShoppingServiceUtil injection.
   */
  private Provider<AmazonLiveRepository> providesAmazonLiveRepositoryProvider;

  /**
   * Shared AmazonLiveService, read by ApplicationBase, PMRContentService, TVSSAmazonLiveService,
   * AmazonLiveRepository and AmazonLiveActivity.
   */
  private Provider<AmazonLiveService> providesAmazonLiveServiceProvider;

  /**
   * Read by every carousel injected through AbstractCarouselFragment_MembersInjector and by
   * AbstractListRowPresenter.
   */
  private Provider<AppInteractionMetricsUtil> providesAppInteractionMetricsUtilProvider;

  /**
   * Read by ApplicationBase, ServiceRequestUtils, TVShoppingServiceUtil and AmazonLiveService.
   */
  private Provider<AppUnavailableDisplayService> providesAppUnavailableServiceProvider;

  /**
   * Read by DealsStatusUpdateService, DetailOverviewFragment and MultipleASINCarouselFragment.
   */
  private Provider<DealsService> providesDealsServiceProvider;

  /**
   * Read by DetailOverviewFragment and MiniProductCardView.
   */
  private Provider<DealsStatusUpdateService> providesDealsStatusUpdateServiceProvider;

  /**
   * Shared ExternalAPIRequestUtil, read by ServiceRequestUtils, TVShoppingServiceUtil,
   * TVShoppingService, DealsService and AmazonLiveService. inject(ExternalAPIRequestUtil) has an
   * empty body.
   */
  private Provider<ExternalAPIRequestUtil> providesExternalAPIRequestUtilProvider;

  /**
   * Holds the AmazonFollowService that injectFollowService gives to FollowService. Its type
   * differs from that of providesFollowServiceProvider.
   */
  private Provider<AmazonFollowService> providesFollowServiceTransportManagerProvider;

  /**
   * Shared posting service. The four metric loggers, ClickStreamLogger,
   * MobileAnalyticsMetricsLogger and ApplicationBase all receive this one instance.
   */
  private Provider<MetricsPostingService> providesMetricsPostingServiceProvider;

  /**
   * Read only by MetricsPostingService injection.
   */
  private Provider<MinervaMetricsFactory> providesMinervaMetricsFactoryProvider;

  /**
   * Read by ActivityBase, CheckoutActivity and DetailButtonsFragment.
   */
  private Provider<ParentalControlService> providesParentalControlServiceProvider;

  /**
   * Shared PiP video service, read by ApplicationBase, ActivityBase and a number of activities,
   * fragments, listeners and views.
   */
  private Provider<PiPVideoService> providesPiPVideoServiceProvider;

  /**
   * Read only by DetailOverviewFragment.
   */
  private Provider<SendEmailService> providesSendEmailServiceProvider;

  /**
   * Shared TVSSAmazonLiveService, read by AmabotHelper, the row-product and chat updaters,
   * AmazonLiveActivity, the chat fragment and the broadcasts carousel.
   */
  private Provider<TVSSAmazonLiveService> providesTVSSAmazonLiveServiceProvider;

  /**
   * Shared basic-products service, read by the Amazon Live updaters, MiniDetailPageActivity and
   * several carousels and adapters.
   */
  private Provider<TVSSBasicProductsService> providesTVSSBasicProductsServiceProvider;

  /**
   * Read by DetailActivity, MiniDetailPageActivity and MultipleASINCarouselFragment.
   */
  private Provider<TVSSBrowsingHistoryService> providesTVSSBrowsingHistoryServiceProvider;

  /**
   * Read only by OrderService injection.
   */
  private Provider<TVSSCartService> providesTVSSCartServiceProvider;

  /**
   * Read by CheckoutActivity, CheckoutOverviewFragment and all four checkout sliding panels.
   */
  private Provider<TVSSCheckoutService> providesTVSSCheckoutServiceProvider;

  /**
   * Only Builder.build() calls this, and only after its checks. initialize() can therefore rely on
   * ApplicationModule and WeblabModule being set and on the other two holding at least defaults.
   */
  private DaggerApplicationDaggerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder each time; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field from the builder's modules, but creates nothing yet.
   * DoubleCheck.provider defers the module call to the first get() and caches the result. If that
   * call throws, nothing is cached and a later get() tries again. Most assignments are
   * independent, but the two built from other providers must follow their inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The ApplicationModule factories hold builder.applicationModule, which build() has already
    // checked for null.
    this.providesPlatformProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPlatformFactory.create(builder.applicationModule));

    this.providesPlatformInfoProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPlatformInfoFactory.create(builder.applicationModule));

    this.providesAuthenticationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAuthenticationFactory.create(builder.applicationModule));

    // The field is declared further down the class. Its position does not matter, because every
    // provider field is set in this method.
    this.providesWebPlatformProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesWebPlatformFactory.create(builder.applicationModule));

    // builder.metricsModule is never null here, because build() substitutes a new MetricsModule
    // when none was given.
    this.providesMobileAnalyticsMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesMobileAnalyticsMetricsLoggerFactory.create(
                builder.metricsModule));

    this.providesNexusMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesNexusMetricsLoggerFactory.create(builder.metricsModule));

    // builder.servicesModule is also never null, because build() fills in a default before
    // constructing the component.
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

    // A ServicesModule binding that supplies an SsnapModule object; only the ApplicationBase
    // injection reads it.
    this.providesSsnapModuleProvider =
        DoubleCheck.provider(ServicesModule_ProvidesSsnapModuleFactory.create(builder.servicesModule));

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

    // Comes from ApplicationModule and is shared with ApplicationBase, DetailActivity and the
    // notification and PMR services.
    this.providesTvNotificationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesTvNotificationManagerFactory.create(builder.applicationModule));

    // VolleyRequestManager singleton. Its three fields are set by inject(VolleyRequestManager).
    this.providesVolleyRequestManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesVolleyRequestManagerFactory.create(builder.applicationModule));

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

    // Set before the LocaleManager provider, but the order among module-backed providers does not
    // matter, since none of them reads another here.
    this.providesAmazonLiveServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesAmazonLiveServiceFactory.create(builder.servicesModule));

    // Must be set before localeEnvironmentPreferencesProvider, whose factory captures this field's
    // current value.
    this.providesLocaleManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesLocaleManagerFactory.create(builder.applicationModule));

    this.providesGlobalPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesGlobalPreferencesFactory.create(builder.applicationModule));

    this.providesLocalePreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesLocalePreferencesFactory.create(builder.applicationModule));

    // Also captured by the LocaleEnvironmentPreferences factory, so it must be set before that
    // factory is created.
    this.providesEnvironmentManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesEnvironmentManagerFactory.create(builder.applicationModule));

    this.providesSettingsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSettingsFactory.create(builder.applicationModule));

    // Stored for the helpers that call providesContext() directly on the module.
    this.applicationModule = builder.applicationModule;
    // Left unwrapped, so context is looked up on each get() and never cached. It must be set
    // before the two factories that take it.
    this.providesContextProvider =
        ApplicationModule_ProvidesContextFactory.create(builder.applicationModule);

    // The factory keeps the three providers as they are now; a field still null here would not be
    // noticed until later. Wrapping it in DoubleCheck gives the component one
    // LocaleEnvironmentPreferences.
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

    // TVShoppingService singleton, shared by every TVSS*Service helper and by several plain
    // services.
    this.providesTVShoppingServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVShoppingServiceFactory.create(builder.servicesModule));

    // Supplies the AmazonFollowService that injectFollowService reads.
    this.providesFollowServiceTransportManagerProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesFollowServiceTransportManagerFactory.create(
                builder.servicesModule));

    // ServiceRequestUtils singleton; injectAmazonFollowService is its only reader.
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

    // CustomerInfo is bound by ServicesModule. inject(CustomerInfo) sets three fields on whatever
    // instance is passed in.
    this.providesCustomerInfoProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesCustomerInfoFactory.create(builder.servicesModule));

    // The only binding taken from WeblabModule. build() rejects a missing WeblabModule, so this
    // factory never receives null. The list goes to WebLabService.
    this.providesWeblabIdsProvider =
        DoubleCheck.provider(
            WeblabModule_ProvidesWeblabIdsFactory.create(builder.weblabModule));

    this.providesTVSSProductServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSProductServiceFactory.create(builder.servicesModule));

    this.providesTVSSSimilarItemsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSSimilarItemsServiceFactory.create(builder.servicesModule));

    // Comes from ApplicationModule; MetricsPostingService is its only reader.
    this.providesMetricsFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesMetricsFactoryFactory.create(builder.applicationModule));

    // Read only by MetricsPostingService injection, alongside the MetricsFactory above.
    this.providesMinervaMetricsFactoryProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesMinervaMetricsFactoryFactory.create(builder.metricsModule));

    this.providesTVSSCartServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesTVSSCartServiceFactory.create(builder.servicesModule));

    this.providesDealsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesDealsServiceFactory.create(builder.servicesModule));

    // ApplicationModule, not ServicesModule, supplies TVSSAmabotService.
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

    // The field is declared further down the class but is set here with the rest.
    this.providesTimeSpanMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesTimeSpanMetricsLoggerFactory.create(builder.metricsModule));

    this.providesErrorMetricsLoggerProvider =
        DoubleCheck.provider(
            MetricsModule_ProvidesErrorMetricsLoggerFactory.create(builder.metricsModule));

    this.providesSushiServiceProvider =
        DoubleCheck.provider(ServicesModule_ProvidesSushiServiceFactory.create(builder.servicesModule));

    // The second binding built from another provider. It captures providesContextProvider, so that
    // field must already be set. One CartCountReceiver serves cartCountReceiver() and every
    // ActivityBase injection.
    this.cartCountReceiverProvider = DoubleCheck.provider(CartCountReceiver_Factory.create(providesContextProvider));

    // A bound method reference takes the place of a factory class. builder.servicesModule is read
    // at this point, so a null module would throw NullPointerException here. DoubleCheck calls
    // providesBackgroundCartService on the first get() and caches the result.
    this.providesBackgroundCartServiceProvider = DoubleCheck.provider(builder.servicesModule::providesBackgroundCartService);

    this.providesParentalControlServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesParentalControlServiceFactory.create(builder.servicesModule));

    this.providesRelatedVideosServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesRelatedVideosServiceFactory.create(builder.servicesModule));

    // VideoPlayerManager singleton. Its field is declared near the end of the class.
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

    // FollowService singleton, read by AmazonLiveActivity and the Amazon Live overlay carousel. It
    // is separate from the AmazonFollowService binding above.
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

    // After this last assignment every provider field is set, which the inject helpers rely on.
    this.providesSearchServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesSearchServiceFactory.create(builder.servicesModule));
  }

  @Override
  public void inject(ApplicationBase app) {  
    // Passes the target to injectApplicationBase and drops the return value, because the caller
    // already holds the object.
    injectApplicationBase(app);
  }

  @Override
  public void inject(Platform platform) {  
    // Fills the Platform passed in, which need not be the object providesPlatformProvider hands
    // out.
    injectPlatform(platform);
  }

  @Override
  public void inject(LocaleManager localeManager) {  
    // Injection reads the LocaleEnvironmentPreferences singleton, whose factory took the
    // LocaleManager provider as one of its inputs.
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

  @Override
  public void inject(WebPlatform webPlatform) {  
    // A WebPlatform gets only a context.
    injectWebPlatform(webPlatform);
  }

  @Override
  public void inject(PlatformInfo platformInfo) {  
    injectPlatformInfo(platformInfo);
  }

  @Override
  public void inject(VolleyRequestManager volleyRequestManager) {  
    // Sets context, Authentication and ErrorLogger on the manager passed in.
    injectVolleyRequestManager(volleyRequestManager);
  }
	private Provider<TvNotificationManager> providesTvNotificationManagerProvider;
	private Provider<UserInfoService> providesUserInfoServiceProvider;
	private Provider<VariationsService> providesVariationsServiceProvider;
	private Provider<VolleyRequestManager> providesVolleyRequestManagerProvider;
	private Provider<WebLabService> providesWebLabServiceProvider;
	private Provider<SsnapModule> providesSsnapModuleProvider;
	private Provider<WebPlatform> providesWebPlatformProvider;
	private Provider<WishListService> providesWishListServiceProvider;

	@Override
	public void inject(TvNotificationManager tvNotificationManager) {
		injectTvNotificationManager(tvNotificationManager);
	}

	@Override
	public void inject(Authentication authentication) {
		injectAuthentication(authentication);
	}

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
	public CartCountReceiver cartCountReceiver() {
		// The first call creates the receiver from the context provider; later calls return the
		// same object.
		return cartCountReceiverProvider.get();
	}

	@Override
	public BackgroundCartService backgroundCartService() {
		// The first call runs ServicesModule.providesBackgroundCartService(), and later calls
		// return the cached result. inject(BackgroundCartService) is a separate entry that fills
		// whatever instance it is given.
		return providesBackgroundCartServiceProvider.get();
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
	public void inject(PMRContentJobService pmrContentJobService) {
		injectPMRContentJobService(pmrContentJobService);
	}

	@Override
	public void inject(AIVEventReceiver aivEventReceiver) {
		injectAIVEventReceiver(aivEventReceiver);
	}

	@Override
	public void inject(MQTTMessagingService mqttMessagingService) {
		injectMQTTMessagingService(mqttMessagingService);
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
	public void inject(SsnapModule ssnapModule) {
		// This is the only inject entry that writes its fields inline instead of calling a private
		// helper.
		SsnapModule_MembersInjector.injectMWeblabService(ssnapModule, providesWebLabServiceProvider.get());
		// Shared analytics logger; the same object ApplicationBase gets.
		SsnapModule_MembersInjector.injectMMobileAnalyticsMetricsLogger(ssnapModule, providesMobileAnalyticsMetricsLoggerProvider.get());
		// Context is read directly from the module. A null return throws NullPointerException with
		// the message shown, after the two fields above are already set.
		SsnapModule_MembersInjector.injectMContext(ssnapModule, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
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

	/**
	 * Fills the instance passed in with ten fields. It is unrelated to the singleton that
	 * backgroundCartService() returns unless the caller passes that object.
	 */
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

	@Override
	public ActivityDaggerComponent getActivityComponent(ActivityDaggerModule activityDaggerModule) {
		// Each call builds a new subcomponent, so its error display service, fragment coordinator,
		// lifecycle manager and activity are cached per returned object. Application-level
		// singletons are shared by all of them. A null module throws NullPointerException in the
		// constructor.
		return new ActivityDaggerComponentImpl(activityDaggerModule);
	}

	/**
	 * Fills 31 ApplicationBase fields one at a time, in this order. Each get() may create its
	 * object on first use, so this order decides which dependency is built first. If any get()
	 * throws, the fields set above it stay set and those below stay unset. The same instance is
	 * returned so a caller can use the result directly.
	 */
	private ApplicationBase injectApplicationBase(ApplicationBase instance) {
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
		ApplicationBase_MembersInjector.injectMSsnapModule(instance, providesSsnapModuleProvider.get());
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
		ApplicationBase_MembersInjector.injectMDetailPageIntentParams(instance, providesDetailPageIntentParamsProvider.get());
		ApplicationBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
		ApplicationBase_MembersInjector.injectMAmazonLiveService(instance, providesAmazonLiveServiceProvider.get());
		return instance;
	}

	/**
	 * Writes five fields in order; if a get() throws, the fields before it stay set. The two
	 * Preferences arguments have the same type and differ only in which provider they come from.
	 */
	private Platform injectPlatform(Platform instance) {
		Platform_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
		Platform_MembersInjector.injectMPreferencesGlobal(instance, providesGlobalPreferencesProvider.get());
		// Locale-specific Preferences; this helper is the only reader of that binding.
		Platform_MembersInjector.injectMPreferencesLocale(instance, providesLocalePreferencesProvider.get());
		Platform_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
		Platform_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
		return instance;
	}

	/**
	 * Context first, read directly from the module and null-checked, then the
	 * LocaleEnvironmentPreferences singleton.
	 */
	private LocaleManager injectLocaleManager(LocaleManager instance) {
		// Preconditions.checkNotNull throws NullPointerException with the quoted message when
		// providesContext() returns null, and mPreferences is then never set.
		LocaleManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
		// The first call creates LocaleEnvironmentPreferences, whose factory was given the
		// context, LocaleManager and EnvironmentManager providers.
		LocaleManager_MembersInjector.injectMPreferences(instance, localeEnvironmentPreferencesProvider.get());
		return instance;
	}

	/**
	 * One field: the global Preferences, not the locale-specific ones that Platform also gets.
	 */
	private EnvironmentManager injectEnvironmentManager(EnvironmentManager instance) {
		EnvironmentManager_MembersInjector.injectMPreferences(instance, providesGlobalPreferencesProvider.get());
		return instance;
	}

	/**
	 * Context is set first, so a null context throws before the preferences, locale or environment
	 * field is written.
	 */
	private Settings injectSettings(Settings instance) {
		Settings_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
		Settings_MembersInjector.injectMGlobalPreferences(instance, providesGlobalPreferencesProvider.get());
		Settings_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
		Settings_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
		return instance;
	}

  /**
   * Shared TVShoppingService. Every TVSS*Service helper reads it, as do the variations,
   * send-email, related-videos, search, deals, delivery-promise and legal-info helpers. Its own
   * fields are set by inject(TVShoppingService).
   */
  private Provider<TVShoppingService> providesTVShoppingServiceProvider;

  /**
   * Sets only the context.
   */
  private WebPlatform injectWebPlatform(WebPlatform instance) {
    WebPlatform_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Preferences and Settings are set before the context, so a null context leaves those two
   * already written.
   */
  private PlatformInfo injectPlatformInfo(PlatformInfo instance) {
    PlatformInfo_MembersInjector.injectMPreferences(instance, providesGlobalPreferencesProvider.get());
    PlatformInfo_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
    PlatformInfo_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Context first, then the Authentication and ErrorLogger singletons.
   */
  private VolleyRequestManager injectVolleyRequestManager(VolleyRequestManager instance) {
    VolleyRequestManager_MembersInjector.injectMApplicationContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    VolleyRequestManager_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    VolleyRequestManager_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    return instance;
  }

  /**
   * Sets only the context.
   */
  private TvNotificationManager injectTvNotificationManager(TvNotificationManager instance) {
    TvNotificationManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Seven fields. The context check runs first, and the later get() calls may create the Settings,
   * WebPlatform, MAP client, error logger, marketplace and analytics singletons if they do not
   * exist yet.
   */
  private Authentication injectAuthentication(Authentication instance) {
    Authentication_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    Authentication_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
    Authentication_MembersInjector.injectMWebPlatform(instance, providesWebPlatformProvider.get());
    Authentication_MembersInjector.injectMMAPClient(instance, providesMAPClientProvider.get());
    Authentication_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    Authentication_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
    Authentication_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * Only the shared LocaleManager.
   */
  private LocaleFormatter injectLocaleFormatter(LocaleFormatter instance) {
    LocaleFormatter_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * Five shared singletons; no context and no WeblabHelper.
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
   * Sets the context on the receiver passed in. cartCountReceiver() returns a receiver that its
   * factory built from the same context source.
   */
  private CartCountReceiver injectCartCountReceiver(CartCountReceiver instance) {
    CartCountReceiver_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * One field, the shared ProductService.
   */
  private PreloadDetailsReceiver injectPreloadDetailsReceiver(PreloadDetailsReceiver instance) {
    PreloadDetailsReceiver_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
    return instance;
  }

  /**
   * Called only from getWeblabHelper. It sets the web lab service and returns the same helper.
   */
  private WeblabHelper injectWeblabHelper(WeblabHelper instance) {
    WeblabHelper_MembersInjector.injectMWeblabService(instance, providesWebLabServiceProvider.get());
    return instance;
  }

  /**
   * Nothing is cached: each call makes a new WeblabHelper and gives it the one shared
   * WebLabService. Every field that receives a helper holds its own copy. For example, injecting
   * an AmazonLiveActivity builds three: one for ActivityBase's mWeblabHelper, one inside
   * DoubleUpWeblabs and one for its own mWeblabHelper.
   */
  private WeblabHelper getWeblabHelper() {
    return injectWeblabHelper(WeblabHelper_Factory.newWeblabHelper());
  }

  /**
   * Five fields. The WeblabHelper is made for this call; the rest are shared singletons.
   */
  private VideoPlayerManager injectVideoPlayerManager(VideoPlayerManager instance) {
    VideoPlayerManager_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    VideoPlayerManager_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
    VideoPlayerManager_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    VideoPlayerManager_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
    // getWeblabHelper() builds a fresh helper here, so this manager's helper is not shared with
    // any other target.
    VideoPlayerManager_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
    return instance;
  }

  /**
   * One field, the analytics logger.
   */
  private AppInteractionMetricsUtil injectAppInteractionMetricsUtil(AppInteractionMetricsUtil instance) {
    AppInteractionMetricsUtil_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * Four fields, including a new WeblabHelper and the shared TVSSAmazonLiveService. The context
   * check comes second, so a null context leaves only the error logger set.
   */
  private AmabotHelper injectAmabotHelper(AmabotHelper instance) {
    AmabotHelper_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    AmabotHelper_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    AmabotHelper_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
    AmabotHelper_MembersInjector.injectMTvssAmazonLiveService(instance, providesTVSSAmazonLiveServiceProvider.get());
    return instance;
  }

  /**
   * Web lab service, analytics logger and locale manager, all shared.
   */
  private DeviceBootCompleteReceiver injectDeviceBootCompleteReceiver(DeviceBootCompleteReceiver instance) {
    DeviceBootCompleteReceiver_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
    DeviceBootCompleteReceiver_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    DeviceBootCompleteReceiver_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * Notification manager and locale manager, both shared.
   */
  private ClearNotificationsReceiver injectClearNotificationsReceiver(ClearNotificationsReceiver instance) {
    ClearNotificationsReceiver_MembersInjector.injectMTvNotificationManager(instance, providesTvNotificationManagerProvider.get());
    ClearNotificationsReceiver_MembersInjector.injectMLocale(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * Eight fields. The context check comes second, so a null context stops after the notification
   * manager is set. The remaining six are shared service and logger singletons.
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
   * Shared PMR content service and analytics logger, with the context last.
   */
  private PMRRecommendationJobService injectPMRRecommendationJobService(PMRRecommendationJobService instance) {
    PMRRecommendationJobService_MembersInjector.injectMPmrContentService(instance, providesPmrContentServiceProvider.get());
    PMRRecommendationJobService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    PMRRecommendationJobService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Five shared singletons and no context.
   */
  private PMRContentJobService injectPMRContentJobService(PMRContentJobService instance) {
    PMRContentJobService_MembersInjector.injectMPmrContentService(instance, providesPmrContentServiceProvider.get());
    PMRContentJobService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    PMRContentJobService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
    PMRContentJobService_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
    PMRContentJobService_MembersInjector.injectMTvNotificationManager(instance, providesTvNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Seven shared singletons, including CustomerInfo, VolleyRequestManager and the marketplace
   * service.
   */
  private AIVEventReceiver injectAIVEventReceiver(AIVEventReceiver instance) {
    AIVEventReceiver_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    AIVEventReceiver_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    AIVEventReceiver_MembersInjector.injectMPushNotificationService(instance, providesPushNotificationServiceProvider.get());
    AIVEventReceiver_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
    AIVEventReceiver_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
    AIVEventReceiver_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
    AIVEventReceiver_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
    return instance;
  }

  /**
   * Eight shared singletons; Authentication and the push notification service sit among the
   * metrics and logging ones.
   */
  private MQTTMessagingService injectMQTTMessagingService(MQTTMessagingService instance) {
    MQTTMessagingService_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
    MQTTMessagingService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    MQTTMessagingService_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    MQTTMessagingService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    MQTTMessagingService_MembersInjector.injectMPushNotificationService(instance, providesPushNotificationServiceProvider.get());
    MQTTMessagingService_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
    MQTTMessagingService_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
    MQTTMessagingService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * Context first, then the error logger and the analytics logger.
   */
  private LiveTVContentService injectLiveTVContentService(LiveTVContentService instance) {
    LiveTVContentService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
    LiveTVContentService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    LiveTVContentService_MembersInjector.injectMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * One field, the shared basic-products service.
   */
  private DealRevealUpdater injectDealRevealUpdater(DealRevealUpdater instance) {
    DealRevealUpdater_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
    return instance;
  }

  /**
   * Five fields. The last is a new WeblabHelper; the other four are singletons.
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
   * Two shared singletons: TVSSAmazonLiveService and the error logger.
   */
  private AmazonLiveChatUpdater injectAmazonLiveChatUpdater(AmazonLiveChatUpdater instance) {
    AmazonLiveChatUpdater_MembersInjector.injectMTvssAmazonLiveService(instance, providesTVSSAmazonLiveServiceProvider.get());
    AmazonLiveChatUpdater_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    return instance;
  }

  /**
   * Basic-products service, product service and analytics logger, all shared.
   */
  private ID3BroadcastEventProducer injectID3BroadcastEventProducer(ID3BroadcastEventProducer instance) {
    ID3BroadcastEventProducer_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
    ID3BroadcastEventProducer_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
    ID3BroadcastEventProducer_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * Authentication, AccountService and ErrorLogger singletons.
   */
  private CustomerInfo injectCustomerInfo(CustomerInfo instance) {
    CustomerInfo_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    CustomerInfo_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
    CustomerInfo_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    return instance;
  }

  /**
   * Only the locale manager.
   */
  private LocaleChangedService injectLocaleChangedService(LocaleChangedService instance) {
    LocaleChangedService_MembersInjector.injectMLocaleManager(instance, providesLocaleManagerProvider.get());
    return instance;
  }

  /**
   * Only Authentication.
   */
  private WishListService injectWishListService(WishListService instance) {
    WishListService_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
    return instance;
  }

  /**
   * Analytics logger, then the TVShoppingService singleton.
   */
  private VariationsService injectVariationsService(VariationsService instance) {
    VariationsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    VariationsService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    return instance;
  }

  /**
   * Four shared singletons; TVShoppingService comes second.
   */
  private TVSSCheckoutService injectTVSSCheckoutService(TVSSCheckoutService instance) {
    TVSSCheckoutService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    TVSSCheckoutService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSCheckoutService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
    TVSSCheckoutService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * TVShoppingService, then the analytics logger, the same pair most TVSS helpers set.
   */
  private TVSSBrowsingHistoryService injectTVSSBrowsingHistoryService(TVSSBrowsingHistoryService instance) {
    TVSSBrowsingHistoryService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSBrowsingHistoryService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * The same two fields; CustomerReviewsService is the one target that receives this reviews
   * service.
   */
  private TVSSCustomerReviewsService injectTVSSCustomerReviewsService(TVSSCustomerReviewsService instance) {
    TVSSCustomerReviewsService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSCustomerReviewsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }

  /**
   * The same two fields. The basic-products singleton itself is read by the Amazon Live updaters
   * and several carousels.
   */
  private TVSSBasicProductsService injectTVSSBasicProductsService(TVSSBasicProductsService instance) {
    TVSSBasicProductsService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
    TVSSBasicProductsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
    return instance;
  }
    /**
     * Read only by ProductService injection.
     */
    private Provider<TVSSProductService> providesTVSSProductServiceProvider;
    /**
     * Read only by SimilarItemsService injection.
     */
    private Provider<TVSSSimilarItemsService> providesTVSSSimilarItemsServiceProvider;
    /**
     * Read only by CustomerReviewsService injection.
     */
    private Provider<TVSSCustomerReviewsService> providesTVSSCustomerReviewsServiceProvider;
    /**
     * Weblab id list from WeblabModule; WebLabService injection is its only reader.
     */
    private Provider<List<String>> providesWeblabIdsProvider;
    /**
     * Read only by TVShoppingService injection.
     */
    private Provider<TVShoppingServiceUtil> providesTVShoppingServiceUtilProvider;

    /**
     * TVShoppingService, then the analytics logger.
     */
    private TVSSProductService injectTVSSProductService(TVSSProductService instance) {
        TVSSProductService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSProductService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    /**
     * The same two fields as TVSSProductService.
     */
    private TVSSSimilarItemsService injectTVSSSimilarItemsService(TVSSSimilarItemsService instance) {
        TVSSSimilarItemsService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSSimilarItemsService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    /**
     * The same two fields; OrderService is the one target that receives this cart service.
     */
    private TVSSCartService injectTVSSCartService(TVSSCartService instance) {
        TVSSCartService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        TVSSCartService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    /**
     * Receives the AmazonFollowService singleton. That object's ServiceRequestUtils is set by
     * inject(AmazonFollowService).
     */
    private FollowService injectFollowService(FollowService instance) {
        FollowService_MembersInjector.injectAmazonFollowService(instance,
                this.providesFollowServiceTransportManagerProvider.get());
        return instance;
    }

    /**
     * One field, the ServiceRequestUtils singleton. injectServiceRequestUtils fills that object's
     * ten fields when inject is called on it.
     */
    private AmazonFollowService injectAmazonFollowService(AmazonFollowService instance) {
        AmazonFollowService_MembersInjector.injectServiceRequestUtils(instance,
                this.providesServiceRequestUtilsProvider.get());
        return instance;
    }

    /**
     * Ten shared singletons and no context. PreferredMarketplaceService and Authentication come
     * first; ErrorLogger comes last.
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
     * Four fields, including the Platform and AmazonLiveService singletons.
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
     * Five fields. The AmabotHelper here is the provider's singleton, not a fresh object like the
     * WeblabHelpers elsewhere.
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
     * Eleven shared singletons. The last, AmazonLiveRepository, is read nowhere else.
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
     * The first call may create the TVShoppingServiceUtil singleton; that object's fields are set
     * by inject(TVShoppingServiceUtil).
     */
    private TVShoppingService injectTVShoppingService(TVShoppingService instance) {
        TVShoppingService_MembersInjector.injectMTVShoppingServiceUtil(instance,
                this.providesTVShoppingServiceUtilProvider.get());
        TVShoppingService_MembersInjector.injectMExternalAPIRequestUtil(instance,
                this.providesExternalAPIRequestUtilProvider.get());
        return instance;
    }

    /**
     * Analytics logger, the TVSSCustomerReviewsService singleton, then PlatformInfo.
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

    /**
     * Error logger, then context, then Authentication. A null context leaves Authentication unset.
     */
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

    /**
     * Only the context.
     */
    private ParentalControlService injectParentalControlService(ParentalControlService instance) {
        ParentalControlService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Platform and analytics logger.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
        PushNotificationService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformProvider.get());
        PushNotificationService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    /**
     * TVShoppingService and analytics logger.
     */
    private SendEmailService injectSendEmailService(SendEmailService instance) {
        SendEmailService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        SendEmailService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    /**
     * Four fields; the WeblabHelper is made new for this service.
     */
    private PiPVideoService injectPiPVideoService(PiPVideoService instance) {
        PiPVideoService_MembersInjector.injectMPlatformInfo(instance,
                this.providesPlatformInfoProvider.get());
        PiPVideoService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        PiPVideoService_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        PiPVideoService_MembersInjector.injectMWeblabHelper(instance,
                getWeblabHelper());
        return instance;
    }

    /**
     * The context sits between the two singletons, so a null context leaves TVShoppingService
     * unset.
     */
    private RelatedVideosService injectRelatedVideosService(RelatedVideosService instance) {
        RelatedVideosService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        RelatedVideosService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        RelatedVideosService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        return instance;
    }

    /**
     * Six fields. The context comes last, so a null context still leaves the other five written.
     * TVShoppingService goes in through injectMTVSS.
     */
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
        SearchService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * TVShoppingService and ExternalAPIRequestUtil.
     */
    private DealsService injectDealsService(DealsService instance) {
        DealsService_MembersInjector.injectMTVShoppingService(instance,
                this.providesTVShoppingServiceProvider.get());
        DealsService_MembersInjector.injectMExternalAPIRequestUtil(instance,
                this.providesExternalAPIRequestUtilProvider.get());
        return instance;
    }

    /**
     * Seven fields. The id list is the only value drawn from WeblabModule. A null context stops
     * injection after the id list.
     */
    private WebLabService injectWebLabService(WebLabService instance) {
        WebLabService_MembersInjector.injectMWeblabIds(instance,
                this.providesWeblabIdsProvider.get());
        WebLabService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        // Receives PlatformInfo, the same object every injectMPlatformInfo setter gets.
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

    /**
     * Seven fields with the context first; the MAP client comes last.
     */
    private PreferredMarketplaceService injectPreferredMarketplaceService(PreferredMarketplaceService instance) {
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
        PreferredMarketplaceService_MembersInjector.injectMMapClient(instance,
                this.providesMAPClientProvider.get());
        return instance;
    }

    /**
     * Ten fields with the context first. TVSSProductService is read here and nowhere else.
     */
    private ProductService injectProductService(ProductService instance) {
        ProductService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        ProductService_MembersInjector.injectMErrorLogger(instance,
                this.providesErrorLoggerProvider.get());
        ProductService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance,
                this.providesMobileAnalyticsMetricsLoggerProvider.get());
        ProductService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformProvider.get());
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

    /**
     * Six fields, holding both the ProductService and TVSSSimilarItemsService singletons. The
     * context check comes fourth.
     */
    private SimilarItemsService injectSimilarItemsService(SimilarItemsService instance) {
        SimilarItemsService_MembersInjector.injectMProductService(instance,
                this.providesProductServiceProvider.get());
        SimilarItemsService_MembersInjector.injectMPlatform(instance,
                this.providesPlatformProvider.get());
        SimilarItemsService_MembersInjector.injectMWebLabService(instance,
                this.providesWebLabServiceProvider.get());
        SimilarItemsService_MembersInjector.injectMContext(instance,
                Preconditions.checkNotNull(this.applicationModule.providesContext(),
                        "Cannot return null from a non-@Nullable @Provides method"));
        SimilarItemsService_MembersInjector.injectMTvssSimilarItemsService(instance,
                this.providesTVSSSimilarItemsServiceProvider.get());
        SimilarItemsService_MembersInjector.injectMCustomerInfo(instance,
                this.providesCustomerInfoProvider.get());
        return instance;
    }

    /**
     * Read only by MobileAnalyticsMetricsLogger injection.
     */
    private Provider<TimeSpanMetricsLogger> providesTimeSpanMetricsLoggerProvider;

    
    /**
     * Seven fields with the context first; the Nexus logger is the only one passed as a Lazy.
     */
    private AccountService injectAccountService(AccountService instance) {
        AccountService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        AccountService_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        AccountService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        AccountService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        // DoubleCheck.lazy returns the DoubleCheck provider itself as a Lazy, so no get() happens
        // here. The logger is resolved when AccountService first calls get() on it, and it is the
        // same singleton the other targets receive.
        AccountService_MembersInjector.injectMNexusMetricsLogger(instance, DoubleCheck.lazy(providesNexusMetricsLoggerProvider));
        AccountService_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
        AccountService_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
        return instance;
    }

    
    /**
     * TVShoppingService, analytics logger and Nexus logger, all resolved now.
     */
    private DeliveryPromiseService injectDeliveryPromiseService(DeliveryPromiseService instance) {
        DeliveryPromiseService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
        DeliveryPromiseService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        DeliveryPromiseService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * Analytics logger, then TVShoppingService.
     */
    private LegalInfoService injectLegalInfoService(LegalInfoService instance) {
        LegalInfoService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        LegalInfoService_MembersInjector.injectMTVShoppingService(instance, providesTVShoppingServiceProvider.get());
        return instance;
    }

    
    /**
     * Context first, then PlatformInfo and the two metrics factories, neither of which is read
     * anywhere else.
     */
    private MetricsPostingService injectMetricsPostingService(MetricsPostingService instance) {
        MetricsPostingService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        MetricsPostingService_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        MetricsPostingService_MembersInjector.injectMMetricsFactory(instance, providesMetricsFactoryProvider.get());
        MetricsPostingService_MembersInjector.injectMMinervaMetricsFactory(instance, providesMinervaMetricsFactoryProvider.get());
        return instance;
    }

    
    /**
     * Context, error logger and analytics logger. No provider for ArcusConfigService exists here,
     * so this only fills instances the caller made.
     */
    private ArcusConfigService injectArcusConfigService(ArcusConfigService instance) {
        ArcusConfigService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        ArcusConfigService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        ArcusConfigService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * Cart service, context and analytics logger.
     */
    private OrderService injectOrderService(OrderService instance) {
        OrderService_MembersInjector.injectMTVSSCartService(instance, providesTVSSCartServiceProvider.get());
        OrderService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        OrderService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * Ten fields with the context first. injectMPlatform receives PlatformInfo. The Nexus logger
     * is resolved now, unlike in AccountService.
     */
    private BackgroundCartService injectBackgroundCartService(BackgroundCartService instance) {
        BackgroundCartService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        BackgroundCartService_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
        BackgroundCartService_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
        BackgroundCartService_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
        BackgroundCartService_MembersInjector.injectMLocaleManager(instance, providesLocaleManagerProvider.get());
        BackgroundCartService_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
        BackgroundCartService_MembersInjector.injectMPlatform(instance, providesPlatformInfoProvider.get());
        BackgroundCartService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        BackgroundCartService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        BackgroundCartService_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * One field, the AccountChangedService singleton. No provider for AmazonSSOService exists
     * here.
     */
    private AmazonSSOService injectAmazonSSOService(AmazonSSOService instance) {
        AmazonSSOService_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
        return instance;
    }

    
    /**
     * One field, the shared DealsService.
     */
    private DealsStatusUpdateService injectDealsStatusUpdateService(DealsStatusUpdateService instance) {
        DealsStatusUpdateService_MembersInjector.injectMDealsService(instance, providesDealsServiceProvider.get());
        return instance;
    }

    
    /**
     * Context, then error logger.
     */
    private AppUnavailableDisplayService injectAppUnavailableDisplayService(AppUnavailableDisplayService instance) {
        AppUnavailableDisplayService_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        AppUnavailableDisplayService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        return instance;
    }

    
    /**
     * Seven fields with the context first; the AmabotHelper and TVSSAmabotService are both
     * singletons.
     */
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

    
    /**
     * Error logger, environment manager, Volley manager and analytics logger; no context.
     */
    private SushiService injectSushiService(SushiService instance) {
        SushiService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        SushiService_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
        SushiService_MembersInjector.injectMVolleyRequestManager(instance, providesVolleyRequestManagerProvider.get());
        SushiService_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * One field: the shared analytics logger, written into the error logger passed in.
     */
    private ErrorLogger injectErrorLogger(ErrorLogger instance) {
        ErrorLogger_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * Posting service and PlatformInfo, the same pair the action-impression, time-span and latency
     * loggers receive.
     */
    private ErrorMetricLogger injectErrorMetricLogger(ErrorMetricLogger instance) {
        ErrorMetricLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        ErrorMetricLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * Eight fields with the context first. The four metric loggers it holds (action impression,
     * latency, time span, error metrics) are each given the same posting service and PlatformInfo
     * when injected.
     */
    private MobileAnalyticsMetricsLogger injectMobileAnalyticsMetricsLogger(MobileAnalyticsMetricsLogger instance) {
        MobileAnalyticsMetricsLogger_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        MobileAnalyticsMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMLocaleManager(instance, providesLocaleManagerProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMActionImpressionMetricsLogger(instance, providesActionImpressionMetricsLoggerProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMMetricPostingService(instance, providesMetricsPostingServiceProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMLatencyMetricsLogger(instance, providesLatencyMetricsLoggerProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMTimeSpanMetricsLogger(instance, providesTimeSpanMetricsLoggerProvider.get());
        MobileAnalyticsMetricsLogger_MembersInjector.injectMErrorMetricsLogger(instance, providesErrorMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * Posting service and PlatformInfo.
     */
    private ActionImpressionMetricsLogger injectActionImpressionMetricsLogger(ActionImpressionMetricsLogger instance) {
        ActionImpressionMetricsLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        ActionImpressionMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * Posting service and PlatformInfo, as with the other three metric loggers.
     */
    private TimeSpanMetricsLogger injectTimeSpanMetricsLogger(TimeSpanMetricsLogger instance) {
        TimeSpanMetricsLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        TimeSpanMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * Posting service and PlatformInfo.
     */
    private LatencyMetricsLogger injectLatencyMetricsLogger(LatencyMetricsLogger instance) {
        LatencyMetricsLogger_MembersInjector.injectMPostService(instance, providesMetricsPostingServiceProvider.get());
        LatencyMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * Six fields and no context.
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
     * Eight fields with the context first. SushiService is read only here.
     */
    private NexusMetricsLogger injectNexusMetricsLogger(NexusMetricsLogger instance) {
        NexusMetricsLogger_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        NexusMetricsLogger_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
        NexusMetricsLogger_MembersInjector.injectMSushiService(instance, providesSushiServiceProvider.get());
        NexusMetricsLogger_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
        NexusMetricsLogger_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        NexusMetricsLogger_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
        NexusMetricsLogger_MembersInjector.injectMAuthentication(instance, providesAuthenticationProvider.get());
        NexusMetricsLogger_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
        return instance;
    }

    
    /**
     * Analytics logger and PlatformInfo.
     */
    private PageLoadMetricsController injectPageLoadMetricsController(PageLoadMetricsController instance) {
        PageLoadMetricsController_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        PageLoadMetricsController_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
        return instance;
    }

    
    /**
     * One field, the Nexus logger.
     */
    private AmazonLiveProductsCarouselMetricsLogger injectAmazonLiveProductsCarouselMetricsLogger(AmazonLiveProductsCarouselMetricsLogger instance) {
        AmazonLiveProductsCarouselMetricsLogger_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
        return instance;
    }

    
    /**
     * Only the context.
     */
    private MinervaMetricsFactory injectMinervaMetricsFactory(MinervaMetricsFactory instance) {
        MinervaMetricsFactory_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    
    /**
     * AmazonLiveService, analytics logger, then context. A null context leaves the first two set.
     */
    private AmazonLiveRepository injectAmazonLiveRepository(AmazonLiveRepository instance) {
        AmazonLiveRepository_MembersInjector.injectMAmazonLiveService(instance, providesAmazonLiveServiceProvider.get());
        AmazonLiveRepository_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
        AmazonLiveRepository_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

  /**
   * Empty body, so no field of the argument is written.
   */
  @Override
  public void inject(ExternalAPIRequestUtil externalAPIRequestUtil) {}

  /**
   * Empty body, so the map is left exactly as passed.
   */
  @Override
  public void inject(final Map<Class<? extends ViewModel>, ViewModel> map) {}

  /**
   * Empty body, so the factory is left untouched.
   */
  @Override
  public void inject(final ViewModelFactory viewModelFactory) {}

  /**
   * Ten fields with the context last, so a null context throws only after the other nine are
   * written.
   */
  private AmazonLiveService injectAmazonLiveService(AmazonLiveService instance) {
    AmazonLiveService_MembersInjector.injectMAuthentication(
        instance, providesAuthenticationProvider.get());
    AmazonLiveService_MembersInjector.injectMVolleyRequestManager(
        instance, providesVolleyRequestManagerProvider.get());
    AmazonLiveService_MembersInjector.injectMPlatformInfo(
        instance, providesPlatformInfoProvider.get());
    AmazonLiveService_MembersInjector.injectMExternalAPIRequestUtil(
        instance, providesExternalAPIRequestUtilProvider.get());
    AmazonLiveService_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
    AmazonLiveService_MembersInjector.injectMAppUnavailableDisplayService(
        instance, providesAppUnavailableServiceProvider.get());
    AmazonLiveService_MembersInjector.injectMNexusMetricsLogger(
        instance, providesNexusMetricsLoggerProvider.get());
    AmazonLiveService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
    AmazonLiveService_MembersInjector.injectMWebLabService(
        instance, providesWebLabServiceProvider.get());
    AmazonLiveService_MembersInjector.injectMContext(
        instance, Preconditions.checkNotNull(
            applicationModule.providesContext(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Per-activity subcomponent. Its four providers are cached per instance, so two subcomponents
   * give out separate ErrorDisplayService and FragmentCoordinator objects. The application-level
   * providers it reads through the outer instance are shared by all.
   */
  private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
    /**
     * Read only by injectErrorDisplayService, which stores it as the service's activity.
     */
    private Provider<FragmentActivity> providesActivityProvider;

    /**
     * Activity-scoped ErrorDisplayService, set on ActivityBase and on many fragments and panels
     * created under this subcomponent.
     */
    private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;

    /**
     * Activity-scoped coordinator, set on DetailActivity and on the detail fragments.
     */
    private Provider<FragmentCoordinator> providesFragmentCoordinatorProvider;

    /**
     * Read only by injectFragmentCoordinator.
     */
    private Provider<LifecycleManager> providesLifecycleManagerProvider;

    /**
     * Module held for the lifetime of this subcomponent; the four provider factories are built
     * from it.
     */
    private final ActivityDaggerModule activityDaggerModule;

    private ActivityDaggerComponentImpl(final ActivityDaggerModule activityDaggerModule) {
      // The null check runs before initialize(), because the four provider factories capture this
      // module.
      this.activityDaggerModule = Preconditions.checkNotNull(activityDaggerModule);
      initialize();
    }

    /**
     * Returns a new DoubleUpWeblabs on each call, wrapping its own fresh WeblabHelper from the
     * outer component; nothing is cached.
     */
    private DoubleUpWeblabs getDoubleUpWeblabs() {
      return new DoubleUpWeblabs(DaggerApplicationDaggerComponent.this.getWeblabHelper());
    }

    /**
     * Each ActivityDaggerModule binding is wrapped in DoubleCheck, so within this subcomponent
     * each is built once, on the first get(). Their order does not matter, because none takes
     * another provider as input.
     */
    private void initialize() {
      this.providesErrorDisplayServiceProvider =
          DoubleCheck.provider(
              ActivityDaggerModule_ProvidesErrorDisplayServiceFactory.create(activityDaggerModule));
      this.providesFragmentCoordinatorProvider =
          DoubleCheck.provider(
              ActivityDaggerModule_ProvidesFragmentCoordinatorFactory.create(activityDaggerModule));
      this.providesLifecycleManagerProvider =
          DoubleCheck.provider(
              ActivityDaggerModule_ProvidesLifecycleManagerFactory.create(activityDaggerModule));
      this.providesActivityProvider =
          DoubleCheck.provider(
              ActivityDaggerModule_ProvidesActivityFactory.create(activityDaggerModule));
    }

    @Override
    public void inject(final ThankYouFragment fragment) {
      injectThankYouFragment(fragment);
    }

    @Override
    public void inject(final MediaDisplayFragment fragment) {
      injectMediaDisplayFragment(fragment);
    }

    @Override
    public void inject(final CheckoutOverviewFragment fragment) {
      injectCheckoutOverviewFragment(fragment);
    }

    @Override
    public void inject(final DebugSettingsFragment fragment) {
      injectDebugSettingsFragment(fragment);
    }

    @Override
    public void inject(final DetailBackgroundView view) {
      injectDetailBackgroundView(view);
    }

    @Override
    public void inject(final DetailDescriptionsFragment fragment) {
      injectDetailDescriptionsFragment(fragment);
    }

    @Override
    public void inject(final DebugMiscFragment fragment) {
      injectDebugMiscFragment(fragment);
    }

    @Override
    public void inject(final VideoCarouselItemViewClickedListener listener) {
      injectVideoCarouselItemViewClickedListener(listener);
    }

    @Override
    public void inject(final CheckoutShippingOptionSlidingPanel panel) {
      injectCheckoutShippingOptionSlidingPanel(panel);
    }

    @Override
    public void inject(final DetailExpandedReviewFragment fragment) {
      injectDetailExpandedReviewFragment(fragment);
    }

    @Override
    public void inject(final UpNextRowAdapter adapter) {
      injectUpNextRowAdapter(adapter);
    }

    @Override
    public void inject(final UpNextFragment fragment) {
      injectUpNextFragment(fragment);
    }

    @Override
    public void inject(final DetailActivity activity) {
      injectDetailActivity(activity);
    }

    @Override
    public void inject(final DetailVideoActivity activity) {
      injectDetailVideoActivity(activity);
    }

    @Override
    public void inject(final UpNextWatchAgainFragment fragment) {
      injectUpNextWatchAgainFragment(fragment);
    }

    @Override
    public void inject(final ErrorDisplayService service) {
      // Fills the service passed in. The activity-scoped ErrorDisplayService given to other
      // targets comes from the module and is touched here only if that same object is passed.
      injectErrorDisplayService(service);
    }

    @Override
    public void inject(final QuickSimFragment fragment) {
      injectQuickSimFragment(fragment);
    }

    @Override
    public void inject(final CartLegalInfoDialogFragment fragment) {
      injectCartLegalInfoDialogFragment(fragment);
    }

    @Override
    public void inject(final MultiAsinActivity activity) {
      injectMultiAsinActivity(activity);
    }

    @Override
    public void inject(final ReactLeanbackRowAdapter adapter) {
      injectReactLeanbackRowAdapter(adapter);
    }

    @Override
    public void inject(final DetailThumbnailsFragment fragment) {
      injectDetailThumbnailsFragment(fragment);
    }

    @Override
    public void inject(final DetailOverviewFragment fragment) {
      injectDetailOverviewFragment(fragment);
    }

    @Override
    public void inject(final ForegroundApplicationLoaderActivity activity) {
      injectForegroundApplicationLoaderActivity(activity);
    }

    @Override
    public void inject(final CheckoutShippingAddressSlidingPanel panel) {
      injectCheckoutShippingAddressSlidingPanel(panel);
    }

    @Override
    public void inject(final DetailRelatedVideoCardView view) {
      injectDetailRelatedVideoCardView(view);
    }

    @Override
    public void inject(final AddToCartFragment fragment) {
      injectAddToCartFragment(fragment);
    }

    @Override
    public void inject(final CheckoutPlaceOrderFragment fragment) {
      injectCheckoutPlaceOrderFragment(fragment);
    }

    @Override
    public void inject(final ThankYouActivity activity) {
      injectThankYouActivity(activity);
    }

    @Override
    public void inject(final DetailReviewsFragment fragment) {
      injectDetailReviewsFragment(fragment);
    }

    @Override
    public void inject(final CheckoutPaymentMethodsSlidingPanel panel) {
      injectCheckoutPaymentMethodsSlidingPanel(panel);
    }

    @Override
    public void inject(final CampaignActivity activity) {
      injectCampaignActivity(activity);
    }

    @Override
    public void inject(final MultipleASINCarouselFragment fragment) {
      injectMultipleASINCarouselFragment(fragment);
    }

    @Override
    public void inject(final QuickSimActivity activity) {
      injectQuickSimActivity(activity);
    }

    @Override
    public void inject(final VideoView view) {
      injectVideoView(view);
    }

    @Override
    public void inject(final MultipleASINCarouselAdapter adapter) {
      injectMultipleASINCarouselAdapter(adapter);
    }

    @Override
    public void inject(final DetailButtonsFragment fragment) {
      injectDetailButtonsFragment(fragment);
    }

    @Override
    public void inject(final WishListFragment fragment) {
      injectWishListFragment(fragment);
    }

    @Override
    public void inject(final DetailSimilarItemsFragment fragment) {
      injectDetailSimilarItemsFragment(fragment);
    }

    @Override
    public void inject(final MiniProductCardView view) {
      injectMiniProductCardView(view);
    }

    @Override
    public void inject(final QuickSimPivotFragment fragment) {
      injectQuickSimPivotFragment(fragment);
    }

    @Override
    public void inject(final DetailFragmentBase detailFragmentBase) {
      // Sets only the coordinator and error logger.
      injectDetailFragmentBase(detailFragmentBase);
    }

    @Override
    public void inject(final MiniDetailPageActivity activity) {
      injectMiniDetailPageActivity(activity);
    }

    @Override
    public void inject(final DetailRelatedVideosFragment fragment) {
      injectDetailRelatedVideosFragment(fragment);
    }

    @Override
    public void inject(final DetailThumbnailCardView view) {
      injectDetailThumbnailCardView(view);
    }

    @Override
    public void inject(final FullScreenVideoActivity activity) {
      injectFullScreenVideoActivity(activity);
    }

    @Override
    public void inject(final DebugCoreParametersFragment fragment) {
      injectDebugCoreParametersFragment(fragment);
    }

    @Override
    public void inject(final AbstractListRowPresenter presenter) {
      injectAbstractListRowPresenter(presenter);
    }

    @Override
    public void inject(final UpNextOverlayCarouselFragment fragment) {
      injectUpNextOverlayCarouselFragment(fragment);
    }

    @Override
    public void inject(final FullScreenExoplayerFragment fragment) {
      injectFullScreenExoplayerFragment(fragment);
    }

    @Override
    public void inject(final FragmentCoordinator fragmentCoordinator) {
      // Sets only the lifecycle manager from this subcomponent.
      injectFragmentCoordinator(fragmentCoordinator);
    }

    @Override
    public void inject(final CheckoutBillingAddressSlidingPanel panel) {
      injectCheckoutBillingAddressSlidingPanel(panel);
    }

    @Override
    public void inject(final AmazonLiveBroadcastsOverlayCarousel carousel) {
      injectAmazonLiveBroadcastsOverlayCarousel(carousel);
    }

    @Override
    public void inject(final CheckoutActivity activity) {
      injectCheckoutActivity(activity);
    }

    @Override
    public void inject(final VideoCardFullScreenOverlayCarousel carousel) {
      injectVideoCardFullScreenOverlayCarousel(carousel);
    }

    @Override
    public void inject(final AmazonLiveFullScreenVideoOverlayCarousel carousel) {
      injectAmazonLiveFullScreenVideoOverlayCarousel(carousel);
    }

    @Override
    public void inject(final DetailVariationsButtonFragment fragment) {
      injectDetailVariationsButtonFragment(fragment);
    }

    @Override
    public void inject(final AmazonLiveActivity activity) {
      injectAmazonLiveActivity(activity);
    }

    @Override
    public void inject(final ReactLeanbackCarousel carousel) {
      injectReactLeanbackCarousel(carousel);
    }

    @Override
    public void inject(final DetailGalleryActivity activity) {
      injectDetailGalleryActivity(activity);
    }

    @Override
    public void inject(final AmazonLiveBroadcastCardView view) {
      injectAmazonLiveBroadcastCardView(view);
    }

    @Override
    public void inject(final DebugActivity activity) {
      injectDebugActivity(activity);
    }

    @Override
    public void inject(final AmazonLiveCustomTileWebviewFragment fragment) {
      injectAmazonLiveCustomTileWebviewFragment(fragment);
    }

    @Override
    public void inject(final AmazonLiveChatWebviewFragment fragment) {
      injectAmazonLiveChatWebviewFragment(fragment);
    }

    @Override
    public void inject(final AmazonLivePromotionTermsWebviewFragment fragment) {
      injectAmazonLivePromotionTermsWebviewFragment(fragment);
    }

    /**
     * Does not use ActivityBase_MembersInjector; it sets nine fields of its own.
     */
    private ForegroundApplicationLoaderActivity injectForegroundApplicationLoaderActivity(
        ForegroundApplicationLoaderActivity instance) {
      ForegroundApplicationLoaderActivity_MembersInjector.injectMAccountService(
          instance, providesAccountServiceProvider.get());
      ForegroundApplicationLoaderActivity_MembersInjector.injectMPageLoadMetricsController(
          instance, providesPageLoadMetricsControllerProvider.get());
      ForegroundApplicationLoaderActivity_MembersInjector.injectMUserInfoService(
          instance, providesUserInfoServiceProvider.get());
      ForegroundApplicationLoaderActivity_MembersInjector.injectMWebLabService(
          instance, providesWebLabServiceProvider.get());
      ForegroundApplicationLoaderActivity_MembersInjector.injectMPlatformInfo(
          instance, providesPlatformInfoProvider.get());
      ForegroundApplicationLoaderActivity_MembersInjector.injectMErrorLogger(
          instance, providesErrorLoggerProvider.get());
      ForegroundApplicationLoaderActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ForegroundApplicationLoaderActivity_MembersInjector.injectMPreferredMarketplaceService(
          instance, providesPreferredMarketplaceServiceProvider.get());
      // The ErrorDisplayService is this subcomponent's cached one; everything else is an
      // application singleton.
      ForegroundApplicationLoaderActivity_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      return instance;
    }

    /**
     * Sets the nineteen ActivityBase fields first, then nineteen DetailActivity fields. Eight
     * bindings appear in both groups. Each pair gets the same cached instance, whereas the
     * WeblabHelper and DoubleUpWeblabs in the base group are new objects.
     */
    private DetailActivity injectDetailActivity(DetailActivity instance) {
      // The first of nineteen ActivityBase setters, repeated in the same order in every activity
      // helper that uses ActivityBase_MembersInjector.
      ActivityBase_MembersInjector.injectMUserInfoService(instance, providesUserInfoServiceProvider.get());
      ActivityBase_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      ActivityBase_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      ActivityBase_MembersInjector.injectMAccountChangedService(instance, providesAccountChangedServiceProvider.get());
      ActivityBase_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ActivityBase_MembersInjector.injectMEnvironment(instance, providesEnvironmentManagerProvider.get());
      ActivityBase_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      // Shared cart count receiver, the same object cartCountReceiver() returns.
      ActivityBase_MembersInjector.injectMCartCountReceiver(instance, cartCountReceiverProvider.get());
      ActivityBase_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
      // Activity-scoped: each ActivityDaggerComponentImpl caches its own ErrorDisplayService.
      ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
      ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
      // A new WeblabHelper for this activity's base field.
      ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      // A new DoubleUpWeblabs wrapping yet another WeblabHelper, so the base group alone builds
      // two helpers.
      ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
      ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
      ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      // Shared VideoPlayerManager; every activity injected by this component references one
      // manager.
      ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      // DetailActivity's own nineteen fields start here.
      DetailActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      DetailActivity_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      // Activity-scoped FragmentCoordinator, the same one this subcomponent gives the detail
      // fragments.
      DetailActivity_MembersInjector.injectMCoordinator(instance, providesFragmentCoordinatorProvider.get());
      DetailActivity_MembersInjector.injectMActionImpressionMetricsLogger(instance, providesActionImpressionMetricsLoggerProvider.get());
      DetailActivity_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
      DetailActivity_MembersInjector.injectMVariationsService(instance, providesVariationsServiceProvider.get());
      DetailActivity_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      DetailActivity_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
      DetailActivity_MembersInjector.injectMClickStreamLogger(instance, providesClickStreamLoggerProvider.get());
      DetailActivity_MembersInjector.injectMDeliveryPromiseService(instance, providesDeliveryPromiseServiceProvider.get());
      DetailActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailActivity_MembersInjector.injectMAssociateTrackingReporterFactory(instance, associateTrackingReporterFactoryProvider.get());
      DetailActivity_MembersInjector.injectMDetailPageIntentParams(instance, providesDetailPageIntentParamsProvider.get());
      DetailActivity_MembersInjector.injectMIngressManager(instance, providesIngressManagerProvider.get());
      DetailActivity_MembersInjector.injectMTvNotificationManager(instance, providesTvNotificationManagerProvider.get());
      DetailActivity_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
      DetailActivity_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      DetailActivity_MembersInjector.injectMTVSSBrowsingHistoryService(instance, providesTVSSBrowsingHistoryServiceProvider.get());
      DetailActivity_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      return instance;
    }

    /**
     * ActivityBase_MembersInjector is not used here; only the analytics logger is set.
     */
    private DetailGalleryActivity injectDetailGalleryActivity(DetailGalleryActivity instance) {
      DetailGalleryActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * No base group: only the error logger, analytics logger and PiP service.
     */
    private DetailVideoActivity injectDetailVideoActivity(DetailVideoActivity instance) {
      DetailVideoActivity_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      DetailVideoActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailVideoActivity_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      return instance;
    }

    /**
     * Nineteen ActivityBase fields, then ten CheckoutActivity fields.
     */
    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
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
      // Checkout fields start here. ErrorDisplayService, ParentalControlService, the analytics
      // logger, the error logger and WebLabService are each written again with the same instances
      // as in the base group.
      CheckoutActivity_MembersInjector.injectMCheckoutService(instance, providesTVSSCheckoutServiceProvider.get());
      CheckoutActivity_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
      CheckoutActivity_MembersInjector.injectMParentalControlService(instance, providesParentalControlServiceProvider.get());
      CheckoutActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      CheckoutActivity_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      CheckoutActivity_MembersInjector.injectMOrderService(instance, providesOrderServiceProvider.get());
      CheckoutActivity_MembersInjector.injectMDetailPageIntentParams(instance, providesDetailPageIntentParamsProvider.get());
      CheckoutActivity_MembersInjector.injectMIngressManager(instance, providesIngressManagerProvider.get());
      CheckoutActivity_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
      CheckoutActivity_MembersInjector.injectMClickStreamLogger(instance, providesClickStreamLoggerProvider.get());
      return instance;
    }

    /**
     * Base group plus three fields, each a singleton the base group already set.
     */
    private MultiAsinActivity injectMultiAsinActivity(MultiAsinActivity instance) {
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
      MultiAsinActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      MultiAsinActivity_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      MultiAsinActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      return instance;
    }

    /**
     * Base group plus the analytics logger once more.
     */
    private QuickSimActivity injectQuickSimActivity(QuickSimActivity instance) {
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
      QuickSimActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Every coordinator injected through this subcomponent gets the same activity-scoped
     * LifecycleManager.
     */
    private FragmentCoordinator injectFragmentCoordinator(FragmentCoordinator instance) {
      FragmentCoordinator_MembersInjector.injectMLifecycle(instance, providesLifecycleManagerProvider.get());
      return instance;
    }

    /**
     * The activity comes from this subcomponent's module, so the service is bound to that
     * FragmentActivity.
     */
    private ErrorDisplayService injectErrorDisplayService(ErrorDisplayService instance) {
      ErrorDisplayService_MembersInjector.injectMActivity(instance, providesActivityProvider.get());
      ErrorDisplayService_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      return instance;
    }

    /**
     * One field, PlatformInfo, set through injectMInfo.
     */
    private DebugActivity injectDebugActivity(DebugActivity instance) {
      DebugActivity_MembersInjector.injectMInfo(instance, providesPlatformInfoProvider.get());
      return instance;
    }

    /**
     * Base group plus the analytics logger.
     */
    private ThankYouActivity injectThankYouActivity(ThankYouActivity instance) {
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
      ThankYouActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Base group plus nine fields. Its own mWeblabHelper is a third fresh helper, after the base
     * one and the one inside DoubleUpWeblabs.
     */
    private AmazonLiveActivity injectAmazonLiveActivity(AmazonLiveActivity instance) {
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
      // AmazonLiveActivity's own fields start here.
      AmazonLiveActivity_MembersInjector.injectMAmazonLiveService(instance, providesAmazonLiveServiceProvider.get());
      AmazonLiveActivity_MembersInjector.injectMTvssAmazonLiveService(instance, providesTVSSAmazonLiveServiceProvider.get());
      AmazonLiveActivity_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      // A fresh WeblabHelper, separate from the one set on the base field.
      AmazonLiveActivity_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      AmazonLiveActivity_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      AmazonLiveActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AmazonLiveActivity_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      AmazonLiveActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      // FollowService singleton, shared with the Amazon Live overlay carousel.
      AmazonLiveActivity_MembersInjector.injectMFollowService(instance, providesFollowServiceProvider.get());
      return instance;
    }

        /**
         * Base group plus nine fields of its own. Those nine include a third fresh WeblabHelper
         * and the shared associate-tracking factory.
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
            ActivityBase_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            ActivityBase_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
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
            MiniDetailPageActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMAssociateTrackingReporterFactory(instance, associateTrackingReporterFactoryProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMIngressManager(instance, providesIngressManagerProvider.get());
            MiniDetailPageActivity_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
            return instance;
        }

        /**
         * Five fields. The error display service is activity-scoped; the others are application
         * singletons.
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
         * One field, this subcomponent's ErrorDisplayService.
         */
        private AmazonLiveCustomTileWebviewFragment injectAmazonLiveCustomTileWebviewFragment(AmazonLiveCustomTileWebviewFragment instance) {
            AmazonLiveCustomTileWebviewFragment_MembersInjector.injectMErrorDisplayService(instance, providesErrorDisplayServiceProvider.get());
            return instance;
        }

        /**
         * Base group plus seven fields of its own, including another fresh WeblabHelper.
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
         * Base group plus the click-stream logger and the analytics logger.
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

    /**
     * Mixes scopes: the error display service belongs to this subcomponent, while the other three
     * are application singletons. DaggerApplicationDaggerComponent.this and the bare names used
     * elsewhere refer to the same outer fields, since the inner class declares none of them.
     */
    private AmazonLiveChatWebviewFragment injectAmazonLiveChatWebviewFragment(
        AmazonLiveChatWebviewFragment instance) {
      AmazonLiveChatWebviewFragment_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      AmazonLiveChatWebviewFragment_MembersInjector.injectMTvssAmazonLiveService(
          instance, DaggerApplicationDaggerComponent.this.providesTVSSAmazonLiveServiceProvider.get());
      AmazonLiveChatWebviewFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      AmazonLiveChatWebviewFragment_MembersInjector.injectMSettings(
          instance, DaggerApplicationDaggerComponent.this.providesSettingsProvider.get());
      return instance;
    }

    /**
     * Only the activity-scoped error display service.
     */
    private AmazonLivePromotionTermsWebviewFragment injectAmazonLivePromotionTermsWebviewFragment(
        AmazonLivePromotionTermsWebviewFragment instance) {
      AmazonLivePromotionTermsWebviewFragment_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      return instance;
    }

    /**
     * Coordinator from this subcomponent, error logger from the application component.
     */
    private DetailFragmentBase injectDetailFragmentBase(DetailFragmentBase instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      return instance;
    }

    /**
     * The coordinator and error
     * logger are set through this fragment's own injector, not DetailFragmentBase's.
     */
    private DetailThumbnailsFragment injectDetailThumbnailsFragment(
        DetailThumbnailsFragment instance) {
      // Product service first, then the activity-scoped coordinator and four application
      // singletons.
      DetailThumbnailsFragment_MembersInjector.injectMProductService(
          instance, DaggerApplicationDaggerComponent.this.providesProductServiceProvider.get());
      DetailThumbnailsFragment_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailThumbnailsFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailThumbnailsFragment_MembersInjector.injectMClickStreamLogger(
          instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
      DetailThumbnailsFragment_MembersInjector.injectMIngressManager(
          instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
      DetailThumbnailsFragment_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      return instance;
    }

    /**
     * The two carousel-base fields come first, then four of its own. The analytics logger goes to
     * both injectors, as mMobileMetricsLogger and as mMobileAnalyticsMetricsLogger, and both get
     * the same singleton.
     */
    private DetailRelatedVideosFragment injectDetailRelatedVideosFragment(
        DetailRelatedVideosFragment instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, DaggerApplicationDaggerComponent.this.providesAppInteractionMetricsUtilProvider.get());
      DetailRelatedVideosFragment_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailRelatedVideosFragment_MembersInjector.injectMRelatedVideosService(
          instance, DaggerApplicationDaggerComponent.this.providesRelatedVideosServiceProvider.get());
      DetailRelatedVideosFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailRelatedVideosFragment_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      return instance;
    }

    /**
     * Two DetailFragmentBase fields, then thirteen of its own; ErrorDisplayService is the only
     * activity-scoped value among those thirteen.
     */
    private DetailOverviewFragment injectDetailOverviewFragment(DetailOverviewFragment instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      DetailOverviewFragment_MembersInjector.injectMDeliveryPromiseService(
          instance, DaggerApplicationDaggerComponent.this.providesDeliveryPromiseServiceProvider.get());
      DetailOverviewFragment_MembersInjector.injectMProductService(
          instance, DaggerApplicationDaggerComponent.this.providesProductServiceProvider.get());
      DetailOverviewFragment_MembersInjector.injectMDealsService(
          instance, DaggerApplicationDaggerComponent.this.providesDealsServiceProvider.get());
      DetailOverviewFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailOverviewFragment_MembersInjector.injectMNexusMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesNexusMetricsLoggerProvider.get());
      DetailOverviewFragment_MembersInjector.injectMSendEmailService(
          instance, DaggerApplicationDaggerComponent.this.providesSendEmailServiceProvider.get());
      DetailOverviewFragment_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      DetailOverviewFragment_MembersInjector.injectMCustomerInfo(
          instance, DaggerApplicationDaggerComponent.this.providesCustomerInfoProvider.get());
      DetailOverviewFragment_MembersInjector.injectMPreferredMarketplaceService(
          instance, DaggerApplicationDaggerComponent.this.providesPreferredMarketplaceServiceProvider.get());
      DetailOverviewFragment_MembersInjector.injectMDetailPageIntentParams(
          instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
      DetailOverviewFragment_MembersInjector.injectMPageLoadMetricsController(
          instance, DaggerApplicationDaggerComponent.this.providesPageLoadMetricsControllerProvider.get());
      DetailOverviewFragment_MembersInjector.injectMDealsStatusUpdateService(
          instance, DaggerApplicationDaggerComponent.this.providesDealsStatusUpdateServiceProvider.get());
      DetailOverviewFragment_MembersInjector.injectMAmabotService(
          instance, DaggerApplicationDaggerComponent.this.providesAmabotServiceProvider.get());
      return instance;
    }

    /**
     * Base pair, then the reviews service, click-stream logger, analytics logger and ingress
     * manager.
     */
    private DetailReviewsFragment injectDetailReviewsFragment(DetailReviewsFragment instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      DetailReviewsFragment_MembersInjector.injectMCustomerReviewsService(
          instance, DaggerApplicationDaggerComponent.this.providesCustomerReviewsServiceProvider.get());
      DetailReviewsFragment_MembersInjector.injectMClickStreamLogger(
          instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
      DetailReviewsFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailReviewsFragment_MembersInjector.injectMIngressManager(
          instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
      return instance;
    }

    /**
     * Carousel base pair, then the similar-items service, the coordinator and the analytics
     * logger; the coordinator is set through this fragment's own injector.
     */
    private DetailSimilarItemsFragment injectDetailSimilarItemsFragment(
        DetailSimilarItemsFragment instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, DaggerApplicationDaggerComponent.this.providesAppInteractionMetricsUtilProvider.get());
      DetailSimilarItemsFragment_MembersInjector.injectMSimilarItemsService(
          instance, DaggerApplicationDaggerComponent.this.providesSimilarItemsServiceProvider.get());
      DetailSimilarItemsFragment_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailSimilarItemsFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Base pair, then three application singletons.
     */
    private DetailDescriptionsFragment injectDetailDescriptionsFragment(
        DetailDescriptionsFragment instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      DetailDescriptionsFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailDescriptionsFragment_MembersInjector.injectMClickStreamLogger(
          instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
      DetailDescriptionsFragment_MembersInjector.injectMIngressManager(
          instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
      return instance;
    }

    /**
     * Four application singletons and no activity-scoped value.
     */
    private FullScreenExoplayerFragment injectFullScreenExoplayerFragment(
        FullScreenExoplayerFragment instance) {
      FullScreenExoplayerFragment_MembersInjector.injectMNexusMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesNexusMetricsLoggerProvider.get());
      FullScreenExoplayerFragment_MembersInjector.injectMMobileLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      FullScreenExoplayerFragment_MembersInjector.injectMPiPVideoService(
          instance, DaggerApplicationDaggerComponent.this.providesPiPVideoServiceProvider.get());
      FullScreenExoplayerFragment_MembersInjector.injectMPlatformInfo(
          instance, DaggerApplicationDaggerComponent.this.providesPlatformInfoProvider.get());
      return instance;
    }

    /**
     * Base pair, then the activity-scoped error display service and three singletons.
     */
    private DetailVariationsButtonFragment injectDetailVariationsButtonFragment(
        DetailVariationsButtonFragment instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      DetailVariationsButtonFragment_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      DetailVariationsButtonFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailVariationsButtonFragment_MembersInjector.injectMClickStreamLogger(
          instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
      DetailVariationsButtonFragment_MembersInjector.injectMIngressManager(
          instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
      return instance;
    }

    /**
     * Base pair plus the analytics logger.
     */
    private MediaDisplayFragment injectMediaDisplayFragment(MediaDisplayFragment instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      MediaDisplayFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Base pair plus three singletons.
     */
    private DetailExpandedReviewFragment injectDetailExpandedReviewFragment(
        DetailExpandedReviewFragment instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      DetailExpandedReviewFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailExpandedReviewFragment_MembersInjector.injectMClickStreamLogger(
          instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
      DetailExpandedReviewFragment_MembersInjector.injectMIngressManager(
          instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
      return instance;
    }

        /**
         * Base pair plus seven fields. this.providesX refers to the subcomponent's fields, and
         * DaggerApplicationDaggerComponent.this.providesX to the outer component's.
         */
        private AddToCartFragment injectAddToCartFragment(AddToCartFragment instance) {
            DetailFragmentBase_MembersInjector.injectMCoordinator(instance, this.providesFragmentCoordinatorProvider.get());
            DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
            AddToCartFragment_MembersInjector.injectMOrderService(instance, DaggerApplicationDaggerComponent.this.providesOrderServiceProvider.get());
            AddToCartFragment_MembersInjector.injectMClickStreamLogger(instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
            AddToCartFragment_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            AddToCartFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            AddToCartFragment_MembersInjector.injectMDetailPageIntentParams(instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
            AddToCartFragment_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            AddToCartFragment_MembersInjector.injectMNexusMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesNexusMetricsLoggerProvider.get());
            return instance;
        }

        /**
         * Base pair plus eleven fields. The error logger is written twice, through
         * DetailFragmentBase's injector and through this fragment's own, both times with the same
         * singleton.
         */
        private DetailButtonsFragment injectDetailButtonsFragment(DetailButtonsFragment instance) {
            DetailFragmentBase_MembersInjector.injectMCoordinator(instance, this.providesFragmentCoordinatorProvider.get());
            DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
            DetailButtonsFragment_MembersInjector.injectMParentalControlService(instance, DaggerApplicationDaggerComponent.this.providesParentalControlServiceProvider.get());
            DetailButtonsFragment_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            DetailButtonsFragment_MembersInjector.injectMPlatformInfo(instance, DaggerApplicationDaggerComponent.this.providesPlatformInfoProvider.get());
            DetailButtonsFragment_MembersInjector.injectMErrorLogger(instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
            DetailButtonsFragment_MembersInjector.injectMLocaleManager(instance, DaggerApplicationDaggerComponent.this.providesLocaleManagerProvider.get());
            DetailButtonsFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            DetailButtonsFragment_MembersInjector.injectMClickStreamLogger(instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
            DetailButtonsFragment_MembersInjector.injectMWebLabService(instance, DaggerApplicationDaggerComponent.this.providesWebLabServiceProvider.get());
            DetailButtonsFragment_MembersInjector.injectMDetailPageIntentParams(instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
            DetailButtonsFragment_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            DetailButtonsFragment_MembersInjector.injectMNexusMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesNexusMetricsLoggerProvider.get());
            return instance;
        }

        /**
         * Base pair plus seven fields, starting with the WishListService singleton.
         */
        private WishListFragment injectWishListFragment(WishListFragment instance) {
            DetailFragmentBase_MembersInjector.injectMCoordinator(instance, this.providesFragmentCoordinatorProvider.get());
            DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
            WishListFragment_MembersInjector.injectMWishListService(instance, DaggerApplicationDaggerComponent.this.providesWishListServiceProvider.get());
            WishListFragment_MembersInjector.injectMClickStreamLogger(instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
            WishListFragment_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            WishListFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            WishListFragment_MembersInjector.injectMDetailPageIntentParams(instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
            WishListFragment_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            WishListFragment_MembersInjector.injectMNexusMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesNexusMetricsLoggerProvider.get());
            return instance;
        }

        /**
         * Checkout service, CustomerInfo and a fresh WeblabHelper.
         */
        private CheckoutOverviewFragment injectCheckoutOverviewFragment(CheckoutOverviewFragment instance) {
            CheckoutOverviewFragment_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            CheckoutOverviewFragment_MembersInjector.injectMCustomerInfo(instance, DaggerApplicationDaggerComponent.this.providesCustomerInfoProvider.get());
            CheckoutOverviewFragment_MembersInjector.injectMWeblabHelper(instance, DaggerApplicationDaggerComponent.this.getWeblabHelper());
            return instance;
        }

        /**
         * Two CheckoutSlidingPanel fields, then five of its own. The ingress manager is written by
         * both injectors with the same singleton, and the context check comes fifth.
         */
        private CheckoutShippingAddressSlidingPanel injectCheckoutShippingAddressSlidingPanel(CheckoutShippingAddressSlidingPanel instance) {
            CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(DaggerApplicationDaggerComponent.this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMDetailPageIntentParams(instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            return instance;
        }

        /**
         * The same two CheckoutSlidingPanel fields, then five of its own; the ingress manager is
         * again written twice.
         */
        private CheckoutPaymentMethodsSlidingPanel injectCheckoutPaymentMethodsSlidingPanel(CheckoutPaymentMethodsSlidingPanel instance) {
            CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(DaggerApplicationDaggerComponent.this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMDetailPageIntentParams(instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            return instance;
        }

        /**
         * Base pair plus five fields of its own. The ingress manager is written twice, and
         * CustomerInfo appears here but in none of the other panels.
         */
        private CheckoutShippingOptionSlidingPanel injectCheckoutShippingOptionSlidingPanel(CheckoutShippingOptionSlidingPanel instance) {
            CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMCustomerInfo(instance, DaggerApplicationDaggerComponent.this.providesCustomerInfoProvider.get());
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(DaggerApplicationDaggerComponent.this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            return instance;
        }

        /**
         * One field.
         */
        private CheckoutPlaceOrderFragment injectCheckoutPlaceOrderFragment(CheckoutPlaceOrderFragment instance) {
            CheckoutPlaceOrderFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            return instance;
        }

        /**
         * Carousel base pair plus nine fields of its own, of which only the error display service
         * is activity-scoped.
         */
        private MultipleASINCarouselFragment injectMultipleASINCarouselFragment(MultipleASINCarouselFragment instance) {
            AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, DaggerApplicationDaggerComponent.this.providesAppInteractionMetricsUtilProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMClickStreamLogger(instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMTVSSBasicProductsService(instance, DaggerApplicationDaggerComponent.this.providesTVSSBasicProductsServiceProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMDealsService(instance, DaggerApplicationDaggerComponent.this.providesDealsServiceProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMSearchService(instance, DaggerApplicationDaggerComponent.this.providesSearchServiceProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMErrorLogger(instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMCustomerInfo(instance, DaggerApplicationDaggerComponent.this.providesCustomerInfoProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMWeblabService(instance, DaggerApplicationDaggerComponent.this.providesWebLabServiceProvider.get());
            MultipleASINCarouselFragment_MembersInjector.injectMTvssBrowsingHistoryService(instance, DaggerApplicationDaggerComponent.this.providesTVSSBrowsingHistoryServiceProvider.get());
            return instance;
        }

        /**
         * Seven fields; the error display service is activity-scoped.
         */
        private QuickSimFragment injectQuickSimFragment(QuickSimFragment instance) {
            QuickSimFragment_MembersInjector.injectMSimilarItemsService(instance, DaggerApplicationDaggerComponent.this.providesSimilarItemsServiceProvider.get());
            QuickSimFragment_MembersInjector.injectMTvssBasicProductsService(instance, DaggerApplicationDaggerComponent.this.providesTVSSBasicProductsServiceProvider.get());
            QuickSimFragment_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            QuickSimFragment_MembersInjector.injectMClickStreamLogger(instance, DaggerApplicationDaggerComponent.this.providesClickStreamLoggerProvider.get());
            QuickSimFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            QuickSimFragment_MembersInjector.injectMWebLabService(instance, DaggerApplicationDaggerComponent.this.providesWebLabServiceProvider.get());
            QuickSimFragment_MembersInjector.injectMCustomerInfo(instance, DaggerApplicationDaggerComponent.this.providesCustomerInfoProvider.get());
            return instance;
        }

    /**
     * Four application singletons.
     */
    private DebugCoreParametersFragment injectDebugCoreParametersFragment(
        DebugCoreParametersFragment instance) {
      DebugCoreParametersFragment_MembersInjector.injectMEnvironment(
          instance, providesEnvironmentManagerProvider.get());
      DebugCoreParametersFragment_MembersInjector.injectMLocale(
          instance, providesLocaleManagerProvider.get());
      DebugCoreParametersFragment_MembersInjector.injectMPreferredMarketplaceService(
          instance, providesPreferredMarketplaceServiceProvider.get());
      DebugCoreParametersFragment_MembersInjector.injectMPlatformInfo(
          instance, providesPlatformInfoProvider.get());
      return instance;
    }

    /**
     * Only Settings.
     */
    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
      return instance;
    }

    /**
     * Error logger, the activity-scoped error display service and the Nexus logger.
     */
    private DebugMiscFragment injectDebugMiscFragment(DebugMiscFragment instance) {
      DebugMiscFragment_MembersInjector.injectMErrorLogger(
          instance, providesErrorLoggerProvider.get());
      DebugMiscFragment_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      DebugMiscFragment_MembersInjector.injectNexusMetricsLogger(
          instance, providesNexusMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Two CheckoutSlidingPanel fields and four of its own. The ingress manager is written twice,
     * and the context check comes fifth.
     */
    private CheckoutBillingAddressSlidingPanel injectCheckoutBillingAddressSlidingPanel(
        CheckoutBillingAddressSlidingPanel instance) {
      CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, providesIngressManagerProvider.get());
      CheckoutBillingAddressSlidingPanel_MembersInjector.injectMCheckoutService(
          instance, providesTVSSCheckoutServiceProvider.get());
      CheckoutBillingAddressSlidingPanel_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      CheckoutBillingAddressSlidingPanel_MembersInjector.injectMContext(
          instance,
          Preconditions.checkNotNull(
              applicationModule.providesContext(),
              "Cannot return null from a non-@Nullable @Provides method"));
      CheckoutBillingAddressSlidingPanel_MembersInjector.injectMIngressManager(
          instance, providesIngressManagerProvider.get());
      return instance;
    }

    /**
     * Carousel base pair plus the page-load controller and the analytics logger.
     */
    private QuickSimPivotFragment injectQuickSimPivotFragment(QuickSimPivotFragment instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, providesAppInteractionMetricsUtilProvider.get());
      QuickSimPivotFragment_MembersInjector.injectMPageLoadMetricsController(
          instance, providesPageLoadMetricsControllerProvider.get());
      QuickSimPivotFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * One field.
     */
    private ThankYouFragment injectThankYouFragment(ThankYouFragment instance) {
      ThankYouFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Three layers: the carousel base pair, five AbstractFullScreenVideoOverlayCarousel fields,
     * then three of its own, including a fresh WeblabHelper.
     */
    private AmazonLiveFullScreenVideoOverlayCarousel injectAmazonLiveFullScreenVideoOverlayCarousel(
        AmazonLiveFullScreenVideoOverlayCarousel instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, providesAppInteractionMetricsUtilProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMPageLoadMetricsController(
          instance, providesPageLoadMetricsControllerProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMErrorLogger(
          instance, providesErrorLoggerProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMProductService(
          instance, providesProductServiceProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMSimilarItemsService(
          instance, providesSimilarItemsServiceProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMTVSSBasicProductsService(
          instance, providesTVSSBasicProductsServiceProvider.get());
      AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector.injectMWeblabHelper(
          instance, DaggerApplicationDaggerComponent.this.getWeblabHelper());
      AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector.injectMFollowService(
          instance, providesFollowServiceProvider.get());
      AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector.injectMNexusMetricsLogger(
          instance, providesNexusMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Carousel base pair and the five overlay-carousel fields, with nothing of its own.
     */
    private VideoCardFullScreenOverlayCarousel injectVideoCardFullScreenOverlayCarousel(
        VideoCardFullScreenOverlayCarousel instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, providesAppInteractionMetricsUtilProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMPageLoadMetricsController(
          instance, providesPageLoadMetricsControllerProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMErrorLogger(
          instance, providesErrorLoggerProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMProductService(
          instance, providesProductServiceProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMSimilarItemsService(
          instance, providesSimilarItemsServiceProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMTVSSBasicProductsService(
          instance, providesTVSSBasicProductsServiceProvider.get());
      return instance;
    }

    /**
     * Six application singletons.
     */
    private UpNextFragment injectUpNextFragment(UpNextFragment instance) {
      UpNextFragment_MembersInjector.injectMNexusMetricsLogger(
          instance, providesNexusMetricsLoggerProvider.get());
      UpNextFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      UpNextFragment_MembersInjector.injectMClickStreamMetricsLogger(
          instance, providesClickStreamLoggerProvider.get());
      UpNextFragment_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      UpNextFragment_MembersInjector.injectMWebLabService(instance, providesWebLabServiceProvider.get());
      UpNextFragment_MembersInjector.injectMPreferredMarketplaceService(
          instance, providesPreferredMarketplaceServiceProvider.get());
      return instance;
    }

    /**
     * Nexus and analytics loggers.
     */
    private UpNextWatchAgainFragment injectUpNextWatchAgainFragment(UpNextWatchAgainFragment instance) {
      UpNextWatchAgainFragment_MembersInjector.injectMNexusMetricsLogger(
          instance, providesNexusMetricsLoggerProvider.get());
      UpNextWatchAgainFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Carousel base pair plus four fields of its own, set through
     * UpNextOverlayCarouselFragment_MembersInjector; unlike the overlay carousels it gets no
     * SimilarItemsService.
     */
    private UpNextOverlayCarouselFragment injectUpNextOverlayCarouselFragment(
        UpNextOverlayCarouselFragment instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, providesAppInteractionMetricsUtilProvider.get());
      UpNextOverlayCarouselFragment_MembersInjector.injectMPageLoadMetricsController(
          instance, providesPageLoadMetricsControllerProvider.get());
      UpNextOverlayCarouselFragment_MembersInjector.injectMErrorLogger(
          instance, providesErrorLoggerProvider.get());
      UpNextOverlayCarouselFragment_MembersInjector.injectMProductService(
          instance, providesProductServiceProvider.get());
      UpNextOverlayCarouselFragment_MembersInjector.injectMTVSSBasicProductsService(
          instance, providesTVSSBasicProductsServiceProvider.get());
      return instance;
    }

    /**
     * Carousel base pair, the five overlay fields, then TVSSAmazonLiveService and a fresh
     * WeblabHelper.
     */
    private AmazonLiveBroadcastsOverlayCarousel injectAmazonLiveBroadcastsOverlayCarousel(
        AmazonLiveBroadcastsOverlayCarousel instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, providesAppInteractionMetricsUtilProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMPageLoadMetricsController(
          instance, providesPageLoadMetricsControllerProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMErrorLogger(
          instance, providesErrorLoggerProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMProductService(
          instance, providesProductServiceProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMSimilarItemsService(
          instance, providesSimilarItemsServiceProvider.get());
      AbstractFullScreenVideoOverlayCarousel_MembersInjector.injectMTVSSBasicProductsService(
          instance, providesTVSSBasicProductsServiceProvider.get());
      AmazonLiveBroadcastsOverlayCarousel_MembersInjector.injectMTVSSAmazonLiveService(
          instance, providesTVSSAmazonLiveServiceProvider.get());
      AmazonLiveBroadcastsOverlayCarousel_MembersInjector.injectMWeblabHelper(
          instance, DaggerApplicationDaggerComponent.this.getWeblabHelper());
      return instance;
    }

    /**
     * Six application singletons.
     */
    private DetailRelatedVideoCardView injectDetailRelatedVideoCardView(
        DetailRelatedVideoCardView instance) {
      DetailRelatedVideoCardView_MembersInjector.injectMClickStreamLogger(
          instance, providesClickStreamLoggerProvider.get());
      DetailRelatedVideoCardView_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailRelatedVideoCardView_MembersInjector.injectMPlatformInfo(
          instance, providesPlatformInfoProvider.get());
      DetailRelatedVideoCardView_MembersInjector.injectMNexusMetricsLogger(
          instance, providesNexusMetricsLoggerProvider.get());
      DetailRelatedVideoCardView_MembersInjector.injectMPiPVideoService(
          instance, providesPiPVideoServiceProvider.get());
      DetailRelatedVideoCardView_MembersInjector.injectMErrorLogger(
          instance, providesErrorLoggerProvider.get());
      return instance;
    }
    /**
     * Shared VideoPlayerManager and page-load controller, plus a fresh WeblabHelper.
     */
    private VideoView injectVideoView(VideoView instance) {
      VideoView_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      VideoView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      VideoView_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      return instance;
    }

    /**
     * Four singletons.
     */
    private MultipleASINCarouselAdapter injectMultipleASINCarouselAdapter(MultipleASINCarouselAdapter instance) {
      MultipleASINCarouselAdapter_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
      MultipleASINCarouselAdapter_MembersInjector.injectMSearchService(instance, providesSearchServiceProvider.get());
      MultipleASINCarouselAdapter_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
      MultipleASINCarouselAdapter_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
      return instance;
    }

    /**
     * Five singletons.
     */
    private DetailBackgroundView injectDetailBackgroundView(DetailBackgroundView instance) {
      DetailBackgroundView_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      DetailBackgroundView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      DetailBackgroundView_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      DetailBackgroundView_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      DetailBackgroundView_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Nine fields. The WeblabHelper is new; the rest are singletons.
     */
    private MiniProductCardView injectMiniProductCardView(MiniProductCardView instance) {
      MiniProductCardView_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      MiniProductCardView_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
      MiniProductCardView_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      MiniProductCardView_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      MiniProductCardView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      MiniProductCardView_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      MiniProductCardView_MembersInjector.injectMDealsStatusUpdateService(instance, providesDealsStatusUpdateServiceProvider.get());
      MiniProductCardView_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      MiniProductCardView_MembersInjector.injectMClickStreamMetricsLogger(instance, providesClickStreamLoggerProvider.get());
      return instance;
    }

    /**
     * Two singletons.
     */
    private DetailThumbnailCardView injectDetailThumbnailCardView(
        DetailThumbnailCardView instance) {
      DetailThumbnailCardView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      DetailThumbnailCardView_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Two singletons.
     */
    private AmazonLiveBroadcastCardView injectAmazonLiveBroadcastCardView(
        AmazonLiveBroadcastCardView instance) {
      AmazonLiveBroadcastCardView_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AmazonLiveBroadcastCardView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      return instance;
    }

    /**
     * Only the carousel base pair.
     */
    private ReactLeanbackCarousel injectReactLeanbackCarousel(ReactLeanbackCarousel instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, providesAppInteractionMetricsUtilProvider.get());
      return instance;
    }

    /**
     * One field.
     */
    private AbstractListRowPresenter injectAbstractListRowPresenter(
        AbstractListRowPresenter instance) {
      AbstractListRowPresenter_MembersInjector.injectMAppInteractionMetricsUtil(instance, providesAppInteractionMetricsUtilProvider.get());
      return instance;
    }

    /**
     * Four singletons.
     */
    private VideoCarouselItemViewClickedListener injectVideoCarouselItemViewClickedListener(
        VideoCarouselItemViewClickedListener instance) {
      VideoCarouselItemViewClickedListener_MembersInjector.injectMClickStreamMetricsLogger(instance, providesClickStreamLoggerProvider.get());
      VideoCarouselItemViewClickedListener_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      VideoCarouselItemViewClickedListener_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      VideoCarouselItemViewClickedListener_MembersInjector.injectMNexusMetricsLogger(instance, providesNexusMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Six singletons.
     */
    private UpNextRowAdapter injectUpNextRowAdapter(UpNextRowAdapter instance) {
      UpNextRowAdapter_MembersInjector.injectMSimilarItemsService(instance, providesSimilarItemsServiceProvider.get());
      UpNextRowAdapter_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
      UpNextRowAdapter_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
      UpNextRowAdapter_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      UpNextRowAdapter_MembersInjector.injectMMobileMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      UpNextRowAdapter_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      return instance;
    }

    /**
     * Two singletons.
     */
    private ReactLeanbackRowAdapter injectReactLeanbackRowAdapter(ReactLeanbackRowAdapter instance) {
      ReactLeanbackRowAdapter_MembersInjector.injectMMobileMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ReactLeanbackRowAdapter_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(LifecycleManager instance) {
      // This class has no @Inject fields.
    }

    @Override
    public void inject(ConcurrentViewersBadgeView instance) {
      // This class has no @Inject fields.
    }

    @Override
    public void inject(CheckoutDealsTimerFragment instance) {
      // This class has no @Inject fields.
    }

    @Override
    public void inject(DebugWeblabFragment instance) {
      // This class has no @Inject fields.
    }
  }

  /**
   * Shared VideoPlayerManager, set on every ActivityBase injection and on VideoView.
   * inject(VideoPlayerManager) fills its own fields, including a fresh WeblabHelper.
   */
  private Provider<VideoPlayerManager> providesVideoPlayerManagerProvider;

  /**
   * Call {@link #build()} to retrieve the built ApplicationDaggerComponent.
   * Must be set: ApplicationModule, WeblabModule. All other modules will create a default instance
   * if not set.
   */
  public static final class Builder {
    /**
     * Required; build() throws IllegalStateException if it is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional; build() stores a new MetricsModule here when it is unset.
     */
    private MetricsModule metricsModule;

    /**
     * Optional; build() stores a new ServicesModule here when it is unset.
     */
    private ServicesModule servicesModule;

    /**
     * Required; build() throws IllegalStateException if it is still null.
     */
    private WeblabModule weblabModule;

    /**
     * Reached only through builder().
     */
    private Builder() {
    }

    /**
     * Validates and defaults the modules, then constructs the component.
     */
    public ApplicationDaggerComponent build() {
      // ApplicationModule is checked first, so with both required modules missing the message
      // names ApplicationModule.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored back into this builder before the WeblabModule check, so even a
      // build() that then throws leaves it set.
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      // Same handling as MetricsModule: a default is created and kept in the builder.
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      // Checked after the defaults are stored; the message uses WeblabModule's canonical class
      // name.
      if (weblabModule == null) {
        throw new IllegalStateException(WeblabModule.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a new component, so two components from one builder share the stored
      // modules but not their singletons.
      return new DaggerApplicationDaggerComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for a null argument at once. Calling this again
     * replaces the module, and returning this allows chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Replacing ServicesModule means every services binding, including the BackgroundCartService
     * method reference, uses this instance.
     */
    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    /**
     * Setting a module here stops build() from creating the default MetricsModule.
     */
    public Builder metricsModule(MetricsModule metricsModule) {
      this.metricsModule = Preconditions.checkNotNull(metricsModule);
      return this;
    }

    /**
     * Required for build(); its only binding here is the weblab id list.
     */
    public Builder weblabModule(WeblabModule weblabModule) {
      this.weblabModule = Preconditions.checkNotNull(weblabModule);
      return this;
    }
  }
}

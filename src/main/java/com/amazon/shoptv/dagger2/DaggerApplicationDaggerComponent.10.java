package com.amazon.shoptv.dagger2;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.SendEmailService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatWebviewFragment;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveChatWebviewFragment_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLivePromotionTermsWebviewFragment;
import com.amazon.shoptv.ui.amazonlive.AmazonLivePromotionTermsWebviewFragment_MembersInjector;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailExpandedReviewFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailExpandedReviewFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase;
import com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailRelatedVideosFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailRelatedVideosFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailReviewsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailReviewsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailSimilarItemsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailSimilarItemsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.MediaDisplayFragment;
import com.amazon.shoptv.ui.dp.fragments.MediaDisplayFragment_MembersInjector;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragment;
import com.amazon.shoptv.ui.video.FullScreenExoplayerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Dependency-injection component that supplies services, loggers and settings to the
 * application. Its activity-level component injects those dependencies into the
 * detail-page, Amazon Live and video fragments.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  /**
   * Every provider field must be assigned before any inject method runs. Otherwise the get() call
   * on a null field throws a NullPointerException partway through injection, leaving the fragment
   * partly populated.
   */
  private Provider<AmabotService> providesAmabotServiceProvider;

  private Provider<AppInteractionMetricsUtil> providesAppInteractionMetricsUtilProvider;

  private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;

  private Provider<CustomerInfo> providesCustomerInfoProvider;

  private Provider<CustomerReviewsService> providesCustomerReviewsServiceProvider;

  private Provider<DealsService> providesDealsServiceProvider;

  private Provider<DealsStatusUpdateService> providesDealsStatusUpdateServiceProvider;

  private Provider<DeliveryPromiseService> providesDeliveryPromiseServiceProvider;

  private Provider<DetailPageIntentParams> providesDetailPageIntentParamsProvider;

  private Provider<ErrorLogger> providesErrorLoggerProvider;

  private Provider<IngressManager> providesIngressManagerProvider;

  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> providesPiPVideoServiceProvider;

  private Provider<PlatformInfo> providesPlatformInfoProvider;

  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

  private Provider<ProductService> providesProductServiceProvider;

  private Provider<RelatedVideosService> providesRelatedVideosServiceProvider;

  private Provider<SendEmailService> providesSendEmailServiceProvider;

  private Provider<Settings> providesSettingsProvider;

  private Provider<SimilarItemsService> providesSimilarItemsServiceProvider;

  private Provider<TVSSAmazonLiveService> providesTVSSAmazonLiveServiceProvider;

  /**
   * Activity-level component. It is an inner (non-static) class, so each instance reaches the
   * application-wide providers through DaggerApplicationDaggerComponent.this. Only the
   * error-display service and the fragment coordinator come from its own fields. Each inject
   * method sets fields on an existing fragment and returns the same instance, so callers can chain
   * it.
   */
  private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
    /**
     * Held per activity component, unlike the application-wide providers above. Fragments injected
     * through different activity components therefore draw from different providers.
     */
    private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;

    private Provider<FragmentCoordinator> providesFragmentCoordinatorProvider;

    /**
     * Sets the four members the chat fragment needs. Error display comes from this activity
     * component; the live service, analytics logger and settings come from the application
     * component.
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
     * Sets only the error-display service; this fragment takes nothing from the application-level
     * providers.
     */
    private AmazonLivePromotionTermsWebviewFragment injectAmazonLivePromotionTermsWebviewFragment(
        AmazonLivePromotionTermsWebviewFragment instance) {
      AmazonLivePromotionTermsWebviewFragment_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      return instance;
    }

    /**
     * Covers only the members declared on DetailFragmentBase. Passing a subclass instance here
     * leaves that subclass's own members unset. The subclass methods below repeat these two calls
     * and then set their own members.
     */
    private DetailFragmentBase injectDetailFragmentBase(DetailFragmentBase instance) {
      DetailFragmentBase_MembersInjector.injectMCoordinator(
          instance, providesFragmentCoordinatorProvider.get());
      DetailFragmentBase_MembersInjector.injectMErrorLogger(
          instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
      return instance;
    }

    /**
     * Carousel base members are set first, then this fragment's own. The coordinator and error
     * logger are set through this fragment's own injector, not DetailFragmentBase's.
     */
    private DetailThumbnailsFragment injectDetailThumbnailsFragment(
        DetailThumbnailsFragment instance) {
      // The base-class logger and the subclass logger below are separate fields. Each is filled by
      // its own get() call on the same provider, so whether they hold one object depends on that
      // provider.
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, DaggerApplicationDaggerComponent.this.providesAppInteractionMetricsUtilProvider.get());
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
     * Same carousel-first order as the thumbnails fragment. Error logger and coordinator are set
     * through this fragment's own injector.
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
     * Sets the widest member set of any fragment here: the two DetailFragmentBase members plus
     * thirteen of its own. Only the error-display service comes from the activity component; all
     * others come from the application component.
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
      // The intent parameters come from an application-level provider, not from the activity
      // component. The value seen here is whatever that provider returns when get() is called.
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
     * Base members first, then the reviews service, click-stream logger, analytics logger and
     * ingress manager.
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
     * Carousel base members first, then this fragment's own. No error logger is set for this
     * fragment.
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
     * Base members first, then the three logging and ingress members shared with the reviews,
     * variations and expanded-review fragments.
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
     * Uses only application-level providers. It takes no coordinator or error-display service, so
     * it does not depend on this activity component's own fields.
     */
    private FullScreenExoplayerFragment injectFullScreenExoplayerFragment(
        FullScreenExoplayerFragment instance) {
      FullScreenExoplayerFragment_MembersInjector.injectMNexusMetricsLogger(
          instance, DaggerApplicationDaggerComponent.this.providesNexusMetricsLoggerProvider.get());
      // Filled from the mobile analytics provider, although the member is named for a mobile
      // logger.
      FullScreenExoplayerFragment_MembersInjector.injectMMobileLogger(
          instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
      FullScreenExoplayerFragment_MembersInjector.injectMPiPVideoService(
          instance, DaggerApplicationDaggerComponent.this.providesPiPVideoServiceProvider.get());
      FullScreenExoplayerFragment_MembersInjector.injectMPlatformInfo(
          instance, DaggerApplicationDaggerComponent.this.providesPlatformInfoProvider.get());
      return instance;
    }

    /**
     * Same base-first order. Error display comes from this activity component; the rest come from
     * the application component.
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
     * Base members plus the analytics logger only.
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
     * Base members first, then the same logging and ingress members as the descriptions fragment.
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
  }
}

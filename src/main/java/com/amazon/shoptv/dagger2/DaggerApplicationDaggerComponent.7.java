package com.amazon.shoptv.dagger2;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.associatetracking.AssociateTrackingReporterFactory;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricsLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RelatedVideosService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.app.ActivityBase_MembersInjector;
import com.amazon.shoptv.ui.cart.CartCountReceiver;
import com.amazon.shoptv.ui.checkout.CheckoutActivity;
import com.amazon.shoptv.ui.checkout.CheckoutActivity_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.dp.DetailActivity_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailGalleryActivity;
import com.amazon.shoptv.ui.dp.DetailGalleryActivity_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.dp.DetailVideoActivity;
import com.amazon.shoptv.ui.dp.DetailVideoActivity_MembersInjector;
import com.amazon.shoptv.ui.video.VideoPlayerManager;

import javax.inject.Provider;

/**
 * Application-wide component. Each Provider field below is read by the nested activity component,
 * so every one must be assigned before any inject method runs, or the matching get() call throws a
 * NullPointerException.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  /**
   * These providers belong to the application component and are shared by every activity component
   * created from it. Whether get() returns one instance or a new one each time depends on each
   * provider's binding, which this class does not decide.
   */
  private Provider<CartCountReceiver> cartCountReceiverProvider;

  private Provider<AccountChangedService> providesAccountChangedServiceProvider;

  private Provider<UserInfoService> providesUserInfoServiceProvider;

  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

  private Provider<PlatformInfo> providesPlatformInfoProvider;

  private Provider<EnvironmentManager> providesEnvironmentManagerProvider;

  private Provider<ParentalControlService> providesParentalControlServiceProvider;

  private Provider<WebLabService> providesWebLabServiceProvider;

  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> providesPiPVideoServiceProvider;

  private Provider<RelatedVideosService> providesRelatedVideosServiceProvider;

  private Provider<AccountService> providesAccountServiceProvider;

  private Provider<TVSSBrowsingHistoryService> providesTVSSBrowsingHistoryServiceProvider;

  private Provider<IngressManager> providesIngressManagerProvider;

  private Provider<ActionImpressionMetricsLogger> providesActionImpressionMetricsLoggerProvider;

  private Provider<ProductService> providesProductServiceProvider;

  private Provider<VariationsService> providesVariationsServiceProvider;

  private Provider<ErrorLogger> providesErrorLoggerProvider;

  private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;

  private Provider<DeliveryPromiseService> providesDeliveryPromiseServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  private Provider<AssociateTrackingReporterFactory> associateTrackingReporterFactoryProvider;

  private Provider<DetailPageIntentParams> providesDetailPageIntentParamsProvider;

  private Provider<TvNotificationManager> providesTvNotificationManagerProvider;

  private Provider<TVSSCheckoutService> providesTVSSCheckoutServiceProvider;

  private Provider<OrderService> providesOrderServiceProvider;

  private Provider<VideoPlayerManager> providesVideoPlayerManagerProvider;

  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  /**
   * Inner (non-static) class, so it reads the enclosing component's providers directly. Only the
   * fragment coordinator and error display providers are held per activity component, so two
   * activity components can hand out different instances of those two.
   */
  private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
    private Provider<FragmentCoordinator> providesFragmentCoordinatorProvider;

    private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;

    /**
     * Fills every field of a DetailActivity and returns the same instance, so a caller can inject
     * and use it in one expression. The ActivityBase fields are set first and the DetailActivity
     * fields after, so a subclass setter overwrites any same-named base field it shares.
     */
    private DetailActivity injectDetailActivity(DetailActivity instance) {
      // Each get() below is a separate call. If a binding is unscoped, the base and subclass
      // fields for the same type, such as the error logger, platform info, or PiP video service,
      // may end up holding distinct objects.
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
      // These two values come from methods of this component rather than from a Provider. They are
      // computed again on every injection, not cached in a field here.
      ActivityBase_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      ActivityBase_MembersInjector.injectMDoubleUpWeblabs(instance, getDoubleUpWeblabs());
      ActivityBase_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      ActivityBase_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      ActivityBase_MembersInjector.injectMRelatedVideosService(instance, providesRelatedVideosServiceProvider.get());
      ActivityBase_MembersInjector.injectMAccountService(instance, providesAccountServiceProvider.get());
      ActivityBase_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      // The marketplace service, platform info, error logger, error display service, analytics
      // logger, related videos, account, and PiP video services are injected a second time here
      // through the DetailActivity injector. Keep this block after the ActivityBase block so these
      // values win if the fields overlap.
      DetailActivity_MembersInjector.injectMPreferredMarketplaceService(instance, providesPreferredMarketplaceServiceProvider.get());
      DetailActivity_MembersInjector.injectMPlatformInfo(instance, providesPlatformInfoProvider.get());
      // Per activity component; see providesFragmentCoordinatorProvider.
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
     * Only the analytics logger is set. No ActivityBase injector is called here, so none of the
     * ActivityBase fields are filled by this method.
     */
    private DetailGalleryActivity injectDetailGalleryActivity(DetailGalleryActivity instance) {
      DetailGalleryActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Sets only the three DetailVideoActivity fields. As with the gallery, no ActivityBase fields
     * are touched.
     */
    private DetailVideoActivity injectDetailVideoActivity(DetailVideoActivity instance) {
      DetailVideoActivity_MembersInjector.injectMErrorLogger(instance, providesErrorLoggerProvider.get());
      DetailVideoActivity_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      DetailVideoActivity_MembersInjector.injectMPiPVideoService(instance, providesPiPVideoServiceProvider.get());
      return instance;
    }

    /**
     * Same ActivityBase block as injectDetailActivity, in the same order, followed by the
     * CheckoutActivity fields. Changing a base dependency means editing both methods.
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
      // The error display, parental control, analytics, error logger, and weblab services are
      // injected again through the CheckoutActivity injector. The order rule from
      // injectDetailActivity applies here too.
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
  }
}

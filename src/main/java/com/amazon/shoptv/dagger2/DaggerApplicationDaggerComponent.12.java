package com.amazon.shoptv.dagger2;
import com.amazon.shoptv.followservice.FollowService;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.amazonlive.AbstractFullScreenVideoOverlayCarousel_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastsOverlayCarousel;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastsOverlayCarousel_MembersInjector;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveFullScreenVideoOverlayCarousel;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.checkout.billingaddresspanel.CheckoutBillingAddressSlidingPanel;
import com.amazon.shoptv.ui.checkout.billingaddresspanel.CheckoutBillingAddressSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouFragment;
import com.amazon.shoptv.ui.checkout.thankyoupage.ThankYouFragment_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugCoreParametersFragment;
import com.amazon.shoptv.ui.debug.DebugCoreParametersFragment_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugMiscFragment;
import com.amazon.shoptv.ui.debug.DebugMiscFragment_MembersInjector;
import com.amazon.shoptv.ui.debug.DebugSettingsFragment;
import com.amazon.shoptv.ui.debug.DebugSettingsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.components.DetailRelatedVideoCardView;
import com.amazon.shoptv.ui.dp.components.DetailRelatedVideoCardView_MembersInjector;
import com.amazon.shoptv.ui.quicksim.QuickSimPivotFragment;
import com.amazon.shoptv.ui.quicksim.QuickSimPivotFragment_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextFragment;
import com.amazon.shoptv.ui.upnext.UpNextFragment_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextOverlayCarouselFragment;
import com.amazon.shoptv.ui.upnext.UpNextOverlayCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextWatchAgainFragment;
import com.amazon.shoptv.ui.upnext.UpNextWatchAgainFragment_MembersInjector;
import com.amazon.shoptv.ui.video.overlay.VideoCardFullScreenOverlayCarousel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. It holds one Provider per binding, and every injection method reads
 * from these fields. The fields must be assigned before any activity component injects anything,
 * or the get() calls below fail with a NullPointerException.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  /**
   * Read directly, with no Provider around it, when injecting the Context. So providesContext()
   * runs again on every CheckoutBillingAddressSlidingPanel injection.
   */
  private ApplicationModule applicationModule;

  /**
   * Each get() on these providers runs when an injection method runs, not when the component is
   * built. Whether repeated calls return one shared object depends on how each provider was set
   * up, not on this class.
   */
  private Provider<EnvironmentManager> providesEnvironmentManagerProvider;
  private Provider<LocaleManager> providesLocaleManagerProvider;
  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;
  private Provider<PlatformInfo> providesPlatformInfoProvider;
  private Provider<Settings> providesSettingsProvider;
  private Provider<ErrorLogger> providesErrorLoggerProvider;
  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;
  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;
  private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;
  private Provider<IngressManager> providesIngressManagerProvider;
  private Provider<TVSSCheckoutService> providesTVSSCheckoutServiceProvider;
  private Provider<AppInteractionMetricsUtil> providesAppInteractionMetricsUtilProvider;
  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;
  private Provider<ProductService> providesProductServiceProvider;
  private Provider<SimilarItemsService> providesSimilarItemsServiceProvider;
  private Provider<TVSSAmazonLiveService> providesTVSSAmazonLiveServiceProvider;
  private Provider<TVSSBasicProductsService> providesTVSSBasicProductsServiceProvider;
  private Provider<AccountService> providesAccountServiceProvider;
  private Provider<WebLabService> providesWebLabServiceProvider;
  private Provider<PiPVideoService> providesPiPVideoServiceProvider;
  private Provider<FollowService> providesFollowServiceProvider;

  /**
   * Non-static inner class. It reads the enclosing component's provider fields and calls
   * getWeblabHelper() through DaggerApplicationDaggerComponent.this, so it cannot exist without an
   * outer instance.
   */
  private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
    /**
     * The only binding held per activity component rather than on the application component.
     * Fragments injected by different activity components may therefore get different
     * ErrorDisplayService objects.
     */
    private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;

    /**
     * Fills the four debug fields in place and returns the same instance, so a caller can inject
     * and use the result in one expression.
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

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectMSettings(instance, providesSettingsProvider.get());
      return instance;
    }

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
     * Supertype fields from CheckoutSlidingPanel are set before the subclass's own fields. Keep
     * that order if bindings are added.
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
      // The context comes from the module method on every call. If it returns null, checkNotNull
      // throws NullPointerException with the message below, and the fields after it stay unset.
      CheckoutBillingAddressSlidingPanel_MembersInjector.injectMContext(
          instance,
          Preconditions.checkNotNull(
              applicationModule.providesContext(),
              "Cannot return null from a non-@Nullable @Provides method"));
      // A second injectMIngressManager call, this time through the subclass injector. It makes a
      // separate get() on the same provider, so the two fields hold one object only if that
      // provider shares it.
      CheckoutBillingAddressSlidingPanel_MembersInjector.injectMIngressManager(
          instance, providesIngressManagerProvider.get());
      return instance;
    }

    /**
     * Two injectors touch this fragment: AbstractCarouselFragment's fields first, then
     * QuickSimPivotFragment's.
     */
    private QuickSimPivotFragment injectQuickSimPivotFragment(QuickSimPivotFragment instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(
          instance, providesAppInteractionMetricsUtilProvider.get());
      QuickSimPivotFragment_MembersInjector.injectMPageLoadMetricsController(
          instance, providesPageLoadMetricsControllerProvider.get());
      // The mobile analytics logger is requested twice, here and for the supertype field above.
      // Each is its own get() call.
      QuickSimPivotFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    private ThankYouFragment injectThankYouFragment(ThankYouFragment instance) {
      ThankYouFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Injection runs from the most general type down: AbstractCarouselFragment, then
     * AbstractFullScreenVideoOverlayCarousel, then this class's weblab, follow and Nexus fields.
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
      // Taken from the outer component's method rather than a provider field.
      AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector.injectMWeblabHelper(
          instance, DaggerApplicationDaggerComponent.this.getWeblabHelper());
      AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector.injectMFollowService(
          instance, providesFollowServiceProvider.get());
      AmazonLiveFullScreenVideoOverlayCarousel_MembersInjector.injectMNexusMetricsLogger(
          instance, providesNexusMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Gets only inherited fields. No VideoCardFullScreenOverlayCarousel injector is called, so any
     * field added to that class needs a matching call here.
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
     * Takes six unrelated services and has no supertype injector, so only UpNextFragment's own
     * fields are set.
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

    private UpNextWatchAgainFragment injectUpNextWatchAgainFragment(UpNextWatchAgainFragment instance) {
      UpNextWatchAgainFragment_MembersInjector.injectMNexusMetricsLogger(
          instance, providesNexusMetricsLoggerProvider.get());
      UpNextWatchAgainFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(
          instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    /**
     * Uses its own injector for the page-load, error, product and basic-products fields instead of
     * AbstractFullScreenVideoOverlayCarousel's, and gets no SimilarItemsService.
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
     * Same supertype sequence as the full-screen carousel, followed by the Amazon Live service and
     * the weblab helper.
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
     * A view, not a fragment. It has no supertype injector, so only DetailRelatedVideoCardView's
     * six fields are set.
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
  }
}

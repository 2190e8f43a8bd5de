package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LifecycleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackCarousel;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackRowAdapter;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackRowAdapter_MembersInjector;
import com.amazon.shoptv.service.DealsStatusUpdateService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastCardView;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveBroadcastCardView_MembersInjector;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView_MembersInjector;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter;
import com.amazon.shoptv.ui.carousel.rowPresenters.AbstractListRowPresenter_MembersInjector;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutDealsTimerFragment;
import com.amazon.shoptv.ui.debug.DebugWeblabFragment;
import com.amazon.shoptv.ui.dp.components.DetailBackgroundView;
import com.amazon.shoptv.ui.dp.components.DetailBackgroundView_MembersInjector;
import com.amazon.shoptv.ui.dp.components.DetailThumbnailCardView;
import com.amazon.shoptv.ui.dp.components.DetailThumbnailCardView_MembersInjector;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselAdapter;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselAdapter_MembersInjector;
import com.amazon.shoptv.ui.upnext.UpNextRowAdapter;
import com.amazon.shoptv.ui.upnext.UpNextRowAdapter_MembersInjector;
import com.amazon.shoptv.ui.video.VideoPlayerManager;
import com.amazon.shoptv.ui.video.VideoView;
import com.amazon.shoptv.ui.video.VideoView_MembersInjector;
import com.amazon.shoptv.ui.video.overlay.VideoCarouselItemViewClickedListener;
import com.amazon.shoptv.ui.video.overlay.VideoCarouselItemViewClickedListener_MembersInjector;
import com.amazon.shoptv.ui.view.components.ConcurrentViewersBadgeView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component that holds one Provider per binding and is only created through
 * Builder, whose modules it receives at construction.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  private Provider<AppInteractionMetricsUtil> providesAppInteractionMetricsUtilProvider;

  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  private Provider<CustomerInfo> providesCustomerInfoProvider;

  private Provider<SearchService> providesSearchServiceProvider;

  private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;

  private Provider<ProductService> providesProductServiceProvider;

  private Provider<VideoPlayerManager> providesVideoPlayerManagerProvider;

  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> providesPiPVideoServiceProvider;

  private Provider<ErrorLogger> providesErrorLoggerProvider;

  private Provider<PlatformInfo> providesPlatformInfoProvider;

  private Provider<DealsStatusUpdateService> providesDealsStatusUpdateServiceProvider;

  private Provider<SimilarItemsService> providesSimilarItemsServiceProvider;

  private Provider<TVSSBasicProductsService> providesTVSSBasicProductsServiceProvider;

  /**
   * Kept from the Builder, where build() refuses to proceed without it.
   */
  private ApplicationModule applicationModule;

  /**
   * Non-static inner class, so every injector method here reads the enclosing component's provider
   * fields; an instance cannot exist apart from one application component.
   */
  private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
    /**
     * Sets the fields on the passed instance in place and returns that same object, so a caller
     * can inject and keep using it in one expression.
     */
    private VideoView injectVideoView(VideoView instance) {
      // Each get() runs at injection time, so a view injected later receives whatever its provider
      // yields at that moment rather than a value captured when this component was built.
      VideoView_MembersInjector.injectMVideoPlayerManager(instance, providesVideoPlayerManagerProvider.get());
      VideoView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      // The weblab helper comes from a method call rather than a provider field.
      VideoView_MembersInjector.injectMWeblabHelper(instance, getWeblabHelper());
      return instance;
    }

    /**
     * The four services are fetched independently, so any one provider failing stops injection
     * part way and leaves the later fields unset.
     */
    private MultipleASINCarouselAdapter injectMultipleASINCarouselAdapter(MultipleASINCarouselAdapter instance) {
      MultipleASINCarouselAdapter_MembersInjector.injectMProductService(instance, providesProductServiceProvider.get());
      MultipleASINCarouselAdapter_MembersInjector.injectMSearchService(instance, providesSearchServiceProvider.get());
      MultipleASINCarouselAdapter_MembersInjector.injectMCustomerInfo(instance, providesCustomerInfoProvider.get());
      MultipleASINCarouselAdapter_MembersInjector.injectMTVSSBasicProductsService(instance, providesTVSSBasicProductsServiceProvider.get());
      return instance;
    }

    /**
     * Gets the same metrics and error-logging bindings as the card views, through the same
     * provider fields.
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
     * Injects the most dependencies of any target here; adding a field to MiniProductCardView
     * needs a matching line in this method or it stays unset.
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
     * Only the page-load controller and analytics logger are set; any other dependency of this
     * view must be obtained elsewhere.
     */
    private DetailThumbnailCardView injectDetailThumbnailCardView(
        DetailThumbnailCardView instance) {
      DetailThumbnailCardView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      DetailThumbnailCardView_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      return instance;
    }

    private AmazonLiveBroadcastCardView injectAmazonLiveBroadcastCardView(
        AmazonLiveBroadcastCardView instance) {
      AmazonLiveBroadcastCardView_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AmazonLiveBroadcastCardView_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      return instance;
    }

    /**
     * Uses the AbstractCarouselFragment injector, so only the fields it handles are set on
     * ReactLeanbackCarousel; adding an injectable field to ReactLeanbackCarousel alone needs
     * another call here.
     */
    private ReactLeanbackCarousel injectReactLeanbackCarousel(ReactLeanbackCarousel instance) {
      AbstractCarouselFragment_MembersInjector.injectMMobileMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      AbstractCarouselFragment_MembersInjector.injectMAppInteractionMetricsUtil(instance, providesAppInteractionMetricsUtilProvider.get());
      return instance;
    }

    /**
     * Sets only the interaction metrics util; subclasses passed here get nothing beyond it.
     */
    private AbstractListRowPresenter injectAbstractListRowPresenter(
        AbstractListRowPresenter instance) {
      AbstractListRowPresenter_MembersInjector.injectMAppInteractionMetricsUtil(instance, providesAppInteractionMetricsUtilProvider.get());
      return instance;
    }

    /**
     * The click-stream logger and the Nexus logger are separate bindings, so both must resolve for
     * this listener to be fully set.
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
     * Receives both the product service and the basic products service, each from its own
     * provider.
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

    private ReactLeanbackRowAdapter injectReactLeanbackRowAdapter(ReactLeanbackRowAdapter instance) {
      ReactLeanbackRowAdapter_MembersInjector.injectMMobileMetricsLogger(instance, providesMobileAnalyticsMetricsLoggerProvider.get());
      ReactLeanbackRowAdapter_MembersInjector.injectMPageLoadMetricsController(instance, providesPageLoadMetricsControllerProvider.get());
      return instance;
    }

    /**
     * Intentionally empty: calling it sets nothing, so LifecycleManager must obtain its
     * dependencies some other way.
     */
    @Override
    public void inject(LifecycleManager instance) {
      // This class has no @Inject fields.
    }

    /**
     * Intentionally empty; ConcurrentViewersBadgeView receives nothing from this component.
     */
    @Override
    public void inject(ConcurrentViewersBadgeView instance) {
      // This class has no @Inject fields.
    }

    /**
     * Intentionally empty; kept so callers can inject uniformly without a type check.
     */
    @Override
    public void inject(CheckoutDealsTimerFragment instance) {
      // This class has no @Inject fields.
    }

    /**
     * Intentionally empty; DebugWeblabFragment gets no weblab helper from here.
     */
    @Override
    public void inject(DebugWeblabFragment instance) {
      // This class has no @Inject fields.
    }
  }

  /**
   * Call {@link #build()} to retrieve the built ApplicationDaggerComponent.
   * Must be set: ApplicationModule, WeblabModule. All other modules will create a default instance
   * if not set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private MetricsModule metricsModule;

    private ServicesModule servicesModule;

    private WeblabModule weblabModule;

    private Builder() {
    }

    /**
     * Checks run in field order, so with both required modules missing the error names
     * ApplicationModule. Defaults for metrics and services are stored on the builder before the
     * WeblabModule check, so a failed build leaves them set. Calling build() again creates a new
     * component over the same module instances.
     */
    public ApplicationDaggerComponent build() {
      // Required: there is no default instance, so a missing module fails here with
      // IllegalStateException instead of later inside a provider.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Optional: a new MetricsModule is created only if none was supplied.
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      // Required like ApplicationModule; checked last, after the optional defaults.
      if (weblabModule == null) {
        throw new IllegalStateException(WeblabModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationDaggerComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is rejected immediately with a NullPointerException; calling a setter again replaces
      // the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder metricsModule(MetricsModule metricsModule) {
      this.metricsModule = Preconditions.checkNotNull(metricsModule);
      return this;
    }

    public Builder weblabModule(WeblabModule weblabModule) {
      this.weblabModule = Preconditions.checkNotNull(weblabModule);
      return this;
    }
  }
}

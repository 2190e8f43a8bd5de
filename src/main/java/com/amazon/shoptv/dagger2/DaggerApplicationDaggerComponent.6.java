package com.amazon.shoptv.dagger2;

import android.arch.lifecycle.ViewModel;
import android.support.v4.app.FragmentActivity;
import com.amazon.shoptv.amazonlive.doubleup.DoubleUpWeblabs;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService_MembersInjector;
import com.amazon.shoptv.application.ForegroundApplicationLoaderActivity;
import com.amazon.shoptv.application.ForegroundApplicationLoaderActivity_MembersInjector;
import com.amazon.shoptv.dagger2.viewmodel.ViewModelFactory;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.LifecycleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackCarousel;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackRowAdapter;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide component. Its providers are shared by every activity subcomponent, which
 * reaches them through the enclosing instance rather than holding copies of its own.
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
  private Provider<AppUnavailableDisplayService> providesAppUnavailableServiceProvider;

  private Provider<ErrorLogger> providesErrorLoggerProvider;

  private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;

  private Provider<WebLabService> providesWebLabServiceProvider;

  private ApplicationModule applicationModule;

  private Provider<PlatformInfo> providesPlatformInfoProvider;

  private Provider<UserInfoService> providesUserInfoServiceProvider;

  private Provider<Authentication> providesAuthenticationProvider;

  private Provider<Settings> providesSettingsProvider;

  private Provider<ExternalAPIRequestUtil> providesExternalAPIRequestUtilProvider;

  private Provider<VolleyRequestManager> providesVolleyRequestManagerProvider;

  private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;

  private Provider<PreferredMarketplaceService> providesPreferredMarketplaceServiceProvider;

  private Provider<AccountService> providesAccountServiceProvider;

  private Provider<PageLoadMetricsController> providesPageLoadMetricsControllerProvider;

  @Override
  public void inject(ExternalAPIRequestUtil externalAPIRequestUtil) {}

  @Override
  public void inject(final Map<Class<? extends ViewModel>, ViewModel> map) {}

  @Override
  public void inject(final ViewModelFactory viewModelFactory) {}

  /**
   * Sets each dependency on an instance that already exists and returns that same instance. Each
   * provider is read at the moment its field is set. If a get() throws partway through, the fields
   * set before it stay set and the rest keep their prior values.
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
    // The context is not held in a provider. It is fetched from the module on every injection. A
    // null result fails here with a NullPointerException carrying this message, so mContext is
    // never left null.
    AmazonLiveService_MembersInjector.injectMContext(
        instance, Preconditions.checkNotNull(
            applicationModule.providesContext(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Inner, non-static class, so it can read the application component's providers directly.
   * Providers declared here live as long as this instance. Two activity components therefore hold
   * separate error display services, fragment coordinators, lifecycle managers and activities,
   * while sharing everything from the outer component.
   */
  private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
    private Provider<FragmentActivity> providesActivityProvider;

    private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;

    private Provider<FragmentCoordinator> providesFragmentCoordinatorProvider;

    private Provider<LifecycleManager> providesLifecycleManagerProvider;

    private final ActivityDaggerModule activityDaggerModule;

    private ActivityDaggerComponentImpl(final ActivityDaggerModule activityDaggerModule) {
      // Assigned before initialize() because initialize() hands this module to every factory.
      // Checking here makes a null module fail at construction instead of at the first get() on
      // one of the activity providers.
      this.activityDaggerModule = Preconditions.checkNotNull(activityDaggerModule);
      initialize();
    }

    /**
     * Builds a new DoubleUpWeblabs on every call; nothing is cached. The outer-class qualifier
     * selects the application component's helper, not a member of this class.
     */
    private DoubleUpWeblabs getDoubleUpWeblabs() {
      return new DoubleUpWeblabs(DaggerApplicationDaggerComponent.this.getWeblabHelper());
    }

    /**
     * Each factory is wrapped by DoubleCheck. The first get() calls into the module, and every
     * later get() on this component returns that same object, even when called from several
     * threads. Only the factories are created here, and none needs another provider. The order of
     * these assignments is therefore free, and no module method runs until something is injected.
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

    /**
     * Overloads are chosen from the argument's compile-time type. A fragment passed through a
     * DetailFragmentBase reference lands here even if its runtime class has its own overload, and
     * only the members this method sets are filled.
     */
    @Override
    public void inject(final DetailFragmentBase detailFragmentBase) {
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
     * Most values come from the application component and are shared across activities. The error
     * display service comes from this activity component instead. Fields are set in the order
     * listed, so a provider that throws leaves the earlier fields set and the later ones
     * untouched.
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
      // This is the only activity-scoped dependency set here. Injecting several objects through
      // the same activity component gives them all one ErrorDisplayService. A different activity
      // component supplies a different one.
      ForegroundApplicationLoaderActivity_MembersInjector.injectMErrorDisplayService(
          instance, providesErrorDisplayServiceProvider.get());
      return instance;
    }
  }
}

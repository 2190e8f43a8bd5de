/*
 * Declares an activity-scoped Dagger subcomponent whose only methods are members-injection
 * overloads. Each inject call fills the @Inject fields and methods of the object passed in, using
 * ActivityDaggerModule and the bindings the parent component exposes. Bindings marked
 * @ActivityScope are created once per instance of this component, so objects injected through one
 * instance share the same FragmentActivity, FragmentManager, LifecycleManager, FragmentCoordinator
 * and ErrorDisplayService. Nothing is injected automatically: a listed type gets its fields only
 * when some code passes it to the matching overload.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.application.ForegroundApplicationLoaderActivity;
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
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutDealsTimerFragment;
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
import com.amazon.shoptv.ui.debug.DebugWeblabFragment;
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
import com.amazon.shoptv.ui.view.components.ConcurrentViewersBadgeView;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {ActivityDaggerModule.class})
public interface ActivityDaggerComponent {

    // Common injections (used commonly between different activities)
    void inject(FragmentCoordinator fragmentCoordinator);
    // ActivityDaggerModule.providesLifecycleManager() calls this on the object it has just
    // constructed, before returning it. The FragmentCoordinator and ErrorDisplayService overloads
    // are used the same way by their providers.
    void inject(LifecycleManager lifecycleManager);
    // The object passed here is still inside its provider. Its injected fields must not require
    // ErrorDisplayService again, or that provider would call itself before returning.
    void inject(ErrorDisplayService errorDisplayService);

    // Amazon Live ReactNative related injections
    void inject(ReactLeanbackCarousel reactLeanbackCarousel);
    // Listing a type here does not make Dagger create it. The overload only fills the fields of an
    // object that already exists, so injected fields stay null until it is called.
    void inject(ReactLeanbackRowAdapter reactLeanbackRowAdapter);
    // The FragmentActivity binding that this activity receives is whichever activity the module
    // was built with, not necessarily the argument of this call.
    void inject(AmazonLiveActivity amazonLiveActivity);
    // Views injected through the same component instance as their activity get the very same
    // scoped LifecycleManager, FragmentCoordinator and ErrorDisplayService objects as that
    // activity.
    void inject(AmazonLiveBroadcastCardView broadcastCardView);
    void inject(AmazonLiveBroadcastsOverlayCarousel amazonLiveBroadcastsOverlayCarousel);
    // For fragments, the injected FragmentManager is the activity's support FragmentManager from
    // the module, not the fragment's own child manager.
    void inject(AmazonLiveChatWebviewFragment amazonLiveChatWebviewFragment);
    void inject(AmazonLiveCustomTileWebviewFragment amazonLiveCustomTileWebviewFragment);
    void inject(AmazonLiveFullScreenVideoOverlayCarousel amazonLiveFullScreenVideoOverlayCarousel);
    void inject(AmazonLivePromotionTermsWebviewFragment amazonLivePromotionTermsWebviewFragment);

    // Startup related injections
    void inject(ForegroundApplicationLoaderActivity foregroundApplicationLoaderActivity);

    // Campaign Activity related injections
    void inject(CampaignActivity campaignActivity);

    // Carousel card related injections
    void inject(MiniProductCardView miniProductCardView);

    // ListRowPresenter injections
    void inject(AbstractListRowPresenter abstractListRowPresenter);

    // Cart flow related injections
    void inject(CartLegalInfoDialogFragment cartLegalInfoDialogFragment);

    // Checkout flow related injections
    void inject(CheckoutActivity checkoutActivity);
    // Each sliding panel gets its dependencies only through its own overload. A type can be passed
    // here only if it, or one of its supertypes, is listed in this interface.
    void inject(CheckoutShippingAddressSlidingPanel checkoutShippingAddressSlidingPanel);
    void inject(CheckoutBillingAddressSlidingPanel checkoutBillingAddressSlidingPanel);
    void inject(CheckoutDealsTimerFragment checkoutDealsTimerFragment);
    void inject(CheckoutOverviewFragment checkoutOverviewFragment);
    void inject(CheckoutPlaceOrderFragment checkoutPlaceOrderFragment);
    void inject(CheckoutShippingOptionSlidingPanel checkoutShippingOptionSlidingPanel);
    void inject(CheckoutPaymentMethodsSlidingPanel checkoutPaymentMethodsSlidingPanel);
    void inject(ThankYouActivity thankYouActivity);
    void inject(ThankYouFragment thankYouFragment);

    // Debug activity related injections
    void inject(DebugActivity debugActivity);
    // Debug screens share the component with the rest of the activity, so their scoped objects are
    // the same ones held by the activity's other injected members.
    void inject(DebugCoreParametersFragment debugCoreParametersFragment);
    void inject(DebugMiscFragment debugMiscFragment);
    void inject(DebugSettingsFragment debugSettingsFragment);
    void inject(DebugWeblabFragment debugWeblabFragment);

    // Detail page related injections
    void inject(DetailActivity detailActivity);
    // Each activity needs its own component instance to keep its scoped objects separate. Reusing
    // one instance across activities would make them share those objects.
    void inject(DetailGalleryActivity detailGalleryActivity);
    void inject(DetailVideoActivity detailVideoActivity);
    void inject(DetailBackgroundView detailBackgroundView);
    void inject(DetailRelatedVideoCardView detailRelatedVideoCardView);
    void inject(DetailThumbnailCardView detailThumbnailCardView);
    void inject(AddToCartFragment addToCartFragment);
    void inject(DetailButtonsFragment detailButtonsFragment);
    void inject(DetailDescriptionsFragment detailDescriptionsFragment);
    void inject(DetailExpandedReviewFragment detailExpandedReviewFragment);
    // Overloads are chosen by the argument's static type. An object passed as DetailFragmentBase
    // gets only the members declared on DetailFragmentBase and its supertypes, even if its runtime
    // class declares more.
    void inject(DetailFragmentBase detailFragmentBase);
    // Passing a DetailOverviewFragment typed as such selects this overload instead, which injects
    // the members of DetailOverviewFragment and those it inherits.
    void inject(DetailOverviewFragment detailOverviewFragment);
    void inject(DetailRelatedVideosFragment detailRelatedVideosFragment);
    void inject(DetailReviewsFragment detailReviewsFragment);
    void inject(DetailSimilarItemsFragment detailSimilarItemsFragment);
    void inject(DetailThumbnailsFragment detailThumbnailsFragment);
    void inject(DetailVariationsButtonFragment detailVariationsButtonFragment);
    void inject(MediaDisplayFragment mediaDisplayFragment);
    void inject(WishListFragment wishListFragment);

    // Mini Detail page related injections
    void inject(MiniDetailPageActivity miniDetailPageActivity);

    // Multiple asins view related injections
    void inject(MultiAsinActivity multiAsinActivity);
    // Calling inject again on the same adapter reassigns its fields. Scoped bindings come back as
    // the same objects, and unscoped ones as new objects.
    void inject(MultipleASINCarouselAdapter multipleASINCarouselAdapter);
    void inject(MultipleASINCarouselFragment multipleASINCarouselFragment);

    // Quick SIM related injections
    void inject(QuickSimActivity quickSimActivity);
    void inject(QuickSimFragment quickSimFragment);
    void inject(QuickSimPivotFragment quickSimPivotFragment);

    // UpNext flow related injections
    void inject(UpNextFragment upNextFragment);
    void inject(UpNextOverlayCarouselFragment upNextOverlayCarouselFragment);
    // Row adapters must be passed here themselves; injecting the fragment that holds them does not
    // reach into the objects it holds.
    void inject(UpNextRowAdapter upNextRowAdapter);
    void inject(UpNextWatchAgainFragment upNextWatchAgainFragment);

    // Video playback related injections
    void inject(FullScreenExoplayerFragment fullScreenExoplayerFragment);
    void inject(FullScreenVideoActivity fullScreenVideoActivity);
    // VideoView's injected fields are set only once this call returns, so any code that reads them
    // earlier sees null.
    void inject(VideoView videoView);
    void inject(VideoCardFullScreenOverlayCarousel videoCardFullScreenOverlayCarousel);
    // A listener injected here keeps references to the scoped objects of one activity's component
    // instance.
    void inject(VideoCarouselItemViewClickedListener videoCarouselItemViewClickedListener);

    // Misc view/business component related injections
    void inject(ConcurrentViewersBadgeView badgeView);
}

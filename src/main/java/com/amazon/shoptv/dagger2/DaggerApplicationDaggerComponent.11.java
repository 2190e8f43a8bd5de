package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.AppInteractionMetricsUtil;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.DealsService;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBrowsingHistoryService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.ui.carousel.AbstractCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.checkout.addresspanel.CheckoutShippingAddressSlidingPanel;
import com.amazon.shoptv.ui.checkout.addresspanel.CheckoutShippingAddressSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutOverviewFragment;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutOverviewFragment_MembersInjector;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutPlaceOrderFragment;
import com.amazon.shoptv.ui.checkout.checkoutoverview.CheckoutPlaceOrderFragment_MembersInjector;
import com.amazon.shoptv.ui.checkout.components.CheckoutSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.deliveryoptionpanel.CheckoutShippingOptionSlidingPanel;
import com.amazon.shoptv.ui.checkout.deliveryoptionpanel.CheckoutShippingOptionSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.checkout.paymentpanel.CheckoutPaymentMethodsSlidingPanel;
import com.amazon.shoptv.ui.checkout.paymentpanel.CheckoutPaymentMethodsSlidingPanel_MembersInjector;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.ui.dp.fragments.AddToCartFragment;
import com.amazon.shoptv.ui.dp.fragments.AddToCartFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase_MembersInjector;
import com.amazon.shoptv.ui.dp.fragments.WishListFragment;
import com.amazon.shoptv.ui.dp.fragments.WishListFragment_MembersInjector;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment_MembersInjector;
import com.amazon.shoptv.ui.quicksim.QuickSimFragment;
import com.amazon.shoptv.ui.quicksim.QuickSimFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects application-wide dependencies. Every Provider field must be assigned
 * before any inject method runs. A field still null fails with NullPointerException at its first
 * get().
 */
public final class DaggerApplicationDaggerComponent implements ApplicationDaggerComponent {
    /**
     * Read directly only for providesContext(). It must be set before a checkout sliding panel is
     * injected.
     */
    private ApplicationModule applicationModule;

    /**
     * Each field supplies one type. Every get() below is a fresh call, so the provider's own scope
     * decides whether two fragments share an instance.
     */
    private Provider<AppInteractionMetricsUtil> providesAppInteractionMetricsUtilProvider;
    private Provider<ClickStreamLogger> providesClickStreamLoggerProvider;
    private Provider<CustomerInfo> providesCustomerInfoProvider;
    private Provider<DealsService> providesDealsServiceProvider;
    private Provider<DetailPageIntentParams> providesDetailPageIntentParamsProvider;
    private Provider<ErrorLogger> providesErrorLoggerProvider;
    private Provider<IngressManager> providesIngressManagerProvider;
    private Provider<LocaleManager> providesLocaleManagerProvider;
    private Provider<MobileAnalyticsMetricsLogger> providesMobileAnalyticsMetricsLoggerProvider;
    private Provider<NexusMetricsLogger> providesNexusMetricsLoggerProvider;
    private Provider<OrderService> providesOrderServiceProvider;
    private Provider<ParentalControlService> providesParentalControlServiceProvider;
    private Provider<PlatformInfo> providesPlatformInfoProvider;
    private Provider<SearchService> providesSearchServiceProvider;
    private Provider<SimilarItemsService> providesSimilarItemsServiceProvider;
    private Provider<TVSSBasicProductsService> providesTVSSBasicProductsServiceProvider;
    private Provider<TVSSBrowsingHistoryService> providesTVSSBrowsingHistoryServiceProvider;
    private Provider<TVSSCheckoutService> providesTVSSCheckoutServiceProvider;
    private Provider<WebLabService> providesWebLabServiceProvider;
    private Provider<WishListService> providesWishListServiceProvider;

    /**
     * Per-activity child component. It is an inner class so it can read the application-level
     * providers through DaggerApplicationDaggerComponent.this while holding the activity-level
     * providers itself. Each instance is tied to the one outer component that created it.
     */
    private final class ActivityDaggerComponentImpl implements ActivityDaggerComponent {
		/**
		 * Activity-level providers are read through "this", and application-level ones through the
		 * outer instance. Moving a type between the two changes which lifetime it gets.
		 */
		private Provider<ErrorDisplayService> providesErrorDisplayServiceProvider;
		private Provider<FragmentCoordinator> providesFragmentCoordinatorProvider;

        /**
         * Fills the fields of an already constructed fragment and returns the same instance for
         * chaining. Supertype fields (DetailFragmentBase) are set before the subclass fields. An
         * exception from any get() stops injection partway, leaving the later fields unset.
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
         * Same pattern as AddToCartFragment: base fields first, then this fragment's own fields,
         * in the order listed.
         */
        private DetailButtonsFragment injectDetailButtonsFragment(DetailButtonsFragment instance) {
            DetailFragmentBase_MembersInjector.injectMCoordinator(instance, this.providesFragmentCoordinatorProvider.get());
            DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, DaggerApplicationDaggerComponent.this.providesErrorLoggerProvider.get());
            DetailButtonsFragment_MembersInjector.injectMParentalControlService(instance, DaggerApplicationDaggerComponent.this.providesParentalControlServiceProvider.get());
            DetailButtonsFragment_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            DetailButtonsFragment_MembersInjector.injectMPlatformInfo(instance, DaggerApplicationDaggerComponent.this.providesPlatformInfoProvider.get());
            // The error logger is written twice: once through the DetailFragmentBase injector
            // above and once through this fragment's own injector. These are two separate get()
            // calls, so they return the same object only if that provider hands back one shared
            // instance.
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
         * Same pattern as AddToCartFragment, with the wish list service in place of the order
         * service.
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
         * Has no base-class injector, so only these three fields are set. The weblab helper comes
         * from the outer component's getWeblabHelper() rather than from a provider field.
         */
        private CheckoutOverviewFragment injectCheckoutOverviewFragment(CheckoutOverviewFragment instance) {
            CheckoutOverviewFragment_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            CheckoutOverviewFragment_MembersInjector.injectMCustomerInfo(instance, DaggerApplicationDaggerComponent.this.providesCustomerInfoProvider.get());
            CheckoutOverviewFragment_MembersInjector.injectMWeblabHelper(instance, DaggerApplicationDaggerComponent.this.getWeblabHelper());
            return instance;
        }

        /**
         * The CheckoutSlidingPanel fields are set before the panel's own fields. Nine fields are
         * written in total, and the ingress manager is one of them twice.
         */
        private CheckoutShippingAddressSlidingPanel injectCheckoutShippingAddressSlidingPanel(CheckoutShippingAddressSlidingPanel instance) {
            CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            // The ingress manager is set here through the CheckoutSlidingPanel injector and again
            // below through the subclass injector. Because the subclass call runs last, its value
            // is the one left in any field the two share.
            CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            // The context comes straight from the module method, not from a cached provider, so
            // providesContext() runs again on every injection. A null result throws
            // NullPointerException with this message and leaves the panel partly injected: the two
            // base-class fields are set, but the ones after this line are not.
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(DaggerApplicationDaggerComponent.this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMDetailPageIntentParams(instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
            CheckoutShippingAddressSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            return instance;
        }

        /**
         * Same base-then-subclass order as the shipping-address panel. Here the context is
         * requested before the error display service.
         */
        private CheckoutPaymentMethodsSlidingPanel injectCheckoutPaymentMethodsSlidingPanel(CheckoutPaymentMethodsSlidingPanel instance) {
            CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            // As in the shipping-address panel, each injection calls providesContext() afresh and
            // fails on null. The checkout service set just above stays assigned, while the error
            // display service and the later fields stay unset.
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(DaggerApplicationDaggerComponent.this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMDetailPageIntentParams(instance, DaggerApplicationDaggerComponent.this.providesDetailPageIntentParamsProvider.get());
            CheckoutPaymentMethodsSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            return instance;
        }

        /**
         * Same pattern as the other checkout panels, but it also takes customer info and takes no
         * detail page intent params.
         */
        private CheckoutShippingOptionSlidingPanel injectCheckoutShippingOptionSlidingPanel(CheckoutShippingOptionSlidingPanel instance) {
            CheckoutSlidingPanel_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            CheckoutSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMCheckoutService(instance, DaggerApplicationDaggerComponent.this.providesTVSSCheckoutServiceProvider.get());
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMCustomerInfo(instance, DaggerApplicationDaggerComponent.this.providesCustomerInfoProvider.get());
            // As in the other checkout panels, each injection calls providesContext() afresh and
            // fails on null. The fields from this point on stay unset.
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(DaggerApplicationDaggerComponent.this.applicationModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method"));
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMErrorDisplayService(instance, this.providesErrorDisplayServiceProvider.get());
            CheckoutShippingOptionSlidingPanel_MembersInjector.injectMIngressManager(instance, DaggerApplicationDaggerComponent.this.providesIngressManagerProvider.get());
            return instance;
        }

        /**
         * Only the mobile analytics metrics logger is set. Anything else this fragment uses is not
         * supplied here.
         */
        private CheckoutPlaceOrderFragment injectCheckoutPlaceOrderFragment(CheckoutPlaceOrderFragment instance) {
            CheckoutPlaceOrderFragment_MembersInjector.injectMMobileAnalyticsMetricsLogger(instance, DaggerApplicationDaggerComponent.this.providesMobileAnalyticsMetricsLoggerProvider.get());
            return instance;
        }

        /**
         * The two AbstractCarouselFragment fields are set first, then the nine fields of this
         * subclass. The error display service is the only value drawn from the activity-level
         * providers.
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
         * Has no base-class injector. All seven fields are set directly, and the error display
         * service is the only activity-level one.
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
	}
}

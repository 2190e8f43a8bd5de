/*
 * Sets up the application process: builds a Dagger 2 component, lets both it and the Dagger 1
 * graph of DaggerApplication inject the fields below, then starts the injected services, schedules
 * two background jobs, installs the crash handler and registers components for foreground loading.
 * The first twenty fields are the ones the Dagger 1 member adapter writes; the rest are filled
 * only by component.inject(this). The React Native host reads several injected fields when its
 * methods are called, so it depends on onCreate having run. The four module hooks append this
 * app's Dagger 1 modules for the application, service, activity and fragment graphs after whatever
 * the superclass adds.
 */
package com.amazon.shoptv.application;

import com.amazon.android.dagger.DaggerApplication;
import com.amazon.android.dagger.DaggerModule;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.dagger2.ApplicationDaggerComponent;
import com.amazon.shoptv.dagger2.ApplicationModule;
import com.amazon.shoptv.dagger2.DaggerApplicationDaggerComponent;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.dagger2.WeblabModule;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.crash.CrashHandler;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.platform.util.AppSessionMetricUtil;
import com.amazon.shoptv.util.SharedPreferencesUtils;
import com.amazon.shoptv.platform.authentication.AccountChangedService;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.authentication.userinfo.UserInfoService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.ftvos.pmr.PMRContentJobService;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;
import com.amazon.shoptv.service.AppUnavailableDisplayService;
import com.amazon.shoptv.service.DeliveryPromiseService;
import com.amazon.shoptv.service.LegalInfoService;
import com.amazon.shoptv.service.MetricsPostingService;
import com.amazon.shoptv.service.PiPVideoService;
import com.amazon.shoptv.service.PushNotificationService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.ssnap.SsnapModule;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;
import com.amazon.shoptv.linktree.LinkTreeService;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.dagger.DaggerInjectors;
import com.amazon.shoptv.platform.dagger.DaggerModules;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.web.WebPlatform;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.BrowseService;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.service.MediaVariationsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.service.ServerTimeService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.reactnative.nativemodules.ShopTVReactPackage;
import com.amazon.shoptv.util.ForegroundBackgroundUtil;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Abstract, so a subclass is what actually runs; it may still override onCreate,
 * getApplicationModules and getActivityModules, while the service and fragment hooks are final.
 */
public abstract class ApplicationBase extends DaggerApplication implements ReactApplication {

    @Inject
    Platform mPlatform;
    @Inject
    Authentication mAuthentication;
    @Inject
    Launcher mLauncher;
    @Inject
    WebPlatform mWebPlatform;
    @Inject
    MShopService mMShopService;
    @Inject
    LinkTreeService mLinkTreeService;
    @Inject
    LatencyMetricsLogger mLatencyLogger;
    @Inject
    AccountService mAccountService;

    @Inject
    AmabotService mAmabotService;
    @Inject
    BrowseService mBrowseService;
    @Inject
    CustomerReviewsService mCustomerReviewsService;
    @Inject
    OrderService mOrderService;
    @Inject
    ProductHistoryService mProductHistoryService;
    @Inject
    ProductService mProductService;
    @Inject
    RecommendationsService mRecommendationsService;
    @Inject
    WishListService mWishListService;
    @Inject
    SearchService mSearch;

    @Inject
    VariationsService mVariationsService;
    @Inject
    MediaVariationsService mMediaVariationsService;
    @Inject
    ServerTimeService mServerTimeService;

    // Set by ApplicationBase_MembersInjector (the Dagger 2 component), not by the Dagger 1 graph.
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    NexusMetricsLogger mNexusMetricsLogger;
    @Inject
    WebLabService mWebLabService;
    @Inject
    AccountChangedService mAccountChangedService;
    @Inject
    DeliveryPromiseService mDeliveryPromiseService;
    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;
    @Inject
    LegalInfoService mLegalInfoService;
    @Inject
    UserInfoService mUserInfoService;
    @Inject
    PushNotificationService mPushNotificationService;
    @Inject
    TvNotificationManager mTvNotificationManager;
    @Inject
    VolleyRequestManager mVolleyRequestManager;
    @Inject
    MetricsPostingService mMetricsPostingService;
    @Inject
    ClickStreamLogger mClickStreamLogger;
    @Inject
    PageLoadMetricsController mPageLoadMetricsController;
    @Inject
    AppUnavailableDisplayService mAppUnavailableDisplayService;
    @Inject
    PiPVideoService mPiPVideoService;
    @Inject
    IngressManager mIngressManager;
    @Inject
    DetailPageIntentParams mDetailPageIntentParams;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    AmazonLiveService mAmazonLiveService;
    @Inject
    SsnapModule mSsnapModule;

    /**
     * Holds the OrderService given to the React package; it is copied from mOrderService after
     * component.inject(this) and before super.onCreate(), so a later reassignment of mOrderService
     * does not change it.
     */
    private OrderService mReactOrderService;

    // The React Native host of the ReactFragment screens, with the app's native modules and views
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // mPlatformInfo is read at call time and is null until component.inject(this) runs in
            // onCreate, so a call before that throws.
            return mPlatformInfo.isDebugBuild();
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Builds a new ShopTVReactPackage on each call from the fields' current values, so it
            // must not be called before onCreate has injected them; the order service it gets is
            // mReactOrderService, fixed before super.onCreate() runs.
            return Collections.<ReactPackage>singletonList(new ShopTVReactPackage(mMobileAnalyticsMetricsLogger,
                    mClickStreamLogger, mNexusMetricsLogger, mReactOrderService, mWishListService, mIngressManager,
                    mErrorLogger, mVariationsService, mAmazonLiveService));
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        // The host is final and created with the application, so every caller gets the same
        // instance.
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        // The Dagger 2 graph of the newer screens, beside the Dagger 1 graph that super.onCreate()
        // builds. It injects first, so the fields both graphs set end up with the Dagger 1 copies
        // that the starts below start.
        ApplicationDaggerComponent component = DaggerApplicationDaggerComponent.builder()
                .applicationModule(new ApplicationModule(this)).weblabModule(new WeblabModule(this)).build();
        // The component is handed to DaggerComponentUtil before the init calls, the injection and
        // super.onCreate() that follow.
        DaggerComponentUtil.setApplicationComponent(component);
        ForegroundComponentManager.init();
        ForegroundBackgroundUtil.init(this);
        // Fills every @Inject field of this class that the component can provide, including the
        // Dagger 2-only fields read by the React host and by the starts further down.
        component.inject(this);
        // The React modules add to the cart through TVSS, which only the Dagger 2 copy of OrderService has
        mReactOrderService = mOrderService;
        // Keep super.onCreate() before the starts below: it injects the Dagger 1 fields used below.
        super.onCreate();
        // Start all metrics right away
        mLatencyLogger.logStart(LatencyMetricEvent.GATEWAY_ATF_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.GATEWAY_AIRSTREAM_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.GATEWAY_FEATURED_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.GATEWAY_RECOMMENDATIONS_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.GATEWAY_ORDERS_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.GATEWAY_PRODUCT_HISTORY_LOAD_EVENT);
        mLatencyLogger.logStart(LatencyMetricEvent.GATEWAY_WISHLIST_LOAD_EVENT);

        // Each start is called once, in the order written; moving one changes which components are
        // already started when it runs.
        mPlatform.start();
        mLauncher.start();
        mAuthentication.start();
        mMShopService.start();
        mWebPlatform.start();
        mLinkTreeService.start();
        mServerTimeService.start();

        mAccountService.start();

        mAmabotService.start();
        mBrowseService.start();
        mCustomerReviewsService.start();
        mOrderService.start();
        mProductHistoryService.start();
        mProductService.start();
        mRecommendationsService.start();
        mWishListService.start();
        mVariationsService.start();
        mMediaVariationsService.start();
        mSearch.start();

        // The components only the Dagger 2 graph has
        mVolleyRequestManager.start();
        mMobileAnalyticsMetricsLogger.start();
        mMetricsPostingService.start();
        mPageLoadMetricsController.start();
        mNexusMetricsLogger.start();
        mPreferredMarketplaceService.start();
        mWebLabService.start();
        mAccountChangedService.start();
        mDeliveryPromiseService.start();
        mLegalInfoService.start();
        mPushNotificationService.start();
        mAppUnavailableDisplayService.start();
        mPiPVideoService.start();
        mAmazonLiveService.start();
        // Both jobs are scheduled only after the analytics logger they receive has been started
        // above.
        PMRContentJobService.scheduleJob(this, mMobileAnalyticsMetricsLogger);
        PMRRecommendationJobService.scheduleJob(this, mMobileAnalyticsMetricsLogger);
        // The cart count the AppNav badge shows: its receiver, then the service polling it
        component.cartCountReceiver().start();
        component.backgroundCartService().start();
        // The app session's metrics, and the crash handler that records a crash in them
        ParentalControlService parentalControlService = new ParentalControlService();
        // This service is created with new rather than taken from a graph, so the component must
        // fill its injected fields before it is handed to the session metrics.
        component.inject(parentalControlService);
        // The metrics utility is built from this app's shared preferences, the parental control
        // service and both loggers; setupCrashHandler is called on the instance getInstance
        // returns.
        CrashHandler.getInstance(new AppSessionMetricUtil(SharedPreferencesUtils.getSharedPreferences(this),
                parentalControlService, mMobileAnalyticsMetricsLogger, mNexusMetricsLogger),
                mMobileAnalyticsMetricsLogger).setupCrashHandler();
        // Readied by ForegroundApplicationLoaderActivity before the newer screens open
        ForegroundComponentManager.get().addForegroundComponent(mUserInfoService);
        ForegroundComponentManager.get().addForegroundComponent(mWebLabService);
        // onBackgroundStart is called on mSsnapModule before it is registered with the foreground
        // manager below.
        mSsnapModule.onBackgroundStart();
        ForegroundComponentManager.get().addForegroundComponent(mSsnapModule);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The superclass handles low memory first, then the platform is told.
        mPlatform.memoryLow();
    }

    @Override
    public void onTerminate() {
        // Teardown runs in the opposite direction to onCreate: mMShopService.cancelAll() before
        // the platform shuts down, and both before super.onTerminate(). Android documents that
        // onTerminate is not called on production devices, so this cleanup cannot be relied on
        // there.
        mMShopService.cancelAll();
        mPlatform.shutdown();
        super.onTerminate();
    }

    @Override
    public void getApplicationModules(Collection<DaggerModule> modules) {
        // The superclass's modules go in first and this app's module and injector pair after them;
        // a subclass overriding this method must call super to keep both.
        super.getApplicationModules(modules);
        modules.add(new DaggerModules.Application());
        modules.add(new DaggerInjectors.Application());
    }

    @Override
    public final void getServiceModules(Collection<DaggerModule> modules) {
        // Final, so every subclass gets exactly the superclass's service modules followed by these
        // two.
        super.getServiceModules(modules);
        modules.add(new DaggerModules.Service());
        modules.add(new DaggerInjectors.Service());
    }

    @Override
    public void getActivityModules(Collection<DaggerModule> modules) {
        // Not final, unlike the service and fragment hooks, so a subclass can add activity modules
        // after these two by calling super first.
        super.getActivityModules(modules);
        modules.add(new DaggerModules.Activity());
        modules.add(new DaggerInjectors.Activity());
    }

    @Override
    public final void getFragmentModules(Collection<DaggerModule> modules) {
        // Final, like the service hook: fragment graphs always get the superclass's modules
        // followed by these two.
        super.getFragmentModules(modules);
        modules.add(new DaggerModules.Fragment());
        modules.add(new DaggerInjectors.Fragment());
    }
}

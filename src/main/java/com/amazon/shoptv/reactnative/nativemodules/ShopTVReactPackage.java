/*
 * Registers the app's native pieces with React Native. It holds the services and loggers handed to
 * its constructor and, when React asks, builds each native module and view manager around the
 * given ReactApplicationContext. Modules that need services get them from these fields, while
 * NativeNavigation and both view managers take none. Every call to a create method makes new
 * instances, so nothing built here is shared between React contexts.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel.ReactLeanbackCarouselManager;
import com.amazon.shoptv.reactnative.nativemodules.tvshoppingservice.ReactGetVariationsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.service.WishListService;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class ShopTVReactPackage implements ReactPackage {

    /**
     * These dependencies are kept only to be passed into native modules, and the package itself
     * calls none of them.
     */
    private ClickStreamLogger mClickStreamLogger;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private NexusMetricsLogger mNexusMetricsLogger;
    private OrderService mOrderService;
    private WishListService mWishListService;
    private IngressManager mIngressManager;
    private ErrorLogger mErrorLogger;
    private VariationsService mVariationsService;
    private AmazonLiveService mAmazonLiveService;


    /**
     * Each argument is stored as given, with no null checks.
     */
    public ShopTVReactPackage(MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
                              ClickStreamLogger clickStreamLogger,
                              NexusMetricsLogger nexusMetricsLogger,
                              OrderService orderService,
                              WishListService wishListService,
                              IngressManager ingressManager,
                              ErrorLogger errorLogger,
                              VariationsService variationsService,
                              AmazonLiveService amazonLiveService) {
        mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        mClickStreamLogger = clickStreamLogger;
        mNexusMetricsLogger = nexusMetricsLogger;
        mOrderService = orderService;
        mWishListService = wishListService;
        mIngressManager = ingressManager;
        mErrorLogger = errorLogger;
        mVariationsService = variationsService;
        mAmazonLiveService = amazonLiveService;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list. MetricsService gets the three metrics loggers,
        // and MiniDetailPageReactController gets the order, wish list, ingress, error, Amazon Live
        // and metrics dependencies. ReactGetVariationsService gets only the variations service.
        return Arrays.asList(
                new MetricsService(reactContext, mMobileAnalyticsMetricsLogger, mClickStreamLogger, mNexusMetricsLogger),
                new NativeNavigation(reactContext),
                new MiniDetailPageReactController(reactContext, mOrderService, mErrorLogger, mMobileAnalyticsMetricsLogger, mWishListService, mIngressManager, mClickStreamLogger, mNexusMetricsLogger,mAmazonLiveService),
                new ReactGetVariationsService(reactContext, mVariationsService)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // View managers make native views usable as JavaScript components. Both are created
        // without dependencies.
        return Arrays.asList(
                new ReactLeanbackCarouselManager(),
                new FocusControlViewManager()
        );
    }
}

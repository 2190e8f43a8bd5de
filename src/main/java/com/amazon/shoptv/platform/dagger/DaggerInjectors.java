/*
 * Declares the four Dagger modules that decide which app classes can be members-injected and how
 * their object graphs nest. Application is the root; Activity and Service each add to it, and
 * Fragment adds to Activity, so graphs must be built in that order, each one extended from its
 * parent. No module holds bindings itself; each pulls its providers from a matching DaggerModules
 * class through includes. The generated ModuleAdapter classes mirror these annotations for the
 * runtime.
 */
package com.amazon.shoptv.platform.dagger;

import com.amazon.android.dagger.DaggerModule;
import com.amazon.shoptv.model.FeaturedRow;
import com.amazon.shoptv.platform.authentication.AmazonSSOService;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.web.ShopTVMASHWebView;
import com.amazon.shoptv.platform.web.WebView;
import com.amazon.shoptv.platform.whisperlink.CastService;
import com.amazon.shoptv.search.SearchProvider;
import com.amazon.shoptv.shopdepartment.ShopDepartmentActivity;
import com.amazon.shoptv.shopdepartment.ShopDepartmentFragment;
import com.amazon.shoptv.ui.airstream.AirstreamActivity;
import com.amazon.shoptv.ui.airstream.AirstreamFragment;
import com.amazon.shoptv.ui.browse.BrowseFragment;
import com.amazon.shoptv.ui.debug.DebugActivity;
import com.amazon.shoptv.ui.debug.DebugCoreParametersFragment;
import com.amazon.shoptv.ui.debug.DebugMiscFragment;
import com.amazon.shoptv.ui.debug.DebugSettingsFragment;
import com.amazon.shoptv.ui.debug.WeblabsFragment;
import com.amazon.shoptv.ui.details.AddToCartFragment;
import com.amazon.shoptv.ui.details.WishListFragment;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.ListSelectionDialogFragment;
import com.amazon.shoptv.ui.dialog.ProgressDialogFragment;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.dp.DetailGalleryActivity;
import com.amazon.shoptv.ui.dp.PreloadDetailsReceiver;
import com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailReviewsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailSimilarProductsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment;
import com.amazon.shoptv.ui.dp.fragments.DetailVariationsDialog;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogFragment;
import com.amazon.shoptv.ui.featured.FeaturedFragment;
import com.amazon.shoptv.ui.ftue.FtueHomeFragment;
import com.amazon.shoptv.ui.launcher.LauncherFragment;
import com.amazon.shoptv.ui.launcher.LauncherMenuItem;
import com.amazon.shoptv.ui.launcher.PinProtectReceiver;
import com.amazon.shoptv.ui.launcher.components.ManagedImageView;
import com.amazon.shoptv.ui.orders.CancelConfirmationDialogFragment;
import com.amazon.shoptv.ui.orders.CancelInformationDialogFragment;
import com.amazon.shoptv.ui.orders.OrdersActivity;
import com.amazon.shoptv.ui.orders.OrdersFragment;
import com.amazon.shoptv.ui.orders.TrackingDialogFragment;
import com.amazon.shoptv.ui.producthistory.ProductHistoryFragment;
import com.amazon.shoptv.ui.recommendations.RecommendationsFragment;
import com.amazon.shoptv.ui.search.ProductSearchResultsActivity;
import com.amazon.shoptv.ui.search.ProductSearchResultsFragment;
import com.amazon.shoptv.ui.view.CheckoutWebviewActivity;
import com.amazon.shoptv.ui.view.WebviewDataActivity;
import com.amazon.shoptv.ui.wishlist.WishListFragment1D;
import com.amazon.shoptv.ui.wishlist.WishListFragment2D;
import dagger.Module;

/**
 * Only a namespace for the nested module classes; it has no members of its own.
 */
public class DaggerInjectors {

    /**
     * Root module with no addsTo, so its graph can be created directly. library = true keeps
     * Dagger's checker from reporting bindings that no class listed here uses, since child graphs
     * consume them.
     */
    @Module( injects = {PreloadDetailsReceiver.class, LatencyMetricsLogger.class, PinProtectReceiver.class}, includes = { DaggerModules.Application.class }, library = true)
    public static class Application implements DaggerModule { }

    /**
     * Besides activities, this module lists views and a model class, which are injected from an
     * activity's graph. The compile-time check treats bindings missing here as supplied by the
     * Application parent named in addsTo.
     */
    @Module( injects = {ManagedImageView.class, WebView.class, FeaturedRow.class, DetailActivity.class, LauncherMenuItem.class, DebugActivity.class, DetailGalleryActivity.class, ProductSearchResultsActivity.class, OrdersActivity.class, DebugActivity.class, CheckoutWebviewActivity.class, ShopTVMASHWebView.class, WebviewDataActivity.class, ShopDepartmentActivity.class, AirstreamActivity.class}, includes = { DaggerModules.Activity.class }, addsTo = DaggerInjectors.Application.class, library = true)
    public static class Activity implements DaggerModule { }

    /**
     * Adds to Application rather than Activity, so a service graph is a sibling of activity
     * graphs. It sees the application bindings plus the activity providers it includes itself.
     */
    @Module( injects = {SearchProvider.class, AmazonSSOService.class, CastService.class}, includes = { DaggerModules.Activity.class }, addsTo = DaggerInjectors.Application.class, library = true)
    public static class Service implements DaggerModule { }

    /**
     * Deepest level: addsTo Activity means a fragment's graph must extend an activity graph, so
     * any fragment listed here can reach fragment, activity and application bindings. A new
     * fragment class must be added to this list before it can be injected.
     */
    @Module( injects = { DetailVariationsDialog.class, DetailButtonsFragment.class, LauncherFragment.class, OrdersFragment.class, ProductHistoryFragment.class, RecommendationsFragment.class,
        CancelInformationDialogFragment.class, CancelConfirmationDialogFragment.class, TrackingDialogFragment.class, BrowseFragment.class, ProductSearchResultsFragment.class,
        FtueHomeFragment.class, FeaturedFragment.class, DebugCoreParametersFragment.class, DebugMiscFragment.class, DebugSettingsFragment.class, ErrorDialogFragment.class,
        WeblabsFragment.class, ProgressDialogFragment.class, ListSelectionDialogFragment.class, ConfirmationMessageDialogFragment.class, WishListFragment2D.class, WishListFragment1D.class,
        DetailVariationsButtonFragment.class, ShopDepartmentFragment.class, DetailOverviewFragment.class, DetailDescriptionsFragment.class, DetailThumbnailsFragment.class,
        DetailReviewsFragment.class, DetailSimilarProductsFragment.class, AddToCartFragment.class, WishListFragment.class, AirstreamFragment.class },
        includes = { DaggerModules.Fragment.class }, addsTo = DaggerInjectors.Activity.class, library = true)
    public static class Fragment implements DaggerModule { }
}

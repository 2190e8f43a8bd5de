/*
 * Registers the fragment-level module with Dagger: the fragments and dialogs it may
 * members-inject, the DaggerModules.Fragment providers it brings in, and how to instantiate it.
 * Because the annotated module adds to the activity module, a fragment can only be injected from a
 * graph extended off an activity graph, which is itself extended off the application graph.
 */
package com.amazon.shoptv.platform.dagger;

import dagger.internal.ModuleAdapter;

/**
 * A {@link ModuleAdapter} for {@link DaggerInjectors.Fragment}.
 */
public final class DaggerInjectors$Fragment$$ModuleAdapter extends ModuleAdapter<DaggerInjectors.Fragment> {
  /**
   * Thirty-three keys, one per class in the annotation's injects list and in the same order; the
   * graph reads this array at runtime rather than the annotation, so both must name the same
   * classes.
   */
  private static final String[] INJECTS = {
      "members/com.amazon.shoptv.ui.dp.fragments.DetailVariationsDialog", 
      "members/com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment", 
      "members/com.amazon.shoptv.ui.launcher.LauncherFragment", 
      "members/com.amazon.shoptv.ui.orders.OrdersFragment", 
      "members/com.amazon.shoptv.ui.producthistory.ProductHistoryFragment", 
      "members/com.amazon.shoptv.ui.recommendations.RecommendationsFragment", 
      "members/com.amazon.shoptv.ui.orders.CancelInformationDialogFragment", 
      "members/com.amazon.shoptv.ui.orders.CancelConfirmationDialogFragment", 
      "members/com.amazon.shoptv.ui.orders.TrackingDialogFragment", 
      "members/com.amazon.shoptv.ui.browse.BrowseFragment", 
      "members/com.amazon.shoptv.ui.search.ProductSearchResultsFragment", 
      "members/com.amazon.shoptv.ui.ftue.FtueHomeFragment", 
      "members/com.amazon.shoptv.ui.featured.FeaturedFragment", 
      "members/com.amazon.shoptv.ui.debug.DebugCoreParametersFragment", 
      "members/com.amazon.shoptv.ui.debug.DebugMiscFragment", 
      "members/com.amazon.shoptv.ui.debug.DebugSettingsFragment", 
      "members/com.amazon.shoptv.ui.errorhandler.ErrorDialogFragment", 
      "members/com.amazon.shoptv.ui.debug.WeblabsFragment", 
      "members/com.amazon.shoptv.ui.dialog.ProgressDialogFragment", 
      "members/com.amazon.shoptv.ui.dialog.ListSelectionDialogFragment", 
      "members/com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment", 
      "members/com.amazon.shoptv.ui.wishlist.WishListFragment2D", 
      "members/com.amazon.shoptv.ui.wishlist.WishListFragment1D", 
      "members/com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment", 
      "members/com.amazon.shoptv.shopdepartment.ShopDepartmentFragment", 
      "members/com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment", 
      "members/com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment", 
      "members/com.amazon.shoptv.ui.dp.fragments.DetailThumbnailsFragment", 
      "members/com.amazon.shoptv.ui.dp.fragments.DetailReviewsFragment", 
      "members/com.amazon.shoptv.ui.dp.fragments.DetailSimilarProductsFragment", 
      "members/com.amazon.shoptv.ui.details.AddToCartFragment", 
      "members/com.amazon.shoptv.ui.details.WishListFragment", 
      "members/com.amazon.shoptv.ui.airstream.AirstreamFragment", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Only the fragment-level provider module; bindings from the activity and application modules
   * come from the parent graphs, not from this list.
   */
  private static final Class<?>[] INCLUDES = {
      DaggerModules.Fragment.class, 
  };

  public DaggerInjectors$Fragment$$ModuleAdapter() {
    // addsTo is not among these arguments; the adapter carries only the injects keys, the static
    // injections, the includes and the override, complete and library flags.
    super(DaggerInjectors.Fragment.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /** Returns a new {@link DaggerInjectors.Fragment}. */
  @Override public DaggerInjectors.Fragment newModule() {
    return new DaggerInjectors.Fragment();
  }
}

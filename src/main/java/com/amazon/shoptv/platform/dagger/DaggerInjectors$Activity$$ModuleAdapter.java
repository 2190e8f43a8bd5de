/*
 * Tells Dagger's runtime which classes the activity-level module may members-inject and which
 * provider module it pulls in, without reading annotations by reflection; the graph calls
 * newModule to get the module instance while it is being built.
 */
package com.amazon.shoptv.platform.dagger;

import dagger.internal.ModuleAdapter;

/**
 * A {@link ModuleAdapter} for {@link DaggerInjectors.Activity}.
 */
public final class DaggerInjectors$Activity$$ModuleAdapter extends ModuleAdapter<DaggerInjectors.Activity> {
  /**
   * Members-injection keys, each being "members/" followed by a class's binary name, in the same
   * order as the injects list on the annotated module; injecting an instance of any other class
   * through this module is rejected.
   */
  private static final String[] INJECTS = {
      "members/com.amazon.shoptv.ui.launcher.components.ManagedImageView", 
      "members/com.amazon.shoptv.platform.web.WebView", 
      "members/com.amazon.shoptv.model.FeaturedRow", 
      "members/com.amazon.shoptv.ui.dp.DetailActivity", 
      "members/com.amazon.shoptv.ui.launcher.LauncherMenuItem", 
      "members/com.amazon.shoptv.ui.debug.DebugActivity", 
      "members/com.amazon.shoptv.ui.dp.DetailGalleryActivity", 
      "members/com.amazon.shoptv.ui.search.ProductSearchResultsActivity", 
      "members/com.amazon.shoptv.ui.orders.OrdersActivity", 
      "members/com.amazon.shoptv.ui.debug.DebugActivity", 
      "members/com.amazon.shoptv.ui.view.CheckoutWebviewActivity", 
      "members/com.amazon.shoptv.platform.web.ShopTVMASHWebView", 
      "members/com.amazon.shoptv.ui.view.WebviewDataActivity", 
      "members/com.amazon.shoptv.shopdepartment.ShopDepartmentActivity", 
      "members/com.amazon.shoptv.ui.airstream.AirstreamActivity", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      DaggerModules.Activity.class, 
  };

  public DaggerInjectors$Activity$$ModuleAdapter() {
    // The flags after INCLUDES are overrides off, complete on and library on, matching the
    // annotation's settings.
    super(DaggerInjectors.Activity.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /** Returns a new {@link DaggerInjectors.Activity}. */
  @Override public DaggerInjectors.Activity newModule() {
    return new DaggerInjectors.Activity();
  }
}

/*
 * Connects WishListFragment1D to the Dagger 1 object graph. attach() looks up a binding for each
 * injected field by its key string, getDependencies() reports those bindings, and injectMembers()
 * copies their values into the fragment. attach() must run before get() or injectMembers(),
 * because the binding fields stay null until it does.
 */
package com.amazon.shoptv.ui.wishlist;

import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 *
 * com.amazon.shoptv.ui.wishlist.WishListFragment1D
 *
 */
public final class WishListFragment1D$$InjectAdapter extends Binding<WishListFragment1D> implements MembersInjector<WishListFragment1D>, Provider<WishListFragment1D> {
  private Binding<WishListService> mWishListService;
  private Binding<ActionImpressionLogger> mActionImpressionLogger;
  private Binding<Settings> mSettings;
  private Binding<TVCarousel1DMiniDetailsFragment> supertype;

  public WishListFragment1D$$InjectAdapter() {
    // The provide key and the "members/" key both name the fragment. The false marks the binding
    // as not a singleton, so each get() builds a new fragment.
    super("com.amazon.shoptv.ui.wishlist.WishListFragment1D", "members/com.amazon.shoptv.ui.wishlist.WishListFragment1D", false, WishListFragment1D.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // A key is the qualifier annotation, a slash, then the type. All three field keys use
    // ForApplication, so these services come from the application scope.
    mWishListService = (Binding<WishListService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.WishListService", WishListFragment1D.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", WishListFragment1D.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", WishListFragment1D.class, getClass().getClassLoader());
    // The "members/" key asks for the parent class's member injector rather than a provider, so
    // the inherited @Inject fields are filled as well.
    supertype = (Binding<TVCarousel1DMiniDetailsFragment>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment", WishListFragment1D.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of the object graph.
   * Cannot be used to inject dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings. The fragment is
    // built with its no-argument constructor and needs only field injection.
    injectMembersBindings.add(mWishListService);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WishListFragment1D get() {
    // get() uses the public constructor and then injects, so a caller never receives a fragment
    // with unfilled fields.
    WishListFragment1D result = new WishListFragment1D();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WishListFragment1D object) {
    // The fragment's own fields are set first, and the parent's fields are filled afterwards by
    // supertype.
    object.mWishListService = mWishListService.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    object.mSettings = mSettings.get();
    supertype.injectMembers(object);
  }

}

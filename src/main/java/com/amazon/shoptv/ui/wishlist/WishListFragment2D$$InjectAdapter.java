/*
 * Connects WishListFragment2D to the Dagger 1 object graph in the same way as the 1D adapter.
 * attach() resolves a binding per injected field, getDependencies() reports them, and
 * injectMembers() fills the fragment's fields and then the parent's fields. ErrorsService is
 * looked up with a ForActivity key, while the other services use ForApplication keys.
 */
package com.amazon.shoptv.ui.wishlist;

import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel2DFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 *
 * com.amazon.shoptv.ui.wishlist.WishListFragment2D
 *
 */
public final class WishListFragment2D$$InjectAdapter extends Binding<WishListFragment2D> implements MembersInjector<WishListFragment2D>, Provider<WishListFragment2D> {
  private Binding<WishListService> mWishListService;
  private Binding<ErrorsService> mErrorService;
  private Binding<Settings> mSettings;
  private Binding<TVCarousel2DFragment> supertype;

  public WishListFragment2D$$InjectAdapter() {
    // Not a singleton, so each get() returns a new fragment.
    super("com.amazon.shoptv.ui.wishlist.WishListFragment2D", "members/com.amazon.shoptv.ui.wishlist.WishListFragment2D", false, WishListFragment2D.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mWishListService = (Binding<WishListService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.WishListService", WishListFragment2D.class, getClass().getClassLoader());
    // This is the only activity-scoped key here. It has to be resolvable from the graph in which
    // the fragment is injected.
    mErrorService = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", WishListFragment2D.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", WishListFragment2D.class, getClass().getClassLoader());
    // The "members/" key injects the fields WishListFragment2D inherits from TVCarousel2DFragment.
    supertype = (Binding<TVCarousel2DFragment>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel2DFragment", WishListFragment2D.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of the object graph.
   * Cannot be used to inject dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are members-injection dependencies, and there are no constructor
    // dependencies.
    injectMembersBindings.add(mWishListService);
    injectMembersBindings.add(mErrorService);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WishListFragment2D get() {
    // get() constructs the fragment and injects it in one step.
    WishListFragment2D result = new WishListFragment2D();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WishListFragment2D object) {
    // The fields are assigned in the same order they were requested in attach(), and the parent's
    // fields come last.
    object.mWishListService = mWishListService.get();
    object.mErrorService = mErrorService.get();
    object.mSettings = mSettings.get();
    supertype.injectMembers(object);
  }

}

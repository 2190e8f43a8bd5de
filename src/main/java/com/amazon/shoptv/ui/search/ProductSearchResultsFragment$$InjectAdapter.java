/*
 * Creates and fills ProductSearchResultsFragment for Dagger's runtime linker. attach resolves
 * bindings for the two application-qualified fields and for the superclass members, and
 * getDependencies reports all three as member-injection dependencies. injectMembers sets both
 * fields and then hands the object to the superclass binding, while get builds a fragment and
 * injects it. attach must run before injectMembers or get, because the binding fields stay null
 * until then.
 */
package com.amazon.shoptv.ui.search;

import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class produced by Dagger from members of class ProductSearchResultsFragment.
 *
 * This class is supposed to be used with Dagger only.
 */
public final class ProductSearchResultsFragment$$InjectAdapter
extends Binding<ProductSearchResultsFragment>
implements MembersInjector<ProductSearchResultsFragment>, Provider<ProductSearchResultsFragment>
{
  private Binding<SearchService> mSearch;
  private Binding<ActionImpressionLogger> mActionImpressionLogger;
  private Binding<TVCarousel1DMiniDetailsFragment> supertype;

  public ProductSearchResultsFragment$$InjectAdapter()
  {
    // Registers under both the provide key and the members key, and is not a singleton, so each
    // get returns a new fragment.
    super("com.amazon.shoptv.ui.search.ProductSearchResultsFragment", "members/com.amazon.shoptv.ui.search.ProductSearchResultsFragment", false, ProductSearchResultsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mSearch = (Binding<SearchService>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService", ProductSearchResultsFragment.class, getClass().getClassLoader());
    mActionImpressionLogger = (Binding<ActionImpressionLogger>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", ProductSearchResultsFragment.class, getClass().getClassLoader());
    // The extra flags ask for the superclass binding as a library binding that need not have
    // injections of its own.
    supertype = (Binding<TVCarousel1DMiniDetailsFragment>)linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment", ProductSearchResultsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSearch);
    injectMembersBindings.add(mActionImpressionLogger);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ProductSearchResultsFragment object) {
    object.mSearch = mSearch.get();
    object.mActionImpressionLogger = mActionImpressionLogger.get();
    // The superclass binding fills the inherited fields only after this class's own two fields are
    // set.
    supertype.injectMembers(object);
  }

  @Override
  public ProductSearchResultsFragment get() {
    // Uses the no-argument constructor, so fragment arguments are not set here.
    ProductSearchResultsFragment result = new ProductSearchResultsFragment();
    injectMembers(result);
    return result;
  }
}

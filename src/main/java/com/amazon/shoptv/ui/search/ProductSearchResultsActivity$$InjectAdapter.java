/*
 * Dagger binding that creates and injects ProductSearchResultsActivity. The activity declares no
 * injected fields of its own, so its only dependency is the members binding of
 * CarouselFragment1DContainerActivity, and injectMembers just forwards to it. get() builds the
 * activity with its no-arg constructor and then injects it.
 */
package com.amazon.shoptv.ui.search;

import com.amazon.shoptv.ui.launcher.CarouselFragment1DContainerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProductSearchResultsActivity$$InjectAdapter extends Binding<ProductSearchResultsActivity> implements MembersInjector<ProductSearchResultsActivity>, Provider<ProductSearchResultsActivity> {
  private Binding<CarouselFragment1DContainerActivity> supertype;

  public ProductSearchResultsActivity$$InjectAdapter() {
    // The false flag makes the binding non-singleton, so each get() returns a new activity.
    super("com.amazon.shoptv.ui.search.ProductSearchResultsActivity", "members/com.amazon.shoptv.ui.search.ProductSearchResultsActivity", false, ProductSearchResultsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<CarouselFragment1DContainerActivity>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.CarouselFragment1DContainerActivity", ProductSearchResultsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The supertype counts as a members dependency because get() constructs the object itself.
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProductSearchResultsActivity get() {
    ProductSearchResultsActivity result = new ProductSearchResultsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProductSearchResultsActivity object) {
    supertype.injectMembers(object);
  }

}

/*
 * Sets the ProductService field of a PreloadDetailsReceiver: injectMembers takes one value from
 * the stored Provider and passes it to a static setter that assigns the field directly.
 */
package com.amazon.shoptv.ui.dp;

import com.amazon.shoptv.service.ProductService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreloadDetailsReceiver_MembersInjector implements MembersInjector<PreloadDetailsReceiver> {
  private Provider<ProductService> mProductServiceProvider;

  public PreloadDetailsReceiver_MembersInjector(Provider<ProductService> mProductServiceProvider) {
    this.mProductServiceProvider = mProductServiceProvider;
  }

  @Override
  public void injectMembers(PreloadDetailsReceiver instance) {
    // get() runs again on each call, so each receiver gets the provider's current value.
    injectMProductService(instance, mProductServiceProvider.get());
  }

  public static void injectMProductService(PreloadDetailsReceiver instance, ProductService mProductService) {
    instance.mProductService = mProductService;
  }
}

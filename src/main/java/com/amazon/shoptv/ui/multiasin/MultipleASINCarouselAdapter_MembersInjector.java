/*
 * A Dagger members injector that fills the four @Inject fields of MultipleASINCarouselAdapter from
 * providers. The constructor only stores the providers. injectMembers calls get on each provider
 * and hands the value to a static setter.
 */
package com.amazon.shoptv.ui.multiasin;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.SearchService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleASINCarouselAdapter_MembersInjector implements MembersInjector<MultipleASINCarouselAdapter> {
  private Provider<ProductService> mProductServiceProvider;

  private Provider<SearchService> mSearchServiceProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

  /**
   * No provider is called here, so the values are looked up only when injectMembers runs.
   */
  public MultipleASINCarouselAdapter_MembersInjector(
      Provider<ProductService> mProductServiceProvider,
      Provider<SearchService> mSearchServiceProvider,
      Provider<CustomerInfo> mCustomerInfoProvider,
      Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider) {
    this.mProductServiceProvider = mProductServiceProvider;
    this.mSearchServiceProvider = mSearchServiceProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
    this.mTVSSBasicProductsServiceProvider = mTVSSBasicProductsServiceProvider;
  }

  /**
   * Calls get on each provider once per call, setting the fields in the order they are declared.
   * An instance that is injected twice gets whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MultipleASINCarouselAdapter instance) {
    injectMProductService(instance, mProductServiceProvider.get());
    injectMSearchService(instance, mSearchServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
  }

  /**
   * These static setters write the fields directly, which works only because the adapter's fields
   * are package-private and in this same package.
   */
  public static void injectMProductService(MultipleASINCarouselAdapter instance, ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  public static void injectMSearchService(MultipleASINCarouselAdapter instance, SearchService mSearchService) {
    instance.mSearchService = mSearchService;
  }

  public static void injectMCustomerInfo(MultipleASINCarouselAdapter instance, CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMTVSSBasicProductsService(MultipleASINCarouselAdapter instance, TVSSBasicProductsService mTVSSBasicProductsService) {
    instance.mTVSSBasicProductsService = mTVSSBasicProductsService;
  }
}

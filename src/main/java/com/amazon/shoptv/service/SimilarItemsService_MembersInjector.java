/*
 * Dagger members injector that fills the six @Inject fields of SimilarItemsService from six
 * providers. injectMembers calls get on each provider once per injection and passes the result to
 * a static setter. Each setter writes the package-private field directly, so any single field can
 * also be set without a provider.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.tvshoppingservice.service.TVSSSimilarItemsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarItemsService_MembersInjector implements MembersInjector<SimilarItemsService> {
  private Provider<ProductService> mProductServiceProvider;

  private Provider<Platform> mPlatformProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<Context> mContextProvider;

  private Provider<TVSSSimilarItemsService> mTvssSimilarItemsServiceProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public SimilarItemsService_MembersInjector(Provider<ProductService> mProductServiceProvider,
      Provider<Platform> mPlatformProvider, Provider<WebLabService> mWebLabServiceProvider,
      Provider<Context> mContextProvider,
      Provider<TVSSSimilarItemsService> mTvssSimilarItemsServiceProvider,
      Provider<CustomerInfo> mCustomerInfoProvider) {
    this.mProductServiceProvider = mProductServiceProvider;
    this.mPlatformProvider = mPlatformProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mContextProvider = mContextProvider;
    this.mTvssSimilarItemsServiceProvider = mTvssSimilarItemsServiceProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
  }

  @Override
  public void injectMembers(SimilarItemsService instance) {
    // Fields are set in this fixed order: product service, platform, web lab service, context,
    // similar-items service, customer info. getSimilarItems relies on the similar-items service,
    // context and customer info, so it must not run before injection completes.
    injectMProductService(instance, mProductServiceProvider.get());
    injectMPlatform(instance, mPlatformProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMTvssSimilarItemsService(instance, mTvssSimilarItemsServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
  }

  public static void injectMProductService(
      SimilarItemsService instance, ProductService mProductService) {
    instance.mProductService = mProductService;
  }

  public static void injectMPlatform(SimilarItemsService instance, Platform mPlatform) {
    instance.mPlatform = mPlatform;
  }

  public static void injectMWebLabService(SimilarItemsService instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMContext(SimilarItemsService instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Assigns the value as given, with no null check; this works only because the field is
   * package-private and in the same package.
   */
  public static void injectMTvssSimilarItemsService(SimilarItemsService instance, TVSSSimilarItemsService mTvssSimilarItemsService) {
    instance.mTvssSimilarItemsService = mTvssSimilarItemsService;
  }

  public static void injectMCustomerInfo(SimilarItemsService instance, CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }
}

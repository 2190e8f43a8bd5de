/*
 * Dagger MembersInjector that fills the five @Inject fields of AmazonLiveRowProductUpdater.
 * injectMembers calls get() on each provider once and passes the value to a static setter that
 * assigns one field. The setters can write the fields directly because those fields are
 * package-private and in the same package.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveRowProductUpdater_MembersInjector implements MembersInjector<AmazonLiveRowProductUpdater> {
  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<ProductService> mProductServiceProvider;

  private Provider<TVSSAmazonLiveService> mTvssAmazonLiveServiceProvider;

  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  /**
   * Calls get() on each provider for every injected instance, so whether instances are shared
   * across updaters depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(AmazonLiveRowProductUpdater instance) {
    injectMTvssAmazonLiveService(instance, mTvssAmazonLiveServiceProvider.get());
    injectMProductService(instance, mProductServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
  }

  /**
   * Each static setter overwrites its field without checks, so calling one after construction
   * swaps that collaborator for later polls.
   */
  public static void injectMTvssAmazonLiveService(
      AmazonLiveRowProductUpdater instance, TVSSAmazonLiveService tvssAmazonLiveService) {
    instance.mTvssAmazonLiveService = tvssAmazonLiveService;
  }

  public static void injectMProductService(
      AmazonLiveRowProductUpdater instance, ProductService productService) {
    instance.mProductService = productService;
  }

  public static void injectMErrorLogger(
      AmazonLiveRowProductUpdater instance, ErrorLogger errorLogger) {
    instance.mErrorLogger = errorLogger;
  }

  public static void injectMTVSSBasicProductsService(
      AmazonLiveRowProductUpdater instance, TVSSBasicProductsService tVSSBasicProductsService) {
    instance.mTVSSBasicProductsService = tVSSBasicProductsService;
  }

  public static void injectMWeblabHelper(
      AmazonLiveRowProductUpdater instance, WeblabHelper weblabHelper) {
    instance.mWeblabHelper = weblabHelper;
  }
}

/*
 * Dagger member injector for DealRevealUpdater: injectMembers takes one service from the provider
 * and passes it to the static helper, which writes it into the updater's package-private field.
 * The helper can also be called directly to set a given service.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealRevealUpdater_MembersInjector
        implements MembersInjector<DealRevealUpdater> {
  private Provider<TVSSBasicProductsService> mTVSSBasicProductsServiceProvider;

  @Override
  public void injectMembers(DealRevealUpdater instance) {
    injectMTVSSBasicProductsService(instance, mTVSSBasicProductsServiceProvider.get());
  }

  public static void injectMTVSSBasicProductsService(
      DealRevealUpdater instance, TVSSBasicProductsService mTVSSBasicProductsService) {
    instance.mTVSSBasicProductsService = mTVSSBasicProductsService;
  }
}

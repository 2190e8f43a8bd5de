/*
 * Sets the TVShoppingService and ExternalAPIRequestUtil fields of a DealsService through Dagger's
 * MembersInjector interface. Each provider is read once per injectMembers call, and its value goes
 * to a static setter that writes the field directly.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.service.externalapi.ExternalAPIRequestUtil;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealsService_MembersInjector implements MembersInjector<DealsService> {
  private Provider<TVShoppingService> mTVShoppingServiceProvider;

  private Provider<ExternalAPIRequestUtil> mExternalAPIRequestUtilProvider;

  @Override
  public void injectMembers(DealsService instance) {
    // The shopping service is set before the request util. A provider that throws leaves the
    // request util unset.
    injectMTVShoppingService(instance, mTVShoppingServiceProvider.get());
    injectMExternalAPIRequestUtil(instance, mExternalAPIRequestUtilProvider.get());
  }

  public static void injectMTVShoppingService(DealsService instance,
      TVShoppingService mTVShoppingService) {
    instance.mTVShoppingService = mTVShoppingService;
  }

  public static void injectMExternalAPIRequestUtil(DealsService instance,
      ExternalAPIRequestUtil mExternalAPIRequestUtil) {
    instance.mExternalAPIRequestUtil = mExternalAPIRequestUtil;
  }
}

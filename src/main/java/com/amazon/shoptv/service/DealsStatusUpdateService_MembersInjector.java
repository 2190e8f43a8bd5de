/*
 * Sets the DealsService field of a DealsStatusUpdateService through Dagger's MembersInjector
 * interface. The value comes from the provider's get() and is written directly with no check.
 */
package com.amazon.shoptv.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealsStatusUpdateService_MembersInjector implements MembersInjector<DealsStatusUpdateService> {
  private Provider<DealsService> mDealsServiceProvider;

  @Override
  public void injectMembers(DealsStatusUpdateService instance) {
    injectMDealsService(instance, mDealsServiceProvider.get());
  }

  public static void injectMDealsService(DealsStatusUpdateService instance,
      DealsService mDealsService) {
    instance.mDealsService = mDealsService;
  }
}

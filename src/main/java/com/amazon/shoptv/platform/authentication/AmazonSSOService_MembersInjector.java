/*
 * Fills the mAccountChangedService field of an AmazonSSOService that already exists. injectMembers
 * asks the stored provider for a value on each call, while the static helper lets a caller such as
 * the factory pass the value in directly.
 */
package com.amazon.shoptv.platform.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonSSOService_MembersInjector implements MembersInjector<AmazonSSOService> {
  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  public AmazonSSOService_MembersInjector(
      Provider<AccountChangedService> mAccountChangedServiceProvider) {
    this.mAccountChangedServiceProvider = mAccountChangedServiceProvider;
  }

  @Override
  public void injectMembers(AmazonSSOService instance) {
    injectMAccountChangedService(instance, mAccountChangedServiceProvider.get());
  }

  public static void injectMAccountChangedService(
      AmazonSSOService instance, AccountChangedService mAccountChangedService) {
    // A plain field write, reachable here because both classes share a package.
    instance.mAccountChangedService = mAccountChangedService;
  }
}

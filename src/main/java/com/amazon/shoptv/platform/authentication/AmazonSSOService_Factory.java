/*
 * Dagger factory for AmazonSSOService that first constructs the service and then sets its
 * account-change dependency by field injection, not through a constructor argument.
 */
package com.amazon.shoptv.platform.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonSSOService_Factory implements Factory<AmazonSSOService> {
  private Provider<AccountChangedService> mAccountChangedServiceProvider;

  @Override
  public AmazonSSOService get() {
    AmazonSSOService instance = new AmazonSSOService();
    // The instance has to exist before this call, because the helper writes straight into its
    // field.
    AmazonSSOService_MembersInjector.injectMAccountChangedService(
        instance, mAccountChangedServiceProvider.get());
    return instance;
  }
}

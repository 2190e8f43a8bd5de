/*
 * Sets the single Authentication field of a WishListService: injectMembers takes a value from the
 * stored provider and hands it to the static injectMAuthentication, which assigns the field
 * directly.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.platform.authentication.Authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListService_MembersInjector implements MembersInjector<WishListService> {
  private Provider<Authentication> mAuthenticationProvider;

  public WishListService_MembersInjector(Provider<Authentication> mAuthenticationProvider) {
    this.mAuthenticationProvider = mAuthenticationProvider;
  }

  @Override
  public void injectMembers(WishListService instance) {
    // Calls get() again for each injected instance; whether that yields the same Authentication
    // depends on the provider.
    injectMAuthentication(instance, mAuthenticationProvider.get());
  }

  public static void injectMAuthentication(WishListService instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }
}

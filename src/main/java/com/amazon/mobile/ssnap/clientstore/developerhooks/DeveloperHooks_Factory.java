/*
 * Dagger factory that builds a DeveloperHooks from a provided delegate; create() wraps a delegate
 * provider in a new factory.
 */
package com.amazon.mobile.ssnap.clientstore.developerhooks;

import com.amazon.mobile.ssnap.clientstore.delegate.DeveloperHooksDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeveloperHooks_Factory implements Factory<DeveloperHooks> {
  private final Provider<DeveloperHooksDelegate> developerHooksDelegateProvider;

  public DeveloperHooks_Factory(Provider<DeveloperHooksDelegate> developerHooksDelegateProvider) {
    this.developerHooksDelegateProvider = developerHooksDelegateProvider;
  }

  @Override
  public DeveloperHooks get() {
    // Each call pulls a delegate from the provider and constructs a new DeveloperHooks; this
    // factory caches nothing between calls.
    return new DeveloperHooks(developerHooksDelegateProvider.get());
  }

  public static Factory<DeveloperHooks> create(
      Provider<DeveloperHooksDelegate> developerHooksDelegateProvider) {
    return new DeveloperHooks_Factory(developerHooksDelegateProvider);
  }
}

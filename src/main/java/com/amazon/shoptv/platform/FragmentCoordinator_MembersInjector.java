/*
 * Writes a lifecycle manager into an existing FragmentCoordinator. FragmentCoordinator_Factory
 * calls the static setter directly, while injectMembers pulls the value from the held provider.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCoordinator_MembersInjector implements MembersInjector<FragmentCoordinator> {
  private Provider<LifecycleManager> mLifecycleProvider;

  @Override
  public void injectMembers(FragmentCoordinator instance) {
    injectMLifecycle(instance, mLifecycleProvider.get());
  }

  public static void injectMLifecycle(FragmentCoordinator instance,
      LifecycleManager mLifecycle) {
    instance.mLifecycle = mLifecycle;
  }
}

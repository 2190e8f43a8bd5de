/*
 * Creates a fresh FragmentCoordinator on each get call. It gives the coordinator a lifecycle
 * manager taken from the stored provider at that moment, writing the field through the members
 * injector's static setter.
 */
package com.amazon.shoptv.platform;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentCoordinator_Factory implements Factory<FragmentCoordinator> {
  private Provider<LifecycleManager> mLifecycleProvider;

  public FragmentCoordinator_Factory(Provider<LifecycleManager> mLifecycleProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
  }

  @Override
  public FragmentCoordinator get() {
    FragmentCoordinator instance = new FragmentCoordinator();
    FragmentCoordinator_MembersInjector.injectMLifecycle(instance, mLifecycleProvider.get());
    return instance;
  }
}

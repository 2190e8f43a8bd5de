/*
 * Supplies the singleton FragmentCoordinator to the Dagger 1 graph by building it with its empty
 * constructor and then setting its LifecycleManager.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FragmentCoordinator$$InjectAdapter extends Binding<FragmentCoordinator>
    implements MembersInjector<FragmentCoordinator>, Provider<FragmentCoordinator> {
  private Binding<LifecycleManager> mLifecycle;

  public FragmentCoordinator$$InjectAdapter() {
    super("com.amazon.shoptv.platform.FragmentCoordinator", "members/com.amazon.shoptv.platform.FragmentCoordinator", true, FragmentCoordinator.class);
  }

  @Override
  public final void attach(Linker linker) {
    // The ForActivity qualifier is part of the key, so only a LifecycleManager bound under that
    // qualifier satisfies it.
    mLifecycle = (Binding<LifecycleManager>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.LifecycleManager", FragmentCoordinator.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLifecycle);
  }

  @Override
  public final FragmentCoordinator get() {
    FragmentCoordinator result = new FragmentCoordinator();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(FragmentCoordinator object) {
    // On first use, register and getNotifier hand a listener to this LifecycleManager, so the
    // field must be set before either is called; get sets it before returning.
    object.mLifecycle = mLifecycle.get();
  }
}

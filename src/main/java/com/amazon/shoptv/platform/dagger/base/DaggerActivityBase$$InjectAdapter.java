/*
 * Dagger binding that fills the injected LifecycleManager field of DaggerActivityBase and then
 * hands the rest to the DaggerActivity members binding. attach must run before injectMembers or
 * get, since both bindings stay null until the linker supplies them. get creates the activity with
 * its no-argument constructor and injects it.
 */
package com.amazon.shoptv.platform.dagger.base;

import com.amazon.android.dagger.DaggerActivity;
import com.amazon.shoptv.platform.LifecycleManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injection adapter for {@link DaggerActivityBase}.
 */
public final class DaggerActivityBase$$InjectAdapter extends Binding<DaggerActivityBase> implements MembersInjector<DaggerActivityBase>, Provider<DaggerActivityBase> {
  private Binding<LifecycleManager> mLifecycle;
  private Binding<DaggerActivity> supertype;

  public DaggerActivityBase$$InjectAdapter() {
    super("com.amazon.shoptv.platform.dagger.base.DaggerActivityBase", "members/com.amazon.shoptv.platform.dagger.base.DaggerActivityBase", false, DaggerActivityBase.class);
  }

  @Override
  public final void attach(Linker linker) {
    // The activity-scoped LifecycleManager, the one FragmentCoordinator registers with.
    mLifecycle = (Binding<LifecycleManager>)linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.LifecycleManager", DaggerActivityBase.class, getClass().getClassLoader());
    supertype = (Binding<DaggerActivity>)linker.requestBinding("members/com.amazon.android.dagger.DaggerActivity", DaggerActivityBase.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed as members dependencies; no constructor needs either.
    injectMembersBindings.add(mLifecycle);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final DaggerActivityBase get() {
    DaggerActivityBase result = new DaggerActivityBase();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(DaggerActivityBase object) {
    // The subclass field is set first, then the DaggerActivity members. The manager is whatever
    // the ForActivity binding returns at injection time.
    object.mLifecycle = mLifecycle.get();
    supertype.injectMembers(object);
  }

}

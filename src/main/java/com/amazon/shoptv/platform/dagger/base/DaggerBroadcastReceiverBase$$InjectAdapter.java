/*
 * Wires DaggerBroadcastReceiverBase into the Dagger object graph. attach looks up two bindings
 * from the linker, and getDependencies reports both as members-injection dependencies.
 * injectMembers fills mLocale and then hands the object to the superclass's members injector,
 * while get builds a new receiver and injects it in one step. attach must run before get or
 * injectMembers, since both read the bindings it sets.
 */
package com.amazon.shoptv.platform.dagger.base;

import com.amazon.android.dagger.DaggerBroadcastReceiver;
import com.amazon.shoptv.platform.LocaleManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injection adapter for {@link DaggerBroadcastReceiverBase}.
 */
public final class DaggerBroadcastReceiverBase$$InjectAdapter extends Binding<DaggerBroadcastReceiverBase> implements MembersInjector<DaggerBroadcastReceiverBase>, Provider<DaggerBroadcastReceiverBase> {
  private Binding<LocaleManager> mLocale;
  private Binding<DaggerBroadcastReceiver> supertype;

  public DaggerBroadcastReceiverBase$$InjectAdapter() {
    // Arguments are the provider key, the members-injection key, false for not a singleton, and
    // the class that requires the binding.
    super("com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase", "members/com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase", false, DaggerBroadcastReceiverBase.class);
  }

  @Override
  public final void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so only a LocaleManager bound under that
    // qualifier satisfies it.
    mLocale = (Binding<LocaleManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", DaggerBroadcastReceiverBase.class, getClass().getClassLoader());
    supertype = (Binding<DaggerBroadcastReceiver>)linker.requestBinding("members/com.amazon.android.dagger.DaggerBroadcastReceiver", DaggerBroadcastReceiverBase.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLocale);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final DaggerBroadcastReceiverBase get() {
    DaggerBroadcastReceiverBase result = new DaggerBroadcastReceiverBase();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(DaggerBroadcastReceiverBase object) {
    object.mLocale = mLocale.get();
    supertype.injectMembers(object);
  }

}

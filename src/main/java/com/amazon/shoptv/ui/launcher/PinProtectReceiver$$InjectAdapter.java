/*
 * Dagger binding that creates PinProtectReceiver instances and fills their injected fields. attach
 * resolves a globally qualified Preferences binding and the members-only binding for
 * DaggerBroadcastReceiverBase. get builds a new receiver and passes it to injectMembers, which
 * sets the preferences field and then lets the superclass binding fill its own fields.
 */
package com.amazon.shoptv.ui.launcher;

import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PinProtectReceiver$$InjectAdapter extends Binding<PinProtectReceiver>
        implements Provider<PinProtectReceiver>, MembersInjector<PinProtectReceiver> {
    private Binding<Preferences> mPreferencesGlobal;
    private Binding<DaggerBroadcastReceiverBase> supertype;

  public PinProtectReceiver$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new receiver.
    super("com.amazon.shoptv.ui.launcher.PinProtectReceiver", "members/com.amazon.shoptv.ui.launcher.PinProtectReceiver", false, PinProtectReceiver.class);
  }

  @Override
  public void attach(Linker linker) {
      // The key includes the ForGlobal qualifier, so this field takes the global Preferences
      // binding and not an unqualified one.
      mPreferencesGlobal = (Binding<Preferences>) linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", PinProtectReceiver.class, getClass().getClassLoader());
      supertype = (Binding<DaggerBroadcastReceiverBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase", PinProtectReceiver.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are needed only to fill fields, so both go into the members set.
    injectMembersBindings.add(mPreferencesGlobal);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PinProtectReceiver get() {
    PinProtectReceiver result = new PinProtectReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PinProtectReceiver object) {
    // This field is set before the superclass binding fills the inherited fields.
    object.mPreferencesGlobal = mPreferencesGlobal.get();
    supertype.injectMembers(object);
  }

}

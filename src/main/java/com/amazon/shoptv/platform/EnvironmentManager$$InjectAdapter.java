/*
 * Supplies EnvironmentManager to the Dagger 1 graph by creating it with its empty constructor and
 * then injecting its fields, so start and the blocking getters can read mPreferences. attach links
 * two bindings: the global-qualified Preferences, and a members-only binding for the
 * EventNotifierBase superclass so that inherited injected fields are filled too.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.util.EventNotifierBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EnvironmentManager$$InjectAdapter extends Binding<EnvironmentManager>
    implements MembersInjector<EnvironmentManager>, Provider<EnvironmentManager> {
  private Binding<Preferences> mPreferences;
  private Binding<EventNotifierBase> supertype;

  public EnvironmentManager$$InjectAdapter() {
    super("com.amazon.shoptv.platform.EnvironmentManager", "members/com.amazon.shoptv.platform.EnvironmentManager", true, EnvironmentManager.class);
  }

  @Override
  public final void attach(Linker linker) {
    mPreferences = (Binding<Preferences>) linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", EnvironmentManager.class, getClass().getClassLoader());
    // The trailing false and true mean the superclass binding need not have injections of its own
    // and is treated as a library binding.
    supertype = (Binding<EventNotifierBase>) linker.requestBinding("members/com.amazon.shoptv.platform.util.EventNotifierBase", EnvironmentManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final EnvironmentManager get() {
    EnvironmentManager result = new EnvironmentManager();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(EnvironmentManager object) {
    object.mPreferences = mPreferences.get();
    // The subclass field is set first, and then the superclass binding injects the fields that
    // EventNotifierBase declares.
    supertype.injectMembers(object);
  }
}

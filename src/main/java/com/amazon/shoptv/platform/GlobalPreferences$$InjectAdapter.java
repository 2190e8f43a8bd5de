/*
 * Dagger binding that creates a GlobalPreferences through its no-argument constructor and then
 * fills its inherited members. attach must run before get or injectMembers, because it fetches the
 * members-only Preferences binding that both of them use. getDependencies reports that binding so
 * the linker resolves it first. This binding adds no fields of its own; all injection is handed to
 * Preferences.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GlobalPreferences$$InjectAdapter extends Binding<GlobalPreferences> implements MembersInjector<GlobalPreferences>, Provider<GlobalPreferences> {
  private Binding<Preferences> supertype;
  
  public GlobalPreferences$$InjectAdapter() {
    // The first key names the provided object and the "members/" key names its field injection;
    // true marks the binding as a singleton.
    super("com.amazon.shoptv.platform.GlobalPreferences", "members/com.amazon.shoptv.platform.GlobalPreferences", true, GlobalPreferences.class);
  }

  
  public final void attach(Linker linker) {
    // The "members/" key asks only for field injection into an existing Preferences, not for the
    // construction of one.
    this.supertype = (Binding<Preferences>)linker.requestBinding("members/com.amazon.shoptv.platform.Preferences", GlobalPreferences.class, getClass().getClassLoader(), false, true);
  }

  
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.supertype);
  }

  
  public final GlobalPreferences get() {
    GlobalPreferences result = new GlobalPreferences();
    injectMembers(result);
    return result;
  }

  
  public final void injectMembers(GlobalPreferences object) {
    this.supertype.injectMembers(object);
  }
}

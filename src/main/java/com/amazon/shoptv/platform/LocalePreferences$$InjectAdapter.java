/*
 * Dagger binding for LocalePreferences. get constructs it, then injectMembers sets mLocaleManager
 * from the ForApplication binding and lets the members-only Preferences binding fill the inherited
 * fields. attach must run before get, because both bindings are fetched there.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LocalePreferences$$InjectAdapter extends Binding<LocalePreferences> implements MembersInjector<LocalePreferences>, Provider<LocalePreferences> {
  private Binding<LocaleManager> mLocaleManager;
  
  private Binding<Preferences> supertype;
  
  public LocalePreferences$$InjectAdapter() {
    super("com.amazon.shoptv.platform.LocalePreferences", "members/com.amazon.shoptv.platform.LocalePreferences", true, LocalePreferences.class);
  }

  
  public final void attach(Linker linker) {
    this.mLocaleManager = (Binding<LocaleManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", LocalePreferences.class, getClass().getClassLoader());
    this.supertype = (Binding<Preferences>)linker.requestBinding("members/com.amazon.shoptv.platform.Preferences", LocalePreferences.class, getClass().getClassLoader(), false, true);
  }

  
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.mLocaleManager);
    injectMembersBindings.add(this.supertype);
  }

  
  public final LocalePreferences get() {
    LocalePreferences result = new LocalePreferences();
    injectMembers(result);
    return result;
  }

  
  public final void injectMembers(LocalePreferences object) {
    // The field is set here, not at construction, and getStoreName dereferences it. The object
    // must therefore pass through injectMembers before its store name is asked for.
    object.mLocaleManager = this.mLocaleManager.get();
    this.supertype.injectMembers(object);
  }
}

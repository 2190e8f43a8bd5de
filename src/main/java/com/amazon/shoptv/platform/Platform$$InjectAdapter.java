/*
 * Dagger binding for Platform. attach requests five field bindings plus the members-only
 * EventNotifierBase binding, and getDependencies reports all six as members dependencies. get
 * builds Platform with its empty constructor, and injectMembers assigns the five fields before
 * injecting the superclass members. No service is started here; Platform.start does that in its
 * own order.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.util.EventNotifierBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Platform$$InjectAdapter extends Binding<Platform> implements MembersInjector<Platform>, Provider<Platform> {
  private Binding<LocaleManager> mLocale;
  
  private Binding<Preferences> mPreferencesGlobal;
  
  private Binding<Preferences> mPreferencesLocale;
  
  private Binding<EnvironmentManager> mEnvironment;
  
  private Binding<Settings> mSettings;
  
  private Binding<EventNotifierBase> supertype;
  
  public Platform$$InjectAdapter() {
    super("com.amazon.shoptv.platform.Platform", "members/com.amazon.shoptv.platform.Platform", true, Platform.class);
  }

  
  public final void attach(Linker linker) {
    // This is the same qualified LocaleManager key that the LocaleFormatter and LocalePreferences
    // adapters request, so all three resolve against the same binding.
    this.mLocale = (Binding<LocaleManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", Platform.class, getClass().getClassLoader());
    // Both Preferences fields have the same type, so only the qualifier in the key, ForGlobal or
    // ForLocale, tells them apart. Swapping the two keys would give each field the other store.
    this.mPreferencesGlobal = (Binding<Preferences>)linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", Platform.class, getClass().getClassLoader());
    this.mPreferencesLocale = (Binding<Preferences>)linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForLocale()/com.amazon.shoptv.platform.Preferences", Platform.class, getClass().getClassLoader());
    this.mEnvironment = (Binding<EnvironmentManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.EnvironmentManager", Platform.class, getClass().getClassLoader());
    this.mSettings = (Binding<Settings>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", Platform.class, getClass().getClassLoader());
    this.supertype = (Binding<EventNotifierBase>)linker.requestBinding("members/com.amazon.shoptv.platform.util.EventNotifierBase", Platform.class, getClass().getClassLoader(), false, true);
  }

  
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.mLocale);
    injectMembersBindings.add(this.mPreferencesGlobal);
    injectMembersBindings.add(this.mPreferencesLocale);
    injectMembersBindings.add(this.mEnvironment);
    injectMembersBindings.add(this.mSettings);
    injectMembersBindings.add(this.supertype);
  }

  
  public final Platform get() {
    Platform result = new Platform();
    injectMembers(result);
    return result;
  }

  
  /**
   * Each field comes from the provider that attach resolved; calling this before attach fails on a
   * null binding.
   */
  public final void injectMembers(Platform object) {
    object.mLocale = this.mLocale.get();
    object.mPreferencesGlobal = this.mPreferencesGlobal.get();
    object.mPreferencesLocale = this.mPreferencesLocale.get();
    object.mEnvironment = this.mEnvironment.get();
    object.mSettings = this.mSettings.get();
    this.supertype.injectMembers(object);
  }
}

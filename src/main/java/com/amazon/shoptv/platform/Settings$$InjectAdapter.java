/*
 * Dagger 1 binding that builds the Settings singleton and fills its five injected fields. The
 * linker first calls attach to look up one binding per field by key; getDependencies then reports
 * them as members-injection dependencies. get constructs Settings with its no-arg constructor and
 * hands it to injectMembers, which reads each binding in turn. attach must run before get or
 * injectMembers, because the binding fields start out null.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Settings$$InjectAdapter extends Binding<Settings> implements Provider<Settings>, MembersInjector<Settings> {
  private Binding<Context> mContext;
  private Binding<Preferences> mLocalePreferences;
  private Binding<Preferences> mGlobalPreferences;
  private Binding<LocaleManager> mLocale;
  private Binding<EnvironmentManager> mEnvironment;

  public Settings$$InjectAdapter() {
    // The arguments are the provider key, the members key, the singleton flag (true, matching
    // @Singleton on Settings) and the class that requires the binding.
    super("com.amazon.shoptv.platform.Settings", "members/com.amazon.shoptv.platform.Settings", true, Settings.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mContext = (Binding<Context>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", Settings.class, getClass().getClassLoader());
    // Each key is the qualifier annotation followed by the type, so this Preferences binding and
    // the next one differ only by ForLocale versus ForGlobal.
    mLocalePreferences = (Binding<Preferences>)linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForLocale()/com.amazon.shoptv.platform.Preferences", Settings.class, getClass().getClassLoader());
    mGlobalPreferences = (Binding<Preferences>)linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", Settings.class, getClass().getClassLoader());
    mLocale = (Binding<LocaleManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", Settings.class, getClass().getClassLoader());
    mEnvironment = (Binding<EnvironmentManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.EnvironmentManager", Settings.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mLocalePreferences);
    injectMembersBindings.add(mGlobalPreferences);
    injectMembersBindings.add(mLocale);
    injectMembersBindings.add(mEnvironment);
  }
  @Override
  public Settings get() {
    Settings result = new Settings();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(Settings object) {
    object.mContext = mContext.get();
    object.mLocalePreferences = mLocalePreferences.get();
    object.mGlobalPreferences = mGlobalPreferences.get();
    object.mLocale = mLocale.get();
    object.mEnvironment = mEnvironment.get();
  }
}

/*
 * Dagger binding that builds PlatformInfo and fills its three injected fields. attach asks the
 * linker for the Preferences, Settings and Context bindings by key. getDependencies reports those
 * bindings to the graph. get makes the object with its no-argument constructor and hands it to
 * injectMembers, which copies each binding's value into the matching package-visible field. attach
 * must run before get or injectMembers, or the binding fields are still null.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding which is responsible for creating and injecting the
 * PlatformInfo object.
 */
public final class PlatformInfo$$InjectAdapter extends Binding<PlatformInfo> implements MembersInjector<PlatformInfo>, Provider<PlatformInfo> {
  private Binding<Preferences> mPreferences;
  private Binding<Settings> mSettings;
  private Binding<Context> mContext;

  public PlatformInfo$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; true marks
    // the binding as singleton, in line with @Singleton on PlatformInfo.
    super("com.amazon.shoptv.platform.PlatformInfo", "members/com.amazon.shoptv.platform.PlatformInfo", true, PlatformInfo.class);
  }

  @Override
  public final void attach(Linker linker) {
    // The Preferences key carries the ForGlobal qualifier to match @ForGlobal on
    // PlatformInfo.mPreferences; Settings and Context are looked up under ForApplication.
    mPreferences = (Binding<Preferences>) linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", PlatformInfo.class, getClass().getClassLoader());
    mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", PlatformInfo.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", PlatformInfo.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies rather than get dependencies, because they fill
    // fields and not constructor arguments.
    injectMembersBindings.add(mPreferences);
    injectMembersBindings.add(mSettings);
    injectMembersBindings.add(mContext);
  }

  @Override
  public final PlatformInfo get() {
    PlatformInfo result = new PlatformInfo();
    // Until this call the new object's injected fields are null.
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(PlatformInfo object) {
    object.mPreferences = mPreferences.get();
    object.mSettings = mSettings.get();
    object.mContext = mContext.get();
  }
}

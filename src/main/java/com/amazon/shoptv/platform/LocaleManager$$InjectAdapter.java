/*
 * Dagger binding for LocaleManager. attach resolves the ForApplication Context, the ForGlobal
 * Preferences and the members-only EventNotifierBase binding, and getDependencies passes all three
 * to the linker. get uses the empty constructor, then injectMembers sets mContext and mPreferences
 * before injecting the superclass members. Nothing here calls start, so locale state stays unset
 * and getCurrent blocks on its latch until start runs; Platform.start makes that call.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import com.amazon.shoptv.platform.util.EventNotifierBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LocaleManager$$InjectAdapter extends Binding<LocaleManager> implements MembersInjector<LocaleManager>, Provider<LocaleManager> {
  private Binding<Context> mContext;
  
  private Binding<Preferences> mPreferences;
  
  private Binding<EventNotifierBase> supertype;
  
  public LocaleManager$$InjectAdapter() {
    super("com.amazon.shoptv.platform.LocaleManager", "members/com.amazon.shoptv.platform.LocaleManager", true, LocaleManager.class);
  }

  
  public final void attach(Linker linker) {
    this.mContext = (Binding<Context>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", LocaleManager.class, getClass().getClassLoader());
    // The ForGlobal qualifier matches the one on LocaleManager.mPreferences, so the chosen locale
    // is saved in the store bound under ForGlobal and not in the ForLocale store.
    this.mPreferences = (Binding<Preferences>)linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", LocaleManager.class, getClass().getClassLoader());
    this.supertype = (Binding<EventNotifierBase>)linker.requestBinding("members/com.amazon.shoptv.platform.util.EventNotifierBase", LocaleManager.class, getClass().getClassLoader(), false, true);
  }

  
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.mContext);
    injectMembersBindings.add(this.mPreferences);
    injectMembersBindings.add(this.supertype);
  }

  
  public final LocaleManager get() {
    LocaleManager result = new LocaleManager();
    injectMembers(result);
    return result;
  }

  
  public final void injectMembers(LocaleManager object) {
    object.mContext = this.mContext.get();
    object.mPreferences = this.mPreferences.get();
    // Superclass members are injected last, after this class's own two fields.
    this.supertype.injectMembers(object);
  }
}

/*
 * Dagger binding that creates a LocaleFormatter and sets its mLocale field. attach resolves the
 * LocaleManager bound under the ForApplication qualifier, and getDependencies declares it as a
 * members dependency. get constructs the formatter and then calls injectMembers, so a formatter
 * from get already has mLocale set before any format call reads it.
 */
package com.amazon.shoptv.platform;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LocaleFormatter$$InjectAdapter extends Binding<LocaleFormatter> implements MembersInjector<LocaleFormatter>, Provider<LocaleFormatter> {
  private Binding<LocaleManager> mLocale;
  
  public LocaleFormatter$$InjectAdapter() {
    super("com.amazon.shoptv.platform.LocaleFormatter", "members/com.amazon.shoptv.platform.LocaleFormatter", true, LocaleFormatter.class);
  }

  
  public final void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so it resolves only against a LocaleManager
    // bound under that qualifier.
    this.mLocale = (Binding<LocaleManager>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", LocaleFormatter.class, getClass().getClassLoader());
  }

  
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(this.mLocale);
  }

  
  public final LocaleFormatter get() {
    LocaleFormatter result = new LocaleFormatter();
    injectMembers(result);
    return result;
  }

  
  public final void injectMembers(LocaleFormatter object) {
    // Direct field assignment works because mLocale is package-private and this adapter is in the
    // same package.
    object.mLocale = this.mLocale.get();
  }
}

/*
 * Members-only Dagger binding for Preferences that sets its application Context. attach looks up
 * the Context binding, and injectMembers copies its value into the field. This must happen before
 * Preferences.start(), whose background load reads that field.
 */
package com.amazon.shoptv.platform;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class Preferences$$InjectAdapter extends Binding<Preferences> implements MembersInjector<Preferences> {
  private Binding<Context> mContext;

  public Preferences$$InjectAdapter() {
    // The null provide key and the false singleton flag mean this binding only injects members
    // into an existing Preferences; it never creates one, since the class is abstract.
    super(null, "members/com.amazon.shoptv.platform.Preferences", false, Preferences.class);
  }

  @Override
  public final void attach(Linker linker) {
    mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", Preferences.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
  }

  @Override
  public final void injectMembers(Preferences object) {
    object.mContext = mContext.get();
  }
}

/*
 * Dagger binding for TrackingDialogFragment. attach resolves the application-qualified
 * LocaleFormatter binding and the members binding of DaggerDialogFragmentBase. injectMembers reads
 * both, so attach must run first. get builds the fragment with its no-argument constructor and
 * injects it.
 */
package com.amazon.shoptv.ui.orders;

import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class produced by Dagger from members of class TrackingDialogFragment.
 *
 * This class is supposed to be used with Dagger only.
 */
public final class TrackingDialogFragment$$InjectAdapter
extends Binding<TrackingDialogFragment>
implements MembersInjector<TrackingDialogFragment>, Provider<TrackingDialogFragment>
{
  private Binding<LocaleFormatter> mLocale;
  private Binding<DaggerDialogFragmentBase> supertype;

  public TrackingDialogFragment$$InjectAdapter()
  {
    super("com.amazon.shoptv.ui.orders.TrackingDialogFragment", "members/com.amazon.shoptv.ui.orders.TrackingDialogFragment", false, TrackingDialogFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mLocale = (Binding<LocaleFormatter>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleFormatter", TrackingDialogFragment.class, getClass().getClassLoader());
    supertype = (Binding<DaggerDialogFragmentBase>)linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase", TrackingDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go only into the members set, because construction takes no dependencies.
    injectMembersBindings.add(mLocale);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(TrackingDialogFragment object) {
    object.mLocale = mLocale.get();
    // Sets this class's own field, then runs the base class injection on the same object.
    supertype.injectMembers(object);
  }

  @Override
  public TrackingDialogFragment get() {
    TrackingDialogFragment result = new TrackingDialogFragment();
    injectMembers(result);
    return result;
  }
}

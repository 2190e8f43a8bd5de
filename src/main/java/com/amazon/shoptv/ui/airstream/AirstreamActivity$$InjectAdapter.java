/*
 * Binds AirstreamActivity into the Dagger 1 graph. attach resolves the ForApplication PlatformInfo
 * and the members binding of DaggerActivityBase, and getDependencies reports both. get builds the
 * activity and passes it to injectMembers, which sets mPlatformInfo and then injects the inherited
 * fields. attach must run before get or injectMembers.
 */
package com.amazon.shoptv.ui.airstream;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.dagger.base.DaggerActivityBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AirstreamActivity$$InjectAdapter extends Binding<AirstreamActivity> implements Provider<AirstreamActivity>, MembersInjector<AirstreamActivity> {
  private Binding<PlatformInfo> mPlatformInfo;
  private Binding<DaggerActivityBase> supertype;

  public AirstreamActivity$$InjectAdapter() {
    super("com.amazon.shoptv.ui.airstream.AirstreamActivity", "members/com.amazon.shoptv.ui.airstream.AirstreamActivity", false, AirstreamActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", AirstreamActivity.class, getClass().getClassLoader());
    // Requests field injection of the base class only, not its construction.
    supertype = (Binding<DaggerActivityBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerActivityBase", AirstreamActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the constructor takes no arguments.
    injectMembersBindings.add(mPlatformInfo);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AirstreamActivity get() {
    AirstreamActivity result = new AirstreamActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AirstreamActivity object) {
    // Direct assignment requires mPlatformInfo in the activity to stay non-private.
    object.mPlatformInfo = mPlatformInfo.get();
    supertype.injectMembers(object);
  }

}

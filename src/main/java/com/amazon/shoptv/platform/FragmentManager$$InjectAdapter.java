/*
 * Supplies the singleton FragmentManager to the Dagger 1 graph: get creates it with the default
 * constructor, sets its Activity from the ForActivity-qualified binding, then returns it.
 */
package com.amazon.shoptv.platform;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FragmentManager$$InjectAdapter extends Binding<FragmentManager>
    implements MembersInjector<FragmentManager>, Provider<FragmentManager> {
  private Binding<Activity> mActivity;

  public FragmentManager$$InjectAdapter() {
    super("com.amazon.shoptv.platform.FragmentManager", "members/com.amazon.shoptv.platform.FragmentManager", true, FragmentManager.class);
  }

  @Override
  public final void attach(Linker linker) {
    mActivity = (Binding<Activity>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/android.app.Activity", FragmentManager.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mActivity);
  }

  @Override
  public final FragmentManager get() {
    FragmentManager result = new FragmentManager();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(FragmentManager object) {
    // Given a non-null fragment, each of add, show, hide, swap and remove reaches the platform
    // fragment manager through this Activity, so an instance used before this line runs fails with
    // a null reference.
    object.mActivity = mActivity.get();
  }
}

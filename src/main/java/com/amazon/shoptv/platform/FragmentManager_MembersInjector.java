/*
 * Gives a FragmentManager its support-library FragmentActivity. The activity comes either from the
 * held provider through injectMembers or from the caller through the static setter.
 */
package com.amazon.shoptv.platform;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentManager_MembersInjector implements MembersInjector<FragmentManager> {
  private Provider<FragmentActivity> mActivityProvider;

  @Override
  public void injectMembers(FragmentManager instance) {
    injectMActivity(instance, mActivityProvider.get());
  }

  public static void injectMActivity(FragmentManager instance, FragmentActivity mActivity) {
    instance.mActivity = mActivity;
  }
}

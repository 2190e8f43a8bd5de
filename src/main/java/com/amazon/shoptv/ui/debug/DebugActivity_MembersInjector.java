/*
 * Dagger members injector that sets the mInfo field of a DebugActivity to a PlatformInfo obtained
 * from a provider.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.shoptv.platform.PlatformInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private Provider<PlatformInfo> mInfoProvider;

  @Override
  public void injectMembers(DebugActivity instance) {
    injectMInfo(instance, mInfoProvider.get());
  }

  /**
   * Static, so a caller already holding a PlatformInfo can set the field without going through the
   * provider.
   */
  public static void injectMInfo(DebugActivity instance, PlatformInfo mInfo) {
    instance.mInfo = mInfo;
  }
}

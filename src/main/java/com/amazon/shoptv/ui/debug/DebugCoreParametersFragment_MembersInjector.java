/*
 * Dagger members injector for DebugCoreParametersFragment: injectMembers takes one value from each
 * of four providers and writes it into the matching field of the fragment. Each static setter
 * assigns exactly one field, so it can also be called on its own with a value the caller already
 * has.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugCoreParametersFragment_MembersInjector implements
    MembersInjector<DebugCoreParametersFragment> {
  private Provider<EnvironmentManager> mEnvironmentProvider;
  private Provider<LocaleManager> mLocaleProvider;
  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;
  private Provider<PlatformInfo> mPlatformInfoProvider;

  @Override
  public void injectMembers(DebugCoreParametersFragment instance) {
    // Fields are filled in this fixed order, each get() happening just before its assignment; if a
    // provider throws, the fields after it stay unset.
    injectMEnvironment(instance, mEnvironmentProvider.get());
    injectMLocale(instance, mLocaleProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectMEnvironment(DebugCoreParametersFragment instance,
      EnvironmentManager mEnvironment) {
    instance.mEnvironment = mEnvironment;
  }

  public static void injectMLocale(DebugCoreParametersFragment instance,
      LocaleManager mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectMPreferredMarketplaceService(DebugCoreParametersFragment instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  /**
   * Like the other setters, this overwrites any earlier value, so injecting twice replaces the old
   * one.
   */
  public static void injectMPlatformInfo(DebugCoreParametersFragment instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }
}

/*
 * Completes an AssociateTrackingReporterFactory by filling its five @Inject fields. injectMembers
 * asks each Dagger provider for a value, in the order platform info, authentication, settings,
 * error logger, locale manager, and hands each value to a static setter that writes the field.
 */
package com.amazon.shoptv.platform.associatetracking;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.Authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociateTrackingReporterFactory_MembersInjector implements MembersInjector<AssociateTrackingReporterFactory> {
  private Provider<PlatformInfo> mPlatformInfoProvider;
  private Provider<Authentication> mAuthenticationProvider;
  private Provider<Settings> mSettingsProvider;
  private Provider<ErrorLogger> mErrorLoggerProvider;
  private Provider<LocaleManager> mLocaleManagerProvider;

  /**
   * The factory reads all five fields each time it builds a reporter, so this method must run
   * before report is called. Otherwise the reporter gets nulls.
   */
  @Override
  public void injectMembers(AssociateTrackingReporterFactory instance) {
    // Provider.get() runs once per field here, and the calls happen in declaration order.
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMLocaleManager(instance, mLocaleManagerProvider.get());
  }
  
  /**
   * Each setter assigns one package-visible field and leaves the others alone, so a single
   * dependency can be replaced on its own, for example in a test.
   */
  public static void injectMPlatformInfo(AssociateTrackingReporterFactory instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMAuthentication(AssociateTrackingReporterFactory instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMSettings(AssociateTrackingReporterFactory instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMErrorLogger(AssociateTrackingReporterFactory instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMLocaleManager(AssociateTrackingReporterFactory instance, LocaleManager mLocaleManager) {
    instance.mLocaleManager = mLocaleManager;
  }
}

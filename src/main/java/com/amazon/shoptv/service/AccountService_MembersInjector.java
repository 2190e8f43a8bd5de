/*
 * Fills an AccountService's dependency fields from Dagger providers. injectMembers takes a value
 * from each provider and assigns it through a static setter, one field per setter, in a fixed
 * order. Six values are fetched eagerly at injection time. The Nexus metrics logger is instead
 * wrapped by DoubleCheck.lazy, so the provider is called only on the first get() and that instance
 * is cached for later calls. The setters write AccountService's fields directly, so those fields
 * must be visible from this package.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountService_MembersInjector implements MembersInjector<AccountService> {
  /**
   * Each provider supplies the value for the AccountService field of the matching name.
   */
  private Provider<Context> mContextProvider;
  private Provider<PlatformInfo> mPlatformInfoProvider;
  private Provider<ErrorLogger> mErrorLoggerProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;
  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;
  private Provider<VolleyRequestManager> mVolleyRequestManagerProvider;

  @Override
  public void injectMembers(AccountService instance) {
    // Each get() runs now, so these dependencies are created or looked up while the instance is
    // injected.
    injectMContext(instance, mContextProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    // The provider is wrapped instead of called, so the Nexus logger is not built during
    // injection; the first get() on the Lazy builds it and later calls return the same object.
    injectMNexusMetricsLogger(instance, DoubleCheck.lazy(mNexusMetricsLoggerProvider));
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMVolleyRequestManager(instance, mVolleyRequestManagerProvider.get());
  }

  /**
   * Being static, each setter can inject its single field without an injector instance; it
   * overwrites whatever the field held.
   */
  public static void injectMContext(AccountService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPlatformInfo(AccountService instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMErrorLogger(AccountService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      AccountService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMNexusMetricsLogger(
      AccountService instance, Lazy<NexusMetricsLogger> mNexusMetricsLogger) {
    // The field stores the Lazy wrapper, not the logger, so code in AccountService has to call
    // get() to reach the logger.
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMPreferredMarketplaceService(
      AccountService instance, PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMVolleyRequestManager(
      AccountService instance, VolleyRequestManager mVolleyRequestManager) {
    instance.mVolleyRequestManager = mVolleyRequestManager;
  }
}

/*
 * Assigns the six services of UpNextFragment from providers. injectMembers asks each provider for
 * an instance once per call and stores it through the matching static setter, in the order the
 * fields are declared. Each static setter can also be called alone to set a single field. The
 * fragment fields they write are package-visible, which is why this class shares the fragment's
 * package.
 */
package com.amazon.shoptv.ui.upnext;

import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpNextFragment_MembersInjector implements MembersInjector<UpNextFragment> {
  /**
   * One provider for each injected fragment field; a null provider makes injectMembers throw at
   * that field's get call, after the earlier fields have already been set.
   */
  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<ClickStreamLogger> mClickStreamMetricsLoggerProvider;

  private Provider<AccountService> mAccountServiceProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  @Override
  public void injectMembers(UpNextFragment instance) {
    // get is called on each injection, so whether fragments share one instance depends on the
    // provider and not on this class.
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMClickStreamMetricsLogger(instance, mClickStreamMetricsLoggerProvider.get());
    injectMAccountService(instance, mAccountServiceProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
  }

  public static void injectMNexusMetricsLogger(UpNextFragment instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(UpNextFragment instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMClickStreamMetricsLogger(UpNextFragment instance,
      ClickStreamLogger mClickStreamMetricsLogger) {
    instance.mClickStreamMetricsLogger = mClickStreamMetricsLogger;
  }

  public static void injectMAccountService(UpNextFragment instance,
      AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }

  public static void injectMWebLabService(UpNextFragment instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMPreferredMarketplaceService(UpNextFragment instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }
}

/*
 * Wires ClickStreamLogger's six package-visible @Inject fields from Dagger providers.
 * injectMembers resolves each provider with get() and passes the value to the matching static
 * setter, which assigns the field directly. The setters can also be called alone to set or replace
 * one dependency on an existing logger.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.service.MetricsPostingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClickStreamLogger_MembersInjector implements MembersInjector<ClickStreamLogger> {
  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<MetricsPostingService> mMetricsPostingServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<Authentication> mAuthenticationProvider;

  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;

  /**
   * Every call to injectMembers calls get() again on all six providers. Whether instances are
   * shared therefore depends on how the providers are bound.
   */
  @Override
  public void injectMembers(ClickStreamLogger instance) {
    // Fields are assigned in this order. If a provider throws, the fields after it stay unset and
    // the logger is left partly injected.
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMMetricsPostingService(instance, mMetricsPostingServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
  }

  /**
   * The setters do no null check, so passing null stores null in the field.
   */
  public static void injectMCustomerInfo(ClickStreamLogger instance, CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMMetricsPostingService(ClickStreamLogger instance, MetricsPostingService mMetricsPostingService) {
    instance.mMetricsPostingService = mMetricsPostingService;
  }

  public static void injectMErrorLogger(ClickStreamLogger instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMPlatformInfo(ClickStreamLogger instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMAuthentication(ClickStreamLogger instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMPreferredMarketplaceService(ClickStreamLogger instance, PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }
}

/*
 * Fills the seven dependency fields of a WebLabService instance. The constructor keeps one
 * Provider per field. injectMembers asks each provider for a value and passes it to the matching
 * static inject method, which writes it straight into the field. The fields are assigned directly,
 * so they must stay reachable from this package. Whether a provider hands back a shared object or
 * a fresh one depends on that provider.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Keeps only providers and no per-instance state, so one injector can serve any number of
 * WebLabService objects.
 */
public final class WebLabService_MembersInjector implements MembersInjector<WebLabService> {
  private Provider<List<String>> mWeblabIdsProvider;
  private Provider<Context> mContextProvider;
  private Provider<PlatformInfo> mPlatformProvider;
  private Provider<ErrorLogger> mErrorLoggerProvider;
  private Provider<Authentication> mAuthenticationProvider;
  private Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider;
  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  /**
   * Parameters arrive in the same order as the fields, and callers pass them by position, so
   * reordering them means changing every caller.
   */
  public WebLabService_MembersInjector(
      Provider<List<String>> mWeblabIdsProvider,
      Provider<Context> mContextProvider,
      Provider<PlatformInfo> mPlatformProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<Authentication> mAuthenticationProvider,
      Provider<PreferredMarketplaceService> mPreferredMarketplaceServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider) {
    this.mWeblabIdsProvider = mWeblabIdsProvider;
    this.mContextProvider = mContextProvider;
    this.mPlatformProvider = mPlatformProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mAuthenticationProvider = mAuthenticationProvider;
    this.mPreferredMarketplaceServiceProvider = mPreferredMarketplaceServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
  }

  @Override
  public void injectMembers(WebLabService instance) {
    // Each provider's get() is called once per injectMembers call, so injecting two instances asks
    // every provider twice. Assignments run in this fixed order, and a provider that throws leaves
    // all later fields unset.
    injectMWeblabIds(instance, mWeblabIdsProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMPlatform(instance, mPlatformProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMPreferredMarketplaceService(instance, mPreferredMarketplaceServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance. The value is stored as
   * given, with no null check.
   */
  public static void injectMWeblabIds(WebLabService instance, List<String> mWeblabIds) {
    instance.mWeblabIds = mWeblabIds;
  }

  public static void injectMContext(WebLabService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPlatform(WebLabService instance, PlatformInfo mPlatform) {
    instance.mPlatform = mPlatform;
  }

  public static void injectMErrorLogger(WebLabService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMAuthentication(WebLabService instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMPreferredMarketplaceService(WebLabService instance,
      PreferredMarketplaceService mPreferredMarketplaceService) {
    instance.mPreferredMarketplaceService = mPreferredMarketplaceService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(WebLabService instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

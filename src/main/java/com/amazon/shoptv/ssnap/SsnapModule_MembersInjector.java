/*
 * Dagger members injector for SsnapModule that keeps three providers and copies one value from
 * each into the module's package-visible injected fields.
 */
package com.amazon.shoptv.ssnap;

import android.content.Context;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SsnapModule_MembersInjector implements MembersInjector<SsnapModule> {
  private Provider<WebLabService> mWeblabServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<Context> mContextProvider;

  /**
   * The providers are stored, not resolved, and nothing is fetched until injectMembers runs.
   */
  public SsnapModule_MembersInjector(Provider<WebLabService> mWeblabServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<Context> mContextProvider) {
    this.mWeblabServiceProvider = mWeblabServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static factory equivalent to the constructor; it only wraps the three providers and calls none
   * of them.
   */
  public static MembersInjector<SsnapModule> create(Provider<WebLabService> mWeblabServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<Context> mContextProvider) {
    return new SsnapModule_MembersInjector(
        mWeblabServiceProvider, mMobileAnalyticsMetricsLoggerProvider, mContextProvider);
  }

  /**
   * Each injection calls get on every provider once, in the order weblab service, metrics logger,
   * context. SsnapModule later casts that context to Application.
   */
  @Override
  public void injectMembers(SsnapModule instance) {
    injectMWeblabService(instance, mWeblabServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * These static setters assign one field each without touching any provider, so a caller can set
   * a field directly.
   */
  public static void injectMWeblabService(SsnapModule instance, WebLabService mWeblabService) {
    instance.mWeblabService = mWeblabService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(
      SsnapModule instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMContext(SsnapModule instance, Context mContext) {
    instance.mContext = mContext;
  }
}

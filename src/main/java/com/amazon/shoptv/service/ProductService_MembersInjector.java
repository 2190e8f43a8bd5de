/*
 * Fills the ten dependency fields of a ProductService that already exists, taking each value from
 * a javax.inject Provider passed to the constructor. The constructor only stores the providers,
 * and nothing is resolved until injectMembers runs. That method calls get on every provider once
 * and hands each result to a matching static setter. The setters write straight into
 * package-visible fields of ProductService, so this class must stay in the same package and those
 * fields must not become private.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVSSProductService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, whose injectMembers fills fields on an instance created
 * elsewhere rather than constructing one.
 */
public final class ProductService_MembersInjector
    implements MembersInjector<ProductService> {
  /**
   * One provider per injected field, assigned once in the constructor and read only in
   * injectMembers, so a null provider fails there with a NullPointerException rather than at
   * construction.
   */
  private Provider<TVSSProductService> mTvssProductServiceProvider;

  private Provider<Platform> mPlatformProvider;

  private Provider<WebLabService> mWebLabServiceProvider;

  private Provider<MobileAnalyticsMetricsLogger>
      mMobileAnalyticsMetricsLoggerProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<Context> mContextProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<Preferences> mPreferencesProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  /**
   * Every parameter has a distinct type, so swapped arguments fail to compile instead of injecting
   * the wrong object.
   */
  public ProductService_MembersInjector(
      Provider<TVSSProductService> mTvssProductServiceProvider,
      Provider<Platform> mPlatformProvider,
      Provider<WebLabService> mWebLabServiceProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<Context> mContextProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<CustomerInfo> mCustomerInfoProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider) {
    this.mTvssProductServiceProvider = mTvssProductServiceProvider;
    this.mPlatformProvider = mPlatformProvider;
    this.mWebLabServiceProvider = mWebLabServiceProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mContextProvider = mContextProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
  }

  @Override
  public void injectMembers(ProductService instance) {
    // Providers are resolved in this order, which differs from the constructor's order, so any
    // side effects of get happen in this sequence. A null instance fails with a
    // NullPointerException at this first setter, after mContextProvider.get has already run.
    injectMContext(instance, mContextProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMPlatform(instance, mPlatformProvider.get());
    injectMTvssProductService(instance, mTvssProductServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMWebLabService(instance, mWebLabServiceProvider.get());
    injectMCustomerInfo(instance, mCustomerInfoProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
  }

  /**
   * Public static setters let a caller assign one field directly with a ready value, bypassing the
   * providers; each copies the reference as given with no null check.
   */
  public static void injectMContext(ProductService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMErrorLogger(ProductService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMMobileAnalyticsMetricsLogger(ProductService instance, MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMPlatform(ProductService instance, Platform mPlatform) {
    instance.mPlatform = mPlatform;
  }

  public static void injectMTvssProductService(ProductService instance, TVSSProductService mTvssProductService) {
    instance.mTvssProductService = mTvssProductService;
  }

  public static void injectMPlatformInfo(ProductService instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMPreferences(ProductService instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMWebLabService(ProductService instance, WebLabService mWebLabService) {
    instance.mWebLabService = mWebLabService;
  }

  public static void injectMCustomerInfo(ProductService instance, CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMNexusMetricsLogger(ProductService instance, NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}

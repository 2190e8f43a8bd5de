/*
 * Sets the five dependencies of a DetailBackgroundView by writing its fields directly. The
 * constructor keeps one Provider per dependency. injectMembers asks each provider for a value and
 * passes it to the matching static setter, and other code can also call those setters on their
 * own. Because the setters assign the fields from outside the class, those fields in
 * DetailBackgroundView cannot be private.
 */
package com.amazon.shoptv.ui.dp.components;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.latency.PageLoadMetricsController;
import com.amazon.shoptv.service.PiPVideoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailBackgroundView_MembersInjector implements MembersInjector<DetailBackgroundView> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them again for what to
   * assign.
   */
  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  /**
   * The constructor only stores the providers and asks none of them for a value, so building the
   * injector resolves no dependency.
   */
  public DetailBackgroundView_MembersInjector(Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<PageLoadMetricsController> mPageLoadMetricsControllerProvider,
      Provider<PiPVideoService> mPiPVideoServiceProvider,
      Provider<PlatformInfo> mPlatformInfoProvider) {
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mPageLoadMetricsControllerProvider = mPageLoadMetricsControllerProvider;
    this.mPiPVideoServiceProvider = mPiPVideoServiceProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
  }

  /**
   * Fills all five fields of one instance and overwrites any values already there. Each step reads
   * its own provider and writes a separate field.
   */
  @Override
  public void injectMembers(DetailBackgroundView instance) {
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMPageLoadMetricsController(instance, mPageLoadMetricsControllerProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so passing null leaves that
   * field null.
   */
  public static void injectMPlatformInfo(DetailBackgroundView instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMPageLoadMetricsController(DetailBackgroundView instance,
      PageLoadMetricsController mPageLoadMetricsController) {
    instance.mPageLoadMetricsController = mPageLoadMetricsController;
  }

  public static void injectMErrorLogger(DetailBackgroundView instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMPiPVideoService(DetailBackgroundView instance,
      PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }

  public static void injectMMobileAnalyticsMetricsLogger(DetailBackgroundView instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }
}

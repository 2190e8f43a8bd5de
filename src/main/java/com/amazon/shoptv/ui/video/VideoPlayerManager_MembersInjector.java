/*
 * Sets the five injected fields of a VideoPlayerManager from providers handed to the constructor.
 * injectMembers reads each provider once per call and passes the result to a static setter. The
 * order is context, platform info, mobile analytics logger, Nexus logger, then weblab helper. The
 * setters write the fields directly and can be used without an injector instance.
 */
package com.amazon.shoptv.ui.video;

import android.content.Context;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerManager_MembersInjector implements MembersInjector<VideoPlayerManager> {
  private Provider<Context> mContextProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  /**
   * Stores the providers as given with no null check; a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public VideoPlayerManager_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider,
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider,
      Provider<WeblabHelper> mWeblabHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
    this.mWeblabHelperProvider = mWeblabHelperProvider;
  }

  @Override
  public void injectMembers(VideoPlayerManager instance) {
    injectMContext(instance, mContextProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
  }

  /**
   * Each setter assigns without checks: a null instance throws NullPointerException, and a null
   * value is stored as is.
   */
  public static void injectMContext(VideoPlayerManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPlatformInfo(VideoPlayerManager instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMMobileAnalyticsMetricsLogger(VideoPlayerManager instance,
      MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger) {
    instance.mMobileAnalyticsMetricsLogger = mMobileAnalyticsMetricsLogger;
  }

  public static void injectMNexusMetricsLogger(VideoPlayerManager instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMWeblabHelper(VideoPlayerManager instance, WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }
}

/*
 * Copies four dependencies into a FullScreenExoplayerFragment's package-visible fields through
 * Dagger's MembersInjector interface. injectMembers asks each Provider for a value and passes it
 * to the matching static setter, which writes that one field directly. The static setters can also
 * be called on their own to set a single field.
 */
package com.amazon.shoptv.ui.video;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.PiPVideoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenExoplayerFragment_MembersInjector implements MembersInjector<FullScreenExoplayerFragment> {
  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  private Provider<MobileAnalyticsMetricsLogger> mMobileLoggerProvider;

  private Provider<PiPVideoService> mPiPVideoServiceProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  /**
   * Every call asks each provider again, so whether the fragment shares an instance with other
   * objects depends only on how each provider is bound.
   */
  @Override
  public void injectMembers(FullScreenExoplayerFragment instance) {
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
    injectMMobileLogger(instance, mMobileLoggerProvider.get());
    injectMPiPVideoService(instance, mPiPVideoServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  public static void injectMNexusMetricsLogger(FullScreenExoplayerFragment instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }

  public static void injectMMobileLogger(FullScreenExoplayerFragment instance,
      MobileAnalyticsMetricsLogger mMobileLogger) {
    instance.mMobileLogger = mMobileLogger;
  }

  public static void injectMPiPVideoService(FullScreenExoplayerFragment instance,
      PiPVideoService mPiPVideoService) {
    instance.mPiPVideoService = mPiPVideoService;
  }

  public static void injectMPlatformInfo(FullScreenExoplayerFragment instance,
      PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }
}

/*
 * Dagger members injector for ErrorMetricLogger: injectMembers pulls one MetricsPostingService and
 * one PlatformInfo from its providers and writes them into the logger's package-visible fields
 * through the static setters.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorMetricLogger_MembersInjector implements MembersInjector<ErrorMetricLogger> {
  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<MetricsPostingService> mPostServiceProvider;

  @Override
  public void injectMembers(ErrorMetricLogger instance) {
    // Each call sets both fields; the static setters can also be called on their own to set a
    // single field.
    injectMPostService(instance, mPostServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  public static void injectMPostService(ErrorMetricLogger instance,
      MetricsPostingService mPostService) {
    instance.mPostService = mPostService;
  }

  public static void injectMPlatformInfo(ErrorMetricLogger instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }
}

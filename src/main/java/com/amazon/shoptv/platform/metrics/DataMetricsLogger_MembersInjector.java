/*
 * Dagger members injector that fills DataMetricsLogger's package-visible mPlatformInfo field from
 * a Provider; injectMembers fetches one PlatformInfo per call and hands it to the static setter.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.PlatformInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataMetricsLogger_MembersInjector implements MembersInjector<DataMetricsLogger> {
  private Provider<PlatformInfo> mPlatformInfoProvider;

  public DataMetricsLogger_MembersInjector(Provider<PlatformInfo> mPlatformInfoProvider) {
    this.mPlatformInfoProvider = mPlatformInfoProvider;
  }

  @Override
  public void injectMembers(DataMetricsLogger instance) {
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  /**
   * Accepts Object and casts, so an instance that is not a DataMetricsLogger throws
   * ClassCastException.
   */
  public static void injectMPlatformInfo(Object instance, PlatformInfo mPlatformInfo) {
    ((DataMetricsLogger) instance).mPlatformInfo = mPlatformInfo;
  }
}

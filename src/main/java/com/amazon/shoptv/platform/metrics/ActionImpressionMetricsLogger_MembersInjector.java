/*
 * Fills the two @Inject fields of ActionImpressionMetricsLogger from Dagger providers. The
 * constructor keeps the providers, and injectMembers calls get() on each once per instance. It
 * passes each result to a static setter that writes the field directly. The logger must be
 * injected before recordMinervaActionEvent runs, because that path reads mPlatformInfo.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.service.MetricsPostingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionImpressionMetricsLogger_MembersInjector implements MembersInjector<ActionImpressionMetricsLogger> {
  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<MetricsPostingService> mPostServiceProvider;

  public ActionImpressionMetricsLogger_MembersInjector(Provider<PlatformInfo> mPlatformInfoProvider,
      Provider<MetricsPostingService> mPostServiceProvider) {
    this.mPlatformInfoProvider = mPlatformInfoProvider;
    this.mPostServiceProvider = mPostServiceProvider;
  }

  @Override
  public void injectMembers(ActionImpressionMetricsLogger instance) {
    // The post service is set first; if its provider throws, mPlatformInfo is left unset.
    injectMPostService(instance, mPostServiceProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
  }

  /**
   * Static, so a caller can set one field on an existing logger without building providers.
   */
  public static void injectMPostService(ActionImpressionMetricsLogger instance, MetricsPostingService mPostService) {
    instance.mPostService = mPostService;
  }

  public static void injectMPlatformInfo(ActionImpressionMetricsLogger instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }
}

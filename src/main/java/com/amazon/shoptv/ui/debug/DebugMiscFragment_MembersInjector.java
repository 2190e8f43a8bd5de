/*
 * Fills the three @Inject fields of DebugMiscFragment: injectMembers asks each Provider for an
 * instance and passes it to a static setter that writes the field directly, which works because
 * those fields are package-private and this class shares their package.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMiscFragment_MembersInjector
    implements MembersInjector<DebugMiscFragment> {
  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<NexusMetricsLogger> nexusMetricsLoggerProvider;

  @Override
  public void injectMembers(DebugMiscFragment instance) {
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
    injectNexusMetricsLogger(instance, nexusMetricsLoggerProvider.get());
  }

  /**
   * Static so that a caller already holding an ErrorLogger can set just this field without going
   * through the providers.
   */
  public static void injectMErrorLogger(DebugMiscFragment instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMErrorDisplayService(DebugMiscFragment instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }

  public static void injectNexusMetricsLogger(DebugMiscFragment instance, NexusMetricsLogger nexusMetricsLogger) {
    instance.nexusMetricsLogger = nexusMetricsLogger;
  }
}

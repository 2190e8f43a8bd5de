/*
 * Takes the metrics logger from its provider and writes it straight into the carousel logger's
 * package-private field; the static method does the same with a logger that is passed in.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveProductsCarouselMetricsLogger_MembersInjector implements MembersInjector<AmazonLiveProductsCarouselMetricsLogger> {
  private Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider;

  public AmazonLiveProductsCarouselMetricsLogger_MembersInjector(
      Provider<NexusMetricsLogger> mNexusMetricsLoggerProvider) {
    this.mNexusMetricsLoggerProvider = mNexusMetricsLoggerProvider;
  }

  /**
   * Takes one logger from the provider on each call.
   */
  public void injectMembers(AmazonLiveProductsCarouselMetricsLogger instance) {
    injectMNexusMetricsLogger(instance, mNexusMetricsLoggerProvider.get());
  }

  public static void injectMNexusMetricsLogger(AmazonLiveProductsCarouselMetricsLogger instance,
      NexusMetricsLogger mNexusMetricsLogger) {
    instance.mNexusMetricsLogger = mNexusMetricsLogger;
  }
}

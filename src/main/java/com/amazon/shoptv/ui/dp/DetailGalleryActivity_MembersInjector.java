/*
 * Sets DetailGalleryActivity's one injected field, the mobile analytics logger, by calling get()
 * on its provider and writing the result straight into the activity.
 */
package com.amazon.shoptv.ui.dp;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailGalleryActivity_MembersInjector
    implements MembersInjector<DetailGalleryActivity> {
  private Provider<MobileAnalyticsMetricsLogger>
      mMobileAnalyticsMetricsLoggerProvider;

  @Override
  public void injectMembers(DetailGalleryActivity instance) {
    // A fresh get() is made on every injectMembers call; a null provider throws
    // NullPointerException here.
    injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
  }

  /**
   * Plain field write with no null check; a null instance throws NullPointerException.
   */
  public static void injectMMobileAnalyticsMetricsLogger(DetailGalleryActivity instance, MobileAnalyticsMetricsLogger value) {
    instance.mMobileAnalyticsMetricsLogger = value;
  }
}

/*
 * Builds SsnapMetricsHelper instances for Dagger. The constructor only stores the three providers.
 * Each get() call then takes a MetricsDelegate, a MarketplaceDelegate and an Application from them
 * and passes them, in that order, to the helper's constructor.
 */
package com.amazon.mobile.ssnap.metrics;

import android.app.Application;

import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MetricsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsnapMetricsHelper_Factory implements Factory<SsnapMetricsHelper> {
  private final Provider<MetricsDelegate> metricsDelegateProvider;
  private final Provider<MarketplaceDelegate> marketplaceDelegateProvider;
  private final Provider<Application> applicationProvider;

  public SsnapMetricsHelper_Factory(Provider<MetricsDelegate> metricsDelegateProvider,
                       Provider<MarketplaceDelegate> marketplaceDelegateProvider,
                       Provider<Application> appContextProvider) {
    this.metricsDelegateProvider = metricsDelegateProvider;
    this.marketplaceDelegateProvider = marketplaceDelegateProvider;
    // The constructor parameter appContextProvider is stored in the field applicationProvider.
    this.applicationProvider = appContextProvider;
  }

  @Override
  public SsnapMetricsHelper get() {
    // The providers are read only here, at each get() call and not when the factory is built, and
    // a new helper object is constructed on every call.
    return new SsnapMetricsHelper(metricsDelegateProvider.get(), marketplaceDelegateProvider.get(), applicationProvider.get());
  }

  public static Factory<SsnapMetricsHelper> create(Provider<MetricsDelegate> metricsDelegateProvider,
      Provider<MarketplaceDelegate> marketplaceDelegateProvider,
      Provider<Application> appContextProvider) {
    return new SsnapMetricsHelper_Factory(metricsDelegateProvider, marketplaceDelegateProvider, appContextProvider);
  }
}

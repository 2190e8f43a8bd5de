/*
 * Sets a MinervaMetricsFactory's Context field, either from the provider in injectMembers or from
 * the caller through the static setter; this must happen before the factory builds its client.
 */
package com.amazon.shoptv.platform.metrics;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinervaMetricsFactory_MembersInjector implements MembersInjector<MinervaMetricsFactory> {
  private Provider<Context> mContextProvider;

  @Override
  public void injectMembers(MinervaMetricsFactory instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(MinervaMetricsFactory instance, Context mContext) {
    instance.mContext = mContext;
  }
}

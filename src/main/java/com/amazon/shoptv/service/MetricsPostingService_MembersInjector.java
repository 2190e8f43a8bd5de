/*
 * Fills the four injected fields of MetricsPostingService from Providers: context, platform info,
 * the clickstream MetricsFactory and the Minerva factory, in that order. Each static setter writes
 * one package-private field and can be used alone. The Minerva factory in particular must be set
 * before start() runs, since start reads it.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.client.metrics.MetricsFactory;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.metrics.MinervaMetricsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetricsPostingService_MembersInjector implements MembersInjector<MetricsPostingService> {
  private Provider<MetricsFactory> mMetricsFactoryProvider;

  private Provider<MinervaMetricsFactory> mMinervaMetricsFactoryProvider;

  private Provider<PlatformInfo> mPlatformInfoProvider;

  private Provider<Context> mContextProvider;

  @Override
  public void injectMembers(MetricsPostingService instance) {
    // The order of these calls does not affect the result, because the setters only assign fields
    // and call nothing on the instance.
    injectMContext(instance, mContextProvider.get());
    injectMPlatformInfo(instance, mPlatformInfoProvider.get());
    injectMMetricsFactory(instance, mMetricsFactoryProvider.get());
    injectMMinervaMetricsFactory(instance, mMinervaMetricsFactoryProvider.get());
  }

  public static void injectMContext(MetricsPostingService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPlatformInfo(MetricsPostingService instance, PlatformInfo mPlatformInfo) {
    instance.mPlatformInfo = mPlatformInfo;
  }

  public static void injectMMetricsFactory(MetricsPostingService instance, MetricsFactory mMetricsFactory) {
    instance.mMetricsFactory = mMetricsFactory;
  }

  public static void injectMMinervaMetricsFactory(MetricsPostingService instance, MinervaMetricsFactory mMinervaMetricsFactory) {
    instance.mMinervaMetricsFactory = mMinervaMetricsFactory;
  }
}

/*
 * Dagger binding that creates MediaVariationsService and injects its MShop service, application
 * Context and latency logger into package-visible fields. The linker calls attach to look up each
 * dependency by its qualified key, and getDependencies to learn what this binding needs. get then
 * builds the object and fills the fields through injectMembers. get and injectMembers depend on
 * attach having run first, because the binding fields are null before it.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This file is a generated file by the Dagger dependency injection framework.
 *
 * This class contains methods for providing and injecting dependencies for the
 * MediaVariationsService class
 *
 * Dependencies: This class has three dependencies that are MShopService,  the Context,
 * and the LatencyMetricsLogger.
 */
public final class MediaVariationsService$$InjectAdapter extends Binding<MediaVariationsService> implements MembersInjector<MediaVariationsService>, Provider<MediaVariationsService> {
  private Binding<MShopService> mMShopService;
  private Binding<Context> mContext;
  private Binding<LatencyMetricsLogger> mLatencyLogger;

  @Override
  public final MediaVariationsService get() {
    // The constructor is package-private, which this adapter can call because it sits in the same
    // package.
    MediaVariationsService object = new MediaVariationsService();
    injectMembers(object);
    return object;
  }

  @Override
  public final void injectMembers(MediaVariationsService object) {
    object.mMShopService = this.mMShopService.get();
    object.mContext = this.mContext.get();
    object.mLatencyLogger = this.mLatencyLogger.get();
  }

  public MediaVariationsService$$InjectAdapter() {
    // true makes this a singleton binding, matching the @Singleton on the class, so one instance
    // is shared across the graph.
    super("com.amazon.shoptv.service.MediaVariationsService",
        "members/com.amazon.shoptv.service.MediaVariationsService", true, MediaVariationsService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // Each key is the ForApplication qualifier, a slash and the type name; it must match the key
    // under which a module provides that type, or linking fails.
    mMShopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", MediaVariationsService.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", MediaVariationsService.class, getClass().getClassLoader());
    mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", MediaVariationsService.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMShopService);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mLatencyLogger);
  }
}

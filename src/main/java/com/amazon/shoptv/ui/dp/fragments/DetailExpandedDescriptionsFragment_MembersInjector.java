/*
 * Fills a DetailExpandedDescriptionsFragment's dependencies. injectMembers sets the base class's
 * coordinator and error logger through DetailFragmentBase's injector, then sets the subclass's own
 * mErrorLogger field.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailExpandedDescriptionsFragment_MembersInjector
    implements MembersInjector<DetailExpandedDescriptionsFragment> {
  private Provider<FragmentCoordinator> mCoordinatorProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  @Override
  public void injectMembers(DetailExpandedDescriptionsFragment instance) {
    DetailFragmentBase_MembersInjector.injectMCoordinator(instance, mCoordinatorProvider.get());
    DetailFragmentBase_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    // Calls get() a second time on the same provider; whether both fields hold one object depends
    // on that provider.
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMErrorLogger(
      DetailExpandedDescriptionsFragment instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}

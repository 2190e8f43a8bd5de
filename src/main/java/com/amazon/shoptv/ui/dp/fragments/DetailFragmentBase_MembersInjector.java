/*
 * Dagger members injector for DetailFragmentBase: the constructor keeps the error-logger and
 * coordinator providers, and injectMembers takes one instance from each and writes it into the
 * fragment.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.FragmentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragmentBase_MembersInjector implements MembersInjector<DetailFragmentBase> {
  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<FragmentCoordinator> mCoordinatorProvider;

  public DetailFragmentBase_MembersInjector(Provider<ErrorLogger> mErrorLoggerProvider,
      Provider<FragmentCoordinator> mCoordinatorProvider) {
    this.mErrorLoggerProvider = mErrorLoggerProvider;
    this.mCoordinatorProvider = mCoordinatorProvider;
  }

  @Override
  public void injectMembers(DetailFragmentBase instance) {
    injectMCoordinator(instance, mCoordinatorProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  /**
   * These helpers are static, so subclass injectors such as the ones for the expanded review and
   * overview fragments can set the inherited fields without holding an instance of this class.
   */
  public static void injectMCoordinator(DetailFragmentBase instance,
      FragmentCoordinator mCoordinator) {
    instance.mCoordinator = mCoordinator;
  }

  public static void injectMErrorLogger(DetailFragmentBase instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}

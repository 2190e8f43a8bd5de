/*
 * Each get builds a new ErrorDisplayService through its no-arg constructor. It then sets the
 * activity and error logger using the static setters of ErrorDisplayService_MembersInjector, which
 * share this package.
 */
package com.amazon.shoptv.service;

import android.support.v4.app.FragmentActivity;

import com.amazon.shoptv.platform.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDisplayService_Factory implements Factory<ErrorDisplayService> {
  private Provider<FragmentActivity> mActivityProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  @Override
  public ErrorDisplayService get() {
    ErrorDisplayService instance = new ErrorDisplayService();
    ErrorDisplayService_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    ErrorDisplayService_MembersInjector.injectMErrorLogger(instance, mErrorLoggerProvider.get());
    return instance;
  }
}

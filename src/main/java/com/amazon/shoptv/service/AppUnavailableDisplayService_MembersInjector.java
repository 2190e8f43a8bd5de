/*
 * Sets the Context and ErrorLogger fields of an AppUnavailableDisplayService from two providers.
 * Both must be set before showErrorDialog runs, since setUpErrorDialog uses them.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUnavailableDisplayService_MembersInjector implements MembersInjector<AppUnavailableDisplayService> {
  private Provider<Context> mContextProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  @Override
  public void injectMembers(AppUnavailableDisplayService instance) {
    // Each provider is read once per call, and the fields are written directly with no null check.
    injectMContext(instance, mContextProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMContext(AppUnavailableDisplayService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMErrorLogger(AppUnavailableDisplayService instance,
      ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}

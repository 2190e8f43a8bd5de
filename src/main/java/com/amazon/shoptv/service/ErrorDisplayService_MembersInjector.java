/*
 * Sets the activity and error logger fields of an existing ErrorDisplayService from two Providers,
 * activity first. Its static setters also let ErrorDisplayService_Factory fill a freshly built
 * instance.
 */
package com.amazon.shoptv.service;

import android.support.v4.app.FragmentActivity;

import com.amazon.shoptv.platform.ErrorLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorDisplayService_MembersInjector implements MembersInjector<ErrorDisplayService> {
  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<FragmentActivity> mActivityProvider;

  @Override
  public void injectMembers(ErrorDisplayService instance) {
    // Each injection asks both Providers for a value again.
    injectMActivity(instance, mActivityProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMErrorLogger(ErrorDisplayService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMActivity(ErrorDisplayService instance, FragmentActivity mActivity) {
    instance.mActivity = mActivity;
  }
}

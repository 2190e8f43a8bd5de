/*
 * Fills UserInfoService's three injected fields. injectMembers takes one instance from each
 * provider, in the order logger, context, authentication, and assigns it through a static helper
 * that can also be called on its own.
 */
package com.amazon.shoptv.platform.authentication.userinfo;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.Authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoService_MembersInjector implements MembersInjector<UserInfoService> {
  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<Context> mContextProvider;

  private Provider<Authentication> mAuthenticationProvider;

  @Override
  public void injectMembers(UserInfoService instance) {
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAuthentication(instance, mAuthenticationProvider.get());
  }

  /**
   * Writes the field directly, which works only because UserInfoService leaves its injected fields
   * non-private.
   */
  public static void injectMErrorLogger(UserInfoService instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }

  public static void injectMContext(UserInfoService instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAuthentication(UserInfoService instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }
}

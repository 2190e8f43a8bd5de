/*
 * Dagger members injector that fills VolleyRequestManager's three @Inject fields from providers.
 * injectMembers asks each provider for one value per call, in the order context, authentication,
 * error logger, and assigns it through a static helper that can also be called alone. The fields
 * are package-private, so this class, in the same package, can set them directly.
 */
package com.amazon.shoptv.platform.volley;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.authentication.Authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolleyRequestManager_MembersInjector
    implements MembersInjector<VolleyRequestManager> {
  private Provider<Context> mApplicationContextProvider;

  private Provider<Authentication> mAuthenticationProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  /**
   * Only stores the providers; no value is resolved until injectMembers runs.
   */
  public VolleyRequestManager_MembersInjector(
      Provider<Context> mApplicationContextProvider,
      Provider<Authentication> mAuthenticationProvider,
      Provider<ErrorLogger> mErrorLoggerProvider) {
    this.mApplicationContextProvider = mApplicationContextProvider;
    this.mAuthenticationProvider = mAuthenticationProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
  }

  @Override
  public void injectMembers(VolleyRequestManager instance) {
    injectMApplicationContext(instance, mApplicationContextProvider.get());
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMApplicationContext(
      VolleyRequestManager instance, Context mApplicationContext) {
    instance.mApplicationContext = mApplicationContext;
  }

  public static void injectMAuthentication(
      VolleyRequestManager instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMErrorLogger(
      VolleyRequestManager instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}

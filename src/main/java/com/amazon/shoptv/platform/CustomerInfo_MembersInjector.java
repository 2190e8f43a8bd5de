/*
 * Fills the three dependency fields of a CustomerInfo: authentication, account service and error
 * logger. The constructor stores one provider per dependency. injectMembers asks each provider for
 * a value at call time and passes it to the matching static setter, which assigns the field
 * directly, so the setters can also be used alone on an existing instance.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.service.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerInfo_MembersInjector implements MembersInjector<CustomerInfo> {
  private Provider<AccountService> mAccountServiceProvider;

  private Provider<Authentication> mAuthenticationProvider;

  private Provider<ErrorLogger> mErrorLoggerProvider;

  public CustomerInfo_MembersInjector(
      Provider<AccountService> mAccountServiceProvider,
      Provider<Authentication> mAuthenticationProvider,
      Provider<ErrorLogger> mErrorLoggerProvider) {
    this.mAccountServiceProvider = mAccountServiceProvider;
    this.mAuthenticationProvider = mAuthenticationProvider;
    this.mErrorLoggerProvider = mErrorLoggerProvider;
  }

  @Override
  public void injectMembers(CustomerInfo instance) {
    // Each get runs on every call, so whether two injected instances share an object depends on
    // how each provider is scoped.
    injectMAuthentication(instance, mAuthenticationProvider.get());
    injectMAccountService(instance, mAccountServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMAuthentication(CustomerInfo instance, Authentication mAuthentication) {
    instance.mAuthentication = mAuthentication;
  }

  public static void injectMAccountService(CustomerInfo instance, AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }

  public static void injectMErrorLogger(CustomerInfo instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}

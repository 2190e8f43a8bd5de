/*
 * Dagger member injector that fills CheckoutModel's package-visible mErrorLogger field.
 * injectMembers asks the provider for a logger on each call, and the static helper lets callers
 * inject a given logger directly.
 */
package com.amazon.shoptv.model.checkout;

import com.amazon.shoptv.platform.ErrorLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutModel_MembersInjector implements MembersInjector<CheckoutModel> {
  private Provider<ErrorLogger> mErrorLoggerProvider;

  public CheckoutModel_MembersInjector(Provider<ErrorLogger> mErrorLoggerProvider) {
    this.mErrorLoggerProvider = mErrorLoggerProvider;
  }

  @Override
  public void injectMembers(CheckoutModel instance) {
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMErrorLogger(CheckoutModel instance, ErrorLogger errorLogger) {
    instance.mErrorLogger = errorLogger;
  }
}

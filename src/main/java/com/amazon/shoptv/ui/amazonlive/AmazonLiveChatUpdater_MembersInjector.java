/*
 * Fills the two injected fields of AmazonLiveChatUpdater from Dagger providers. injectMembers
 * reads one value from each provider per call and assigns it through the static helpers, which
 * write the package-visible fields directly.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLiveChatUpdater_MembersInjector implements MembersInjector<AmazonLiveChatUpdater> {
  private Provider<ErrorLogger> mErrorLoggerProvider;

  private Provider<TVSSAmazonLiveService> mTvssAmazonLiveServiceProvider;

  @Override
  public void injectMembers(AmazonLiveChatUpdater instance) {
    // The updater's constructor calls injection, so both fields are set before start can schedule
    // a fetch.
    injectMTvssAmazonLiveService(instance, mTvssAmazonLiveServiceProvider.get());
    injectMErrorLogger(instance, mErrorLoggerProvider.get());
  }

  public static void injectMTvssAmazonLiveService(AmazonLiveChatUpdater instance,
      TVSSAmazonLiveService mTvssAmazonLiveService) {
    instance.mTvssAmazonLiveService = mTvssAmazonLiveService;
  }

  public static void injectMErrorLogger(AmazonLiveChatUpdater instance, ErrorLogger mErrorLogger) {
    instance.mErrorLogger = mErrorLogger;
  }
}

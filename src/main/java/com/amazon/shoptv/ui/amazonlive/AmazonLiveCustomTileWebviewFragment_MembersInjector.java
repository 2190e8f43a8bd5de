package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.service.ErrorDisplayService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's mErrorDisplayService field. injectMembers takes
 * the provider's get() result and hands it to the static setter, which callers can also use to
 * inject a given service directly.
 */
public final class AmazonLiveCustomTileWebviewFragment_MembersInjector
    implements MembersInjector<AmazonLiveCustomTileWebviewFragment> {
  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  @Override
  public void injectMembers(AmazonLiveCustomTileWebviewFragment instance) {
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
  }

  public static void injectMErrorDisplayService(
      AmazonLiveCustomTileWebviewFragment instance, ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }
}

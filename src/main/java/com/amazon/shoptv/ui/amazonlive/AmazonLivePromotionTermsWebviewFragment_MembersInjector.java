/*
 * Takes the error display service from its provider and assigns it to the fragment's public field;
 * the static method does the same with a service passed in directly.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.service.ErrorDisplayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmazonLivePromotionTermsWebviewFragment_MembersInjector implements MembersInjector<AmazonLivePromotionTermsWebviewFragment> {
  private Provider<ErrorDisplayService> mErrorDisplayServiceProvider;

  public void injectMembers(AmazonLivePromotionTermsWebviewFragment instance) {
    injectMErrorDisplayService(instance, mErrorDisplayServiceProvider.get());
  }

  public static void injectMErrorDisplayService(AmazonLivePromotionTermsWebviewFragment instance,
      ErrorDisplayService mErrorDisplayService) {
    instance.mErrorDisplayService = mErrorDisplayService;
  }
}

/*
 * Dagger member injector that sets a WebPlatform's mContext field from a Context provider when
 * injectMembers runs.
 */
package com.amazon.shoptv.platform.web;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPlatform_MembersInjector implements MembersInjector<WebPlatform> {
  private Provider<Context> mContextProvider;

  @Override
  public void injectMembers(WebPlatform instance) {
    // A fresh get() call is made for each injected instance.
    injectMContext(instance, mContextProvider.get());
  }
  
  public static void injectMContext(WebPlatform instance, Context mContext) {
    instance.mContext = mContext;
  }
}

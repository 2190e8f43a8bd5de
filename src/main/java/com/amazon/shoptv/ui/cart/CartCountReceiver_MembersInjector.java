/*
 * Sets the context field on an existing CartCountReceiver. injectMembers takes the context from
 * the provider, while the static injectMContext lets the factory pass one in directly.
 */
package com.amazon.shoptv.ui.cart;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartCountReceiver_MembersInjector  implements MembersInjector<CartCountReceiver> {
  private Provider<Context> mContextProvider;

  public CartCountReceiver_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(CartCountReceiver instance) {  
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(CartCountReceiver instance, Context mContext) {  
    instance.mContext = mContext;
  }
}

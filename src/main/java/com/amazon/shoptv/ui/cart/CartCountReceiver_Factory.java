/*
 * Builds CartCountReceiver instances for Dagger. Each get call creates the receiver with its
 * no-argument constructor, then sets its context from the provider.
 */
package com.amazon.shoptv.ui.cart;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartCountReceiver_Factory implements Factory<CartCountReceiver> {
  private final Provider<Context> mContextProvider;

  public CartCountReceiver_Factory(Provider<Context> mContextProvider) {  
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CartCountReceiver get() {  
    CartCountReceiver instance = new CartCountReceiver();
    // The context is a field rather than a constructor argument, so it is set after construction
    // and before anyone calls start.
    CartCountReceiver_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static Factory<CartCountReceiver> create(Provider<Context> mContextProvider) {  
    return new CartCountReceiver_Factory(mContextProvider);
  }
}

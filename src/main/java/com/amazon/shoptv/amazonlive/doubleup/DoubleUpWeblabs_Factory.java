/*
 * Dagger factory that builds a new DoubleUpWeblabs on every get call, asking the provider for the
 * WeblabHelper each time.
 */
package com.amazon.shoptv.amazonlive.doubleup;

import com.amazon.shoptv.util.WeblabHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoubleUpWeblabs_Factory implements Factory<DoubleUpWeblabs> {
  private Provider<WeblabHelper> weblabHelperProvider;

  public DoubleUpWeblabs_Factory(Provider<WeblabHelper> weblabHelperProvider) {
    this.weblabHelperProvider = weblabHelperProvider;
  }

  @Override
  public DoubleUpWeblabs get() {
    return new DoubleUpWeblabs(weblabHelperProvider.get());
  }
}

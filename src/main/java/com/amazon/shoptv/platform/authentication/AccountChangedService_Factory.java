/*
 * Dagger factory for AccountChangedService whose get method builds a fresh instance on every call
 * through the no-argument injectable constructor, with nothing cached here.
 */
package com.amazon.shoptv.platform.authentication;

import dagger.internal.Factory;

public final class AccountChangedService_Factory implements Factory<AccountChangedService> {
  private static final AccountChangedService_Factory INSTANCE = new AccountChangedService_Factory();

  @Override
  public AccountChangedService get() {
    return new AccountChangedService();
  }
}

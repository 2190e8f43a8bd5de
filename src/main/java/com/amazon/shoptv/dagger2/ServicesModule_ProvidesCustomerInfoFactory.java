/*
 * Dagger Factory for CustomerInfo that delegates each get() to ServicesModule.providesCustomerInfo
 * on the stored module.
 */
package com.amazon.shoptv.dagger2;

import com.amazon.shoptv.platform.CustomerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesCustomerInfoFactory implements Factory<CustomerInfo> {
  private final ServicesModule module;

  public ServicesModule_ProvidesCustomerInfoFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public CustomerInfo get() {
    // checkNotNull returns the value unchanged when it is present and throws a
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(module.providesCustomerInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerInfo> create(ServicesModule module) {
    return new ServicesModule_ProvidesCustomerInfoFactory(module);
  }
}

/*
 * Fills the three injected fields of CheckoutOverviewFragment for Dagger. injectMembers asks each
 * provider for an instance, in the order checkout service, customer info, weblab helper, and
 * assigns each one through a static setter. The setters can also be called on their own to set a
 * single field.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCheckoutService;
import com.amazon.shoptv.util.WeblabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutOverviewFragment_MembersInjector implements MembersInjector<CheckoutOverviewFragment> {
  /**
   * Providers are kept rather than their values, so each injectMembers call gets whatever instance
   * the provider returns at that time.
   */
  private Provider<TVSSCheckoutService> mCheckoutServiceProvider;

  private Provider<CustomerInfo> mCustomerInfoProvider;

  private Provider<WeblabHelper> mWeblabHelperProvider;

  public CheckoutOverviewFragment_MembersInjector(
      Provider<TVSSCheckoutService> mCheckoutServiceProvider,
      Provider<CustomerInfo> mCustomerInfoProvider,
      Provider<WeblabHelper> mWeblabHelperProvider) {
    this.mCheckoutServiceProvider = mCheckoutServiceProvider;
    this.mCustomerInfoProvider = mCustomerInfoProvider;
    this.mWeblabHelperProvider = mWeblabHelperProvider;
  }

  @Override
  public void injectMembers(CheckoutOverviewFragment instance) {
    // get() is called once per field on every injection, and the result is written straight into
    // the fragment.
    injectMCheckoutService(instance, mCheckoutServiceProvider.get());

    injectMCustomerInfo(instance, mCustomerInfoProvider.get());

    injectMWeblabHelper(instance, mWeblabHelperProvider.get());
  }

  public static void injectMCheckoutService(CheckoutOverviewFragment instance,
      TVSSCheckoutService mCheckoutService) {
    // Writing the field directly needs the fragment's field to be visible within this package.
    instance.mCheckoutService = mCheckoutService;
  }

  public static void injectMCustomerInfo(CheckoutOverviewFragment instance,
      CustomerInfo mCustomerInfo) {
    instance.mCustomerInfo = mCustomerInfo;
  }

  public static void injectMWeblabHelper(CheckoutOverviewFragment instance,
      WeblabHelper mWeblabHelper) {
    instance.mWeblabHelper = mWeblabHelper;
  }
}

/*
 * Dagger member injector that gives a ParentalControlService its Context; injectMembers reads one
 * value from the provider per call and hands it to injectMContext to assign.
 */
package com.amazon.shoptv.platform.parentalcontrol;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentalControlService_MembersInjector implements MembersInjector<ParentalControlService> {
  private Provider<Context> mContextProvider;

  @Override
  public void injectMembers(ParentalControlService instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(ParentalControlService instance, Context mContext) {
    instance.mContext = mContext;
  }
}

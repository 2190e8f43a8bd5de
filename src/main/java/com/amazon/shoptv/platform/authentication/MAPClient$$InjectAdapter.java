/*
 * Dagger 1 provider that returns a MAPClient from the no-arg constructor with no fields injected;
 * its context, account manager and factory stay null until initialize runs, which
 * Authentication.start does.
 */
package com.amazon.shoptv.platform.authentication;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MAPClient$$InjectAdapter extends Binding<MAPClient> implements Provider<MAPClient> {
  public MAPClient$$InjectAdapter() {
    super("com.amazon.shoptv.platform.authentication.MAPClient", "members/com.amazon.shoptv.platform.authentication.MAPClient", true, MAPClient.class);
  }
  @Override
  public MAPClient get() {
    MAPClient result = new MAPClient();
    return result;
  }
}

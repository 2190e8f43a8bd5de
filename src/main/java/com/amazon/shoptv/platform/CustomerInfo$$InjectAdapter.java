/*
 * Supplies CustomerInfo to the Dagger 1 object graph: attach looks up the application-qualified
 * Authentication binding, get builds an instance with the no-arg constructor and then fills its
 * injected field, and injectMembers fills an instance built elsewhere. attach must run before get
 * or injectMembers, because both read the binding it stores.
 */
package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.authentication.Authentication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CustomerInfo$$InjectAdapter extends Binding<CustomerInfo>
    implements MembersInjector<CustomerInfo>, Provider<CustomerInfo> {
  private Binding<Authentication> mAuthentication;

  public CustomerInfo$$InjectAdapter() {
    // The true flag marks this binding as a singleton, which matches the @Singleton on
    // CustomerInfo.
    super("com.amazon.shoptv.platform.CustomerInfo", "members/com.amazon.shoptv.platform.CustomerInfo", true, CustomerInfo.class);
  }

  @Override
  public final void attach(Linker linker) {
    mAuthentication = (Binding<Authentication>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", CustomerInfo.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAuthentication);
  }

  @Override
  public final CustomerInfo get() {
    CustomerInfo result = new CustomerInfo();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(CustomerInfo object) {
    object.mAuthentication = mAuthentication.get();
  }
}

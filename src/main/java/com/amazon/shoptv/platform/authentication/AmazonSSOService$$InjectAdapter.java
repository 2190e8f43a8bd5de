/*
 * Dagger 1 binding for AmazonSSOService: attach looks up the Authentication binding and the
 * members injector of DaggerIntentService, and injectMembers sets mAuthentication before
 * delegating the superclass fields to that injector. The service's other field,
 * mAccountChangedService, is not set here; AmazonSSOService.onCreate fills it from the Dagger 2
 * application component.
 */
package com.amazon.shoptv.platform.authentication;

import com.amazon.android.dagger.DaggerIntentService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AmazonSSOService$$InjectAdapter extends Binding<AmazonSSOService> implements Provider<AmazonSSOService>, MembersInjector<AmazonSSOService> {
  private Binding<Authentication> mAuthentication;
  private Binding<DaggerIntentService> supertype;

  public AmazonSSOService$$InjectAdapter() {
    // The false singleton flag means each get builds a new service instance.
    super("com.amazon.shoptv.platform.authentication.AmazonSSOService", "members/com.amazon.shoptv.platform.authentication.AmazonSSOService", false, AmazonSSOService.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAuthentication = (Binding<Authentication>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", AmazonSSOService.class, getClass().getClassLoader());
    supertype = (Binding<DaggerIntentService>)linker.requestBinding("members/com.amazon.android.dagger.DaggerIntentService", AmazonSSOService.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAuthentication);
    injectMembersBindings.add(supertype);
  }
  @Override
  public AmazonSSOService get() {
    AmazonSSOService result = new AmazonSSOService();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(AmazonSSOService object) {
    object.mAuthentication = mAuthentication.get();
    // Superclass injection runs after the subclass field, through the members-only binding
    // requested in attach.
    supertype.injectMembers(object);
  }
}

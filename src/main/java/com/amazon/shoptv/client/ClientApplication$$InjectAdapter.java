/*
 * Dagger binding that builds ClientApplication and injects it. attach must run first: it requests
 * the members binding of ApplicationBase, and injectMembers only forwards to that binding, so all
 * injection comes from the superclass. get creates an instance with the no-argument constructor
 * and injects it before returning.
 */
package com.amazon.shoptv.client;

import com.amazon.shoptv.application.ApplicationBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injection adapter for {@link ClientApplication}, which has no fields of its own.
 */

public final class ClientApplication$$InjectAdapter extends Binding<ClientApplication>
  implements Provider<ClientApplication>, MembersInjector<ClientApplication>
{

    private Binding<ApplicationBase> supertype;


    public ClientApplication$$InjectAdapter() {
        super("com.amazon.shoptv.client.ClientApplication", "members/com.amazon.shoptv.client.ClientApplication", false, ClientApplication.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        supertype = (Binding<ApplicationBase>) linker.requestBinding("members/com.amazon.shoptv.application.ApplicationBase", ClientApplication.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only a members dependency is reported, since construction takes no injected arguments.
        injectMembersBindings.add(supertype);
    }

    @Override
    public ClientApplication get() {
        ClientApplication result = new ClientApplication();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ClientApplication object) {
        supertype.injectMembers(object);
    }

}

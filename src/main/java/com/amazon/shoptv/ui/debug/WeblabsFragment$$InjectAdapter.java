/*
 * Lets the Dagger graph create WeblabsFragment instances and fill their injected fields. attach
 * resolves the application-qualified Settings binding and the DaggerFragment members binding, and
 * getDependencies reports both. get builds a fragment with the no-argument constructor and passes
 * it to injectMembers, which sets mSettings and then runs the superclass injection.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.android.dagger.DaggerFragment;
import com.amazon.shoptv.platform.Settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WeblabsFragment$$InjectAdapter extends Binding<WeblabsFragment> implements MembersInjector<WeblabsFragment>, Provider<WeblabsFragment> {
    private Binding<Settings> mSettings;
    private Binding<DaggerFragment> supertype;

    public WeblabsFragment$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so each call to get yields a new
        // fragment.
        super("com.amazon.shoptv.ui.debug.WeblabsFragment", "members/com.amazon.shoptv.ui.debug.WeblabsFragment", false, WeblabsFragment.class);
    }

    @Override // dagger.internal.Binding
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        this.mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", WeblabsFragment.class, getClass().getClassLoader());
        this.supertype = (Binding<DaggerFragment>) linker.requestBinding("members/com.amazon.android.dagger.DaggerFragment", WeblabsFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mSettings);
        injectMembersBindings.add(this.supertype);
    }

    @Override // dagger.internal.Binding, javax.inject.Provider
    public WeblabsFragment get() {
        WeblabsFragment result = new WeblabsFragment();
        injectMembers(result);
        return result;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WeblabsFragment object) {
        // Both bindings are null until attach runs, so this must come after linking.
        object.mSettings = this.mSettings.get();
        this.supertype.injectMembers(object);
    }
}

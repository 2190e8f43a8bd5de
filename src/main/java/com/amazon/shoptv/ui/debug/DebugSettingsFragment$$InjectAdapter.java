/*
 * Lets the Dagger graph create DebugSettingsFragment instances and fill their injected fields. The
 * graph calls attach first to resolve the application-qualified Settings binding and the
 * DaggerFragment members binding, and getDependencies reports both. get then builds a fragment
 * with the no-argument constructor and passes it to injectMembers.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.android.dagger.DaggerFragment;
import com.amazon.shoptv.platform.Settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DebugSettingsFragment$$InjectAdapter extends Binding<DebugSettingsFragment> implements MembersInjector<DebugSettingsFragment>, Provider<DebugSettingsFragment> {
    private Binding<Settings> mSettings;
    private Binding<DaggerFragment> supertype;

    public DebugSettingsFragment$$InjectAdapter() {
        // Registers both the provide key and the members key for the class; the false flag marks
        // the binding as not a singleton, so each get returns a new fragment.
        super("com.amazon.shoptv.ui.debug.DebugSettingsFragment", "members/com.amazon.shoptv.ui.debug.DebugSettingsFragment", false, DebugSettingsFragment.class);
    }

    @Override // dagger.internal.Binding
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        this.mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", DebugSettingsFragment.class, getClass().getClassLoader());
        this.supertype = (Binding<DaggerFragment>) linker.requestBinding("members/com.amazon.android.dagger.DaggerFragment", DebugSettingsFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mSettings);
        injectMembersBindings.add(this.supertype);
    }

    @Override // dagger.internal.Binding, javax.inject.Provider
    public DebugSettingsFragment get() {
        DebugSettingsFragment result = new DebugSettingsFragment();
        injectMembers(result);
        return result;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(DebugSettingsFragment object) {
        // attach must have run first, because both bindings stay null until then; the fragment's
        // own field is set before the DaggerFragment members are injected.
        object.mSettings = this.mSettings.get();
        this.supertype.injectMembers(object);
    }
}

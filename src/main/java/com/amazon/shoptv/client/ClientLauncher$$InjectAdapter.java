/*
 * Fills a launcher activity's two injected fields from the object graph, then hands the object to
 * its superclass's members injector. Dagger calls attach first to resolve the three bindings by
 * key and reads getDependencies to link them. Only after that may get or injectMembers run,
 * because both read the binding fields that attach sets.
 */
package com.amazon.shoptv.client;

import com.amazon.android.dagger.DaggerActivity;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injection adapter for {@link ClientLauncher}.
 */

public final class ClientLauncher$$InjectAdapter extends Binding<ClientLauncher>
  implements Provider<ClientLauncher>, MembersInjector<ClientLauncher>
{

    private Binding<Launcher> mLauncher;
    private Binding<PlatformInfo> mPlatformInfo;
    private Binding<DaggerActivity> supertype;


    public ClientLauncher$$InjectAdapter() {
        // These are the provide key and the members key for the activity; false marks the binding
        // as not a singleton.
        super("com.amazon.shoptv.client.ClientLauncher", "members/com.amazon.shoptv.client.ClientLauncher", false, ClientLauncher.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The ForApplication qualifier in the key selects the qualified Launcher binding, not an
        // unqualified one.
        mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", ClientLauncher.class, getClass().getClassLoader());
        mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", ClientLauncher.class, getClass().getClassLoader());
        // The trailing false and true request the superclass binding without requiring it to have
        // injections and treat it as a library binding.
        supertype = (Binding<DaggerActivity>) linker.requestBinding("members/com.amazon.android.dagger.DaggerActivity", ClientLauncher.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three bindings are only used to fill fields, so they go into the members set and
        // none go into the get set.
        injectMembersBindings.add(mLauncher);
        injectMembersBindings.add(mPlatformInfo);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ClientLauncher get() {
        // Each call builds a new activity with the no-argument constructor and then injects it
        // exactly as injectMembers does.
        ClientLauncher result = new ClientLauncher();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ClientLauncher object) {
        object.mLauncher = mLauncher.get();
        object.mPlatformInfo = mPlatformInfo.get();
        // The superclass's fields are injected after this class's own two fields.
        supertype.injectMembers(object);
    }

}

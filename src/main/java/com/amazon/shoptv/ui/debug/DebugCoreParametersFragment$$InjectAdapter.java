/*
 * Supplies DebugCoreParametersFragment instances to Dagger 1 and fills four of its fields from
 * application-qualified bindings. It then hands the object to the DaggerFragment members binding
 * for the inherited fields. attach must run first, because get, injectMembers and getDependencies
 * all read the bindings it assigns. Each get call builds a new fragment with the no-argument
 * constructor and injects it before returning it.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.android.dagger.DaggerFragment;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Code-gen by Dagger -- Dependency Injection
 */
public final class DebugCoreParametersFragment$$InjectAdapter extends Binding<DebugCoreParametersFragment> implements Provider<DebugCoreParametersFragment>, MembersInjector<DebugCoreParametersFragment>
{
    private Binding<EnvironmentManager> mEnvironment;
    private Binding<LocaleManager> mLocale;
    private Binding<Settings> mSettings;
    private Binding<PlatformInfo> mPlatformInfo;
    /**
     * Injects the fields declared in DaggerFragment.
     */
    private Binding<DaggerFragment> supertype;


    public DebugCoreParametersFragment$$InjectAdapter() {
        super( "com.amazon.shoptv.ui.debug.DebugCoreParametersFragment",
               "members/com.amazon.shoptv.ui.debug.DebugCoreParametersFragment", false,
               DebugCoreParametersFragment.class);
    }


    /**
     * Every key except the supertype one carries the ForApplication qualifier prefix, so only
     * bindings provided under that qualifier satisfy them. The supertype uses a members key
     * because DaggerFragment is injected into, not provided.
     */
    @Override
    public final void attach(Linker linker) {
        mEnvironment = (Binding<EnvironmentManager>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.EnvironmentManager", DebugCoreParametersFragment.class, getClass().getClassLoader());
        mLocale = (Binding<LocaleManager>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleManager", DebugCoreParametersFragment.class, getClass().getClassLoader());
        mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", DebugCoreParametersFragment.class, getClass().getClassLoader());
        mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", DebugCoreParametersFragment.class, getClass().getClassLoader());
        supertype = (Binding<DaggerFragment>) linker.requestBinding("members/com.amazon.android.dagger.DaggerFragment", DebugCoreParametersFragment.class, getClass().getClassLoader(), false, true);
    }


    /**
     * All five bindings go into the member-injection set and none into getBindings, because the
     * constructor that get uses needs no injected arguments.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings,
                                      Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mEnvironment);
        injectMembersBindings.add(mLocale);
        injectMembersBindings.add(mSettings);
        injectMembersBindings.add(mPlatformInfo);
        injectMembersBindings.add(supertype);
    }


    @Override
    public final DebugCoreParametersFragment get() {
        DebugCoreParametersFragment result = new DebugCoreParametersFragment();
        injectMembers(result);
        return result;
    }


    @Override
    public final void injectMembers(DebugCoreParametersFragment object) {
        object.mEnvironment = mEnvironment.get();
        object.mLocale = mLocale.get();
        object.mSettings = mSettings.get();
        object.mPlatformInfo = mPlatformInfo.get();
        // The superclass fields are injected last, after the four fields declared here.
        supertype.injectMembers(object);
    }
}

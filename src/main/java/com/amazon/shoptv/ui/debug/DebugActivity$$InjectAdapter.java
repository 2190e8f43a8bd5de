/*
 * Supplies DebugActivity instances to Dagger 1 and fills their PlatformInfo and Launcher fields
 * from application-qualified bindings. attach looks up both bindings through the linker and must
 * run before get or injectMembers. getDependencies reports them only as member-injection
 * dependencies because the constructor takes no arguments. No supertype binding is requested, so
 * injectMembers sets just these two fields.
 */
package com.amazon.shoptv.ui.debug;

import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Code-gen by Dagger -- Dependency Injection
 */
public final class DebugActivity$$InjectAdapter extends Binding<DebugActivity> implements Provider<DebugActivity>, MembersInjector<DebugActivity>
{
    private Binding<PlatformInfo> mInfo;
    private Binding<Launcher> mLauncher;


    /**
     * The false argument marks the binding as not a singleton, so each get call creates a new
     * activity object.
     */
    public DebugActivity$$InjectAdapter() {
        super( "com.amazon.shoptv.ui.debug.DebugActivity",
               "members/com.amazon.shoptv.ui.debug.DebugActivity", false, DebugActivity.class);
    }


    @Override
    public final void attach(Linker linker) {
        mInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", DebugActivity.class, getClass().getClassLoader());
        mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", DebugActivity.class, getClass().getClassLoader());
    }


    @Override
    public final void getDependencies(Set<Binding<?>> getBindings,
                                      Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mInfo);
        injectMembersBindings.add(mLauncher);
    }


    @Override
    public final DebugActivity get() {
        DebugActivity result = new DebugActivity();
        injectMembers(result);
        return result;
    }


    @Override
    public final void injectMembers(DebugActivity object) {
        object.mInfo = mInfo.get();
        object.mLauncher = mLauncher.get();
    }
}

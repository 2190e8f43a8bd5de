/*
 * Dagger binding that creates Launcher with its no-argument constructor and fills its Context and
 * PlatformInfo fields from bindings qualified with ForApplication; attach must run first, since
 * both field bindings are null until then.
 */
package com.amazon.shoptv.ui.launcher;

import android.content.Context;

import com.amazon.shoptv.platform.PlatformInfo;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Launcher$$InjectAdapter extends Binding<Launcher> implements Provider<Launcher>,
        MembersInjector<Launcher> {
    private Binding<Context> mContext;
    private Binding<PlatformInfo> mPlatformInfo;

    public Launcher$$InjectAdapter() {
        // The true flag marks Launcher as a singleton binding, matching its @Singleton annotation,
        // so Dagger keeps one instance.
        super("com.amazon.shoptv.ui.launcher.Launcher", "members/com.amazon.shoptv.ui.launcher.Launcher",
                true, Launcher.class);
    }

    @Override
    public void attach(Linker linker) {
        mContext = (Binding<Context>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/android.content.Context",
                Launcher.class, getClass().getClassLoader());
        mPlatformInfo = (Binding<PlatformInfo>) linker
                .requestBinding(
                        "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo",
                        Launcher.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Both are member-injection dependencies because Launcher receives them through fields
        // rather than a constructor.
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mPlatformInfo);
    }

    @Override
    public Launcher get() {
        Launcher result = new Launcher();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(Launcher object) {
        object.mContext = mContext.get();
        object.mPlatformInfo = mPlatformInfo.get();
    }
}

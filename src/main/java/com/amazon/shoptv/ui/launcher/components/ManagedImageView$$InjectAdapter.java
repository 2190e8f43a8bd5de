/*
 * Dagger binding that fills ManagedImageView's injected Launcher and LatencyMetricsLogger fields.
 * attach resolves the two application-qualified bindings and the ImageViewLTR members binding
 * through the Linker. injectMembers reads from those bindings, so it must run after attach; it
 * sets this class's fields, then delegates to the superclass injection. getDependencies reports
 * all three as members-injection dependencies.
 */
package com.amazon.shoptv.ui.launcher.components;

import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.tv.view.ImageViewLTR;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger members-injection binding for ManagedImageView.
 */
public final class ManagedImageView$$InjectAdapter extends Binding<ManagedImageView> implements MembersInjector<ManagedImageView> {
    private Binding<Launcher> mLauncher;
    private Binding<LatencyMetricsLogger> mLatencyLogger;
    private Binding<ImageViewLTR> supertype;

    public ManagedImageView$$InjectAdapter() {
        // A null provide key with only a members key means this binding injects fields of existing
        // instances rather than constructing them; false marks it as not a singleton.
        super(null, "members/com.amazon.shoptv.ui.launcher.components.ManagedImageView", false, ManagedImageView.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void attach(Linker linker) {
        mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", ManagedImageView.class, getClass().getClassLoader());
        mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", ManagedImageView.class, getClass().getClassLoader());
        supertype = (Binding<ImageViewLTR>) linker.requestBinding("members/com.amazon.tv.view.ImageViewLTR", ManagedImageView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void injectMembers(ManagedImageView object) {
        object.mLauncher = mLauncher.get();
        object.mLatencyLogger = mLatencyLogger.get();
        supertype.injectMembers(object);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mLauncher);
        injectMembersBindings.add(mLatencyLogger);
        injectMembersBindings.add(supertype);
    }
}

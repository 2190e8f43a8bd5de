/*
 * Dagger binding that builds DetailDescriptionsFragment and fills its injected fields. attach
 * looks up, through the linker, the logger binding and the superclass members binding.
 * getDependencies reports both as member-injection dependencies. get constructs the fragment and
 * passes it to injectMembers, which sets the logger and then hands the object to the superclass
 * binding. attach must run before get or injectMembers, since both binding fields start null.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * The Dagger {@link Binding} for {@link DetailDescriptionsFragment}
 */
public final class DetailDescriptionsFragment$$InjectAdapter extends Binding<DetailDescriptionsFragment> implements MembersInjector<DetailDescriptionsFragment>, Provider<DetailDescriptionsFragment> {
    private Binding<ActionImpressionLogger> mActionImpressionLogger;
    private Binding<DetailFragmentBase> supertype;

    public DetailDescriptionsFragment$$InjectAdapter() {
        // The false flag marks the binding as not singleton, so each get call builds a new
        // fragment.
        super("com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment", "members/com.amazon.shoptv.ui.dp.fragments.DetailDescriptionsFragment", false, DetailDescriptionsFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", DetailDescriptionsFragment.class, getClass().getClassLoader());
        // The trailing false and true request the members binding without requiring injections, as
        // a library binding.
        supertype = (Binding<DetailFragmentBase>) linker.requestBinding("members/com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase", DetailDescriptionsFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mActionImpressionLogger);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DetailDescriptionsFragment get() {
        DetailDescriptionsFragment result = new DetailDescriptionsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DetailDescriptionsFragment object) {
        object.mActionImpressionLogger = mActionImpressionLogger.get();
        // The superclass fields are injected after this class's own field.
        supertype.injectMembers(object);
    }

}

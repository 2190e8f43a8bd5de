/*
 * Dagger 1 binding that both builds and member-injects DetailOverviewFragment. attach resolves the
 * application-qualified VariationsService and the DetailFragmentBase members binding. get creates
 * a fragment through its no-argument constructor and routes it through injectMembers.
 * injectMembers sets mVariationsService and then delegates to the base adapter so that
 * mCoordinator is set too. attach must run before get or injectMembers, since both read the
 * bindings it stores.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.service.VariationsService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DetailOverviewFragment$$InjectAdapter extends Binding<DetailOverviewFragment>
    implements MembersInjector<DetailOverviewFragment>, Provider<DetailOverviewFragment>
{
    private Binding<VariationsService> mVariationsService;
    private Binding<DetailFragmentBase> supertype;

    public DetailOverviewFragment$$InjectAdapter()
    {
        // Unlike the base adapter, the non-null provide key lets the graph create instances, which
        // is why this class also implements Provider.
        super("com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment", "members/com.amazon.shoptv.ui.dp.fragments.DetailOverviewFragment", false, DetailOverviewFragment.class);
    }

    @SuppressWarnings("unchecked") // Explicit bytecode types for reflectionless injection.
    @Override
    public final void attach(final Linker linker)
    {
        mVariationsService = (Binding<VariationsService>) linker
            .requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.VariationsService", DetailOverviewFragment.class, getClass().getClassLoader());
        supertype = (Binding<DetailFragmentBase>) linker
            .requestBinding("members/com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase", DetailOverviewFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(final Set getBindings, final Set injectMembersBindings)
    {
        injectMembersBindings.add(mVariationsService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final DetailOverviewFragment get()
    {
        final DetailOverviewFragment result = new DetailOverviewFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(final DetailOverviewFragment object)
    {
        object.mVariationsService = mVariationsService.get();
        // The subclass field is set first, then the base chain fills inherited fields.
        supertype.injectMembers(object);
    }
}

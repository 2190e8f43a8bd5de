/*
 * Performs Dagger 1 members injection for DetailFragmentBase without reflection. attach must run
 * first: it asks the linker for the activity-qualified FragmentCoordinator binding and for the
 * members binding of DaggerFragmentBase. getDependencies reports both of them as members-injection
 * dependencies. injectMembers then sets mCoordinator and passes the same object to the supertype
 * binding so that the parent class's fields are filled as well.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.dagger.base.DaggerFragmentBase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DetailFragmentBase$$InjectAdapter extends Binding<DetailFragmentBase>
    implements MembersInjector<DetailFragmentBase>
{
    private Binding<FragmentCoordinator> mCoordinator;
    private Binding<DaggerFragmentBase> supertype;

    public DetailFragmentBase$$InjectAdapter()
    {
        // A null provide key means this binding can only inject an existing instance and never
        // constructs one; false marks it as not a singleton.
        super(null, "members/com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase", false,
              DetailFragmentBase.class);
    }

    @SuppressWarnings("unchecked") // Explicit bytecode types for reflectionless injection.
    @Override
    public final void attach(final Linker linker)
    {
        mCoordinator = (Binding<FragmentCoordinator>) linker
            .requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.FragmentCoordinator", DetailFragmentBase.class,
                            getClass().getClassLoader());
        supertype = (Binding<DaggerFragmentBase>) linker
            .requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerFragmentBase",
                            DetailFragmentBase.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(final Set getBindings, final Set injectMembersBindings)
    {
        injectMembersBindings.add(mCoordinator);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final void injectMembers(final DetailFragmentBase object)
    {
        object.mCoordinator = mCoordinator.get();
        // Delegating after the own field keeps the chain going upward through DaggerFragmentBase's
        // adapter.
        supertype.injectMembers(object);
    }
}

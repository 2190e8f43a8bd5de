/*
 * Injects a DetailVariationsButtonFragment for Dagger's runtime linker. attach looks up one
 * binding for the media variations service and one for the members of DetailFragmentBase, and
 * getDependencies reports both. injectMembers fills the fragment's own field from the first
 * binding and then hands the same fragment to the second. get builds a new fragment and runs the
 * same injection, so attach must run before get or injectMembers, or both bindings are still null.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.service.MediaVariationsService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** Dagger adapter that injects the dependencies of DetailVariationsButtonFragment. */
public final class DetailVariationsButtonFragment$$InjectAdapter extends Binding<DetailVariationsButtonFragment> implements MembersInjector<DetailVariationsButtonFragment>, Provider<DetailVariationsButtonFragment> {
    private Binding<MediaVariationsService> mMediaVariationsService;
    private Binding<DetailFragmentBase> superBinding;

    public DetailVariationsButtonFragment$$InjectAdapter() {
        super("com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment",
                "members/com.amazon.shoptv.ui.dp.fragments.DetailVariationsButtonFragment",
                false, DetailVariationsButtonFragment.class);
    }

    @Override
    public void attach(final Linker linker) {
        // The key pairs the ForApplication qualifier with the service type, so it only matches a
        // binding provided under that qualifier.
        mMediaVariationsService = (Binding<MediaVariationsService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.MediaVariationsService",
                DetailVariationsButtonFragment.class, getClass().getClassLoader());
        superBinding = (Binding<DetailFragmentBase>) linker.requestBinding("members/com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase",
                DetailVariationsButtonFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(final Set getBindings, final Set injectMembersBindings) {
        injectMembersBindings.add(mMediaVariationsService);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public DetailVariationsButtonFragment get() {
        DetailVariationsButtonFragment mDetailVariationsButtonFragment = new DetailVariationsButtonFragment();
        injectMembers(mDetailVariationsButtonFragment);
        return mDetailVariationsButtonFragment;
    }

    @Override
    public void injectMembers(final DetailVariationsButtonFragment mDetailVariationsButtonFragment) {
        mDetailVariationsButtonFragment.mMediaVariationsService = mMediaVariationsService.get();
        // Delegates to the base class binding so the fields declared in DetailFragmentBase are
        // injected on the same instance.
        superBinding.injectMembers(mDetailVariationsButtonFragment);
    }
}

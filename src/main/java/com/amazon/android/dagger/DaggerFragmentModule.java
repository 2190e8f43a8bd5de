/*
 * Builds a per-fragment injector by extending the host activity's object graph with the
 * application's fragment modules plus this module. It then injects the fragment and hands this
 * module back to it. The constructor throws unless the fragment is attached and both the fragment
 * and its activity implement DaggerInjectingProvider. The provider methods expose that injector,
 * the fragment and its current activity.
 */
package com.amazon.android.dagger;

import android.app.Activity;
import android.app.Fragment;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module(library = true)
public class DaggerFragmentModule implements DaggerInjectingModule {
    private final DaggerInjector mInjector;
    private final Fragment mFragment;

    DaggerFragmentModule(Fragment fragment) {
        if (!(fragment instanceof DaggerInjectingProvider)) {
            throw new IllegalArgumentException("Fragment must implement DaggerInjectingModuleProvider");
        }

        // getActivity() returns null before attach and after detach, so injection is refused at
        // those times.
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Fragment cannot be injected until onAttach() or after " +
                    "onDetatch()");
        }

        if (!(fragment.getActivity() instanceof DaggerInjectingProvider)) {
            throw new IllegalArgumentException("Fragment must be attached to an Activity that " +
                    "implements DaggerInjectingModuleProvider");
        }

        mFragment = fragment;

        List modules = new ArrayList();
        ((DaggerApplication) mFragment.getActivity().getApplication()).getFragmentModules(modules);
        // The application fills the list with its fragment modules first, and this module is added
        // last.
        modules.add(this);

        DaggerInjectingProvider injectingModuleProvider =
                (DaggerInjectingProvider) fragment.getActivity();
        // Extending the activity's graph lets fragment-level bindings resolve against
        // activity-level ones.
        mInjector = new DaggerInjector(injectingModuleProvider.getInjectingModule(), modules);
        mInjector.inject(fragment);

        ((DaggerInjectingProvider) fragment).setInjectingModule(this);
    }

    @Override
    @Provides
    public DaggerInjector getInjector() {
        return mInjector;
    }

    @Provides
    Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    Activity provideFragmentActivity() {
        return mFragment.getActivity();
    }
}

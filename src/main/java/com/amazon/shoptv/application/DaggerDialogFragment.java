/*
 * Injects dialog fragment subclasses in onCreate with their host activity's component, so they
 * share that activity's dependency graph.
 */
package com.amazon.shoptv.application;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;

public abstract class DaggerDialogFragment extends DialogFragment
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The host activity must implement DaggerActivityComponentProvider, or this cast fails.
        injectDialogFragment(((DaggerActivityComponentProvider)getActivity()).getActivityDaggerComponent());
    }

    public abstract void injectDialogFragment(final ActivityDaggerComponent component);
}

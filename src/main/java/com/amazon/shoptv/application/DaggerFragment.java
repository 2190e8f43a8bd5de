package com.amazon.shoptv.application;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.dagger2.DaggerActivityComponentProvider;

/**
 * This is a base class for Fragment. It takes the component from parent Activity.
 */
public abstract class DaggerFragment extends Fragment
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The host activity must implement DaggerActivityComponentProvider, or this cast throws.
        // The fragment reuses the activity's component instead of building its own.
        injectFragment(((DaggerActivityComponentProvider)getActivity()).getActivityDaggerComponent());
    }

    public abstract void injectFragment(final ActivityDaggerComponent fragmentDaggerComponent);
}

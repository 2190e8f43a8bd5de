/*
 * Fragment base that adds empty onShow and onHide hooks, which subclasses may override, to the
 * injecting DaggerFragment.
 */
package com.amazon.shoptv.platform.dagger.base;

import com.amazon.android.dagger.DaggerFragment;
import com.amazon.shoptv.platform.FragmentLifecycle;

public class DaggerFragmentBase extends DaggerFragment implements FragmentLifecycle {
    @Override
    public void onShow() {
        // Override if desired
    }

    @Override
    public void onHide() {
        // Override if desired
    }
}

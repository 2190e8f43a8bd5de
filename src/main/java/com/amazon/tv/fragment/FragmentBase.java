package com.amazon.tv.fragment;

import android.app.Fragment;

import com.amazon.tv.util.UserNavigationTracker;

/**
 * Base class for Fragments in this app that ensures we keep track of user navigation
 */
public class FragmentBase extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        // A fragment started while hidden is not counted here. It is reported when onHiddenChanged
        // later shows it.
        if (!isHidden()) {
            UserNavigationTracker.getInstance().reportUserNavigated(UserNavigationTracker.NavigationSize.MAJOR);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UserNavigationTracker.getInstance().reportUserNavigated(UserNavigationTracker.NavigationSize.MAJOR);
        }
    }
}

package com.amazon.android.dagger;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

/**
 * Utility class for working with non-dagger based Android classes, such as plain old View
 * implementations that you would want to use.
 */
public final class DaggerAndroidUtil {

    /**
     * This is for activities that cannot extend DaggerActivity. It rejects those that do, because
     * DaggerActivity.onCreate already builds a module.
     */
    public static <T extends Activity & DaggerInjectingProvider> void inject(T activity) {
        if (activity instanceof DaggerActivity) {
            // A more helpful exception that explains what is going on
            throw new IllegalArgumentException("Activity is already of type DaggerActivity. This call is redundant");
        }
        new DaggerActivityModule(activity);
    }

    public static <T extends Fragment & DaggerInjectingProvider> void inject(T fragment) {
        if (fragment instanceof DaggerFragment) {
            // A more helpful exception that explains what is going on
            throw new IllegalArgumentException("Fragment is already of type DaggerFragment. This call is redundant");
        }
        new DaggerFragmentModule(fragment);
    }

    /**
     * The view's context must be a DaggerInjectingProvider whose module is already set, or the
     * cast or the null module throws.
     */
    public static void inject(View view) {
        ((DaggerInjectingProvider)view.getContext()).getInjectingModule().getInjector().inject(view);
    }
}

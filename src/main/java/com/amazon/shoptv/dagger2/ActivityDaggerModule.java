/*
 * Supplies the activity-scoped bindings of ActivityDaggerComponent from one FragmentActivity.
 * These are the activity itself, its support FragmentManager, and three platform objects that are
 * constructed here and then field-injected through the activity's own component.
 */
package com.amazon.shoptv.dagger2;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.amazon.shoptv.platform.FragmentCoordinator;
import com.amazon.shoptv.platform.LifecycleManager;
import com.amazon.shoptv.service.ErrorDisplayService;

import dagger.Module;
import dagger.Provides;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Lombok adds a constructor taking the activity and a no-argument one that leaves mActivity null.
 * With the no-argument one, none of these bindings can be supplied.
 */
@AllArgsConstructor
@NoArgsConstructor
@Module
public class ActivityDaggerModule {

    private FragmentActivity mActivity;

    @Provides
    @ActivityScope
    FragmentActivity providesActivity() {
        return mActivity;
    }

    @Provides
    @ActivityScope
    FragmentManager providesFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    @Provides
    @ActivityScope
    LifecycleManager providesLifecycleManager() {
        // The activity must implement DaggerActivityComponentProvider, or the cast throws
        // ClassCastException. Its component must also already be available when this provider
        // runs.
        LifecycleManager lifecycleManager = new LifecycleManager();
        ((DaggerActivityComponentProvider)mActivity).getActivityDaggerComponent().inject(lifecycleManager);
        return lifecycleManager;
    }

    @Provides
    @ActivityScope
    FragmentCoordinator providesFragmentCoordinator() {
        FragmentCoordinator fragmentCoordinator = new FragmentCoordinator();
        ((DaggerActivityComponentProvider)mActivity).getActivityDaggerComponent().inject(fragmentCoordinator);
        return fragmentCoordinator;
    }

    @Provides
    @ActivityScope
    ErrorDisplayService providesErrorDisplayService() {
        ErrorDisplayService errorDisplayService = new ErrorDisplayService();
        ((DaggerActivityComponentProvider)mActivity).getActivityDaggerComponent().inject(errorDisplayService);
        return errorDisplayService;
    }

}

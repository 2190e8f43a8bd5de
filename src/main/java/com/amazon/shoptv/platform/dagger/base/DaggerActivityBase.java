package com.amazon.shoptv.platform.dagger.base;

import android.os.Bundle;

import com.amazon.android.dagger.DaggerActivity;
import com.amazon.shoptv.platform.LifecycleManager;

import javax.inject.Inject;

/**
 * Activity base that passes its lifecycle events on to the activity's LifecycleManager, so the
 * callbacks registered there (the FragmentCoordinator) follow this activity.
 */
public class DaggerActivityBase extends DaggerActivity {
    @Inject
    LifecycleManager mLifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycle.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycle.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycle.onResume();
    }

    @Override
    protected void onPause() {
        mLifecycle.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycle.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycle.onDestroy();
        super.onDestroy();
    }
}

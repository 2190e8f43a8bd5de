package com.amazon.shoptv.platform;

/**
 * A callback registered with the lifecycle manager.
 */
public interface LifecycleCallback {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

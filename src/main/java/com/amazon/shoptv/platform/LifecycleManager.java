package com.amazon.shoptv.platform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Central tracker for application life cycle events. Life cycle events passed to this class
 * are forwarded to the implementations of {@link LifecycleCallback} that have registered themselves.
 */
@Singleton
public class LifecycleManager implements LifecycleCallback {
    //
    // ------------------------------------------ MEMBERS ---------------------------------------------
    //

    /**
     * List of observers to forward lifecycle events to.
     */
    private final List<LifecycleCallback> mCallbacks;

    //
    // ------------------------------------------- METHODS ---------------------------------------------
    //

    @Inject
    public LifecycleManager() {
        // Every method below guards this list with the list's own monitor.
        mCallbacks = new ArrayList<LifecycleCallback>();
    }

    /**
     * Register an observer so that when lifecycle events occur, it will also be notified
     * (created/started/resumed/paused/stopped/destroyed).
     *
     * @param callback Observer implementing the {@link LifecycleCallback} interface.
     */
    public void register(LifecycleCallback callback) {
        // A duplicate registration is ignored, so each callback receives each event once.
        synchronized (mCallbacks) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void onCreate() {
        // Callbacks run while the lock is held; a callback must not call register during delivery,
        // since adding would change the list being iterated.
        synchronized (mCallbacks) {
            for (LifecycleCallback callback : mCallbacks) {
                callback.onCreate();
            }
        }
    }

    @Override
    public void onStart() {
        synchronized (mCallbacks) {
            for (LifecycleCallback callback : mCallbacks) {
                callback.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        synchronized (mCallbacks) {
            for (LifecycleCallback callback : mCallbacks) {
                callback.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        synchronized (mCallbacks) {
            for (LifecycleCallback callback : mCallbacks) {
                callback.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        synchronized (mCallbacks) {
            for (LifecycleCallback callback : mCallbacks) {
                callback.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        synchronized (mCallbacks) {
            for (LifecycleCallback callback : mCallbacks) {
                 callback.onDestroy();
            }
            // The list is emptied after delivery, so callbacks must register again to receive
            // later events.
            mCallbacks.clear();
        }
    }
}

package com.amazon.android.dagger;

import android.util.Log;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * A singleton enum for reliably providing an easy path for application-level objects injection
 * objects that are not created by the modules or otherwise injected into the object tree.
 * <p/>
 * Centralizing the DaggerInjector creation eliminates the risk of multiple injector instances or
 * multiple object graphs being created for the same application.
 * <p/>
 * Callers must not access the injecting methods of DaggerRoot without first ensuring
 * that {@link #start(java.util.Collection)} has been called at least once.
 */
public enum DaggerRoot {

    INSTANCE;

    /**
     * Volatile so that getInjector(), which is not synchronized, sees the injector that start()
     * published on another thread.
     */
    private volatile DaggerInjector mInjector;
    private final CountDownLatch mLatch;

    private DaggerRoot() {
        // A count of one is released by the first start() and never reset.
        mLatch = new CountDownLatch(1);
    }

    /**
     * Obtain a reference to the root object injector.
     *
     * @return      The singleton object graph injector that was created from
     *              {@link #start(java.util.Collection)}, or null if it has not been created yet.
     */
    public static DaggerInjector getInjector() {
        return INSTANCE.mInjector;
    }

    /**
     * Creates the root object graph. Calling this method multiple times is safe; only the first
     * call creates the injector.
     *
     * @param modules       A list of Dagger modules for use in root object graph creation.
     * @return              The root object level injector.
     */
    public static synchronized DaggerInjector start(Collection<DaggerModule> modules) {
        // Later calls ignore their modules and return the injector from the first call.
        if (INSTANCE.mInjector == null) {
            INSTANCE.mInjector = new DaggerInjector(modules);
            // The count is released after the assignment, so threads woken in waitForStartup see a
            // non-null injector.
            INSTANCE.mLatch.countDown();
        }
        return INSTANCE.mInjector;
    }

    /**
     * Blocks until the first start() and returns at once after that.
     */
    public static void waitForStartup() {
        try {
            INSTANCE.mLatch.await();
        } catch (InterruptedException ee) {
            // On interrupt this returns anyway, and the root injector may still be null.
            Log.e("Dagger", "Interrupted while awaiting completion of Dagger object graph creation", ee);
        }
    }
}

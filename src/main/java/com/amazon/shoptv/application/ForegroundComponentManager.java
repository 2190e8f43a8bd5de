/*
 * Holds one process-wide registry of foreground components and reports whether all of them are
 * ready. init() must run before get(), and get() throws until it has. Components are then added
 * through the instance and polled by areStartupComponentsReady().
 */
package com.amazon.shoptv.application;

import android.util.Log;

import com.amazon.shoptv.platform.ForegroundApplicationComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the set of foreground components that are checked for readiness at startup.
 */
public final class ForegroundComponentManager {

    private static final String TAG = ForegroundComponentManager.class.getCanonicalName();

    /**
     * Set once by init() and never cleared; only init() and get() hold the class lock.
     */
    private static ForegroundComponentManager sInstance;

    /**
     * A HashSet: adding the same component twice keeps one entry, and iteration
     * order need not match the order of adding.
     */
    private Set<ForegroundApplicationComponent> mForegroundApplicationComponents = new HashSet<>();

    private ForegroundComponentManager() {
    }

    /**
     * A second call keeps the existing instance and the components already registered in it.
     */
    public static synchronized void init() {
        if (sInstance == null) {
            sInstance = new ForegroundComponentManager();
        }
    }

    public static synchronized ForegroundComponentManager get() {
        if (sInstance == null) {
            throw new IllegalStateException("ForegroundComponentManager not initialized");
        }

        return sInstance;
    }

    /**
     * Null is ignored, and a component equal to one already present is not added again.
     */
    public void addForegroundComponent(ForegroundApplicationComponent component) {
        if (component != null) {
            mForegroundApplicationComponents.add(component);
        }
    }

    /**
     * Returns a snapshot list; adding to or removing from it leaves the registry unchanged.
     */
    public List<ForegroundApplicationComponent> getForegroundComponents() {
        return new ArrayList<>(mForegroundApplicationComponents);
    }

    /**
     * Stops at the first component whose isReady() is false, so later ones are not polled; with no
     * components registered it returns true.
     */
    public boolean areStartupComponentsReady() {
        for (ForegroundApplicationComponent component : mForegroundApplicationComponents) {
            if (component != null && !component.isReady()) {
                Log.i(TAG, "First not ready component: " + component.getTag());

                return false;
            }
        }

        return true;
    }
}

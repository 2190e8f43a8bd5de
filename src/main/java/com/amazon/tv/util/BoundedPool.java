package com.amazon.tv.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A bounded pool of objects that can be shared across the application.
 */
public abstract class BoundedPool<T extends Releasable> {
    /** Maximum capacity of the pool of elements. */
    private final int mMaxCapacity;

    /** Actual pooled elements. */
    private final List<T> mPool;

    /**
     * Create a bounded pool with a maximum capacity of 2.
     */
    public BoundedPool() {
        mMaxCapacity = 2;
        // The initial capacity of 1 is below the maximum of 2, so the list grows on demand.
        mPool = new ArrayList<T>(1);
    }
}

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

    protected abstract T create();

    /**
     * Releases the item and keeps it for reuse while the pool has room.
     */
    public final void release(T item) {
        item.release();
        if (mPool.size() < mMaxCapacity && !mPool.contains(item)) {
            mPool.add(item);
        }
    }
}

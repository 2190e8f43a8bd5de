package com.amazon.tv.util;

import java.util.ArrayList;

/**
 * FinitePool is used to maintain a pool of reusable objects. When creating a new type of FinitePool
 * you need to pass in a factory which explains how to make new objects. The pool holds at most
 * 10 released objects.
 */
public final class FinitePool<T> {

    /** Controls how objects will be created when the pool is empty. */
    private final FinitePool.Factory<T> mItemFactory;

    /** The size of the pool. */
    private final int mPoolSize;

    /** The actual pool. */
    private final ArrayList<T> mItemPool;

    /**
     * When a new instance of the pool is created, users will need to make
     * a factory that knows how to create objects in the pool.
     */
    public interface Factory<T> {
        /**
         * Used to create new instances in the pool.
         *
         * @return A new instance of the object type the pool is storing.
         */
        T create();
    }

    /**
     * Creates a new pool holding at most 10 objects.
     *
     * @param factory Controls how to make new objects.
     */
    public FinitePool(final Factory<T> factory) {
        mItemFactory = factory;
        mPoolSize = 10;

        mItemPool = new ArrayList<T>(10);
    }

    /**
     * Acquires a new instance of the object.
     *
     * @return A new instance or a reused one.
     */
    public final T acquire() {
        // Locking the list keeps acquire and release consistent across threads. The factory is
        // called outside the lock.
        synchronized (mItemPool) {
            if (!mItemPool.isEmpty()) {
                // remove(0) shifts the remaining items, which stays cheap with at most 10 of them.
                return mItemPool.remove(0);
            }
        }
        // The pool is never pre-filled, so an empty pool falls back to the factory.
        return mItemFactory.create();
    }

    /**
     * Releases an object back to the pool, for future reuse.
     *
     * @param item The item to release back into the pool.
     */
    public final void release(final T item) {

        synchronized (mItemPool) {
            // When 10 items are already pooled, the released item is dropped. Releasing the same
            // item twice stores it twice.
            if (mItemPool.size() < mPoolSize) {
                mItemPool.add(item);
            }
        }
    }
}

package com.amazon.shoptv.platform.cache;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache with a set min expiration time for all values added.
 *
 * @param <K>
 *            key type
 * @param <V>
 *            value type
 */
public class ExpiringCache<K, V> {

    private final CacheAge mDefaultAge;
    /**
     * A plain HashMap with no locking. Expired entries are only dropped when get finds them.
     */
    private final Map<K, ExpiringCacheValue> mCache;

    /**
     * Constructs a new ExpiringCache.
     *
     * @param age
     *            a default expire time for all items in the cache
     */
    public ExpiringCache(final CacheAge age) {
        mDefaultAge = age;
        mCache = new HashMap<K, ExpiringCacheValue>();
    }

    /**
     * Associates the given value with the given key in this cache.
     *
     * @param key
     *            an object that uniquely identifies the record to cache or
     *            retrieve
     * @param value
     *            the cached value
     */
    public void put(final K key, final V value) {
        // Replacing a key resets its timestamp, so its age restarts from now.
        mCache.put(key, new ExpiringCacheValue(value));
    }

    /**
     * Removes the cached value for the given key.
     *
     * @param key
     *            an object used to identify a cached record
     * @return the value associated with the given key, which was previously
     *         cached
     */
    public V remove(final K key) {
        final ExpiringCacheValue previous = mCache.remove(key);
        // Returns the value even if it has already expired.
        return previous != null ? previous.mValue : null;
    }

    /**
     * Gets the cached value for the given key.
     *
     * @param key
     *            an object used to identify a cached record
     * @return the value associated with the given key, which was previously
     *         cached, or null if the value is not cached or the cache has
     *         expired.
     */
    public V get(final K key) {
        ExpiringCacheValue holder = mCache.get(key);
        // Removes the expired entry on the way out. A stored null value also reads as null.
        if (holder != null && mDefaultAge.isExpired(holder.mAdded)) {
            mCache.remove(key);
            holder = null;
        }
        return holder != null ? holder.mValue : null;
    }

    /**
     * Removes all mappings from this cache.
     */
    public void evictAll() {
        mCache.clear();
    }

    // marks the entry for the given key as expired
    void expireEntry(K key) {
        ExpiringCache<K, V>.ExpiringCacheValue value = mCache.get(key);
        // The epoch is earlier than now minus any CacheAge duration, so the next get drops this
        // entry. Throws NullPointerException if the key is absent.
        value.mAdded = new Date(0);
    }

    /**
     * A value stored in this cache, along with the timestamp
     */
    private final class ExpiringCacheValue {
        // The value stored in this cache
        private final V mValue;

        // the date/time this value was added to the cache
        private Date mAdded;

        /**
         * Creates a value for this cache, setting the added date to now.
         */
        private ExpiringCacheValue(final V value) {
            mValue = value;
            mAdded = new Date();
        }
    }
}

package com.amazon.shoptv.platform.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache based on an LRU (Least Recently Used) cache with support for expiration
 * times for items.
 *
 * @param <K> the type of keys maintained by this cache
 * @param <V> the type of mapped values
 */
public class ExpiringLruCache<K, V> {

    /**
     * Guards all map and list state. mHead is the most recently used entry and mTail the least
     * recently used.
     */
    private final Map<K, Entry> mKeyMap = new HashMap<K, Entry>();

    private final int mMaxSize;
    /**
     * Null means entries never expire and only size evicts them.
     */
    private final CacheAge mCacheAge;

    private Entry mHead;
    private Entry mTail;

    /**
     * Constructs a new ExpiringLruCache with no expiration time for the policy.
     *
     * @param maxSize the maximum number of entries this cache should hold
     */
    public ExpiringLruCache(final int maxSize) {
        this(maxSize, null);
    }

    /**
     * Constructs a new ExpiringLruCache with the ability to specify an expire time.
     *
     * @param maxSize the maximum number of entries this cache should hold
     * @param cacheAge a default expire time for all items in the cache
     */
    public ExpiringLruCache(final int maxSize, final CacheAge cacheAge) {
        mMaxSize = maxSize;
        mCacheAge = cacheAge;

        mHead = null;
        mTail = null;
    }

    /**
     * Gets the maximum entry limit for this cache.
     * @return the maximum number of entries this cache can hold
     */
    public int getMaxSize() {
        return mMaxSize;
    }

    /**
     * Returns the value of the mapping with the specified key or null if this
     * map contains no mapping for the key.
     * @param key the key to test
     * @return the value of the mapping with the specified key, or null
     */
    public V get(final K key) {
        synchronized (mKeyMap) {
            final Entry entry = mKeyMap.get(key);
            if (entry != null) {
                if (mCacheAge != null && mCacheAge.isExpired(entry.mAdded)) {
                    // the entry has expired -- remove and return null
                    mKeyMap.remove(entry.mKey);
                    removeEntry(entry);
                } else {
                    // A read refreshes recency but not mAdded, so a frequently read entry still
                    // expires on time.
                    moveToHead(entry);
                    return entry.mValue;
                }
            }

            return null;
        }
    }

    /**
     * Maps the specified key to the specified value in this cache.
     * @param key the key
     * @param value the value
     * @return the displaced value (if any), null if none existed or null was returned
     */
    public V put(final K key, final V value) {
        return put(key, value, true);
    }

    /**
     * Maps the value using the key obtained by a call to {@link #getKey(Object)}. Will fail if getKey was not overridden.
     *
     * @param value
     *        the value
     *
     * @return the displaced value (if any), null if none existed or null was returned
     */
    public V put(final V value) {
        return put(getKey(value), value, true);
    }

    /**
     * Maps each value to its computed key obtained by calling {@link #getKey(Object)}. Values beyond the max
     * size of the cache are skipped. Will fail if getKey was not overridden.
     *
     * @param values
     *        the values
     */
    public void put(final Collection<V> values) {
        synchronized (mKeyMap) {
            // Stops once the current size plus the values taken reaches mMaxSize. A value whose
            // key is already present still counts, so this loop never evicts.
            int size = mKeyMap.size();
            for (final V value : values) {
                if (size >= mMaxSize) {
                    break;
                }
                // Added at the tail, so bulk-loaded values sit behind existing entries and are the
                // first evicted by later puts.
                put(getKey(value), value, false);
                size++;
            }
        }
    }

    /**
     * Calculates the map key for the value to be stored in the cache. Defaults to throwing an unsupported {@link UnsupportedOperationException}.
     * Override to add support.
     *
     * @param value
     *        the value
     *
     * @return the value's key
     */
    protected K getKey(final V value) {
        throw new UnsupportedOperationException("To enable support override K getKey(V)");
    }

    /**
     * Removes the mapping for the specified key from this map if present.
     * @param key the key to remove
     * @return the previous value associated key, or null if none
     */
    public V remove(final K key) {
        synchronized (mKeyMap) {
            final Entry entry = mKeyMap.remove(key);
            if (entry == null) {
                return null;
            }

            removeEntry(entry);
            return entry.mValue;
        }
    }

    /**
     * Returns a List for the cache's values.
     *
     * @return the list of values in the cache
     */
    public List<V> values() {
        final List<V> values = new ArrayList<V>();
        synchronized (mKeyMap) {
            // Walks from most to least recent, pruning expired entries as it goes. Recency order
            // is not changed.
            Entry entry = mHead;
            while (entry != null) {
                // Read before removeEntry, which clears the links.
                final Entry next = entry.mNext;

                if (mCacheAge != null && mCacheAge.isExpired(entry.mAdded)) {
                    // the entry has expired -- remove and
                    // dont add to list
                    mKeyMap.remove(entry.mKey);
                    removeEntry(entry);
                } else {
                    values.add(entry.mValue);
                }
                entry = next;
            }
            return values;
        }
    }

    /**
     * Returns a List for the cache's keys.
     *
     * @return the list of keys in the cache
     */
    public List<K> keys() {
        final List<K> keys = new ArrayList<K>();
        synchronized (mKeyMap) {
            Entry entry = mHead;
            while (entry != null) {
                final Entry next = entry.mNext;
                // Same pruning walk as values(); keys come back most recent first.
                if (mCacheAge != null && mCacheAge.isExpired(entry.mAdded)) {
                    // the entry has expired -- remove and
                    // dont add to list
                    mKeyMap.remove(entry.mKey);
                    removeEntry(entry);
                } else {
                    keys.add(entry.mKey);
                }
                entry = next;
            }
            return keys;
        }
    }

    /**
     * Removes all mappings from this cache.
     */
    public void evictAll() {
        synchronized (mKeyMap) {
            mKeyMap.clear();
            mHead = null;
            mTail = null;
        }
    }

    // marks the entry for the given key as expired
    void expireEntry(K key) {
        Entry value = mKeyMap.get(key);
        // Throws NullPointerException for an absent key. When mCacheAge is set, the epoch makes
        // the next get, values or keys drop the entry. Otherwise it has no effect.
        value.mAdded = new Date(0);
    }

    private V put(final K key, final V value, final boolean head) {
        synchronized (mKeyMap) {
            V returnValue = null;
            Entry entry = mKeyMap.get(key);
            if (entry == null) {
                entry = new Entry(key);
                // Only a new key evicts, while a replaced key keeps its slot. With mMaxSize of 0
                // or less, one entry is still kept.
                if (mKeyMap.size() >= mMaxSize) {
                    if (head && mTail != null) {
                        // A head insert evicts the least recently used entry.
                        mKeyMap.remove(mTail.mKey);
                        removeEntry(mTail);
                    } else if (!head && mHead != null) {
                        // A tail insert evicts from the head instead.
                        mKeyMap.remove(mHead.mKey);
                        removeEntry(mHead);
                    }
                }
            } else {
                returnValue = entry.mValue;
            }

            entry.mValue = value;
            // Any put, including a replace, restarts the expiry clock.
            entry.mAdded = new Date();

            // refresh the value
            mKeyMap.put(key, entry);

            if (head) {
                moveToHead(entry);
            } else {
                moveToTail(entry);
            }

            return returnValue;
        }
    }

    private void moveToHead(final Entry entry) {
        // Unlinks first so the entry is never linked twice. For a new, unlinked entry this only
        // clears its links.
        removeEntry(entry);

        // move to the head of the linked list
        entry.mNext = mHead;
        if (mHead != null) {
            mHead.mPrevious = entry;
        }
        mHead = entry;

        if (mTail == null) {
            mTail = entry;
        }
    }

    private void moveToTail(final Entry entry) {
        removeEntry(entry);

        // move to the tail of the linked list
        entry.mPrevious = mTail;
        if (mTail != null) {
            mTail.mNext = entry;
        }
        mTail = entry;

        if (mHead == null) {
            mHead = entry;
        }
    }

    /**
     * Also accepts an entry that is not in the list. Clearing its links lets moveToHead and
     * moveToTail relink it from a clean state.
     */
    private void removeEntry(final Entry entry) {
        if (entry.mNext != null) {
            entry.mNext.mPrevious = entry.mPrevious;
        }

        if (entry.mPrevious != null) {
            entry.mPrevious.mNext = entry.mNext;
        }

        if (mHead == entry) {
            mHead = entry.mNext;
        }

        if (mTail == entry) {
            mTail = entry.mPrevious;
        }

        entry.mNext = null;
        entry.mPrevious = null;
    }

    private final class Entry {
        // the key of this entry
        final K mKey;

        // the time this entry was added to the cache
        Date mAdded;

        // neighbours in the recency-ordered linked list
        Entry mNext;
        Entry mPrevious;

        // the value
        V mValue;

        private Entry(final K key) {
            mKey = key;
        }
    }
}

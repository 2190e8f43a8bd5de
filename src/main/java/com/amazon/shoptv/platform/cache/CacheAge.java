package com.amazon.shoptv.platform.cache;

import java.util.Date;

/**
 * Enum to standardize min expiration times defined for objects in our caches.
 */
public enum CacheAge {
    /**
     * Expires immediately
     */
    IMMEDIATE_EXPIRATION(0),

    /**
     * 1 minute expiration time
     */
    ONE_MINUTE(1000 * 60),

    /**
     * 5 minute expiration time
     */
    FIVE_MINUTES(1000 * 60 * 5),

    /**
     * 15 minute expiration time
     */
    FIFTEEN_MINUTES(1000 * 60 * 15),

    /**
     * 2 hour expiration time
     */
    TWO_HOURS(1000 * 60 * 60 * 2),
    ;

    /**
     * Milliseconds. TWO_HOURS is 7200000, well within int range.
     */
    final int mDuration;

    CacheAge(int duration) {
        mDuration = duration;
    }

    /**
     * Returns the exact value we assign to an expiration time (in milliseconds).
     *
     * @return the duration
     */
    public final int getDuration() {
        return mDuration;
    }

    /**
     * Checks if it has been at least as long as the specified interval since
     * the given timestamp.
     *
     * @param timeStamp
     *        the time stamp
     *
     * @return true if the timestamp has expired, false otherwise.
     */
    public final boolean isExpired(final Date timeStamp) {
        // A null timestamp counts as expired. Expiry is strict: with FIVE_MINUTES, an entry
        // stamped at t expires once now exceeds t + 300000 ms. IMMEDIATE_EXPIRATION expires
        // anything older than the current millisecond.
        return timeStamp == null ? true : timeStamp.before(new Date(System.currentTimeMillis() - mDuration));
    }
}

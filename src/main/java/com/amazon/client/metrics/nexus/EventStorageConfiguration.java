package com.amazon.client.metrics.nexus;

/**
 * Limits of the on-disk event storage of one producer.
 */
public class EventStorageConfiguration {
    private long mMaxRingSize = 10485760L;
    private final long mMaxFileSize;
    private final long mReservedFileSize;
    private final int mMaxEventsPerFile;

    EventStorageConfiguration(final long maxFileSize, final long reservedFileSize, final int maxEventsPerFile) {
        mMaxFileSize = maxFileSize;
        mReservedFileSize = reservedFileSize;
        mMaxEventsPerFile = maxEventsPerFile;
    }

    /** Largest size of all stored event files together, in bytes. */
    public long getMaxRingSize() {
        return mMaxRingSize;
    }

    public void setMaxRingSize(final long maxRingSize) {
        mMaxRingSize = maxRingSize;
    }

    /** Size in bytes at which an event file is closed and a new one started. */
    public long getMaxFileSize() {
        return mMaxFileSize;
    }

    /** Bytes of each file kept free for the metadata events written when it is closed. */
    public long getReservedFileSize() {
        return mReservedFileSize;
    }

    public int getMaxEventsPerFile() {
        return mMaxEventsPerFile;
    }
}

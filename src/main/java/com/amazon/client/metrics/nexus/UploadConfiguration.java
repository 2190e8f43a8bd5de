/*
 * Holds the upload settings as immutable values, all in seconds apart from the gzip flag: how
 * often stored events are uploaded, and how long to wait to connect and to read. The constructor
 * is package-private, so only code in this package can build one.
 */
package com.amazon.client.metrics.nexus;

/**
 * How and how often stored events are uploaded.
 */
public class UploadConfiguration {
    private final long mUploadIntervalSeconds;
    private final long mConnectTimeoutSeconds;
    private final long mReadTimeoutSeconds;
    private final boolean mGzipSupported;

    /**
     * Values are stored as given, with no range checks, so zero or negative timeouts reach callers
     * unchanged.
     */
    UploadConfiguration(final long uploadIntervalSeconds, final long connectTimeoutSeconds,
                        final long readTimeoutSeconds, final boolean gzipSupported) {
        mUploadIntervalSeconds = uploadIntervalSeconds;
        mConnectTimeoutSeconds = connectTimeoutSeconds;
        mReadTimeoutSeconds = readTimeoutSeconds;
        mGzipSupported = gzipSupported;
    }

    public long getUploadIntervalSeconds() {
        return mUploadIntervalSeconds;
    }

    public long getConnectTimeoutSeconds() {
        return mConnectTimeoutSeconds;
    }

    public long getReadTimeoutSeconds() {
        return mReadTimeoutSeconds;
    }

    /** Whether the endpoint takes gzip-encoded bodies; otherwise gzipped files are sent inflated. */
    public boolean getGzipSupported() {
        return mGzipSupported;
    }
}

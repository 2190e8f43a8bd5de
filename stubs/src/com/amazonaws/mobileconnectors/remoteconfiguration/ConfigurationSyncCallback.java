// Stand-in for AWS Mobile remote configuration (outside code, not served): told how a sync ended.
package com.amazonaws.mobileconnectors.remoteconfiguration;

public interface ConfigurationSyncCallback {
    void onConfigurationModified(Configuration configuration);

    void onConfigurationUnmodified(Configuration configuration);

    void onFailure(Exception exception);

    /** The service asked to wait this many milliseconds before the next sync. */
    void onThrottle(long waitMillis);
}

package com.amazon.client.metrics.nexus;

/**
 * RunContext provides information about an application run to the nexusrecorder.
 */
public interface RunContext {

    /**
     * Registered listeners will be notified of changes in the run context.
     *
     * @param listener RunContextListener to register
     */
    void addListener(RunContextListener listener);

    /**
     * @return The application name.
     */
    String getAppName();

    /**
     * @return The version string of the application.
     */
    String getAppVersion();

    /**
     * @return The device ID.
     */
    String getDeviceId();

    /**
     * @return The device model.
     */
    String getDeviceModel();

    /**
     * @return The device type.
     */
    String getDeviceType();

    /**
     * @return The OS name.
     */
    String getOsName();

    /**
     * @return The OS version.
     */
    String getOsVersion();

    /**
     * @return The session ID. This may change during an application lifetime and is event-specific.
     */
    String getSessionId();

    /**
     * @return The customer ID.
     */
    String getCustomerId();

    /**
     * @return The marketplace ID.
     */
    String getMarketplaceId();
}

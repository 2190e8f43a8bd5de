package com.amazon.client.metrics.nexus;

/**
 * RunContextHolder wraps a RunContext and caches its session, customer and marketplace values.
 */
public class RunContextHolder {
    /**
     * App and device values are read live from the RunContext on every call. Session, customer and
     * marketplace are snapshots, taken at construction or by updateContext(MutableContext).
     */
    private RunContext mRunContext;
    private String mSessionId;
    private String mCustomerId;
    private String mMarketplaceId;

    /**
     * RunContextHolder holds the context for a MetricsEvent.
     *
     * @param runContext RunContext calling into the recorder
     */
    public RunContextHolder(RunContext runContext) {
        // A null runContext leaves the cached values null; the live getters then throw
        // NullPointerException.
        mRunContext = runContext;
        updateContext();
    }

    /**
     * @return The application name.
     */
    public String getAppName() {
        return mRunContext.getAppName();
    }

    /**
     * @return The version string of the application.
     */
    public String getAppVersion() {
        return mRunContext.getAppVersion();
    }

    /**
     * @return The device ID.
     */
    public String getDeviceId() {
        return mRunContext.getDeviceId();
    }

    /**
     * @return The device model.
     */
    public String getDeviceModel() {
        return mRunContext.getDeviceModel();
    }

    /**
     * @return The device type.
     */
    public String getDeviceType() {
        return mRunContext.getDeviceType();
    }

    /**
     * @return The OS name.
     */
    public String getOsName() {
        return mRunContext.getOsName();
    }

    /**
     * @return The OS version.
     */
    public String getOsVersion() {
        return mRunContext.getOsVersion();
    }

    /**
     * @return The session ID. This may change during an application lifetime and is event-specific.
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * @return The customer ID.
     */
    public String getCustomerId() {
        return mCustomerId;
    }

    /**
     * @return The marketplace ID.
     */
    public String getMarketplaceId() {
        return mMarketplaceId;
    }

    private void updateContext() {
        if (null != mRunContext) {
            mSessionId = mRunContext.getSessionId();
            mCustomerId = mRunContext.getCustomerId();
            mMarketplaceId = mRunContext.getMarketplaceId();
        }
    }

    /**
     * A null mutableContext leaves the cached values unchanged; otherwise all three are replaced
     * together.
     */
    void updateContext(MutableContext mutableContext) {
        if (null != mutableContext) {
            mSessionId = mutableContext.getSessionId();
            mCustomerId = mutableContext.getCustomerId();
            mMarketplaceId = mutableContext.getMarketplaceId();
        }
    }
}

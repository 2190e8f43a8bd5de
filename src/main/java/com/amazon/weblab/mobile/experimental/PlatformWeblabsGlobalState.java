package com.amazon.weblab.mobile.experimental;

/**
 * Process-wide settings of the weblab client.
 */
public final class PlatformWeblabsGlobalState {
    private PlatformWeblabsGlobalState() {
    }

    /** How often the periodic client metrics are recorded. */
    public static int getDCMIntervalInSeconds() {
        return 300;
    }
}

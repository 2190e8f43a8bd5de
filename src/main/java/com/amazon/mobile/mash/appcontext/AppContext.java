package com.amazon.mobile.mash.appcontext;

import android.content.Context;

/**
 * What a hosting app tells MASH pages about itself and its device.
 */
public abstract class AppContext {
    private final CapabilityManager mCapabilityManager;

    public AppContext(CapabilityManager capabilityManager) {
        mCapabilityManager = capabilityManager;
    }

    public CapabilityManager getCapabilityManager() {
        return mCapabilityManager;
    }

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract String getAppRevisionNumber(Context context);

    public abstract String getOSName();

    public abstract String getDeviceDmsSerialNumber();

    public abstract String getDeviceDmsDeviceType();

    /** The Weinre remote-debugging server pages may connect to: host, port and whether it is on. */
    public abstract String getDebugWeinreServerHost();

    public abstract int getDebugWeinreServerPort();

    public abstract boolean getDebugWeinreServerSatus();
}

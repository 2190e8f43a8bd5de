/*
 * Supplies app and device details to the MASH framework. Name and version come from the
 * PlatformInfo given at construction, and the OS is always reported as Android. The device serial,
 * device type and revision number are null, and the debug server settings report no host, port 0
 * and a false status.
 */
package com.amazon.shoptv.mash.context;

import android.content.Context;

import com.amazon.mobile.mash.appcontext.AppContext;
import com.amazon.mobile.mash.appcontext.CapabilityManager;
import com.amazon.shoptv.platform.PlatformInfo;

public class ShopTVContext extends AppContext {
    private PlatformInfo mPlatformInfo;

    public ShopTVContext(CapabilityManager capability, PlatformInfo info) {
        super(capability);
        // The PlatformInfo must be non-null, since getAppName and getAppVersion call it without a
        // check.
        mPlatformInfo = info;
    }

    @Override
    public String getAppName() {
        return mPlatformInfo.getApplicationName();
    }

    @Override
    public String getAppVersion() {
        return mPlatformInfo.getVersionName();
    }

    @Override
    public String getOSName() {
        return "Android";
    }

    @Override
    public String getDeviceDmsSerialNumber() {
        return null;
    }

    @Override
    public String getDeviceDmsDeviceType() {
        return null;
    }

    @Override
    public String getDebugWeinreServerHost() {
        return null;
    }

    @Override
    public int getDebugWeinreServerPort() {
        return 0;
    }

    @Override
    public boolean getDebugWeinreServerSatus() {
        return false;
    }

    @Override
    public String getAppRevisionNumber(Context context) {
        return null;
    }
}

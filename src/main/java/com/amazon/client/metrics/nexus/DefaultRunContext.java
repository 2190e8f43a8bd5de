/*
 * Default RunContext built on the injected Context. The app name and version come from the
 * PackageManager for that context, and the device model, serial and OS version come from
 * android.os.Build. Customer, device type and marketplace are unknown and return null, while the
 * session id is an empty string. addListener keeps no listeners.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import javax.inject.Inject;

class DefaultRunContext implements RunContext {

    private Context mContext;

    @Inject
    public DefaultRunContext(final Context context) {
        mContext = context;
    }

    @Override
    public String getAppName() {
        // A null context returns an empty name instead of throwing.
        return mContext != null ? mContext.getPackageManager().getApplicationLabel(
                mContext.getApplicationInfo()).toString() : "";
    }

    @Override
    public String getAppVersion() {
        String appVersion = "";
        if (mContext != null) {
            try {
                final PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(
                        mContext.getPackageName(), PackageManager.GET_META_DATA);
                // versionName may itself be null when the app declares no version name.
                appVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException nfe) {
                // If the package lookup fails, the error is logged and the empty version is
                // returned.
                Log.e(Constants.TAG, "Exception getting app version", nfe);
            }
        }
        return appVersion;
    }

    @Override
    public String getCustomerId() {
        // Null signals that this default context has no customer; getDeviceType and
        // getMarketplaceId follow the same rule.
        return null;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceId() {
        return Build.SERIAL;
    }

    @Override
    public String getMarketplaceId() {
        return null;
    }

    @Override
    public String getOsName() {
        return "android";
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getSessionId() {
        // An empty string rather than null, unlike the identity getters above.
        return "";
    }

    @Override
    public void addListener(RunContextListener listener) {
    }

}

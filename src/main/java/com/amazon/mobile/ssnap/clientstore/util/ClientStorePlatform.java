package com.amazon.mobile.ssnap.clientstore.util;

/**
 * The app that uses the client store: its name and the SSNAP platform version it speaks. The
 * version separates caches and picks the manifests written for it.
 */
public class ClientStorePlatform {
    private final String mAppName;
    private final int mSsnapVersion;

    public ClientStorePlatform(String appName, int ssnapVersion) {
        mAppName = appName;
        mSsnapVersion = ssnapVersion;
    }

    public String getAppName() {
        return mAppName;
    }

    public int getSsnapVersion() {
        return mSsnapVersion;
    }
}

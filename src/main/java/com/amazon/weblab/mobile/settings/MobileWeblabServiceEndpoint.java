package com.amazon.weblab.mobile.settings;

/**
 * The weblab service a client talks to. PROD is the URL in the app's setting WEBLAB_SERVICE_URL.
 */
public enum MobileWeblabServiceEndpoint {
    PROD("WEBLAB_SERVICE_URL");

    private final String mSettingKey;

    MobileWeblabServiceEndpoint(String settingKey) {
        mSettingKey = settingKey;
    }

    public String getSettingKey() {
        return mSettingKey;
    }
}

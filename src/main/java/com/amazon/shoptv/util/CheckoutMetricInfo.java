/*
 * Stores six strings (device type, build type, build version, locale, web app name and affiliate
 * ID) as a plain mutable bean with one getter and one setter per field and no validation.
 */
package com.amazon.shoptv.util;

/**
 * Every field stays null until its setter is called, and setters accept null.
 */
public class CheckoutMetricInfo {
    private String mDeviceType;
    private String mBuildType;
    private String mBuildVersion;
    private String mLocale;
    private String mWebAppName;
    private String mAffiliateID;

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public String getBuildType() {
        return mBuildType;
    }

    public void setBuildType(String buildType) {
        mBuildType = buildType;
    }

    public String getBuildVersion() {
        return mBuildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        mBuildVersion = buildVersion;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public String getWebAppName() {
        return mWebAppName;
    }

    public void setWebAppName(String webAppName) {
        mWebAppName = webAppName;
    }

    public String getAffiliateID() {
        return mAffiliateID;
    }

    public void setAffiliateID(String affiliateID) {
        mAffiliateID = affiliateID;
    }
}

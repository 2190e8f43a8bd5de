/*
 * Adapts AmazonWebSettings to the WebSettings of one platform view. Every setter hands its value
 * on unchanged, so range rules and defaults are the platform's.
 */
package com.amazon.android.webkit.android;

import android.webkit.WebSettings;

import com.amazon.android.webkit.AmazonWebSettings;

/**
 * Forwards each setting to the settings of the platform web view.
 */
@SuppressWarnings("deprecation")
public class AndroidWebSettings extends AmazonWebSettings {
    /**
     * These are the settings of the single platform view whose WebSettings was wrapped, so changes
     * reach only that view.
     */
    private final WebSettings mSettings;

    public AndroidWebSettings(WebSettings settings) {
        mSettings = settings;
    }

    @Override
    public void setJavaScriptEnabled(boolean flag) {
        mSettings.setJavaScriptEnabled(flag);
    }

    @Override
    public void setUserAgentString(String ua) {
        mSettings.setUserAgentString(ua);
    }

    @Override
    public void setCacheMode(int mode) {
        // The mode is expected to be one of the platform WebSettings cache constants, and it is
        // not checked here.
        mSettings.setCacheMode(mode);
    }

    @Override
    public void setAppCacheEnabled(boolean flag) {
        mSettings.setAppCacheEnabled(flag);
    }

    @Override
    public void setAppCachePath(String appCachePath) {
        mSettings.setAppCachePath(appCachePath);
    }

    @Override
    public void setAppCacheMaxSize(long appCacheMaxSize) {
        mSettings.setAppCacheMaxSize(appCacheMaxSize);
    }
}

/*
 * Declares the abstract setters that an engine implements for one web view's options.
 * AndroidWebSettings passes each value straight to the platform settings, and no value is checked
 * at this level.
 */
package com.amazon.android.webkit;

/**
 * The settings of one web view.
 */
public abstract class AmazonWebSettings {
    public abstract void setJavaScriptEnabled(boolean flag);

    public abstract void setUserAgentString(String ua);

    public abstract void setCacheMode(int mode);

    public abstract void setAppCacheEnabled(boolean flag);

    public abstract void setAppCachePath(String appCachePath);

    public abstract void setAppCacheMaxSize(long appCacheMaxSize);
}

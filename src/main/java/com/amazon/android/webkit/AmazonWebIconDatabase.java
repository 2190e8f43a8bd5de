/*
 * Declares the icon store that a web engine supplies. Icon requests for a page URL answer through
 * an AmazonIconListener, and retain and release calls take the same page URL.
 */
package com.amazon.android.webkit;

/**
 * The store of page icons.
 */
public abstract class AmazonWebIconDatabase {
    public abstract void open(String path);

    public abstract void close();

    public abstract void removeAllIcons();

    public abstract void requestIconForPageUrl(String url, AmazonIconListener listener);

    public abstract void retainIconForPageUrl(String url);

    public abstract void releaseIconForPageUrl(String url);
}

package com.amazon.android.webkit;

import android.content.Context;
import android.os.Bundle;

/**
 * Makes the engine behind {@link AmazonWebView}s.
 */
public abstract class AmazonWebKitFactory {
    /**
     * Readies the engine; called once at the program's start.
     */
    public abstract void initialize(Context context);

    /**
     * Makes the engine for one web view.
     *
     * @param webView the web view the delegate serves
     * @param defStyle the default style attribute of the engine's view, or 0
     * @param privateBrowsing true if the page may keep no history, cookies or cache
     * @param extras engine options, may be empty
     */
    public abstract AmazonWebViewDelegate createWebViewDelegate(AmazonWebView webView, int defStyle,
                                                                boolean privateBrowsing, Bundle extras);
}

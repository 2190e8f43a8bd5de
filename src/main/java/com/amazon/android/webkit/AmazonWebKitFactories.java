package com.amazon.android.webkit;

import com.amazon.android.webkit.android.AndroidWebKitFactory;

/**
 * Gives the web engine factory of the process.
 */
public final class AmazonWebKitFactories {
    private static final AmazonWebKitFactory DEFAULT_FACTORY = new AndroidWebKitFactory();

    private AmazonWebKitFactories() {
    }

    /**
     * The factory backed by the platform's android.webkit engine.
     */
    public static AmazonWebKitFactory getDefaultFactory() {
        return DEFAULT_FACTORY;
    }
}

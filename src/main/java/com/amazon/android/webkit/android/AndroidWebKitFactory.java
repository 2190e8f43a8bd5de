package com.amazon.android.webkit.android;

import android.content.Context;
import android.os.Bundle;

import com.amazon.android.webkit.AmazonWebKitFactory;
import com.amazon.android.webkit.AmazonWebView;
import com.amazon.android.webkit.AmazonWebViewDelegate;

/**
 * Factory whose web views run on the platform's android.webkit engine.
 */
public class AndroidWebKitFactory extends AmazonWebKitFactory {
    @Override
    public void initialize(Context context) {
        // The platform engine is part of the system and loads itself with the first web view.
    }

    @Override
    public AmazonWebViewDelegate createWebViewDelegate(AmazonWebView webView, int defStyle,
                                                       boolean privateBrowsing, Bundle extras) {
        return new AndroidWebViewDelegate(webView, defStyle, privateBrowsing);
    }
}

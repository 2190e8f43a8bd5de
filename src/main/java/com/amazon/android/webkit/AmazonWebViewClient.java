package com.amazon.android.webkit;

import android.net.http.SslError;

/**
 * Receives page-load events of an {@link AmazonWebView}. Each method is the default a subclass may
 * override.
 */
public class AmazonWebViewClient {
    /**
     * @return true if the application handles the URL, false to let the web view load it
     */
    public boolean shouldOverrideUrlLoading(AmazonWebView view, String url) {
        return false;
    }

    public void onPageFinished(AmazonWebView view, String url) {
    }

    public void onReceivedError(AmazonWebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * By default a page with a bad certificate is not loaded.
     */
    public void onReceivedSslError(AmazonWebView view, AmazonSslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}

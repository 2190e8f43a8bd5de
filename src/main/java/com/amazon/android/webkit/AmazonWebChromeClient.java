package com.amazon.android.webkit;

/**
 * Receives browser-chrome events (title, progress, dialogs) of a web view.
 */
public class AmazonWebChromeClient {
}

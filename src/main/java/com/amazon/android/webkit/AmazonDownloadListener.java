package com.amazon.android.webkit;

/**
 * Told when the web view wants a file downloaded.
 */
public interface AmazonDownloadListener {
}

package com.amazon.android.webkit;

/**
 * Takes over downloads started by the web view.
 */
public interface AmazonDownloadDelegate {
}

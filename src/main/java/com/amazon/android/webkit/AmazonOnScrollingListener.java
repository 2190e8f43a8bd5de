package com.amazon.android.webkit;

/**
 * Told while a web view scrolls.
 */
public interface AmazonOnScrollingListener {
    void onScrolling(int dx, int dy, int scrollX, int scrollY);
}

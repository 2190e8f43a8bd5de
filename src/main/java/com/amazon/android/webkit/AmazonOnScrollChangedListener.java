package com.amazon.android.webkit;

/**
 * Told of the new scroll position of a web view.
 */
public interface AmazonOnScrollChangedListener {
    void onScrollChanged(int newScrollX, int newScrollY);
}

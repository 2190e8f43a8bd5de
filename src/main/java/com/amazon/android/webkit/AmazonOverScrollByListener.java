package com.amazon.android.webkit;

/**
 * Told when a web view scrolls past its content.
 */
public interface AmazonOverScrollByListener {
    void onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                        int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
}

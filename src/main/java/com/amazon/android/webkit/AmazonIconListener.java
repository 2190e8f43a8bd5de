package com.amazon.android.webkit;

import android.graphics.Bitmap;

/**
 * Receives the icon of a page from {@link AmazonWebIconDatabase}.
 */
public interface AmazonIconListener {
    void onReceivedIcon(String url, Bitmap icon);
}

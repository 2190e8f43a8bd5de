package com.amazon.android.webkit;

/**
 * Told of find-in-page results.
 */
public interface AmazonFindListener {
}

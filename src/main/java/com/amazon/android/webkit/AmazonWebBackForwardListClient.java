package com.amazon.android.webkit;

/**
 * Told of changes to the back/forward list.
 */
public interface AmazonWebBackForwardListClient {
}

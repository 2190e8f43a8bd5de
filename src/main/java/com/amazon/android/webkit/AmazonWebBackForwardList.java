package com.amazon.android.webkit;

/**
 * The back/forward history of a web view.
 */
public abstract class AmazonWebBackForwardList {
}

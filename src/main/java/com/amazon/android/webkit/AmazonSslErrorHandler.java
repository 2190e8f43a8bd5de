package com.amazon.android.webkit;

/**
 * Answers an SSL error: the load either goes on or is cancelled.
 */
public abstract class AmazonSslErrorHandler {
    public abstract void proceed();

    public abstract void cancel();
}

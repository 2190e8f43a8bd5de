package com.amazon.android.webkit;

/**
 * Receives a value that the web engine delivers later.
 */
public interface AmazonValueCallback<T> {
    void onReceiveValue(T value);
}

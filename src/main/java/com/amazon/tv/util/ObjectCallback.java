package com.amazon.tv.util;

/**
 * Callback taking no arguments, typed by the object it reports on.
 */
public interface ObjectCallback<T> {
    void onCallback();
}

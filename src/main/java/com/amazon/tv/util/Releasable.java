package com.amazon.tv.util;

/**
 * An object that holds resources which it gives back when release is called.
 */
public interface Releasable {
    void release();
}

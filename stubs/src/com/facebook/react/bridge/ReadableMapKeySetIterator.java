/*
 * Stand-in for React Native (outside code; the npm build carries native engine libraries, so not used): walks a map's keys.
 */
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
